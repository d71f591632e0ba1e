// Stand-in for androidx.activity.result.ActivityResultRegistry (activity AAR can't be used here).
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Maps launcher keys to request codes, starts launches through onLaunch and hands results to the
 * callback of their key; a result that arrives while its owner is stopped waits for ON_START.
 */
public abstract class ActivityResultRegistry {
    private static final String KEY_COMPONENT_KEYS = "KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS";
    private static final String KEY_COMPONENT_RCS = "KEY_COMPONENT_ACTIVITY_REGISTERED_RCS";
    private static final String KEY_LAUNCHED_KEYS = "KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS";
    private static final String KEY_PENDING_RESULTS = "KEY_COMPONENT_ACTIVITY_PENDING_RESULT";
    private static final int INITIAL_REQUEST_CODE = 0x10000;

    private final Map<Integer, String> rcToKey = new HashMap<>();
    private final Map<String, Integer> keyToRc = new HashMap<>();
    private final Map<String, CallbackAndContract<?>> keyToCallback = new HashMap<>();
    private final Map<String, LifecycleContainer> keyToLifecycleContainers = new HashMap<>();
    private final HashSet<String> launchedKeys = new HashSet<>();
    private final Map<String, ActivityResult> pendingResults = new HashMap<>();
    /**
     * Codes here count up from 0x10000 and skip any in use; the library picks each new code at
     * random from 0x10000 upward.
     */
    private int nextRequestCode = INITIAL_REQUEST_CODE;

    /** Starts the launch for requestCode; the result must come back through dispatchResult. */
    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    /** Registers a launcher whose callback is active while owner is at least STARTED. */
    public final <I, O> ActivityResultLauncher<I> register(final String key, LifecycleOwner owner,
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<? super O> callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + owner + " is attempting to register while current state is "
                    + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        registerKey(key);
        LifecycleContainer container = keyToLifecycleContainers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        container.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    keyToCallback.put(key, new CallbackAndContract<>(callback, contract));
                    ActivityResult pending = pendingResults.remove(key);
                    if (pending != null) {
                        launchedKeys.remove(key);
                        callback.onActivityResult(contract.parseResult(pending.getResultCode(), pending.getData()));
                    }
                } else if (event == Lifecycle.Event.ON_STOP) {
                    keyToCallback.remove(key);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister(key);
                }
            }
        });
        keyToLifecycleContainers.put(key, container);
        return new RegistryLauncher<>(key, contract);
    }

    /** Registers a launcher whose callback stays active until unregister(). */
    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract,
            ActivityResultCallback<? super O> callback) {
        registerKey(key);
        keyToCallback.put(key, new CallbackAndContract<>(callback, contract));
        ActivityResult pending = pendingResults.remove(key);
        if (pending != null) {
            launchedKeys.remove(key);
            callback.onActivityResult(contract.parseResult(pending.getResultCode(), pending.getData()));
        }
        return new RegistryLauncher<>(key, contract);
    }

    /** Returns false when requestCode belongs to no launcher of this registry. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract<?> callbackAndContract = keyToCallback.get(key);
        if (callbackAndContract != null && launchedKeys.contains(key)) {
            launchedKeys.remove(key);
            callbackAndContract.deliver(resultCode, data);
        } else {
            pendingResults.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    public final void onSaveInstanceState(Bundle outState) {
        ArrayList<String> keys = new ArrayList<>(keyToRc.keySet());
        ArrayList<Integer> codes = new ArrayList<>();
        for (String key : keys) {
            codes.add(keyToRc.get(key));
        }
        outState.putStringArrayList(KEY_COMPONENT_KEYS, keys);
        outState.putIntegerArrayList(KEY_COMPONENT_RCS, codes);
        outState.putStringArrayList(KEY_LAUNCHED_KEYS, new ArrayList<>(launchedKeys));
        // Each pending result is saved as a Bundle of its code and data; the library puts the
        // ActivityResult itself, which is Parcelable there.
        Bundle pending = new Bundle();
        for (Map.Entry<String, ActivityResult> entry : pendingResults.entrySet()) {
            Bundle result = new Bundle();
            result.putInt("code", entry.getValue().getResultCode());
            result.putParcelable("data", entry.getValue().getData());
            pending.putBundle(entry.getKey(), result);
        }
        outState.putBundle(KEY_PENDING_RESULTS, pending);
    }

    public final void onRestoreInstanceState(Bundle savedState) {
        if (savedState == null) {
            return;
        }
        ArrayList<String> keys = savedState.getStringArrayList(KEY_COMPONENT_KEYS);
        ArrayList<Integer> codes = savedState.getIntegerArrayList(KEY_COMPONENT_RCS);
        if (keys == null || codes == null) {
            return;
        }
        ArrayList<String> launched = savedState.getStringArrayList(KEY_LAUNCHED_KEYS);
        if (launched != null) {
            launchedKeys.addAll(launched);
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // A key registered before the restore keeps the code it had in the saved state.
            Integer previous = keyToRc.remove(key);
            if (previous != null && !keys.contains(rcToKey.get(previous))) {
                rcToKey.remove(previous);
            }
            keyToRc.put(key, codes.get(i));
            rcToKey.put(codes.get(i), key);
            nextRequestCode = Math.max(nextRequestCode, codes.get(i) + 1);
        }
        Bundle pending = savedState.getBundle(KEY_PENDING_RESULTS);
        if (pending != null) {
            for (String key : pending.keySet()) {
                Bundle result = pending.getBundle(key);
                pendingResults.put(key, new ActivityResult(result.getInt("code"), (Intent) result.getParcelable("data")));
            }
        }
    }

    final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Integer rc = keyToRc.remove(key);
            if (rc != null) {
                rcToKey.remove(rc);
            }
        }
        // Pending results for the key are kept here, whereas the library drops them, with a log
        // warning, when it unregisters the key.
        keyToCallback.remove(key);
        LifecycleContainer container = keyToLifecycleContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }

    private void registerKey(String key) {
        if (keyToRc.containsKey(key)) {
            return;
        }
        while (rcToKey.containsKey(nextRequestCode)) {
            nextRequestCode++;
        }
        keyToRc.put(key, nextRequestCode);
        rcToKey.put(nextRequestCode, key);
        nextRequestCode++;
    }

    private final class RegistryLauncher<I, O> extends ActivityResultLauncher<I> {
        private final String key;
        private final ActivityResultContract<I, O> contract;

        RegistryLauncher(String key, ActivityResultContract<I, O> contract) {
            this.key = key;
            this.contract = contract;
        }

        @Override
        public void launch(I input) {
            Integer requestCode = keyToRc.get(key);
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                        + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            launchedKeys.add(key);
            try {
                onLaunch(requestCode, contract, input);
            } catch (RuntimeException e) {
                launchedKeys.remove(key);
                throw e;
            }
        }

        @Override
        public void unregister() {
            ActivityResultRegistry.this.unregister(key);
        }

        @Override
        public ActivityResultContract<I, ?> getContract() {
            return contract;
        }
    }

    private static final class CallbackAndContract<O> {
        final ActivityResultCallback<? super O> callback;
        final ActivityResultContract<?, O> contract;

        CallbackAndContract(ActivityResultCallback<? super O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    private static final class LifecycleContainer {
        final Lifecycle lifecycle;
        private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

        LifecycleContainer(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        void addObserver(LifecycleEventObserver observer) {
            lifecycle.addObserver(observer);
            observers.add(observer);
        }

        void clearObservers() {
            for (LifecycleEventObserver observer : observers) {
                lifecycle.removeObserver(observer);
            }
            observers.clear();
        }
    }
}
