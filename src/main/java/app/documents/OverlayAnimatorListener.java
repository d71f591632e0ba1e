/*
 * Passes the end of a capture-overlay animation back to the overlay: mode 0 reports the end of the
 * show animation and any other mode the end of the hide animation, while start, repeat and cancel
 * do nothing further.
 */
package app.documents;

import android.animation.Animator;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;

public final class OverlayAnimatorListener implements Animator.AnimatorListener {
    /**
     * Chooses which overlay callback onAnimationEnd fires; only 0 is treated specially, so every
     * non-zero value acts as hide.
     */
    public final int mode;
    public final DocumentCaptureOverlay overlay;

    public OverlayAnimatorListener(DocumentCaptureOverlay overlay, int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }

    @Override // Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                C5.i_2.f(animator, "animation");
                return;
            default:
                C5.i_2.f(animator, "animation");
                return;
        }
    }

    @Override // Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                C5.i_2.f(animator, "animation");
                this.overlay.onShowAnimationEnd();
                return;
            default:
                C5.i_2.f(animator, "animation");
                this.overlay.onHideAnimationEnd();
                return;
        }
    }

    @Override // Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                C5.i_2.f(animator, "animation");
                return;
            default:
                C5.i_2.f(animator, "animation");
                return;
        }
    }

    @Override // Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                C5.i_2.f(animator, "animation");
                return;
            default:
                C5.i_2.f(animator, "animation");
                return;
        }
    }
}
