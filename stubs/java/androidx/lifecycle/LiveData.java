// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata AAR can't be used here).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;
import java.util.IdentityHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds a value and delivers it on the main looper to observers whose owner is at least STARTED.
 * Carries the real member names and the obfuscated ones (d = getValue, e = observe, g = postValue,
 * i = setValue).
 */
public abstract class LiveData<T> {
    static final int START_VERSION = -1;
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, ObserverWrapper> observers = new IdentityHashMap<>();
    private final ArrayList<ObserverWrapper> order = new ArrayList<>();
    private volatile Object data;
    private volatile Object pendingData = NOT_SET;
    private int version;
    private int activeCount;
    private boolean dispatching;
    private boolean dispatchInvalidated;
    private Handler mainHandler;

    private final Runnable postValueRunnable = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            Object value;
            synchronized (LiveData.this) {
                value = pendingData;
                pendingData = NOT_SET;
            }
            setValue((T) value);
        }
    };

    public LiveData(T value) {
        data = value;
        version = START_VERSION + 1;
    }

    public LiveData() {
        data = NOT_SET;
        version = START_VERSION;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        ObserverWrapper existing = observers.get(observer);
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        observers.put(observer, wrapper);
        order.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Kotlin lambda form of observe (the lifecycle-livedata-ktx extension). */
    public void observe(LifecycleOwner owner, final Function1<? super T, Unit> onChanged) {
        // The real lifecycle-livedata-ktx extension returns the wrapping Observer so the caller
        // can remove it later; this version returns nothing, so the wrapper only goes away when
        // the owner is destroyed.
        observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                onChanged.invoke(value);
            }
        });
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void observeForever(Observer<? super T> observer) {
        assertMainThread("observeForever");
        // Any existing registration makes this return silently; the real LiveData throws
        // IllegalArgumentException when the observer is already bound to a lifecycle through
        // observe, and only ignores a repeated observeForever.
        if (observers.containsKey(observer)) {
            return;
        }
        AlwaysActiveObserver wrapper = new AlwaysActiveObserver(observer);
        observers.put(observer, wrapper);
        order.add(wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        order.remove(removed);
        removed.detachObserver();
        removed.activeStateChanged(false);
    }

    public void postValue(T value) {
        boolean postTask;
        synchronized (this) {
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (!postTask) {
            return;
        }
        synchronized (this) {
            // Posting goes straight to a main-looper Handler, and assertMainThread compares
            // threads directly; the real LiveData routes both through ArchTaskExecutor, so
            // swapping that executor, as InstantTaskExecutorRule does, changes nothing here.
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(postValueRunnable);
    }

    public void g(T value) {
        postValue(value);
    }

    public void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        dispatchingValue(null);
    }

    public void i(T value) {
        setValue(value);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value != NOT_SET ? (T) value : null;
    }

    public T d() {
        return getValue();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper observer) {
        if (!observer.active) {
            return;
        }
        if (!observer.shouldBeActive()) {
            observer.activeStateChanged(false);
            return;
        }
        if (observer.lastVersion >= version) {
            return;
        }
        observer.lastVersion = version;
        ((Observer<Object>) observer.observer).onChanged(data);
    }

    private void dispatchingValue(ObserverWrapper initiator) {
        if (dispatching) {
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (ObserverWrapper wrapper : new ArrayList<>(order)) {
                    if (order.contains(wrapper)) {
                        considerNotify(wrapper);
                    }
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    private void changeActiveCounter(int change) {
        int previous = activeCount;
        activeCount += change;
        if (previous == 0 && activeCount > 0) {
            onActive();
        } else if (previous > 0 && activeCount == 0) {
            onInactive();
        }
    }

    private static void assertMainThread(String method) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    private abstract class ObserverWrapper {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = START_VERSION;

        ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detachObserver() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            changeActiveCounter(active ? 1 : -1);
            if (active) {
                dispatchingValue(this);
            }
        }
    }

    private final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State current = owner.getLifecycle().getCurrentState();
            if (current == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            Lifecycle.State previous = null;
            while (previous != current) {
                previous = current;
                activeStateChanged(shouldBeActive());
                current = owner.getLifecycle().getCurrentState();
            }
        }

        @Override
        boolean isAttachedTo(LifecycleOwner other) {
            return owner == other;
        }

        @Override
        void detachObserver() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    private final class AlwaysActiveObserver extends ObserverWrapper {
        AlwaysActiveObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        boolean shouldBeActive() {
            return true;
        }
    }
}
