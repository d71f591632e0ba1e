/*
 * Deferred supplier for ManualDocumentCaptureActivity. Indexes 0 to 3 look up the overlay, the
 * camera view, an image view and the toolbar, and any other index assembles the capture view
 * model. That path reads the activity's document type, gets sessions from SessionProvider on the
 * background dispatcher, and wires them into a verifier and a factory. It then asks
 * ViewModelProvider for a DocumentRepository. Each invoke repeats its lookup or builds every
 * dependency again.
 */
package app.documents;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.integrity.SessionProvider;
import androidx.lifecycle.ViewModelProvider;
import app.model.DocumentType;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity;

import com.otaliastudios.cameraview.CameraView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ManualCaptureViewFinder extends Lambda implements Function0 {
    public final int index;
    public final ManualDocumentCaptureActivity activity;

    public ManualCaptureViewFinder(ManualDocumentCaptureActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (DocumentCaptureOverlay) this.activity.findViewById(2131296598);
            case 1:
                return (CameraView) this.activity.findViewById(2131296629);
            case 2:
                return (ImageView) this.activity.findViewById(2131296630);
            case 3:
                return (Toolbar) this.activity.findViewById(2131296663);
            default: {
                // Builds the capture view model for the activity's document type
                int defaultValue = ManualDocumentCaptureActivity.DEFAULT_VALUE;
                ManualDocumentCaptureActivity captureActivity = this.activity;
                DocumentType documentType = captureActivity.documentType;
                // The activity's documentType must already be set; if it is null this throws
                // before any dependency is created.
                Intrinsics.checkNotNull(documentType);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
                Object companion = ViewModelProvider.Companion;
                CaptureHandlerImpl captureHandlerImpl = new CaptureHandlerImpl();
                // Two sessions are requested: one goes to the verifier directly and the other is
                // wrapped by IntegrityManagerFactory.
                GaltalorSession session = SessionProvider.create(captureActivity, dispatcher);
                GaltalorSession integritySession = SessionProvider.create(captureActivity, dispatcher);
                IntegrityManagerFactory integrityManagerFactory = new IntegrityManagerFactory(1, integritySession);
                DocumentVerifier documentVerifier = new DocumentVerifier(session, integrityManagerFactory);
                DocTypeHolder docTypeHolder = new DocTypeHolder(documentType);
                ViewModelFactory viewModelFactory = new ViewModelFactory(captureActivity, captureHandlerImpl, documentVerifier, docTypeHolder, dispatcher);
                // The result is cast to DocumentRepository, so the provider must return that type
                // for the class requested.
                return (DocumentRepository) new ViewModelProvider(captureActivity, viewModelFactory).get(DocumentRepository.class);
            }
        }
    }
}
