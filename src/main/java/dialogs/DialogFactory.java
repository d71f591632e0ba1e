// Builds and shows the two-choice dialog of the document selection: (first button, second button, dialog).
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivan.brivanna.R;

import kotlin.Triple;

public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * The first button goes on to the digital-document tutorial, the second straight to the PDF
     * upload; the caller attaches both. The icon slot (second argument) is not shown.
     */
    public static Triple<View, View, Dialog> create(Context context, Object icon, String title, String message) {
        Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        Button first = new Button(context);
        first.setText(R.string.dialog_alert_document_tutorial);
        Button second = new Button(context);
        second.setText(R.string.dialog_alert_document_upload);
        content.addView(titleView);
        content.addView(messageView);
        content.addView(first);
        content.addView(second);
        dialog.setContentView(content);
        dialog.show();
        return new Triple<>(first, second, dialog);
    }
}
