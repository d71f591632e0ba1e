/*
 * An immutable value holding x, y, width and height as doubles, with equality, hash and text form
 * all based on the four fields.
 */
package app.documents;

public final class BoundingBox {
    public final double height;
    public final double x;
    public final double y;
    public final double width;

    public BoundingBox(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundingBox)) {
            return false;
        }
        BoundingBox boundingBox = (BoundingBox) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return Double.compare(this.x, boundingBox.x) == 0 && Double.compare(this.y, boundingBox.y) == 0 && Double.compare(this.width, boundingBox.width) == 0 && Double.compare(this.height, boundingBox.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes as ((hx*31 + hy)*31 + hw)*31 + hh, with int overflow wrapping. A
        // box of all 0.0 hashes to 0 because Double.hashCode(0.0) is 0.
        int hash = Double.hashCode(this.x) * 31;
        int hash1 = (Double.hashCode(this.y) + hash) * 31;
        int hash2 = (Double.hashCode(this.width) + hash1) * 31;
        return Double.hashCode(this.height) + hash2;
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order, for example BoundingBox(x=1.0, y=2.0, width=3.0,
        // height=4.0).
        return "BoundingBox(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
