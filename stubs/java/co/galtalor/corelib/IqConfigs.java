// Stand-in for co.galtalor.corelib.IqConfigs of the native image-quality library (idw-iq).
package co.galtalor.corelib;

/** Thresholds of the image-quality check; sides, margins and areas in pixels, luminance 0-255. */
public class IqConfigs {
    public String configs_version = "v2";
    public String document_type = "generic";
    // Minimum distance of the document box from each image edge.
    public float geom_image_margins = 30f;
    // Minimum shorter side of the document box.
    public float geom_image_min_side = 290f;
    // Images with a longer side above this are scaled down before the check.
    public float geom_image_max_side = 3000f;
    // Expected longer/shorter side ratio of the document, and the allowed difference.
    public float geom_doc_mean_ratio = 1.41f;
    public float geom_doc_max_delta = 0.2f;
    // Luminance from which a pixel counts as glare, and the glare area that fails the check.
    public float reflex_threshold = 250f;
    public float reflex_min_area = 500f;
    public float light_min_mean_threshold = 80f;
    public float light_max_mean_threshold = 240f;
    // Minimum variance of the Laplacian of the luminance.
    public float sharp_threshold = 40f;
}
