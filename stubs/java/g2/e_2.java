// Stand-in for datatransport's SchedulerConfig.Flag (obfuscated name).
package g2;

public enum e_2 {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
