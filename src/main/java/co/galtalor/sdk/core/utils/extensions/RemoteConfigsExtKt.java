/*
 * Converts remote OpenCvConfigs into the IqConfigs object used by the image-quality library,
 * copying the margin, size, document-ratio, reflex, light and sharpness thresholds field by field.
 */
package co.galtalor.sdk.core.utils.extensions;

import co.galtalor.corelib.IqConfigs;

import app.documents.OpenCvConfigs;

public final class RemoteConfigsExtKt {
    public static final IqConfigs toIqConfigs(OpenCvConfigs openCvConfigs) {
        IqConfigs iqConfigs = new IqConfigs();
        iqConfigs.geom_image_margins = openCvConfigs.geomImageMargins;
        iqConfigs.geom_image_min_side = openCvConfigs.geomImageMinSide;
        // The maximum side is fixed here instead of copied, so remote configs cannot change it.
        iqConfigs.geom_image_max_side = 3000.0f;
        iqConfigs.geom_doc_mean_ratio = openCvConfigs.geomDocMeanRatio;
        iqConfigs.geom_doc_max_delta = openCvConfigs.geomDocMaxDelta;
        iqConfigs.reflex_threshold = openCvConfigs.reflexThreshold;
        iqConfigs.reflex_min_area = openCvConfigs.reflexMinArea;
        iqConfigs.light_min_mean_threshold = openCvConfigs.lightMinMeanThreshold;
        iqConfigs.light_max_mean_threshold = openCvConfigs.lightMaxMeanThreshold;
        iqConfigs.sharp_threshold = openCvConfigs.sharpThreshold;
        // Version and document type are the same constants for every conversion.
        iqConfigs.configs_version = "v2";
        iqConfigs.document_type = "generic";
        return iqConfigs;
    }
}
