// Stand-in for androidx.fragment.app.FragmentManager (fragment AAR can't be used here).
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds, replaces and removes the fragments of an activity in their container views, moves them
 * with the activity's lifecycle, keeps a back stack of committed transactions and pops it.
 * Transactions are queued and run on the main looper, as in AndroidX.
 */
public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;
    private static final String FRAGMENTS_KEY = "fragments";

    /** Produces the records a queued action executes (a commit, or pops of the back stack). */
    public interface OpGenerator {
        boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isRecordPop);
    }

    /** Pops the back stack down to a named or numbered entry, or the last one when neither is given. */
    public class PopBackStackState implements OpGenerator {
        final String name;
        final int id;
        final int flags;

        public PopBackStackState(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }

        @Override
        public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isRecordPop) {
            return popBackStackState(records, isRecordPop, name, id, flags);
        }
    }

    public final FragmentStore mFragmentStore = new FragmentStore();
    public ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    public BackStackRecord mTransitioningOp;

    FragmentActivity mHost;
    int mCurState = Fragment.INITIALIZING;
    private boolean mStateSaved;
    private boolean mStopped;
    private boolean mDestroyed;
    private boolean mExecutingActions;
    private int mNextBackStackIndex;
    private final ArrayList<OpGenerator> mPendingActions = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentManagerViewModel mNonConfig;

    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            execPendingActions();
        }
    };

    private final OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            FragmentManager.this.handleOnBackPressed();
        }
    };

    FragmentManager() {
    }

    // ---- public API ----

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public void popBackStack() {
        enqueueAction(new PopBackStackState(null, -1, 0), false);
    }

    public boolean popBackStackImmediate() {
        execPendingActions();
        ArrayList<BackStackRecord> records = new ArrayList<>();
        ArrayList<Boolean> isPop = new ArrayList<>();
        boolean popped = popBackStackState(records, isPop, null, -1, 0);
        if (popped) {
            runRecords(records, isPop);
        }
        updateOnBackPressedCallbackEnabled();
        return popped;
    }

    public List<Fragment> getFragments() {
        return mFragmentStore.getFragments();
    }

    public boolean isStateSaved() {
        return mStateSaved || mStopped;
    }

    public void enqueueAction(OpGenerator action, boolean allowStateLoss) {
        if (!allowStateLoss) {
            if (mHost == null) {
                throw new IllegalStateException(mDestroyed ? "FragmentManager has been destroyed"
                        : "FragmentManager has not been attached to a host.");
            }
            if (isStateSaved()) {
                throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
            }
        }
        synchronized (mPendingActions) {
            if (mHost == null) {
                if (allowStateLoss) {
                    return;
                }
                throw new IllegalStateException("Activity has been destroyed");
            }
            mPendingActions.add(action);
            mHandler.removeCallbacks(mExecCommit);
            mHandler.post(mExecCommit);
            mOnBackPressedCallback.setEnabled(true);
        }
    }

    // ---- host wiring (called by FragmentActivity) ----

    void attachController(FragmentActivity host) {
        if (mHost != null) {
            throw new IllegalStateException("Already attached");
        }
        mHost = host;
        host.getOnBackPressedDispatcher().addCallback(host, mOnBackPressedCallback);
        mNonConfig = new ViewModelProvider(host, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new FragmentManagerViewModel();
            }
        }).get(FragmentManagerViewModel.class);
    }

    ViewModelStore getViewModelStore(Fragment fragment) {
        return mNonConfig.getViewModelStore(fragment);
    }

    void noteStateNotSaved() {
        mStateSaved = false;
        mStopped = false;
    }

    void dispatchCreate() {
        mStateSaved = false;
        mStopped = false;
        dispatchStateChange(Fragment.CREATED);
    }

    void dispatchActivityCreated() {
        mStateSaved = false;
        mStopped = false;
        dispatchStateChange(Fragment.VIEW_CREATED);
    }

    void dispatchStart() {
        mStateSaved = false;
        mStopped = false;
        dispatchStateChange(Fragment.STARTED);
    }

    void dispatchResume() {
        mStateSaved = false;
        mStopped = false;
        dispatchStateChange(Fragment.RESUMED);
    }

    void dispatchPause() {
        dispatchStateChange(Fragment.STARTED);
    }

    void dispatchStop() {
        mStopped = true;
        dispatchStateChange(Fragment.VIEW_CREATED);
    }

    void dispatchDestroy() {
        mDestroyed = true;
        execPendingActions();
        dispatchStateChange(Fragment.INITIALIZING);
        mOnBackPressedCallback.remove();
        mHost = null;
    }

    private void dispatchStateChange(int nextState) {
        mExecutingActions = true;
        try {
            mCurState = nextState;
            moveToExpectedStates();
        } finally {
            mExecutingActions = false;
        }
        execPendingActions();
    }

    // ---- executing transactions ----

    int allocBackStackIndex() {
        return mNextBackStackIndex++;
    }

    boolean execPendingActions() {
        if (mExecutingActions) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        // With no host, pending actions are dropped and false is returned. AndroidX throws here
        // instead, and also checks that the call runs on the main thread.
        if (mHost == null) {
            synchronized (mPendingActions) {
                mPendingActions.clear();
            }
            return false;
        }
        boolean didSomething = false;
        ArrayList<BackStackRecord> records = new ArrayList<>();
        ArrayList<Boolean> isPop = new ArrayList<>();
        while (generateOpsForPendingActions(records, isPop)) {
            runRecords(records, isPop);
            records.clear();
            isPop.clear();
            didSomething = true;
        }
        updateOnBackPressedCallbackEnabled();
        return didSomething;
    }

    private boolean generateOpsForPendingActions(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        boolean didSomething = false;
        synchronized (mPendingActions) {
            if (mPendingActions.isEmpty()) {
                return false;
            }
            for (OpGenerator action : mPendingActions) {
                didSomething |= action.generateOps(records, isPop);
            }
            mPendingActions.clear();
            mHandler.removeCallbacks(mExecCommit);
        }
        return didSomething;
    }

    /**
     * Records run one by one in queue order, with no reordering or postponing, whatever
     * setReorderingAllowed was given, unlike AndroidX.
     */
    private void runRecords(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        mExecutingActions = true;
        try {
            ArrayList<Fragment> added = new ArrayList<>(mFragmentStore.added);
            for (int i = 0; i < records.size(); i++) {
                BackStackRecord record = records.get(i);
                mTransitioningOp = record;
                if (isPop.get(i)) {
                    record.bumpBackStackNesting(-1);
                    record.executePopOps();
                } else {
                    record.expandOps(added);
                    record.bumpBackStackNesting(1);
                    record.executeOps();
                }
            }
            mTransitioningOp = null;
            moveToExpectedStates();
        } finally {
            mTransitioningOp = null;
            mExecutingActions = false;
        }
    }

    void addFragment(Fragment fragment) {
        mFragmentStore.makeActive(fragment);
        mFragmentStore.addFragment(fragment);
    }

    void removeFragment(Fragment fragment) {
        mFragmentStore.removeFragment(fragment);
    }

    boolean popBackStackState(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop, String name, int id, int flags) {
        int index = findBackStackIndex(name, id, (flags & POP_BACK_STACK_INCLUSIVE) != 0);
        if (index < 0) {
            return false;
        }
        for (int i = mBackStack.size() - 1; i >= index; i--) {
            records.add(mBackStack.remove(i));
            isPop.add(true);
        }
        return true;
    }

    private int findBackStackIndex(String name, int id, boolean inclusive) {
        if (mBackStack.isEmpty()) {
            return -1;
        }
        if (name == null && id < 0) {
            return inclusive ? 0 : mBackStack.size() - 1;
        }
        int index = mBackStack.size() - 1;
        while (index >= 0 && !matches(mBackStack.get(index), name, id)) {
            index--;
        }
        if (index < 0) {
            return index;
        }
        if (inclusive) {
            while (index > 0 && matches(mBackStack.get(index - 1), name, id)) {
                index--;
            }
        } else if (index == mBackStack.size() - 1) {
            return -1;
        } else {
            index++;
        }
        return index;
    }

    private static boolean matches(BackStackRecord record, String name, int id) {
        return (name != null && name.equals(record.getName())) || (id >= 0 && id == record.mIndex);
    }

    private void handleOnBackPressed() {
        execPendingActions();
        if (!mBackStack.isEmpty()) {
            popBackStackImmediate();
        } else if (mHost != null) {
            // Nothing to pop: let the dispatcher's next callback or fallback handle it.
            mOnBackPressedCallback.setEnabled(false);
            mHost.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private void updateOnBackPressedCallbackEnabled() {
        synchronized (mPendingActions) {
            if (!mPendingActions.isEmpty()) {
                mOnBackPressedCallback.setEnabled(true);
                return;
            }
        }
        mOnBackPressedCallback.setEnabled(!mBackStack.isEmpty());
    }

    // ---- moving fragments ----

    private void moveToExpectedStates() {
        for (Fragment fragment : mFragmentStore.getActiveFragments()) {
            moveToState(fragment, computeExpectedState(fragment));
            if (fragment.mState == Fragment.INITIALIZING && !fragment.mAdded && !fragment.isInBackStack()) {
                mFragmentStore.makeInactive(fragment);
                if (mNonConfig != null) {
                    mNonConfig.clearNonConfigState(fragment);
                }
            }
        }
    }

    /**
     * Ignores setMaxLifecycle, detaching and hidden state, which AndroidX weighs here. Only the
     * manager's state and whether the fragment is added or on the back stack count.
     */
    private int computeExpectedState(Fragment fragment) {
        int max = mCurState;
        if (!fragment.mAdded) {
            max = Math.min(max, fragment.isInBackStack() ? Fragment.CREATED : Fragment.INITIALIZING);
        }
        return max;
    }

    void moveToState(Fragment f, int newState) {
        while (f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(mHost, this);
                    f.mState = Fragment.ATTACHED;
                    break;
                case Fragment.ATTACHED:
                    f.performCreate();
                    f.mState = Fragment.CREATED;
                    break;
                // Goes straight from view creation to VIEW_CREATED. Unlike AndroidX,
                // onActivityCreated and the restoring of view state are never called on the way to
                // started.
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    f.mState = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    f.mState = Fragment.STARTED;
                    break;
                default:
                    f.performResume();
                    f.mState = Fragment.RESUMED;
                    break;
            }
        }
        while (f.mState > newState) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    f.mState = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    f.mState = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    f.mState = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    f.performDestroy();
                    f.mState = Fragment.ATTACHED;
                    break;
                default:
                    f.performDetach();
                    f.mState = Fragment.INITIALIZING;
                    break;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainerId == 0) {
            return null;
        }
        View view = mHost.findViewById(f.mContainerId);
        if (!(view instanceof ViewGroup)) {
            String resName;
            try {
                resName = mHost.getResources().getResourceName(f.mContainerId);
            } catch (Resources.NotFoundException e) {
                resName = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " (" + resName + ") for fragment " + f);
        }
        return (ViewGroup) view;
    }

    // ---- saved state across recreation ----

    /** Writes the active fragments and the back stack so a recreated activity can rebuild them. */
    Bundle saveAllState() {
        // Saves no view hierarchy state, unlike AndroidX, so a recreated fragment's views come
        // back without their earlier view state.
        execPendingActions();
        mStateSaved = true;
        Bundle out = new Bundle();
        ArrayList<Bundle> fragments = new ArrayList<>();
        for (Fragment f : mFragmentStore.getActiveFragments()) {
            Bundle fs = new Bundle();
            fs.putString("class", f.getClass().getName());
            fs.putString("who", f.mWho);
            fs.putString("tag", f.mTag);
            fs.putInt("containerId", f.mContainerId);
            fs.putBundle("arguments", f.mArguments);
            Bundle state = new Bundle();
            f.performSaveInstanceState(state);
            fs.putBundle("state", state);
            fragments.add(fs);
        }
        out.putParcelableArrayList(FRAGMENTS_KEY, fragments);
        ArrayList<String> added = new ArrayList<>();
        for (Fragment f : mFragmentStore.added) {
            added.add(f.mWho);
        }
        out.putStringArrayList("added", added);
        ArrayList<Bundle> backStack = new ArrayList<>();
        for (BackStackRecord record : mBackStack) {
            Bundle rs = new Bundle();
            rs.putString("name", record.mName);
            rs.putInt("index", record.mIndex);
            ArrayList<Integer> cmds = new ArrayList<>();
            ArrayList<String> whos = new ArrayList<>();
            for (FragmentTransaction.Op op : record.mOps) {
                cmds.add(op.cmd);
                whos.add(op.fragment.mWho);
            }
            rs.putIntegerArrayList("cmds", cmds);
            rs.putStringArrayList("whos", whos);
            backStack.add(rs);
        }
        out.putParcelableArrayList("backStack", backStack);
        out.putInt("nextIndex", mNextBackStackIndex);
        return out;
    }

    void restoreSaveState(Bundle state) {
        ArrayList<Bundle> fragments = state.getParcelableArrayList(FRAGMENTS_KEY);
        if (fragments == null) {
            return;
        }
        ClassLoader loader = mHost.getClassLoader();
        for (Bundle fs : fragments) {
            Fragment f = instantiate(loader, fs.getString("class"));
            f.mWho = fs.getString("who");
            f.mTag = fs.getString("tag");
            f.mContainerId = fs.getInt("containerId");
            f.mFragmentId = f.mContainerId;
            Bundle arguments = fs.getBundle("arguments");
            if (arguments != null) {
                arguments.setClassLoader(loader);
            }
            f.mArguments = arguments;
            f.mSavedFragmentState = fs.getBundle("state");
            mFragmentStore.makeActive(f);
        }
        ArrayList<String> added = state.getStringArrayList("added");
        if (added != null) {
            for (String who : added) {
                mFragmentStore.addFragment(mFragmentStore.findActiveFragment(who));
            }
        }
        ArrayList<Bundle> backStack = state.getParcelableArrayList("backStack");
        if (backStack != null) {
            for (Bundle rs : backStack) {
                BackStackRecord record = new BackStackRecord(this);
                record.mName = rs.getString("name");
                record.mIndex = rs.getInt("index");
                record.mAddToBackStack = true;
                record.mCommitted = true;
                ArrayList<Integer> cmds = rs.getIntegerArrayList("cmds");
                ArrayList<String> whos = rs.getStringArrayList("whos");
                for (int i = 0; i < cmds.size(); i++) {
                    record.mOps.add(new FragmentTransaction.Op(cmds.get(i), mFragmentStore.findActiveFragment(whos.get(i))));
                }
                record.bumpBackStackNesting(1);
                mBackStack.add(record);
            }
        }
        mNextBackStackIndex = state.getInt("nextIndex");
    }

    /**
     * Always calls the public no-argument constructor by reflection. AndroidX goes through the
     * manager's FragmentFactory, which an app can replace.
     */
    private static Fragment instantiate(ClassLoader loader, String className) {
        try {
            return (Fragment) Class.forName(className, true, loader).getConstructor().newInstance();
        } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e.getCause());
        }
    }
}
