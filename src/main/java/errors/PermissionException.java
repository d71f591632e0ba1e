package errors;

/** The manifest declares none of the location permissions, so none can be checked or requested. */
public class PermissionException extends Exception {
    public PermissionException() {
        super("No location permissions are defined in the manifest.");
    }
}
