package app.documents;

/** ItgpInfo as the protocol upload builds it: token, app verdict, device verdict. */
public final class DeviceIntegrity extends ItgpInfo {
    public DeviceIntegrity(String token, Integer appVerdict, Integer deviceVerdict) {
        super(token, appVerdict, deviceVerdict);
    }
}
