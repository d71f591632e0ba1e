// One step of the liveness preview animation: shows the next saved frame, then schedules the step after it.
package frames;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.documents.LivenessUploadViewModel;

public class FrameRunnable implements Runnable {
    public final LivenessUploadViewModel viewModel;

    public FrameRunnable(LivenessUploadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        LivenessUploadViewModel vm = viewModel;
        // A replaced runnable stops, so one animation runs at a time.
        if (vm.loadNextRunnable != this || !vm.animating || vm.framePaths.isEmpty()) {
            return;
        }
        String path = (String) vm.framePaths.get(vm.frameIndex);
        vm.frameIndex = (vm.frameIndex + 1) % vm.framePaths.size();
        Bitmap frame = decode(path, vm.viewWidth, vm.viewHeight);
        if (frame != null) {
            vm.errorLiveData.setValue(frame);
        }
        vm.handler.postDelayed(this, 100L);
    }

    // Decodes at the largest power-of-two reduction that still covers the view; null for a missing frame.
    private static Bitmap decode(String path, int width, int height) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
