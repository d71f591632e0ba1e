package app.integrity;

/** support.ErrorLists under the name the task-result bridge uses. */
public final class ErrorWrapper extends support.ErrorLists {
    private ErrorWrapper() {
    }
}
