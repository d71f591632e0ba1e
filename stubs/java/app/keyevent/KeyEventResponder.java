// Stand-in for the callback Flutter's KeyEventChannel answers with (whether the framework handled a key event).
package app.keyevent;

public interface KeyEventResponder {
    void onHandled(boolean handled);
}
