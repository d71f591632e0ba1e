// UI-thread work for an activity, picked by kind; kind 12 shows a liveness preview frame.
package app.ui;

import android.graphics.Bitmap;

import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity;

public final class UiTaskRunnable implements Runnable {
    public final LivenessPreviewActivity activity;
    public final int kind;
    public final Bitmap bitmap;

    public UiTaskRunnable(LivenessPreviewActivity activity, int kind, Bitmap bitmap) {
        this.activity = activity;
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.previewImage.setImageBitmap(bitmap);
    }
}
