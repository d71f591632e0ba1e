// Stand-in for androidx.fragment.app.BackStackRecord (fragment AAR can't be used here).
package androidx.fragment.app;

import java.util.ArrayList;

/** The FragmentTransaction a FragmentManager executes and keeps on its back stack. */
public class BackStackRecord extends FragmentTransaction implements FragmentManager.OpGenerator {
    final FragmentManager mManager;
    boolean mCommitted;
    int mIndex = -1;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != mManager) {
            throw new IllegalStateException("Cannot add Fragment attached to a different FragmentManager. Fragment "
                    + fragment + " is already attached to a FragmentManager.");
        }
        super.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    @Override
    public int commit() {
        return commitInternal(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    public int commitInternal(boolean allowStateLoss) {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mIndex = mAddToBackStack ? mManager.allocBackStackIndex() : -1;
        mManager.enqueueAction(this, allowStateLoss);
        return mIndex;
    }

    @Override
    public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isRecordPop) {
        records.add(this);
        isRecordPop.add(false);
        if (mAddToBackStack) {
            mManager.mBackStack.add(this);
        }
        return true;
    }

    void bumpBackStackNesting(int amount) {
        if (!mAddToBackStack) {
            return;
        }
        for (Op op : mOps) {
            if (op.fragment != null) {
                op.fragment.mBackStackNesting += amount;
            }
        }
    }

    /** Turns each replace into removals of the fragments in its container and an add. */
    void expandOps(ArrayList<Fragment> added) {
        ArrayList<Op> expanded = new ArrayList<>();
        for (Op op : mOps) {
            switch (op.cmd) {
                case OP_ADD:
                    added.add(op.fragment);
                    expanded.add(op);
                    break;
                case OP_REMOVE:
                    added.remove(op.fragment);
                    expanded.add(op);
                    break;
                case OP_REPLACE:
                    boolean alreadyAdded = false;
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old.mContainerId != op.fragment.mContainerId) {
                            continue;
                        }
                        if (old == op.fragment) {
                            alreadyAdded = true;
                        } else {
                            expanded.add(new Op(OP_REMOVE, old));
                            added.remove(old);
                        }
                    }
                    if (!alreadyAdded) {
                        expanded.add(new Op(OP_ADD, op.fragment));
                        added.add(op.fragment);
                    }
                    break;
                // Attach and detach ops leave the added list untouched here, whereas AndroidX
                // counts attach as an add and detach as a remove.
                default:
                    expanded.add(op);
            }
        }
        mOps = expanded;
    }

    /**
     * Runs only add and remove ops; hide, show, attach, detach and the other commands that
     * AndroidX executes are passed over here.
     */
    void executeOps() {
        for (Op op : mOps) {
            if (op.cmd == OP_ADD) {
                mManager.addFragment(op.fragment);
            } else if (op.cmd == OP_REMOVE) {
                mManager.removeFragment(op.fragment);
            }
        }
    }

    /**
     * Undoes only add and remove ops, last op first; other commands stay as they are, unlike
     * AndroidX, which reverses them too.
     */
    void executePopOps() {
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            if (op.cmd == OP_ADD) {
                mManager.removeFragment(op.fragment);
            } else if (op.cmd == OP_REMOVE) {
                mManager.addFragment(op.fragment);
            }
        }
    }
}
