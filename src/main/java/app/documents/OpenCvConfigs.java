/*
 * Immutable holder of nine float thresholds named for geometry, light, reflex and sharpness
 * settings, with field-wise equals and hashCode. toString also prints fixed values for settings
 * that are not stored here, such as configsVersion v2 and geomImageMaxSide 3000.0. The same 3000.0
 * literal takes part in equals and hashCode.
 */
package app.documents;

public final class OpenCvConfigs {
    /**
     * Values are stored exactly as given; no range is checked.
     */
    public final float geomDocMeanRatio;
    public final float geomDocMaxDelta;
    public final float geomImageMargins;
    public final float geomImageMinSide;
    public final float lightMinMeanThreshold;
    public final float lightMaxMeanThreshold;
    public final float reflexThreshold;
    public final float reflexMinArea;
    public final float sharpThreshold;

    /**
     * All parameters are positional floats in field order, so swapping two of them still compiles.
     * Keep every call in this order.
     */
    public OpenCvConfigs(float geomDocMeanRatio, float geomDocMaxDelta, float geomImageMargins, float geomImageMinSide, float lightMinMeanThreshold, float lightMaxMeanThreshold, float reflexThreshold, float reflexMinArea, float sharpThreshold) {
        this.geomDocMeanRatio = geomDocMeanRatio;
        this.geomDocMaxDelta = geomDocMaxDelta;
        this.geomImageMargins = geomImageMargins;
        this.geomImageMinSide = geomImageMinSide;
        this.lightMinMeanThreshold = lightMinMeanThreshold;
        this.lightMaxMeanThreshold = lightMaxMeanThreshold;
        this.reflexThreshold = reflexThreshold;
        this.reflexMinArea = reflexMinArea;
        this.sharpThreshold = sharpThreshold;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. Configs that differ
     * only in the sign of a zero are therefore not equal, which matches Float.hashCode below.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenCvConfigs)) return false;
        OpenCvConfigs other = (OpenCvConfigs) o;
        other.getClass();
        if (Float.compare(0.0f, 0.0f) != 0) return false;
        // Stored fields are checked in declaration order, and the method returns false at the
        // first mismatch.
        if (Float.compare(geomDocMeanRatio, other.geomDocMeanRatio) != 0) return false;
        if (Float.compare(geomDocMaxDelta, other.geomDocMaxDelta) != 0) return false;
        if (Float.compare(0.0f, 0.0f) != 0) return false;
        if (Float.compare(geomImageMargins, other.geomImageMargins) != 0) return false;
        if (Float.compare(3000.0f, 3000.0f) != 0) return false;
        if (Float.compare(geomImageMinSide, other.geomImageMinSide) != 0) return false;
        if (Float.compare(lightMinMeanThreshold, other.lightMinMeanThreshold) != 0) return false;
        if (Float.compare(lightMaxMeanThreshold, other.lightMaxMeanThreshold) != 0) return false;
        if (Float.compare(0.0f, 0.0f) != 0) return false;
        if (Float.compare(reflexThreshold, other.reflexThreshold) != 0) return false;
        if (Float.compare(reflexMinArea, other.reflexMinArea) != 0) return false;
        if (Float.compare(sharpThreshold, other.sharpThreshold) != 0) return false;
        return true;
    }

    /**
     * Each step computes hash = (Float.hashCode(field) + hash) * 31, with no multiply after the
     * last field. Float.hashCode uses the float's bit pattern, so 1.0f adds 1065353216.
     */
    @Override
    public final int hashCode() {
        // The constant fields are hashed first, then the configurable ones.
        int hash = (Integer.hashCode(0) + (3708 * 31 - 80148009) * 31) * 31;
        hash = (Float.hashCode(0.0f) + hash) * 31;
        hash = (Float.hashCode(geomDocMeanRatio) + hash) * 31;
        hash = (Float.hashCode(geomDocMaxDelta) + hash) * 31;
        hash = (Float.hashCode(0.0f) + hash) * 31;
        hash = (Float.hashCode(geomImageMargins) + hash) * 31;
        hash = (Float.hashCode(3000.0f) + hash) * 31;
        hash = (Float.hashCode(geomImageMinSide) + hash) * 31;
        hash = (Float.hashCode(lightMinMeanThreshold) + hash) * 31;
        hash = (Float.hashCode(lightMaxMeanThreshold) + hash) * 31;
        hash = (Float.hashCode(0.0f) + hash) * 31;
        hash = (Float.hashCode(reflexThreshold) + hash) * 31;
        hash = (Float.hashCode(reflexMinArea) + hash) * 31;
        return Float.hashCode(sharpThreshold) + hash;
    }

    /**
     * Settings not held by this class are printed as literals, so those parts of the text are the
     * same for every instance.
     */
    @Override
    public final String toString() {
        return "OpenCvConfigs(configsVersion=v2, documentType=generic, documentDetectionMethod=0, geomDocMaxCornerDelta=0.0, geomDocMeanRatio=" + geomDocMeanRatio + ", geomDocMaxDelta=" + geomDocMaxDelta + ", geomImageBorderExclude=0.0, geomImageMargins=" + geomImageMargins + ", geomImageMaxSide=3000.0, geomImageMinSide=" + geomImageMinSide + ", lightMinMeanThreshold=" + lightMinMeanThreshold + ", lightMaxMeanThreshold=" + lightMaxMeanThreshold + ", reflexDocMargins=0.0, reflexThreshold=" + reflexThreshold + ", reflexMinArea=" + reflexMinArea + ", sharpThreshold=" + sharpThreshold + ")";
    }
}
