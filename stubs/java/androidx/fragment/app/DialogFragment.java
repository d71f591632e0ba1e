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
 */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public Dialog mDialog;
    public boolean mDismissed;
    public boolean mShownByMe;
    private boolean mShowsDialog = true;
    private boolean mViewDestroyed;

    public DialogFragment() {
        super();
    }

    public DialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Builds a plain Dialog with no theme, unlike AndroidX, which passes the theme chosen through
     * setStyle or getTheme.
     */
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
        mDialog = onCreateDialog(savedInstanceState);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    void performCreateView(ViewGroup container) {
        super.performCreateView(container);
        if (mShowsDialog && mDialog != null && mView != null) {
            if (mView.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            mDialog.setContentView(mView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) {
                onDismiss(mDialog);
            }
            mDialog = null;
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

    /**
     * The fromOnDismiss argument is ignored here, while AndroidX uses it to decide whether it must
     * call onDismiss itself after dismissing the dialog.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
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
}
