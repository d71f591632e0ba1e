// Stand-in for co.galtalor.corelib.GaltaLorNativeCV, the native image-quality library (idw-iq), computed in Java on the bitmap.
package co.galtalor.corelib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Measures a document photo and compares the measures with the configured thresholds: the
 * document box (bounding box of the pixels that differ from the border colour) for geometry, the
 * mean luminance inside it for lightness, the variance of its Laplacian for sharpness, and the
 * area of saturated pixels in it for reflections. The answer goes to the callback before the call
 * returns.
 */
public final class GaltaLorNativeCV {
    // Sum of channel differences from the border colour above which a pixel belongs to the document.
    private static final int DOC_COLOUR_TOLERANCE = 60;
    // Share of a row or column that must differ from the border for it to count as document.
    private static final float DOC_LINE_SHARE = 0.02f;

    private static volatile IqConfigs configs = new IqConfigs();

    private GaltaLorNativeCV() {
    }

    public static void setConfigs(IqConfigs newConfigs) {
        configs = newConfigs != null ? newConfigs : new IqConfigs();
    }

    public static IqConfigs getConfigs() {
        return configs;
    }

    /** The image as encoded bytes (JPEG, PNG, WebP). */
    public static void getImageQuality(byte[] image, IqCallback callback) {
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        callback.onFinish(bitmap == null ? undecodable() : analyze(bitmap, configs));
    }

