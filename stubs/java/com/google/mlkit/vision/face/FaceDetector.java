// Stand-in for com.google.mlkit.vision.face.FaceDetector (ML Kit, closed): finds the largest skin-toned region of the upright frame and reports it as the one face.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FaceDetector implements Closeable {
    // The frame is sampled on a grid of at most GRID cells along its longer side.
    private static final int GRID = 160;
    private static final int MIN_CELLS = 16;
    private static final float MIN_FILL = 0.35f;

    private final FaceDetectorOptions options;
    private volatile boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    // The returned task is already complete: a list with zero or one Face, or the failure.
    public Task process(InputImage image) {
        TaskCompletionSource source = new TaskCompletionSource();
        if (closed) {
            source.setException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
        } else {
            try {
                source.setResult(detect(image));
            } catch (IllegalArgumentException | IllegalStateException e) {
                source.setException(new MlKitException("Failed to run face detector.", MlKitException.INVALID_ARGUMENT, e));
            }
        }
        return source.getTask();
    }

    @Override
    public void close() {
        closed = true;
    }

    private synchronized List<Face> detect(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Bitmap is recycled");
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rotation = image.getRotationDegrees();
        boolean turned = rotation == 90 || rotation == 270;
        // Upright size: the frame as it looks after the rotation is applied.
        int uw = turned ? h : w;
        int uh = turned ? w : h;
        int step = Math.max(1, (Math.max(uw, uh) + GRID - 1) / GRID);
        int gw = (uw + step - 1) / step;
        int gh = (uh + step - 1) / step;
        boolean[] skin = new boolean[gw * gh];
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                int u = Math.min(uw - 1, gx * step + step / 2);
                int v = Math.min(uh - 1, gy * step + step / 2);
                int x;
                int y;
                switch (rotation) {
                    case 90: x = v; y = h - 1 - u; break;
                    case 180: x = w - 1 - u; y = h - 1 - v; break;
                    case 270: x = w - 1 - v; y = u; break;
                    default: x = u; y = v; break;
                }
                skin[gy * gw + gx] = isSkin(bitmap.getPixel(x, y));
            }
        }
        int[] region = largestRegion(skin, gw, gh);
        if (region == null) {
            return Collections.emptyList();
        }
        int minX = region[0], minY = region[1], maxX = region[2], maxY = region[3], count = region[4];
        int bw = maxX - minX + 1;
        int bh = maxY - minY + 1;
        Rect box = new Rect(minX * step, minY * step, Math.min(uw, (maxX + 1) * step), Math.min(uh, (maxY + 1) * step));
        // Too small a region, or a scattered one, is no face.
        if (count < MIN_CELLS || count < MIN_FILL * bw * bh || box.width() < options.minFaceSize * uw) {
            return Collections.emptyList();
        }
        Float smiling = null;
        if (options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL) {
            // A smile widens the mouth: its share of the face width goes from about 0.3 (neutral) to 0.55 and more.
            smiling = clamp((mouthWidth(skin, gw, minX, minY, bw, bh) - 0.3f) / 0.25f);
        }
        return Collections.singletonList(new Face(box, smiling));
    }

    // YCbCr skin rule on a not-too-dark pixel.
    private static boolean isSkin(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        double y = 0.299 * r + 0.587 * g + 0.114 * b;
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return y > 40 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    // The largest 4-connected skin region as {minX, minY, maxX, maxY, cells}, or null.
    private static int[] largestRegion(boolean[] skin, int gw, int gh) {
        boolean[] seen = new boolean[skin.length];
        int[] best = null;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) {
                continue;
            }
            int[] region = {gw, gh, -1, -1, 0};
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int cell = queue.poll();
                int x = cell % gw;
                int y = cell / gw;
                region[0] = Math.min(region[0], x);
                region[1] = Math.min(region[1], y);
                region[2] = Math.max(region[2], x);
                region[3] = Math.max(region[3], y);
                region[4]++;
                int[] next = {x > 0 ? cell - 1 : -1, x < gw - 1 ? cell + 1 : -1, y > 0 ? cell - gw : -1, y < gh - 1 ? cell + gw : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n] && !seen[n]) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            if (best == null || region[4] > best[4]) {
                best = region;
            }
        }
        return best;
    }

    // Width of the non-skin run in the mouth band, as a share of the face width.
    private static float mouthWidth(boolean[] skin, int gw, int minX, int minY, int bw, int bh) {
        int left = Integer.MAX_VALUE;
        int right = -1;
        for (int y = minY + (int) (0.68f * bh); y < minY + Math.max(1, (int) (0.88f * bh)); y++) {
            for (int x = minX + (int) (0.2f * bw); x < minX + Math.max(1, (int) (0.8f * bw)); x++) {
                if (!skin[y * gw + x]) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return right < 0 ? 0f : (float) (right - left + 1) / bw;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
