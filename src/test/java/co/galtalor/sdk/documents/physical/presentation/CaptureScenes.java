package co.galtalor.sdk.documents.physical.presentation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;

import app.model.DocumentType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowStatFs;

/** Scenes for the camera stand-in (a document card on a table) and a wait that runs the main looper. */
public final class CaptureScenes {
    private CaptureScenes() {
    }

    /** A 1.41:1 card of the given grey with dark lines of "text" on a darker table, upright in a 9:16 frame. */
    public static Bitmap document(int width, int height, int cardGrey) {
        Bitmap scene = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        canvas.drawColor(Color.rgb(cardGrey / 8, cardGrey / 8, cardGrey / 8));
        int cardWidth = width * 5 / 6;
        int cardHeight = Math.round(cardWidth / 1.41f);
        int left = (width - cardWidth) / 2;
        int top = (height - cardHeight) / 2;
        Paint paint = new Paint();
        paint.setColor(Color.rgb(cardGrey, cardGrey, cardGrey));
        canvas.drawRect(left, top, left + cardWidth, top + cardHeight, paint);
        paint.setColor(Color.rgb(cardGrey / 5, cardGrey / 5, cardGrey / 5));
        int line = Math.max(2, cardHeight / 30);
        for (int y = top + cardHeight / 8; y < top + cardHeight * 7 / 8; y += 3 * line) {
            canvas.drawRect(left + cardWidth / 10, y, left + cardWidth * 9 / 10, y + line, paint);
        }
        return scene;
    }

    /** The scene as an out-of-focus camera sees it. */
    public static Bitmap blurred(Bitmap scene) {
        Bitmap small = Bitmap.createScaledBitmap(scene, scene.getWidth() / 24, scene.getHeight() / 24, true);
        return Bitmap.createScaledBitmap(small, scene.getWidth(), scene.getHeight(), true);
    }

    /** The picture the capture saved for an RG front. */
    public static Bitmap saved(Context context) throws IOException {
        byte[] jpeg = Files.readAllBytes(new File(context.getFilesDir(), DocumentType.RG_FRONT.fileName).toPath());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** A device whose data partition has room for the pictures. */
    public static void freeStorage() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
    }

    /** Runs the main looper (its clock too) and lets the camera and worker threads go on until the condition holds. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
