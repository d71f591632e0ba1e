/*
 * Builds a `SubmitRequest` from an external id string and launches its submission on the SDK's
 * session scope when one exists. Session configuration, device details and capture settings are
 * gathered into nested payload objects. It relies on the shared `SessionIds` state: the first
 * call, or any call made after either field is cleared, creates a fresh UUID and timestamp, and
 * later calls reuse them. The call returns `Unit` at once, and the submission runs asynchronously.
 */
package app.sharing

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.documents.CaptureConfig
import app.documents.ClientInfo
import app.documents.DeviceDetails
import app.documents.DeviceInfo
import app.documents.FeatureFlags
import app.documents.RemoteConfigState
import app.documents.RequestPayload
import app.documents.SdkGlobals
import app.documents.SubmitRequest
import app.documents.SuspendTask
import app.flow.DocumentFlow
import app.integrity.ScreenMetrics
import app.integrity.SessionIds
import app.session.SessionConfig
import app.ui.ActivityBinding
import java.util.UUID
import kotlinx.coroutines.launch

class VerificationRequest(
    val features: DocumentFlow,
    val context: ActivityBinding,
    val sessionInfo: SessionConfig
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        val externalId = input as String
        val timestamp = SessionIds.timestamp
        // Both values are regenerated together if either is missing, so the uuid and timestamp
        // stay paired and the uuid is set before it is read below.
        if (timestamp == null || SessionIds.uuid == null) {
            SessionIds.uuid = UUID.randomUUID().toString()
            SessionIds.timestamp = System.currentTimeMillis().toString()
        }

        val sessionId = SessionIds.uuid!!
        val deviceId = DeviceInfo.deviceId()
        val clientInfo = ClientInfo(
            sessionInfo.clientId,
            sessionInfo.clientSecret,
            sessionInfo.clientRegion
        )
        // The label joins `appName` and `appVersion` with a space, for example "App 1.2"; the two
        // `ScreenMetrics` calls differ only in the boolean flag.
        val deviceDetails = DeviceDetails(
            sessionInfo.workflowId,
            externalId,
            "${sessionInfo.appName} ${sessionInfo.appVersion}",
            ScreenMetrics.dimension(context, true),
            ScreenMetrics.dimension(context, false),
            DeviceInfo.deviceName(context)
        )

        // `features.toString()` selects the capture steps: "COMPLETE" yields both liveness and
        // document, and any unrecognised value yields the single entry "throw".
        val captureConfig = CaptureConfig(
            DeviceBuild.model,
            DeviceBuild.manufacturer,
            when (features.toString()) {
                "LIVENESS" -> listOf("liveness")
                "DOC" -> listOf("document")
                "COMPLETE" -> listOf("liveness", "document")
                else -> listOf("throw")
            },
            FeatureFlags.flashEnabled,
            if (RemoteConfigState.validationDisabled)
                listOf("without_validation") else emptyList(),
            FeatureFlags.torchEnabled,
            FeatureFlags.autoCapture,
            with(context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager) {
                // True only when accessibility is on and at least one enabled service gives spoken
                // feedback.
                isEnabled && getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
            }
        )

        val request = SubmitRequest(
            sessionId = sessionId,
            deviceId = deviceId,
            requestPayload = RequestPayload(
                clientInfo,
                deviceDetails,
                captureConfig
            )
        )

        // With no session manager nothing is launched and the request is dropped, yet the call
        // still returns `Unit`.
        SdkGlobals.sessionManager?.let { scope ->
            scope.launch { SuspendTask(request, null, 3).invoke(this) }
        }

        return Unit
    }
}
