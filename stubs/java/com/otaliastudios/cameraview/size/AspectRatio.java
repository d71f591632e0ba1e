// Stand-in for com.otaliastudios.cameraview.size.AspectRatio (cameraview AAR can't be used here).
package com.otaliastudios.cameraview.size;

public class AspectRatio implements Comparable<AspectRatio> {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(Size size) {
        return of(size.getWidth(), size.getHeight());
    }

    /**
     * Builds a new instance on every call, while cameraview caches ratios by their reduced x:y, so
     * equal ratios it returns are the same object.
     */
    public static AspectRatio of(int x, int y) {
        int divisor = gcd(x, y);
        if (divisor != 0) {
            x /= divisor;
            y /= divisor;
        }
        return new AspectRatio(x, y);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public float toFloat() {
        return (float) x / y;
    }

    public boolean matches(Size size, float tolerance) {
        return Math.abs(toFloat() - of(size).toFloat()) <= tolerance;
    }

    public AspectRatio flip() {
        return of(y, x);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && toFloat() == ((AspectRatio) o).toFloat();
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(toFloat());
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }

    @Override
    public int compareTo(AspectRatio other) {
        return Float.compare(toFloat(), other.toFloat());
    }
}
