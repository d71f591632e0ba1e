/*
 * Coroutine body for the document capture and typification screens, with three behaviours chosen
 * by kind. Kind 0 loads the stored bitmap for a document type into the view model's uploadResult,
 * kind 1 opens DocumentPreviewActivity and updates the result panel, and any other kind shows a
 * QualityStatus. create and invoke each build a fresh instance with the same payload, target and
 * kind, and invoke runs its body immediately with Unit. No branch returns COROUTINE_SUSPENDED, so
 * the body always completes in one call.
 */
package app.documents;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;
import app.model.DocumentType;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;
import co.galtalor.sdk.documents.physical.presentation.preview.view.DocumentPreviewActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import capture.QualityStatus;

public final class CaptureSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: load the document bitmap, 1: open the preview, otherwise: show the quality status
    public final int kind;
    public final Object payload;
    public final Object target;

    public CaptureSuspendLambda(DocumentCaptureActivity activity, Object payload, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = activity;
        this.payload = payload;
    }

    /**
     * Kind 0 stores its values the other way round from the activity constructor: the document
     * type goes in target and the view model in payload. create and invokeSuspend read them back
     * the same way.
     */
    public CaptureSuspendLambda(DocumentTypificationViewModel viewModel, DocumentType documentType, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.target = documentType;
        this.payload = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // create ignores its first argument. Kind 1 is rebuilt with kind 1 and every other
        // non-zero kind with kind 2, so any kind other than 0 or 1 becomes 2.
        switch (kind) {
            case 0:
                DocumentType documentType = (DocumentType) target;
                return new CaptureSuspendLambda((DocumentTypificationViewModel) payload, documentType, continuation);
            case 1:
                return new CaptureSuspendLambda((DocumentCaptureActivity) target, (CaptureViewState) payload, continuation, 1);
            default:
                return new CaptureSuspendLambda((DocumentCaptureActivity) target, (QualityStatus) payload, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) scopeObject;
                Continuation continuation = (Continuation) continuationObject;
                CaptureSuspendLambda lambda = new CaptureSuspendLambda((DocumentTypificationViewModel) payload, (DocumentType) target, continuation);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend runs directly on the calling thread and its return value is
                // dropped, with Unit returned regardless; the scope argument is cast but not
                // otherwise used.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) scopeObject;
                Continuation continuation = (Continuation) continuationObject;
                CaptureSuspendLambda lambda = new CaptureSuspendLambda((DocumentCaptureActivity) target, (CaptureViewState) payload, continuation, 1);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) scopeObject;
                Continuation continuation = (Continuation) continuationObject;
                CaptureSuspendLambda lambda = new CaptureSuspendLambda((DocumentCaptureActivity) target, (QualityStatus) payload, continuation, 2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Integer missingType = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the incoming result holds a failure, so a failed
                // resumption ends the body before any work is done.
                ResultKt.throwOnFailure(result);
                DocumentTypificationViewModel viewModel = (DocumentTypificationViewModel) payload;
                androidx.lifecycle.E_2 uploadResult = viewModel.uploadResult;
                DocumentType type = (DocumentType) target;
                // A null type sends null to uploadResult through i. Otherwise the bitmap is loaded
                // from session storage inside this call and passed through g.
                if (type != null) {
                    SessionHolder useCase = viewModel.bitmapUseCase;
                    useCase.getClass();
                    uploadResult.g(useCase.session.documentStorage.loadDocumentBitmap(type));
                } else {
                    uploadResult.i(null);
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int resultCanceled = DocumentPreviewActivity.resultCanceled;
                DocumentCaptureActivity activity = (DocumentCaptureActivity) target;
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // documentType may be null, in which case document_type is put as a null Integer
                // rather than an ordinal.
                DocumentType documentType = DocumentTypes.getDocumentTypeFromIntent(intent);
                boolean running = ((CaptureViewModel) activity.viewModel.getValue()).running;
                Intent previewIntent = new Intent(activity, DocumentPreviewActivity.class);
                previewIntent.putExtra("document_type", documentType != null ? Integer.valueOf(documentType.ordinal()) : missingType);
                // input_type is 0 here, unlike the 1 used when opening the digital-document
                // screens, and documentFallbackEnabled copies the capture view model's running
                // flag.
                previewIntent.putExtra("input_type", 0);
                previewIntent.putExtra("documentFallbackEnabled", running);
                // The Intent goes through permissionLauncher's a before the panel changes.
                // Afterwards the overlay is deactivated, the result text is recoloured and
                // reworded, and the panel's leadingView, cast to AppCompatImageView (icon
                // variant), is made clickable.
                activity.permissionLauncher.launch(previewIntent);
                CaptureViewState viewState = (CaptureViewState) payload;
                viewState.overlay.setActive(false);
                viewState.resultPanel.textView.setTextColor(ContextCompat.getColor(activity, 2131034334));
                ((AppCompatImageView) viewState.resultPanel.leadingView).setClickable(true);
                viewState.resultPanel.textView.setText(activity.getString(2131820853));
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The view state is read from the activity here, not from payload, which holds the
                // QualityStatus.
                CaptureViewState viewState = (CaptureViewState) ((DocumentCaptureActivity) target).getViewState();
                QualityStatus status = (QualityStatus) payload;
                // Only POSITION_ERROR deactivates the overlay, and nothing here reactivates it;
                // every status, including that one, is passed to the quality bar.
                if (status == QualityStatus.POSITION_ERROR) {
                    viewState.overlay.setActive(false);
                }

                viewState.qualityBar.showStatus(status);
                return unit;
            }
        }
    }
}
