// Stand-in for androidx.fragment.app.FragmentTransaction (fragment AAR can't be used here).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/** A list of add/replace/remove operations on fragments, committed together. */
public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;
    public boolean mReorderingAllowed;

    public FragmentTransaction add(Fragment fragment, String tag) {
        doAddOp(0, fragment, tag, OP_ADD);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, null, OP_ADD);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_ADD);
        return this;
    }

    /** Adds a new instance of fragmentClass (no-argument constructor) with args as its arguments. */
    public final FragmentTransaction add(int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args, String tag) {
        // Makes the fragment by reflection on its public no-argument constructor, while the
        // library goes through the manager's FragmentFactory and throws if the transaction was not
        // built by beginTransaction().
        return add(containerViewId, createFragment(fragmentClass, args), tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        // The library throws IllegalStateException here when the transaction disallows the back
        // stack; this stub never checks.
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        mReorderingAllowed = reorderingAllowed;
        return this;
    }

    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    /**
     * The library first rejects anonymous, non-public or non-static member fragment classes; this
     * stub accepts any class.
     */
    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (containerViewId == View.NO_ID) {
                throw new IllegalArgumentException("Can't add fragment " + fragment + " with tag " + tag + " to container view with no id");
            }
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                        + fragment.mFragmentId + " now " + containerViewId);
            }
            fragment.mFragmentId = containerViewId;
            fragment.mContainerId = containerViewId;
        }
        mOps.add(new Op(opcmd, fragment));
    }

    static Fragment createFragment(Class<? extends Fragment> fragmentClass, Bundle args) {
        try {
            Fragment fragment = fragmentClass.getConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(fragmentClass.getClassLoader());
                fragment.setArguments(args);
            }
            return fragment;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + fragmentClass.getName()
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + fragmentClass.getName(), e.getCause());
        }
    }
}
