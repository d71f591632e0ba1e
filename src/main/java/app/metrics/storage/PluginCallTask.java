/*
 * Handles one Flutter method call off the main thread. run validates the call and arguments, then
 * rotate reads the EXIF orientation and maps it to a Matrix through uprightTransform. rotate then
 * decodes the JPEG, transforms it and re-encodes it over the same file, and run may then insert
 * the file into the media store. Every outcome, whether success with the path, an error, or not
 * implemented, is posted through mainHandler, since Flutter results must be answered on the
 * platform thread.
 */
package app.metrics.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import io.flutter.plugin.common.MethodCall;

import flutter.exifrotation.FlutterExifRotationPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.flutter.plugin.common.MethodChannel.Result;

/**
 * One call of the flutter_exif_rotation channel, run on the plugin's worker thread. rotateImage
 * turns the JPEG at path upright per its EXIF orientation and writes it back in place (the
 * re-encoded file has no orientation tag); with save it is also added to the gallery. The reply,
 * the path, is posted to the main thread.
 */
public final class PluginCallTask implements Runnable {
    private final MethodCall call;
    private final FlutterExifRotationPlugin plugin;
    private final Result result;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PluginCallTask(MethodCall call, FlutterExifRotationPlugin plugin, Result result) {
        this.call = call;
        this.plugin = plugin;
        this.result = result;
    }

    @Override
    public void run() {
        // Any other method name is answered as not implemented without reading arguments.
        if (!"rotateImage".equals(call.method)) {
            mainHandler.post(result::notImplemented);
            return;
        }
        String path = call.argument("path");
        // save is boxed, so an absent argument and false both skip the gallery step.
        Boolean save = call.argument("save");
        try {
            // A null or missing path becomes an IOException and thus an error reply. The message
            // contains the text "null" when the argument was absent.
            if (path == null || !new File(path).isFile()) {
                throw new IOException("No image at " + path);
            }
            rotate(path);
            if (save != null && save) {
                Context context = plugin.context;
                // A null plugin context and a null from insertImage are both reported as failures.
                // The file has already been rewritten by then, so the error reply leaves the
                // rotated image on disk.
                if (context == null || MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null) == null) {
                    throw new IOException("Could not save " + path + " to the gallery");
                }
            }
            mainHandler.post(() -> result.success(path));
        } catch (IOException | RuntimeException e) {
            mainHandler.post(() -> result.error("error", e.getMessage(), null));
        }
    }

    /** The transform that makes an image with this EXIF orientation upright; null when it already is. */
    static Matrix uprightTransform(int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // The combined cases rotate first and mirror after, because postScale applies
                // after the rotation, so swapping the two calls gives a different result.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                // ORIENTATION_NORMAL, ORIENTATION_UNDEFINED and any unknown code all mean no
                // change.
                return null;
        }
        return matrix;
    }

    private static void rotate(String path) throws IOException {
        // A file without the tag reads as ORIENTATION_NORMAL and is returned untouched, without
        // being decoded or re-encoded.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = uprightTransform(orientation);
        if (matrix == null) {
            return;
        }
        Bitmap source;
        try (InputStream in = new FileInputStream(path)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("Not a decodable image: " + path);
        }
        // createBitmap sizes the result to the transformed bounds, so width and height swap for 90
        // and 270 degree turns. filter smooths the resampled pixels.
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // Opening the stream truncates the original at once. A second rotateImage call then finds
        // no tag and leaves the file alone.
        try (OutputStream out = new FileOutputStream(path)) {
            if (!upright.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Could not encode " + path);
            }
        }
        source.recycle();
        upright.recycle();
    }
}
