// Stand-in for androidx.fragment.app.DialogFragment (fragment AAR can't be used here).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Fragment shown in its own Dialog when added without a container: the dialog is made before the
 * view, gets the view as content, shows on start, hides on stop and is dismissed with the view.
 * Obfuscated names: l0 = mDialog, n0 = mDismissed, o0 = mShownByMe, L = dismissInternal.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public Dialog l0;
    public boolean n0;
    public boolean o0;
    private boolean mShowsDialog = true;
    private boolean mViewDestroyed;

    public DialogFragment() {
        super();
    }

    public DialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Dialog getDialog() {
        return l0;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowsDialog = mContainerId == 0;
    }

    @Override
    LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.performGetLayoutInflater(savedInstanceState);
        if (!mShowsDialog) {
            return inflater;
        }
        l0 = onCreateDialog(savedInstanceState);
        l0.setOnCancelListener(this);
        l0.setOnDismissListener(this);
        return inflater.cloneInContext(l0.getContext());
    }

    @Override
    void performCreateView(ViewGroup container) {
        super.performCreateView(container);
        if (mShowsDialog && l0 != null && mView != null) {
            if (mView.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            l0.setContentView(mView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (l0 != null) {
            mViewDestroyed = false;
            l0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (l0 != null) {
            l0.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (l0 != null) {
            mViewDestroyed = true;
            l0.setOnDismissListener(null);
            l0.dismiss();
            if (!n0) {
                onDismiss(l0);
            }
            l0 = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) {
            dismissInternal(true, true);
        }
    }

    void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (n0) {
            return;
        }
        n0 = true;
        o0 = false;
        if (l0 != null) {
            l0.setOnDismissListener(null);
            l0.dismiss();
        }
        mViewDestroyed = true;
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.remove(this);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public final void L(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }
}