    /** The image as Base64 of its encoded bytes. */
    public static void getImageQuality(String imageBase64, IqCallback callback) {
        byte[] bytes;
        try {
            bytes = imageBase64 == null ? null : Base64.decode(imageBase64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            bytes = null;
        }
        getImageQuality(bytes, callback);
    }

    public static void getImageQuality(Bitmap image, IqCallback callback) {
        callback.onFinish(image == null ? undecodable() : analyze(image, configs));
    }

    private static IqResult undecodable() {
        IqResult result = new IqResult();
        result.error = "image cannot be decoded";
        result.flag_image_geometry_fails = true;
        return result;
    }

    private static IqResult analyze(Bitmap image, IqConfigs c) {
        IqResult r = new IqResult();
        r.image_width = image.getWidth();
        r.image_height = image.getHeight();
        float scale = Math.min(1f, c.geom_image_max_side / Math.max(image.getWidth(), image.getHeight()));
        Bitmap work = scale < 1f
                ? Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)), Math.max(1, Math.round(image.getHeight() * scale)), true)
                : image;
        int w = work.getWidth();
        int h = work.getHeight();
        int[] argb = new int[w * h];
        work.getPixels(argb, 0, w, 0, 0, w, h);
        float[] luma = new float[w * h];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            luma[i] = 0.299f * ((p >> 16) & 0xff) + 0.587f * ((p >> 8) & 0xff) + 0.114f * (p & 0xff);
        }

        // Document box
        int[] box = documentBox(argb, w, h);
        int left = 0;
        int top = 0;
        int right = w;
        int bottom = h;
        if (box != null) {
            left = box[0];
            top = box[1];
            right = box[2];
            bottom = box[3];
            r.doc_found = true;
            r.doc_left = Math.round(left / scale);
            r.doc_top = Math.round(top / scale);
            r.doc_right = Math.round(right / scale);
            r.doc_bottom = Math.round(bottom / scale);
            int longSide = Math.max(r.doc_right - r.doc_left, r.doc_bottom - r.doc_top);
            int shortSide = Math.max(1, Math.min(r.doc_right - r.doc_left, r.doc_bottom - r.doc_top));
            r.doc_ratio = (float) longSide / shortSide;
            float m = c.geom_image_margins;
            boolean inMargins = r.doc_left >= m && r.doc_top >= m && r.image_width - r.doc_right >= m && r.image_height - r.doc_bottom >= m;
            boolean bigEnough = shortSide >= c.geom_image_min_side;
            boolean shaped = Math.abs(r.doc_ratio - c.geom_doc_mean_ratio) <= c.geom_doc_max_delta;
            r.flag_image_geometry_fails = !(inMargins && bigEnough && shaped);
        } else {
            r.flag_image_geometry_fails = true;
        }

        // Lightness, reflections and sharpness inside the box (the whole image without one)
        double sum = 0;
        int glare = 0;
        int count = (right - left) * (bottom - top);
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                float v = luma[y * w + x];
                sum += v;
                if (v >= c.reflex_threshold) {
                    glare++;
                }
            }
        }
        r.brightness = count > 0 ? (float) (sum / count) : 0f;
        r.flag_this_is_too_dark = r.brightness < c.light_min_mean_threshold;
        r.flag_this_is_too_bright = r.brightness > c.light_max_mean_threshold;
        r.flag_image_lightness_fails = r.flag_this_is_too_dark || r.flag_this_is_too_bright;
        r.reflection_ratio = count > 0 ? (float) glare / count : 0f;
        r.reflection_area = glare / (scale * scale);
        r.flag_image_reflections_fails = r.reflection_area >= c.reflex_min_area;

        // The Laplacian is taken inside the box, away from its outline, so only the document's own detail counts.
        int insetX = box != null ? Math.max(2, (right - left) / 25) : 0;
        int insetY = box != null ? Math.max(2, (bottom - top) / 25) : 0;
        double lapSum = 0;
        double lapSq = 0;
        int lapCount = 0;
        for (int y = Math.max(1, top + insetY); y < Math.min(h - 1, bottom - insetY); y++) {
            for (int x = Math.max(1, left + insetX); x < Math.min(w - 1, right - insetX); x++) {
                int i = y * w + x;
                double lap = luma[i - 1] + luma[i + 1] + luma[i - w] + luma[i + w] - 4 * luma[i];
                lapSum += lap;
                lapSq += lap * lap;
                lapCount++;
            }
        }
        double mean = lapCount > 0 ? lapSum / lapCount : 0;
        r.sharpness = lapCount > 0 ? (float) (lapSq / lapCount - mean * mean) : 0f;
        r.flag_image_sharpness_fails = r.sharpness < c.sharp_threshold;

        r.all_is_ok = !(r.flag_image_geometry_fails || r.flag_image_lightness_fails || r.flag_image_sharpness_fails || r.flag_image_reflections_fails);
        return r;
    }

    // {left, top, right, bottom} (right/bottom exclusive) of the rows and columns that differ from the border colour, or null.
    private static int[] documentBox(int[] argb, int w, int h) {
        if (w < 3 || h < 3) {
            return null;
        }
        long sr = 0;
        long sg = 0;
        long sb = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int p = argb[y * w + x];
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
                n++;
            }
        }
        for (int y = 1; y < h - 1; y++) {
            for (int x : new int[]{0, w - 1}) {
                int p = argb[y * w + x];
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
                n++;
            }
        }
        int br = (int) (sr / n);
        int bg = (int) (sg / n);
        int bb = (int) (sb / n);
        int[] rowCount = new int[h];
        int[] colCount = new int[w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = argb[y * w + x];
                int d = Math.abs(((p >> 16) & 0xff) - br) + Math.abs(((p >> 8) & 0xff) - bg) + Math.abs((p & 0xff) - bb);
                if (d > DOC_COLOUR_TOLERANCE) {
                    rowCount[y]++;
                    colCount[x]++;
                }
            }
        }
        int minRow = Math.max(1, Math.round(w * DOC_LINE_SHARE));
        int minCol = Math.max(1, Math.round(h * DOC_LINE_SHARE));
        int top = -1;
        int bottom = -1;
        for (int y = 0; y < h; y++) {
            if (rowCount[y] >= minRow) {
                if (top < 0) {
                    top = y;
                }
                bottom = y + 1;
            }
        }
        int left = -1;
        int right = -1;
        for (int x = 0; x < w; x++) {
            if (colCount[x] >= minCol) {
                if (left < 0) {
                    left = x;
                }
                right = x + 1;
            }
        }
        return top < 0 || left < 0 ? null : new int[]{left, top, right, bottom};
    }
}
