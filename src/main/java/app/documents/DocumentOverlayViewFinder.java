/*
 * Deferred lookup of one child of a DocumentCaptureOverlay, picked by the index given at
 * construction.
 */
package app.documents;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocumentOverlayViewFinder extends Lambda implements Function0 {
    public final int index;
    public final DocumentCaptureOverlay overlay;

    public DocumentOverlayViewFinder(DocumentCaptureOverlay overlay, int index) {
        super(0);
        this.index = index;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 pick fixed views and any other value picks the third. Results are plain
        // View and null when absent, so callers cast them.
        switch (this.index) {
            case 0: {
                return this.overlay.findViewById(2131296391);
            }
            case 1: {
                return this.overlay.findViewById(2131296393);
            }
            default: {
                return this.overlay.findViewById(2131296633);
            }
        }
    }
}
