// Stand-in for com.otaliastudios.cameraview.PictureResult (cameraview AAR can't be used here).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;

public class PictureResult {
    private final int rotation;
    private final Size size;
    private final Facing facing;
    private final byte[] data;
    // The decoded picture the JPEG data was made from.
    private final Bitmap picture;

    PictureResult(int rotation, Size size, Facing facing, byte[] data, Bitmap picture) {
        this.rotation = rotation;
        this.size = size;
        this.facing = facing;
        this.data = data;
        this.picture = picture;
    }

    public int getRotation() {
        return rotation;
    }

    public Size getSize() {
        return size;
    }

    public Facing getFacing() {
        return facing;
    }

    /** The JPEG bytes of the picture. */
    public byte[] getData() {
        return data;
    }

    public void toBitmap(BitmapCallback callback) {
        toBitmap(Integer.MAX_VALUE, Integer.MAX_VALUE, callback);
    }

    /**
     * Hands the callback, on the main thread, the picture rotated upright and scaled down to fit
     * inside maxWidth x maxHeight (keeping its aspect ratio).
     */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        new Thread(() -> {
            Bitmap out = picture;
            if (rotation != 0) {
                Matrix m = new Matrix();
                m.postRotate(rotation);
                out = Bitmap.createBitmap(out, 0, 0, out.getWidth(), out.getHeight(), m, true);
            }
            float scale = Math.min(1f, Math.min((float) maxWidth / out.getWidth(), (float) maxHeight / out.getHeight()));
            if (scale < 1f) {
                out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * scale)),
                        Math.max(1, Math.round(out.getHeight() * scale)), true);
            } else if (out == picture) {
                out = picture.copy(picture.getConfig() != null ? picture.getConfig() : Bitmap.Config.ARGB_8888, true);
            }
            Bitmap result = out;
            new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(result));
        }, "PictureResultDecoder").start();
    }
}
