// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime AAR can't be used here).
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Lifecycle whose state is driven by its owner; observers are moved one event at a time. */
public class LifecycleRegistry extends Lifecycle {
    private static final class ObserverWithState {
        final LifecycleObserver key;
        final LifecycleEventObserver observer;
        State state;

        ObserverWithState(LifecycleObserver key, State state) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.state = state;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            State next = event.getTargetState();
            state = state.compareTo(next) < 0 ? state : next;
            observer.onStateChanged(owner, event);
            state = next;
        }
    }

    private final WeakReference<LifecycleOwner> owner;
    private final ArrayList<ObserverWithState> observers = new ArrayList<>();
    private State state = State.INITIALIZED;
    private boolean handling;
    private boolean newEvent;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        moveToState(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveToState(event.getTargetState());
    }

    /**
     * No main-thread check is made here or in addObserver and removeObserver, while the real
     * LifecycleRegistry throws by default when these are called off the main thread.
     */
    private void moveToState(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED in component " + owner.get());
        }
        state = next;
        if (handling) {
            newEvent = true;
            return;
        }
        handling = true;
        sync();
        handling = false;
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    private void sync() {
        LifecycleOwner lifecycleOwner = owner.get();
        if (lifecycleOwner == null) {
            // The real LifecycleRegistry throws IllegalStateException once its owner has been
            // garbage collected; this stub silently skips the sync.
            return;
        }
        do {
            newEvent = false;
            ArrayList<ObserverWithState> snapshot = new ArrayList<>(observers);
            for (int i = snapshot.size() - 1; i >= 0 && !newEvent; i--) {
                ObserverWithState o = snapshot.get(i);
                while (o.state.compareTo(state) > 0 && !newEvent && observers.contains(o)) {
                    Event down = Event.downFrom(o.state);
                    // The real class throws IllegalStateException when no down event exists; this
                    // stub instead drops the observer straight to the registry's state.
                    if (down == null) {
                        // An observer that never left INITIALIZED gets no event on the way down.
                        o.state = state;
                        break;
                    }
                    o.dispatch(lifecycleOwner, down);
                }
            }
            for (int i = 0; i < snapshot.size() && !newEvent; i++) {
                ObserverWithState o = snapshot.get(i);
                while (o.state.compareTo(state) < 0 && !newEvent && observers.contains(o)) {
                    o.dispatch(lifecycleOwner, Event.upFrom(o.state));
                }
            }
        } while (newEvent);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        for (ObserverWithState o : observers) {
            if (o.key == observer) {
                return;
            }
        }
        ObserverWithState entry = new ObserverWithState(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.add(entry);
        LifecycleOwner lifecycleOwner = owner.get();
        if (lifecycleOwner == null) {
            return;
        }
        while (entry.state.compareTo(state) < 0 && observers.contains(entry)) {
            entry.dispatch(lifecycleOwner, Event.upFrom(entry.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i).key == observer) {
                observers.remove(i);
                return;
            }
        }
    }
}
