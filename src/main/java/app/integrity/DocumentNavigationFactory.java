package app.integrity;

import android.content.Context;
import android.content.Intent;

import app.documents.DocumentStep;
import app.flow.DocumentFlow;

import co.galtalor.sdk.core.common_views.flow.presentation.views.DocumentSideSelectorActivity;

/** The front/back side selector for a two-sided document step within a flow. */
public final class DocumentNavigationFactory {
    private DocumentNavigationFactory() {
    }

    public static Intent create(Context context, DocumentStep step, DocumentFlow flow) {
        return new Intent(context, DocumentSideSelectorActivity.class).putExtra("DOC", step).putExtra("flow", flow);
    }
}
