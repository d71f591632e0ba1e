// Stand-in for co.galtalor.corelib.IqResult of the native image-quality library (idw-iq).
package co.galtalor.corelib;

public class IqResult {
    public boolean all_is_ok;
    public boolean flag_image_geometry_fails;
    public boolean flag_image_lightness_fails;
    public boolean flag_image_sharpness_fails;
    public boolean flag_image_reflections_fails;
    public boolean flag_this_is_too_dark;
    public boolean flag_this_is_too_bright;
    // Measures, in the pixels of the image as given.
    public int image_width;
    public int image_height;
    public float brightness;
    public float sharpness;
    public float reflection_area;
    public float reflection_ratio;
    public boolean doc_found;
    public int doc_left;
    public int doc_top;
    public int doc_right;
    public int doc_bottom;
    public float doc_ratio;
    // Why the image could not be checked at all, else null.
    public String error;

    @Override
    public String toString() {
        return "IqResult(all_is_ok=" + all_is_ok + ", geometry=" + flag_image_geometry_fails + ", lightness=" + flag_image_lightness_fails
                + ", dark=" + flag_this_is_too_dark + ", bright=" + flag_this_is_too_bright + ", sharpness=" + flag_image_sharpness_fails
                + ", reflections=" + flag_image_reflections_fails + ", brightness=" + brightness + ", laplacianVariance=" + sharpness
                + ", reflectionArea=" + reflection_area + ", doc=" + (doc_found ? "[" + doc_left + "," + doc_top + "," + doc_right + "," + doc_bottom + "]" : "none")
                + (error != null ? ", error=" + error : "") + ")";
    }
}
