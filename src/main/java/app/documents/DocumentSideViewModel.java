/*
 * Keeps a document step, a SessionHolder and a saved-state handle for one side of a document
 * capture, and restores its capture state from that handle under STATE_KEY when it is created.
 */
package app.documents;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentSideViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Null until assigned elsewhere; neither constructor sets it.
     */
    public Bitmap bitmap;
    public final DocumentStep documentStep;
    public final SessionHolder getBitmapUseCase;
    public final androidx.lifecycle.SavedStateHandle savedStateHandle;
    public final androidx.lifecycle.F_2 state;

    /** The state under the name the side handler (CallbackDispatcher kind 0) reads. */
    public final androidx.lifecycle.F_2 getCaptureState() {
        return state;
    }

    public DocumentSideViewModel(DocumentStep documentStep, SessionHolder getBitmapUseCase, androidx.lifecycle.SavedStateHandle handle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: when mask has the 4 bit set, the third argument is
        // replaced with a new empty handle, so any handle passed alongside that bit is ignored.
        this(documentStep, getBitmapUseCase, (mask & 4) != 0 ? new androidx.lifecycle.SavedStateHandle() : handle);
    }

    public DocumentSideViewModel(DocumentStep documentStep, SessionHolder getBitmapUseCase, androidx.lifecycle.SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(documentStep, "documentStep");
        Intrinsics.checkNotNullParameter(getBitmapUseCase, "getBitmapUseCase");
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.documentStep = documentStep;
        this.getBitmapUseCase = getBitmapUseCase;
        this.savedStateHandle = handle;
        this.state = new androidx.lifecycle.F_2();
        // Restore the saved capture state, or start from INITIAL and persist it.
        if (handle.get("STATE_KEY") != null) {
            this.state.i(handle.get("STATE_KEY"));
        } else {
            this.state.i(DocumentCaptureState.INITIAL);
            handle.set("STATE_KEY", this.state.d());
        }
    }
}
