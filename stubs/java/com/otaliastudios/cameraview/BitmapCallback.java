// Stand-in for com.otaliastudios.cameraview.BitmapCallback (cameraview AAR can't be used here).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
