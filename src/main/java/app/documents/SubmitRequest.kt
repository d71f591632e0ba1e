package app.documents

import com.google.gson.annotations.SerializedName

/** The verification request sent as a metric event when a flow starts. */
data class SubmitRequest(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("request") val requestPayload: RequestPayload
) : MetricEvent
