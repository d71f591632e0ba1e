// Holds a shown dialog for the click handler that closes it (UploadClickListener type 1).
package app.dialogs;

import android.app.Dialog;

public final class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
