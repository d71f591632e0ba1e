// End of a chain of checks: told once that every step passed or that one failed (with its code).
package app.documents;

public interface ErrorCallback {
    void onError(String error);

    void onSuccess(Object value);
}
