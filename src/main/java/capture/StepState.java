// State of one quality step (position, light, blur, brightness) of the capture screen's check row.
package capture;

/** READY is the step being checked, ENABLED the next one, DISABLED a later one, SUCCESS a passed one. */
public enum StepState {
    READY,
    ENABLED,
    DISABLED,
    SUCCESS
}
