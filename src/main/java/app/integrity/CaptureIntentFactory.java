package app.integrity;

import android.content.Context;
import android.content.Intent;

import app.documents.RemoteConfigState;
import app.model.DocumentType;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity;

/**
 * The capture screen for one document (or one side of it): the automatic capture, or the manual
 * one when the remote config turns automatic capture off. Both read the type from "document_type".
 */
public class CaptureIntentFactory {
    protected CaptureIntentFactory() {
    }

    public static Intent create(Context context, DocumentType documentType) {
        Class<?> screen = RemoteConfigState.automaticCaptureEnabled ? DocumentCaptureActivity.class : ManualDocumentCaptureActivity.class;
        return new Intent(context, screen).putExtra("document_type", documentType.ordinal());
    }
}
