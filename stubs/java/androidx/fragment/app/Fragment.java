// Stand-in for androidx.fragment.app.Fragment (fragment AAR can't be used here).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A piece of an activity's screen with its own lifecycle, driven by its FragmentManager: attach,
 * create, create its view into the container, view created, start, resume, and back down.
 * Carries the real names and the obfuscated ones: q = onAttach, s = onCreateView, B =
 * onViewCreated, x = onResume, t = onDestroy, u = onDestroyView, c = getActivity, e = getContext,
 * E = requireActivity, F = requireArguments, G = requireContext, g = getParentFragmentManager,
 * h/i = getString, K = setArguments, H_3 = the "super was called" flag.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
        SavedStateRegistryOwner {
    static final int INITIALIZING = -1;
    static final int ATTACHED = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    String mWho = UUID.randomUUID().toString();
    Bundle mArguments;
    Bundle mSavedFragmentState;
    boolean mAdded;
    int mBackStackNesting;
    int mFragmentId;
    int mContainerId;
    String mTag;
    FragmentManager mFragmentManager;
    FragmentActivity mHost;
    ViewGroup mContainer;
    View mView;
    FragmentViewLifecycleOwner mViewLifecycleOwner;

    /** Set by every lifecycle callback of this class; checked after each call (real mCalled). */
    public boolean H_3;

    private final int mContentLayoutId;
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private final SavedStateRegistry mSavedStateRegistry = new SavedStateRegistry();
    private final ArrayList<Runnable> mOnPreAttachedListeners = new ArrayList<>();
    private final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    private ViewModelProvider.Factory mDefaultFactory;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    // ---- host, arguments, resources ----

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity c() {
        return getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final FragmentActivity E() {
        return requireActivity();
    }

    public Context getContext() {
        return mHost;
    }

    public final Context e() {
        return getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context G() {
        return requireContext();
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        if (mFragmentManager != null && mFragmentManager.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        mArguments = args;
    }

    public final void K(Bundle args) {
        setArguments(args);
    }

    public final Bundle requireArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final Bundle F() {
        return requireArguments();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String h(int resId) {
        return getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final String i(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return mFragmentId;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public View getView() {
        return mView;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public final FragmentManager g() {
        return getParentFragmentManager();
    }

    boolean isInBackStack() {
        return mBackStackNesting > 0;
    }

    // ---- owners ----

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        return mFragmentManager.getViewModelStore(this);
    }

    /**
     * Builds the factory without an Application and without checking for a FragmentManager.
     * AndroidX finds the Application from the context, which AndroidViewModel classes need. It
     * also throws for a detached fragment, as getViewModelStore does.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (mDefaultFactory == null) {
            mDefaultFactory = new SavedStateViewModelFactory(this, getArguments());
        }
        return mDefaultFactory;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return mSavedStateRegistry;
    }

    // ---- activity results ----

    /** Registers a launcher; it works once the fragment is attached and must be made before STARTED. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<? super O> callback) {
        if (mState > CREATED) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created."
                    + " Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        final HostLauncher<I> launcher = new HostLauncher<>(contract);
        Runnable register = new Runnable() {
            @Override
            public void run() {
                String key = "fragment_" + mWho + "_rq#" + mNextLocalRequestCode.getAndIncrement();
                launcher.set(mHost.getActivityResultRegistry().register(key, Fragment.this, contract, callback));
            }
        };
        if (mState >= ATTACHED) {
            register.run();
        } else {
            mOnPreAttachedListeners.add(register);
        }
        return launcher;
    }

    // ---- lifecycle callbacks (real names call the obfuscated ones) ----

    public void onAttach(Context context) {
        H_3 = true;
        if (context instanceof G_2) {
            q((G_2) context);
        }
    }

    public void q(G_2 host) {
        H_3 = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        H_3 = true;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(mHost);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return s(inflater, container);
    }

    /** Inflates the layout given to the constructor, if any. */
    public View s(LayoutInflater inflater, ViewGroup container) {
        if (mContentLayoutId != 0) {
            return inflater.inflate(mContentLayoutId, container, false);
        }
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        B(view);
    }

    /** Hook for subclasses once the view exists (real onViewCreated has nothing to do here). */
    public void B(View view) {
    }

    public void onStart() {
        H_3 = true;
    }

    public void onResume() {
        x();
    }

    public void x() {
        H_3 = true;
    }

    public void onPause() {
        H_3 = true;
    }

    public void onStop() {
        H_3 = true;
    }

    public void onDestroyView() {
        u();
    }

    public void u() {
        H_3 = true;
    }

    public void onDestroy() {
        t();
    }

    public void t() {
        H_3 = true;
    }

    public void onDetach() {
        H_3 = true;
    }

    // ---- driven by FragmentManager ----

    private void checkCalled(String method) {
        if (!H_3) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + method + "()");
        }
    }

    void performAttach(FragmentActivity host, FragmentManager manager) {
        mHost = host;
        mFragmentManager = manager;
        for (Runnable listener : new ArrayList<>(mOnPreAttachedListeners)) {
            listener.run();
        }
        mOnPreAttachedListeners.clear();
        H_3 = false;
        onAttach(host);
        checkCalled("onAttach");
    }

    void performCreate() {
        Bundle saved = mSavedFragmentState;
        if (!mSavedStateRegistry.isRestored()) {
            mSavedStateRegistry.performRestore(saved);
        }
        H_3 = false;
        onCreate(saved);
        checkCalled("onCreate");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    /**
     * The new view gets no view-tree lifecycle, ViewModelStore or SavedStateRegistry owners here,
     * unlike AndroidX, which sets all three on it.
     */
    void performCreateView(ViewGroup container) {
        Bundle saved = mSavedFragmentState;
        LayoutInflater inflater = performGetLayoutInflater(saved);
        mContainer = container;
        mViewLifecycleOwner = new FragmentViewLifecycleOwner(this);
        mView = onCreateView(inflater, container, saved);
        if (mView == null) {
            mViewLifecycleOwner = null;
            return;
        }
        if (container != null) {
            container.addView(mView);
        }
        onViewCreated(mView, saved);
        mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mSavedFragmentState = null;
    }

    void performStart() {
        H_3 = false;
        onStart();
        checkCalled("onStart");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    void performResume() {
        H_3 = false;
        onResume();
        checkCalled("onResume");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    void performPause() {
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        H_3 = false;
        onPause();
        checkCalled("onPause");
    }

    void performStop() {
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        H_3 = false;
        onStop();
        checkCalled("onStop");
    }

    void performDestroyView() {
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        H_3 = false;
        onDestroyView();
        checkCalled("onDestroyView");
        if (mContainer != null && mView != null) {
            mContainer.removeView(mView);
        }
        mContainer = null;
        mView = null;
        mViewLifecycleOwner = null;
    }

    void performDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        H_3 = false;
        onDestroy();
        checkCalled("onDestroy");
    }

    void performDetach() {
        H_3 = false;
        onDetach();
        checkCalled("onDetach");
        mHost = null;
        mFragmentManager = null;
    }

    /**
     * Saves only what the SavedStateRegistry providers write. AndroidX also calls
     * onSaveInstanceState and saves child fragments here.
     */
    void performSaveInstanceState(Bundle outState) {
        mSavedStateRegistry.performSave(outState);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('{').append(Integer.toHexString(System.identityHashCode(this))).append("} (").append(mWho).append(')');
        if (mFragmentId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        }
        if (mTag != null) {
            sb.append(" tag=").append(mTag);
        }
        return sb.toString();
    }

    /** Launcher of a fragment; it hands launches to the host registry's launcher once attached. */
    private static final class HostLauncher<I> extends ActivityResultLauncher<I> {
        private final AtomicReference<ActivityResultLauncher<I>> delegate = new AtomicReference<>();
        private final ActivityResultContract<I, ?> contract;

        HostLauncher(ActivityResultContract<I, ?> contract) {
            this.contract = contract;
        }

        void set(ActivityResultLauncher<I> launcher) {
            delegate.set(launcher);
        }

        @Override
        public void launch(I input) {
            ActivityResultLauncher<I> launcher = delegate.get();
            if (launcher == null) {
                throw new IllegalStateException("Operation cannot be started before fragment is in created state");
            }
            launcher.launch(input);
        }

        @Override
        public void unregister() {
            ActivityResultLauncher<I> launcher = delegate.getAndSet(null);
            if (launcher != null) {
                launcher.unregister();
            }
        }

        @Override
        public ActivityResultContract<I, ?> getContract() {
            return contract;
        }
    }
}
