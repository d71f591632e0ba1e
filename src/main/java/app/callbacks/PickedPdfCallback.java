// The picked PDF of DigitalDocumentUploadActivity's individual call (kind 11): opens the upload screen for it.
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.documents.DigitalDocumentItem;
import app.documents.DigitalDocumentUploadFragment;
import app.flow.CallType;
import app.flow.DocumentFlow;
import app.model.BehaviorItem;
import app.model.DocumentType;

import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;

/**
 * kind is not read. target must be a DigitalDocumentUploadActivity, and extra matters only as null
 * or not null.
 */
public final class PickedPdfCallback implements ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;
    public final Object extra;

    public PickedPdfCallback(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    /** The picked Uri of a get-content result, or null when nothing was picked. */
    public static Uri pickedUri(Object result) {
        // Handles two result shapes: a plain Uri, or an ActivityResult whose data Intent carries
        // the Uri. Anything else, or a result with no data, gives null.
        Intent data = result instanceof ActivityResult ? ((ActivityResult) result).getData() : null;
        return result instanceof Uri ? (Uri) result : data == null ? null : data.getData();
    }

    /** The picked document with the name and size its provider reports. */
    public static DigitalDocumentItem documentItem(Context context, Uri uri, DocumentType type, Integer requestCode) {
        String name = null;
        Integer size = null;
        // try-with-resources closes the cursor. A null or empty cursor leaves both name and size
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                name = nameColumn < 0 ? null : cursor.getString(nameColumn);
                // A missing SIZE column or a NULL size gives null rather than 0.
                size = sizeColumn < 0 || cursor.isNull(sizeColumn) ? null : cursor.getInt(sizeColumn);
            }
        }
        // Falls back to the Uri's last path segment when the provider gives no display name, so a
        // Uri ending in /document/42 is named 42.
        return new DigitalDocumentItem(uri, name != null ? name : uri.getLastPathSegment(), size, type, requestCode);
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast assumes the target is the activity; any other target throws ClassCastException.
        DigitalDocumentUploadActivity activity = (DigitalDocumentUploadActivity) target;
        Uri uri = pickedUri(result);
        if (uri == null) {
            // Nothing picked: a fresh screen has nothing to show, a restored one keeps its upload screen.
            if (extra == null) {
                activity.finish();
            }
            return;
        }
        // The upload fragment's arguments come from the activity's lazy delegates. The document
        // type and request code go into the item, and the call type travels as its ordinal.
        Bundle arguments = new Bundle();
        arguments.putParcelable("digital_document_verification",
                documentItem(activity, uri, (DocumentType) activity.docType$delegate.a(), activity.requestCode));
        arguments.putSerializable("flow", (DocumentFlow) activity.flow$delegate.a());
        arguments.putInt("call_type", ((CallType) activity.callType$delegate.a()).ordinal());
        arguments.putParcelable("behavior_item", (BehaviorItem) activity.behaviorItem$delegate.a());
        // The fragment is built empty and gets its arguments before it is shown, so it can be
        // recreated from the Bundle.
        DigitalDocumentUploadFragment fragment = new DigitalDocumentUploadFragment();
        fragment.setArguments(arguments);
        activity.showFragment(fragment, "upload-verification-fragment");
    }
}
