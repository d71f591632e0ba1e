/*
 * Creates the view of a dialog fragment whose dialog, when one exists, cannot be dismissed by the
 * back button or by a touch outside it; the layout is inflated without attaching it to the
 * container.
 */
package app.documents;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class NonCancelableDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public final View s(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        return inflater.inflate(2131493044, container, false);
    }
}
