/*
 * Starts an image-quality check on each captured frame: the bitmap is encoded and handed to the
 * native GaltaLorNativeCV.getImageQuality, and the answer arrives later through a CallbackDispatcher
 * built around this analyzer, not from onResult.
 */
package app.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.dispatch.CallbackDispatcher;
import app.integrity.BitmapEncoder;
import app.logging.LogLevel;
import app.util.SdkEnvironment;

import co.galtalor.corelib.GaltaLorNativeCV;

public final class ImageQualityAnalyzer extends DocumentScanHandler implements ResultCallback {

    public final AnalysisListener listener;

    public ImageQualityAnalyzer(AnalysisListener listener) {
        super(listener);
        C5.i_2.f(listener, "listener");
        this.listener = listener;
    }

    @Override // ResultCallback
    public final void onResult(Object value) {
        DocumentCaptureData documentCaptureData = (DocumentCaptureData) value;
        C5.i_2.f(documentCaptureData, "inputData");
        Bitmap bitmap = documentCaptureData.frame;
        if (bitmap == null) {
            // With no frame no native call runs, and the listener gets an empty result at once.
            this.listener.onQualityResult("");
        } else {
            GaltaLorNativeCV.getImageQuality(BitmapEncoder.encode(bitmap), new CallbackDispatcher(19, this));
            LogLevel minimal = LogLevel.MINIMAL;
            Context context = SdkEnvironment.context;
            if (context != null) {
                LogLevel logLevel = SdkEnvironment.logLevel;
                C5.i_2.c(logLevel);
                // The scan message is logged only when a logger context exists and the level's
                // ordinal is 2 or more.
                if (logLevel.ordinal() >= 2) {
                    Log.d("galtalorSdk", "Document Scan: " + context.getString(2131820758));
                }
            }
        }
    }
}
