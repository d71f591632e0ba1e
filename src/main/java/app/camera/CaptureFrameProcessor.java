/*
 * Frame processor of the automatic document capture: turns each preview frame (NV21 in sensor
 * orientation) into an upright bitmap and keeps it as the view model's latest frame, which the
 * capture loop hands to the quality check.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.documents.CaptureViewModel;
import capture.CaptureViewState;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;

import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

public final class CaptureFrameProcessor implements FrameProcessor {
    public final CaptureViewState viewState;
    public final DocumentCaptureActivity activity;
    public final int kind;

    public CaptureFrameProcessor(CaptureViewState viewState, DocumentCaptureActivity activity, int kind) {
        this.viewState = viewState;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void process(Frame frame) {
        int width = frame.getSize().getWidth();
        int height = frame.getSize().getHeight();
        Bitmap sensor = toBitmap(frame.<byte[]>getData(), width, height);
        Matrix upright = new Matrix();
        upright.postRotate(frame.getRotationToUser());
        ((CaptureViewModel) activity.viewModel.getValue()).bitmap = Bitmap.createBitmap(sensor, 0, 0, width, height, upright, true);
    }

    // NV21 (BT.601 limited range) to ARGB: a Y plane, then interleaved V/U at half resolution.
    public static Bitmap toBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            int uv = width * height + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = Math.max(0, (nv21[j * width + i] & 0xff) - 16) * 1192;
                int v = (nv21[uv + (i & ~1)] & 0xff) - 128;
                int u = (nv21[uv + (i & ~1) + 1] & 0xff) - 128;
                int r = clamp((y + 1634 * v) >> 10);
                int g = clamp((y - 833 * v - 400 * u) >> 10);
                int b = clamp((y + 2066 * u) >> 10);
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : Math.min(255, c);
    }
}
