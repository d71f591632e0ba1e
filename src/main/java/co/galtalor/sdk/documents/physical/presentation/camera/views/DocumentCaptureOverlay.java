/*
 * Frame drawn over the camera preview of the document capture screens: a rounded outline whose
 * colour tells the capture state, a scanning line, and a hint that fades in and out again.
 */
package co.galtalor.sdk.documents.physical.presentation.camera.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.documents.DocumentOverlayViewFinder;
import app.documents.OverlayAnimatorListener;
import app.documents.ScreenState;
import co.galtalor.sdk.R;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * refresh() derives the outline colour from active and status alone; the scanning line is managed
 * separately by setScanning and is unaffected by either.
 */
public final class DocumentCaptureOverlay extends FrameLayout {
    private static final int COLOR_READY = Color.WHITE;
    private static final int COLOR_SUCCESS = Color.rgb(46, 125, 50);
    /**
     * Half-transparent white (alpha 128 of 255), used whenever active is false, whatever the
     * status.
     */
    private static final int COLOR_INACTIVE = Color.argb(128, 255, 255, 255);
    private static final long HINT_SHOWN_MS = 3000L;

    /**
     * The lookups resolve on first getValue; the constructor inflates the layout before touching
     * frame, so the child views already exist when it does.
     */
    private final Lazy frame = LazyKt.lazy(new DocumentOverlayViewFinder(this, 0));
    private final Lazy guide = LazyKt.lazy(new DocumentOverlayViewFinder(this, 1));
    private final Lazy hint = LazyKt.lazy(new DocumentOverlayViewFinder(this, 2));
    private final GradientDrawable outline = new GradientDrawable();
    private ScreenState status = ScreenState.READY;
    private boolean active = true;
    private boolean scanning;
    private ObjectAnimator scanAnimator;

    public DocumentCaptureOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.document_capture_overlay, this);
        // A 16 dp corner radius: at density 2.0 it is 32 px.
        outline.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        outline.setColor(Color.TRANSPARENT);
        ((View) frame.getValue()).setBackground(outline);
        // Gives the outline its stroke at once: active and READY, so white, 4 dp wide.
        refresh();
    }

    public boolean isActive() {
        return active;
    }

    /** Opens the overlay of the manual capture: the frame, then the hint for a few seconds. */
    public void start() {
        reset();
        showHints();
    }

    /** Manual capture has no automatic scan: false keeps the scanning line off. */
    public void setDocumentCaptureEnabled(boolean enabled) {
        setScanning(enabled);
        // setActive(true) also triggers refresh, so enabling or disabling the scan always brings
        // the frame back to its active colour.
        setActive(true);
    }

    public void setActive(boolean active) {
        this.active = active;
        refresh();
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        View line = (View) guide.getValue();
        line.setVisibility(scanning ? VISIBLE : GONE);
        // The null check stops repeated true calls from stacking animators. The sweep is set from
        // the height at call time: an 800 px overlay moves the line from -200 to +200, while a
        // height of 0, before layout, gives a range of 0 and the line does not move.
        if (scanning && scanAnimator == null) {
            scanAnimator = ObjectAnimator.ofFloat(line, View.TRANSLATION_Y, -getHeight() / 4f, getHeight() / 4f);
            scanAnimator.setDuration(1500L);
            scanAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            scanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scanAnimator.start();
        } else if (!scanning && scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
            // Returns the line to its resting offset, so the next sweep starts from the middle.
            line.setTranslationY(0f);
        }
    }

    public void setOverlayStatus(ScreenState status) {
        this.status = status;
        refresh();
    }

    /** Back to the first look: active, READY, no hint. */
    public void reset() {
        // reset leaves scanning untouched; the line keeps whatever state setScanning last gave it.
        status = ScreenState.READY;
        active = true;
        View text = (View) hint.getValue();
        // Cancelling first stops a running fade from raising the alpha again after the hint is
        // hidden.
        text.animate().cancel();
        text.setVisibility(GONE);
        refresh();
    }

    public void showHints() {
        View text = (View) hint.getValue();
        text.animate().cancel();
        text.setAlpha(0f);
        text.setVisibility(VISIBLE);
        // setStartDelay(0) is needed because the view's animator keeps the 3000 ms delay set in
        // onShowAnimationEnd; without it, a second showHints would wait 3 s before fading in.
        text.animate().alpha(1f).setStartDelay(0L).setDuration(300L).setListener(new OverlayAnimatorListener(this, 0));
    }

    /**
     * When run after the 300 ms fade-in, the hint stays at full alpha for HINT_SHOWN_MS and then
     * fades for 300 ms, about 3.6 s on screen in all.
     */
    public void onShowAnimationEnd() {
        ((View) hint.getValue()).animate().alpha(0f).setStartDelay(HINT_SHOWN_MS).setDuration(300L)
                .setListener(new OverlayAnimatorListener(this, 1));
    }

    public void onHideAnimationEnd() {
        ((View) hint.getValue()).setVisibility(GONE);
    }

    private void refresh() {
        // Inactive wins over status; otherwise SUCCESS gives green and any other ScreenState
        // white. For example, inactive with SUCCESS is still half-transparent white.
        int color = !active ? COLOR_INACTIVE : status == ScreenState.SUCCESS ? COLOR_SUCCESS : COLOR_READY;
        // The stroke is 4 dp rounded to whole pixels: at density 2.75 that is 11 px.
        outline.setStroke(Math.round(4 * getResources().getDisplayMetrics().density), color);
        ((View) frame.getValue()).invalidate();
    }
}
