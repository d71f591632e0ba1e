/*
 * Single-method callback that is handed a result as a plain Object.
 */
package app.documents;

public interface ResultCallback {
    void onResult(Object value);

    default void handle(Object value) {
        onResult(value);
    }
}
