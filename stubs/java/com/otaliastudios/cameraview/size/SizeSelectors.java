// Stand-in for com.otaliastudios.cameraview.size.SizeSelectors (cameraview AAR can't be used here).
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SizeSelectors {
    private SizeSelectors() {
    }

    public interface Filter {
        boolean accepts(Size size);
    }

    public static SizeSelector withFilter(Filter filter) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (Size size : source) {
                if (filter.accepts(size)) {
                    sizes.add(size);
                }
            }
            return sizes;
        };
    }

    public static SizeSelector maxWidth(int width) {
        return withFilter(size -> size.getWidth() <= width);
    }

    public static SizeSelector minWidth(int width) {
        return withFilter(size -> size.getWidth() >= width);
    }

    public static SizeSelector maxHeight(int height) {
        return withFilter(size -> size.getHeight() <= height);
    }

    public static SizeSelector minHeight(int height) {
        return withFilter(size -> size.getHeight() >= height);
    }

    public static SizeSelector aspectRatio(AspectRatio ratio, float delta) {
        float desired = ratio.toFloat();
        return withFilter(size -> Math.abs(desired - AspectRatio.of(size).toFloat()) <= delta);
    }

    public static SizeSelector biggest() {
        return source -> {
            // Sorts a copy and leaves the caller's list untouched, while cameraview sorts the
            // given list in place and returns it.
            List<Size> sizes = new ArrayList<>(source);
            Collections.sort(sizes, Collections.reverseOrder());
            return sizes;
        };
    }

    public static SizeSelector smallest() {
        return source -> {
            List<Size> sizes = new ArrayList<>(source);
            Collections.sort(sizes);
            return sizes;
        };
    }

    /** Applies every selector in turn, each to the output of the previous one. */
    public static SizeSelector and(SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = source;
            for (SizeSelector selector : selectors) {
                sizes = selector.select(sizes);
            }
            return sizes;
        };
    }

    /** Uses the first selector that yields at least one size. */
    public static SizeSelector or(SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (SizeSelector selector : selectors) {
                sizes = selector.select(source);
                if (!sizes.isEmpty()) {
                    break;
                }
            }
            return sizes;
        };
    }
}
