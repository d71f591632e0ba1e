// Stand-in for com.otaliastudios.cameraview.CameraView (cameraview AAR can't be used here): a camera device whose sensor sees a picture the run supplies.
package com.otaliastudios.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The scene in front of the camera is a bitmap: set it with {@link #setSource(Bitmap)}, or name an
 * image file in the system property {@value #SOURCE_PROPERTY}. While open, the view draws it,
 * hands its frame processors NV21 frames of it in sensor orientation (back sensor 90 degrees,
 * front sensor 270 degrees and mirrored), and answers takePicture with an upright JPEG of it.
 */
public class CameraView extends FrameLayout implements LifecycleEventObserver {
    public static final String SOURCE_PROPERTY = "cameraview.source";
    private static final String TAG = "CameraView";
    // Longest side of the preview stream, as a 720p/1080p-class sensor stream.
    private static final int PREVIEW_LONG_SIDE = 1280;
    private static final float PREVIEW_FRAME_RATE = 15f;

    private static volatile Bitmap sourceBitmap;
    private static String sourcePath;
    private static Bitmap sourceFromPath;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<FrameProcessor> processors = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Lifecycle lifecycle;
    // Frames and pictures are made on one worker thread, paced by wall-clock time.
    private ScheduledExecutorService worker;
    private ScheduledFuture<?> frames;
    private volatile boolean opened;
    private volatile Facing facing = Facing.BACK;
    private volatile SizeSelector pictureSize;
    // Sensor image of the current source, built once per source and facing.
    private Bitmap framedSource;
    private Facing framedFacing;
    private byte[] frameData;
    private Size frameSize;

    private final Runnable frameLoop = () -> {
        if (!opened || processors.isEmpty()) {
            return;
        }
        Frame frame = nextFrame();
        if (frame != null) {
            for (FrameProcessor processor : processors) {
                try {
                    processor.process(frame);
                } catch (RuntimeException e) {
                    Log.e(TAG, "Frame processor failed", e);
                }
            }
            frame.release();
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only the cameraFacing attribute is read here; the library's CameraView reads its whole
        // set of XML attributes, such as flash, audio and sizes.
        if (attrs != null) {
            String value = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "cameraFacing");
            if ("front".equalsIgnoreCase(value) || "1".equals(value)) {
                facing = Facing.FRONT;
            }
        }
    }

    public static void setSource(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    /** The set bitmap, else the image file named by the system property, else null. */
    public static synchronized Bitmap getSource() {
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            return bitmap;
        }
        String path = System.getProperty(SOURCE_PROPERTY);
        if (path == null) {
            return null;
        }
        if (!path.equals(sourcePath)) {
            sourceFromPath = BitmapFactory.decodeFile(path);
            sourcePath = path;
            if (sourceFromPath == null) {
                Log.w(TAG, "Cannot decode camera source " + path);
            }
        }
        return sourceFromPath;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = owner == null ? null : owner.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }

    public void open() {
        if (opened) {
            return;
        }
        // Without the permission this stub only logs and stays closed; the library also asks the
        // hosting activity to grant it.
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "open: the CAMERA permission is not granted");
            return;
        }
        opened = true;
        frames = worker().scheduleWithFixedDelay(frameLoop, 0, Math.max(1L, (long) (1000f / PREVIEW_FRAME_RATE)), TimeUnit.MILLISECONDS);
        postInvalidate();
    }

    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        if (frames != null) {
            frames.cancel(false);
            frames = null;
        }
        postInvalidate();
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onCameraClosed();
            }
        });
    }

    public void destroy() {
        close();
        listeners.clear();
        processors.clear();
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setPictureSize(SizeSelector selector) {
        pictureSize = selector;
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void clearCameraListeners() {
        listeners.clear();
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) {
            processors.add(processor);
        }
    }

    public void clearFrameProcessors() {
        processors.clear();
    }

    public void takePicture() {
        capture();
    }

    private synchronized ScheduledExecutorService worker() {
        if (worker == null) {
            worker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "FrameProcessorsWorker");
                t.setDaemon(true);
                return t;
            });
        }
        return worker;
    }

    private void capture() {
        if (!opened) {
            Log.w(TAG, "takePicture: the camera is not open");
            return;
        }
        Facing pictureFacing = facing;
        worker().execute(() -> {
            Bitmap source = getSource();
            if (source == null) {
                CameraException error = new CameraException("No picture source: call CameraView.setSource or set " + SOURCE_PROPERTY);
                mainHandler.post(() -> {
                    for (CameraListener listener : listeners) {
                        listener.onCameraError(error);
                    }
                });
                return;
            }
            Size size = selectPictureSize(source);
            Bitmap picture = cropScale(source, size);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
            // Rotation is fixed at 0 because the JPEG is built upright; a library result can carry
            // a non-zero rotation for the caller to apply.
            PictureResult result = new PictureResult(0, size, pictureFacing, jpeg.toByteArray(), picture);
            mainHandler.post(() -> {
                for (CameraListener listener : listeners) {
                    listener.onPictureTaken(result);
                }
            });
        });
    }

    private Size selectPictureSize(Bitmap source) {
        List<Size> available = pictureSizes(source);
        SizeSelector selector = pictureSize;
        List<Size> chosen = selector == null ? new ArrayList<>() : selector.select(available);
        if (chosen.isEmpty()) {
            chosen = SizeSelectors.biggest().select(available);
        }
        return chosen.get(0);
    }

    // The sizes this sensor offers: the source's own shape, 9:16 and 3:4, each at 1, 3/4, 1/2 and 1/4 scale.
    private static List<Size> pictureSizes(Bitmap source) {
        LinkedHashSet<Size> sizes = new LinkedHashSet<>();
        int w = source.getWidth();
        int h = source.getHeight();
        AspectRatio[] ratios = {AspectRatio.of(w, h), AspectRatio.of(9, 16), AspectRatio.of(3, 4)};
        float[] scales = {1f, 0.75f, 0.5f, 0.25f};
        for (AspectRatio ratio : ratios) {
            float r = ratio.toFloat();
            int cw = (float) w / h > r ? Math.round(h * r) : w;
            int ch = (float) w / h > r ? h : Math.round(w / r);
            for (float scale : scales) {
                int sw = Math.round(cw * scale) & ~1;
                int sh = Math.round(ch * scale) & ~1;
                if (sw >= 2 && sh >= 2) {
                    sizes.add(new Size(sw, sh));
                }
            }
        }
        return new ArrayList<>(sizes);
    }

    private static Size previewSize(Bitmap source) {
        float scale = Math.min(1f, (float) PREVIEW_LONG_SIDE / Math.max(source.getWidth(), source.getHeight()));
        return new Size(Math.max(2, Math.round(source.getWidth() * scale) & ~1), Math.max(2, Math.round(source.getHeight() * scale) & ~1));
    }

    // Centre-crops the source to the size's aspect ratio and scales it to the size.
    private static Bitmap cropScale(Bitmap source, Size size) {
        Rect crop = centreCrop(source.getWidth(), source.getHeight(), size.getWidth(), size.getHeight());
        Bitmap out = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, crop, new Rect(0, 0, size.getWidth(), size.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static Rect centreCrop(int w, int h, int targetW, int targetH) {
        float r = (float) targetW / targetH;
        int cw = (float) w / h > r ? Math.round(h * r) : w;
        int ch = (float) w / h > r ? h : Math.round(w / r);
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    private synchronized Frame nextFrame() {
        Bitmap source = getSource();
        if (source == null) {
            return null;
        }
        Facing current = facing;
        if (source != framedSource || current != framedFacing) {
            Bitmap upright = cropScale(source, previewSize(source));
            Matrix toSensor = new Matrix();
            if (current == Facing.FRONT) {
                toSensor.postScale(-1f, 1f);
                toSensor.postRotate(90f);
            } else {
                toSensor.postRotate(270f);
            }
            Bitmap sensor = Bitmap.createBitmap(upright, 0, 0, upright.getWidth(), upright.getHeight(), toSensor, true);
            frameSize = new Size(sensor.getWidth() & ~1, sensor.getHeight() & ~1);
            frameData = toNv21(sensor, frameSize.getWidth(), frameSize.getHeight());
            framedSource = source;
            framedFacing = current;
        }
        // These angles are fixed in this stub; with a real camera they follow the sensor
        // orientation the device reports.
        int rotation = current == Facing.FRONT ? 270 : 90;
        return new Frame(frameData.clone(), rotation, frameSize);
    }

    // ARGB to NV21 (BT.601 limited range): a Y plane, then interleaved V/U at half resolution.
    private static byte[] toNv21(Bitmap bitmap, int w, int h) {
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        int uv = w * h;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = argb[j * w + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                out[j * w + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    out[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }

    /**
     * The stub paints the source bitmap itself; the library shows the live preview in a child
     * surface view instead.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap source = opened ? getSource() : null;
        if (source != null && getWidth() > 0 && getHeight() > 0) {
            Rect crop = centreCrop(source.getWidth(), source.getHeight(), getWidth(), getHeight());
            canvas.drawBitmap(source, crop, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }
}
