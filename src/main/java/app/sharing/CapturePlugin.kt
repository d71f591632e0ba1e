package app.sharing

import android.Manifest
import android.app.Application
import app.capture.CaptureStarter
import app.capture.FlowStarter
import app.documents.InstallationTask
import app.documents.SdkTask
import app.flow.DocumentFlow
import app.host.ActivityBinding
import app.logging.LogLevel
import app.model.DocType
import app.session.SessionConfig
import kotlinx.coroutines.launch

/**
 * The SDK facade for a host activity: transactionId is the transaction id (x-sidw) of the integrity
 * check, sessionConfig the customer's session config. Each start asks for the camera and, once
 * granted, runs the integrity check, sends the verification request and opens the screen
 * (FlowStartCallback).
 */
class CapturePlugin(@JvmField val transactionId: String, @JvmField val sessionConfig: SessionConfig) {

    fun startLiveness(activity: ActivityBinding) =
        start(activity, FlowStartCallback(this, activity, DocumentFlow.LIVENESS, FlowLauncher(activity, 0) as CaptureStarter))

    fun startLivenessFlow(activity: ActivityBinding) =
        start(activity, FlowStartCallback(this, activity, FlowLauncher(activity, 1) as FlowStarter, DocumentFlow.LIVENESS))

    fun startDocument(activity: ActivityBinding, document: DocType, inputType: InputType, side: Int) =
        start(activity, FlowStartCallback(this, activity, DocumentFlow.DOC, DocumentLauncher(activity, document, inputType, side)))

    /** Empty lists offer every input type and document the remote config allows. */
    fun startOnboarding(activity: ActivityBinding, flow: DocumentFlow, inputTypes: ArrayList<InputType>, documents: ArrayList<DocType>) =
        start(activity, FlowStartCallback(this, activity, OnboardingLauncher(activity, flow, inputTypes, documents), flow))

    private fun start(activity: ActivityBinding, callback: FlowStartCallback) =
        activity.requestPermission(Manifest.permission.CAMERA, callback)

    companion object {
        @JvmStatic
        fun initialize(application: Application, authKey: String?, logLevel: LogLevel?) =
            GaltalorSharePlugin.getInstance().initialize(application, authKey, logLevel)

        @JvmStatic
        fun startIntegrityCheck(activity: ActivityBinding, xsidw: String) =
            GaltalorSharePlugin.startIntegrityCheck(activity, xsidw)

        /** Sends the verification request for this flow once the installation id is loaded. */
        @JvmStatic
        fun startFlow(flow: DocumentFlow, activity: ActivityBinding, config: SessionConfig) {
            val loader = SdkTask.instance
                ?: throw IllegalStateException("GaltalorSharePlugin.initialize must run with an auth key first")
            loader.scope.launch(block = InstallationTask(loader, activity, VerificationRequest(flow, activity, config), null))
        }
    }
}
