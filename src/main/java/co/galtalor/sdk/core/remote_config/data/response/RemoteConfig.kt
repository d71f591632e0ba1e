/*
 * Maps the remote configuration JSON object onto one immutable Kotlin value through Gson's
 * SerializedName keys. It groups nested sections (computer vision, metrics, liveness, integrity,
 * capture) with feature switches and face-position thresholds. RemoteConfigResponsePayload holds
 * it under the remote_configs key.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key in its annotation rather than its own name, so a property can
 * be renamed without changing the wire format as long as the annotation stays. Keys mix snake_case
 * (open_cv, crash_reports) with camelCase (automaticCapture). Liveness, protocol, cd and the seven
 * face-threshold Doubles are nullable, so callers must handle their absence.
 */
internal data class RemoteConfig(
    @SerializedName("open_cv")
    val openCVSettings: OpenCVSettings,
    @SerializedName("metrics")
    val metrics: MetricsConfig,
    @SerializedName("liveness")
    val liveness: LivenessConfig?,
    @SerializedName("document_fallback")
    val documentFallback: DocumentFallbackSettings,
    @SerializedName("new_camera")
    val newCamera: Boolean,
    @SerializedName("crash_reports")
    val crashReporting: Boolean,
    @SerializedName("resolution")
    val resolution: Resolution,
    @SerializedName("integrity")
    val integrity: RemoteIntegrityConfig? = null,
    @SerializedName("digitalDocuments")
    val digitalDocuments: DigitalDocumentFlag,
    @SerializedName("documentTypification")
    val documentTypification: DocumentTypificationFlag,
    @SerializedName("protocol")
    val protocolUpload: ProtocolUploadFlag?,
    @SerializedName("automaticCapture")
    val automaticCaptureSettings: AutomaticCaptureSettings?,
    @SerializedName("cd")
    val cdConfig: CdConfig?,
    @SerializedName("minFaceSizeThreshold")
    val minFaceSizeThreshold: Double? = null,
    @SerializedName("maxFaceSizeThreshold")
    val maxFaceSizeThreshold: Double? = null,
    @SerializedName("horizontalCenterFaceThreshold")
    val horizontalCenterFaceThreshold: Double? = null,
    @SerializedName("verticalCenterFaceThreshold")
    val verticalCenterFaceThreshold: Double? = null,
    @SerializedName("eulerThresholdX")
    val eulerThresholdX: Double? = null,
    @SerializedName("eulerThresholdY")
    val eulerThresholdY: Double? = null,
    @SerializedName("eulerThresholdZ")
    val eulerThresholdZ: Double? = null,
)
