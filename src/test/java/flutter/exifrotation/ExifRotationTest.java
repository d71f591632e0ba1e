/*
 * Runs the exif rotation plugin on a Flutter engine and checks that rotateImage rewrites a JPEG in
 * place. Each case builds a small tagged photo in the app cache and sends rotateImage with save
 * set to false. It waits for the plugin's executor and the main looper, then decodes the file
 * again. It checks where the red corner block ended up, the new dimensions, the orientation tag,
 * and the reply value or error code.
 */
package flutter.exifrotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Looper;

import com.selrivan.brivanna.DartSide;

import embedding.FlutterEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** flutter_exif_rotation on a Flutter engine, as the plugin registrant adds it: the JPEG is turned upright in place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExifRotationTest {
    /**
     * Rebuilt in start before every test, so plugins registered by one test never carry over into
     * the next.
     */
    private FlutterEngine engine;
    private File cache;

    @Before
    public void start() {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        // The plugin must be on the engine before DartSide.call, or the rotateImage call has no
        // handler on the channel.
        engine.getPlugins().add(new FlutterExifRotationPlugin());
        cache = RuntimeEnvironment.getApplication().getCacheDir();
    }

    /** A 60x30 white JPEG with a red 20x10 block in its top-left corner, tagged with the orientation. */
    private File photo(String name, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // The block spans x 0..19 and y 0..9, so after any orientation change it lands in exactly
        // one corner and tells the transforms apart.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(cache, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the JPEG artefacts small enough for the colour thresholds in red
            // to hold.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation is written after compressing because Bitmap.compress writes no
        // orientation tag; saveAttributes rewrites the file on disk.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));
        exif.saveAttributes();
        return file;
    }

    /**
     * Returns only once the plugin's work has had its chance to run: it waits on an empty task
     * submitted to the plugin's executor, then idles the main looper so anything posted there,
     * such as the reply, runs first.
     */
    private DartSide rotate(String path) throws Exception {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("path", path);
        arguments.put("save", false);
        DartSide reply = DartSide.call(engine, "flutter_exif_rotation", "rotateImage", arguments);
        FlutterExifRotationPlugin.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private static Bitmap decode(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Loose thresholds, because JPEG blurs pure red; a white pixel fails on green and blue, which
     * stay near 255.
     */
    private static boolean red(Bitmap bitmap, int x, int y) {
        int pixel = bitmap.getPixel(x, y);
        return Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
    }

    @Test
    public void rotatedPhotoIsWrittenUprightAndThePathReplied() throws Exception {
        // ROTATE_90 swaps the sides, so the 60x30 image comes back 30x60; a pixel (x, y) moves to
        // (29 - y, x), putting the block at x 20..29 and y 0..19.
        File file = photo("turned.jpg", ExifInterface.ORIENTATION_ROTATE_90);
        assertEquals(file.getPath(), rotate(file.getPath()).value);
        Bitmap upright = decode(file);
        assertEquals(30, upright.getWidth());
        assertEquals(60, upright.getHeight());
        // turned 90 degrees clockwise, the top-left block is now at the top right
        assertTrue(red(upright, 25, 5));
        // After the rewrite the tag is absent or zero, and either way getAttributeInt yields
        // ORIENTATION_UNDEFINED.
        assertEquals(ExifInterface.ORIENTATION_UNDEFINED,
                new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED));
    }

    /**
     * Each point is traced the same way: for TRANSVERSE a pixel (x, y) goes to (29 - y, 59 - x),
     * so the block fills x 20..29 and y 40..59 and (25, 55) lies in it.
     */
    @Test
    public void eachOrientationMovesTheCornerWhereItBelongs() throws Exception {
        // orientation, then a point of the block in the upright image
        int[][] cases = {
            {ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 55, 5},
            {ExifInterface.ORIENTATION_ROTATE_180, 55, 25},
            {ExifInterface.ORIENTATION_FLIP_VERTICAL, 5, 25},
            {ExifInterface.ORIENTATION_TRANSPOSE, 5, 5},
            {ExifInterface.ORIENTATION_TRANSVERSE, 25, 55},
            {ExifInterface.ORIENTATION_ROTATE_270, 5, 55},
        };
        for (int[] c : cases) {
            // One file per orientation, so a later case never reads a file already rotated by an
            // earlier one.
            File file = photo("o" + c[0] + ".jpg", c[0]);
            rotate(file.getPath());
            Bitmap upright = decode(file);
            assertTrue("orientation " + c[0], red(upright, c[1], c[2]));
        }
    }

    @Test
    public void uprightPhotoIsLeftAsItIs() throws Exception {
        File file = photo("upright.jpg", ExifInterface.ORIENTATION_NORMAL);
        // A byte-for-byte comparison shows that an already upright file is not re-encoded, while
        // the reply still carries its path.
        byte[] before = Files.readAllBytes(file.toPath());
        assertEquals(file.getPath(), rotate(file.getPath()).value);
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingPhotoIsAnError() throws Exception {
        // The file is never created, so the plugin replies with an error whose code is "error"
        // instead of a path.
        DartSide reply = rotate(new File(cache, "none.jpg").getPath());
        assertEquals("error", reply.errorCode);
    }
}
