// Receives the value a task succeeded with (CallbackDispatcher kind 14).
package app.streams;

public interface EmitCallback {
    Object invoke(Object value);
}
