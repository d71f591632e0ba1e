/*
 * Starts each SDK screen from a real host activity and reads back the intent that the host
 * launched for a result. Each test checks the target screen, the extras and the request code.
 * setUp resets process-wide SDK state, initializes against a local server, waits for
 * authentication and then grants the camera permission. The last test shows that no screen opens
 * without that permission. Liveness goes through the tutorial screen, with the capture intent
 * nested inside, when FeatureFlags.logEnabled is true, and opens the capture screen directly when
 * it is false.
 */
package app.sharing

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.documents.AuthStatus
import app.documents.FeatureFlags
import app.documents.MetricsRegistry
import app.documents.RemoteConfigState
import app.documents.SdkTask
import app.flow.DocumentFlow
import app.host.ActivityBinding
import app.integrity.CrashLogsApi
import app.logging.LogLevel
import app.model.DocType
import app.model.DocumentType
import app.session.SessionConfig
import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import sdkserver.LocalSdkServer

/** CapturePlugin's starts from a host activity: the SDK screen each opens, with its extras and request code. */
@RunWith(RobolectricTestRunner::class)
class LaunchersTest {
    private lateinit var server: LocalSdkServer
    private lateinit var app: Application
    private lateinit var host: ActivityBinding
    private val plugin = CapturePlugin("tx-1", SessionConfig("client", "secret", "br", "wf", "App", "1.0"))

    @Before
    fun setUp() {
        server = LocalSdkServer().start().pointSdkHere()
        app = RuntimeEnvironment.getApplication()
        // Clears state that an earlier test's initialize left behind, so this initialize starts
        // from UNAUTHENTICATED.
        MetricsRegistry.sender = null
        CrashLogsApi.endpoints = null
        SdkTask.instance = null
        RemoteConfigState.authStatus = AuthStatus.UNAUTHENTICATED
        CapturePlugin.initialize(app, "key-l", LogLevel.NONE)
        // Polls for up to 10 s and idles the main looper on each round, so callbacks posted to it
        // can change the auth status.
        val end = System.currentTimeMillis() + 10_000
        while (RemoteConfigState.authStatus != AuthStatus.AUTHENTICATED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        host = Robolectric.buildActivity(ActivityBinding::class.java).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        FeatureFlags.logEnabled = true
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Removes and returns the next activity started for a result, or null when none is left.
     */
    private fun started(): ShadowActivity.IntentForResult = shadowOf(host).nextStartedActivityForResult

    /**
     * Discards pending starts, each of which must be the system permission request, so only what
     * follows the permission result is checked.
     */
    private fun drainPermissionScreens() {
        while (true) {
            val next = shadowOf(host).nextStartedActivityForResult ?: return
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.intent.action)
        }
    }

    @Test
    fun livenessOpensTheTutorialCarryingTheCaptureScreen() {
        plugin.startLiveness(host)
        val started = started()
        assertEquals(7, started.requestCode)
        assertEquals(TutorialActivity::class.java.name, started.intent.component!!.className)
        // The tutorial receives flow 1 as an int, while the nested capture intent carries the
        // DocumentFlow value itself.
        assertEquals(1, started.intent.getIntExtra("flow", -1))
        val capture = started.intent.getParcelableExtra<Intent>("capture_intent")!!
        assertEquals(LivenessActivity::class.java.name, capture.component!!.className)
        assertEquals(DocumentFlow.LIVENESS, capture.getSerializableExtra("flow"))
        assertEquals(0, capture.getIntExtra("call_type", -1))
        // The capture screen is told that a tutorial came before it.
        assertTrue(capture.getBooleanExtra("has_tutorial_before", false))
    }

    @Test
    fun livenessWithoutTutorialOpensTheCaptureScreen() {
        FeatureFlags.logEnabled = false
        plugin.startLiveness(host)
        val started = started()
        assertEquals(7, started.requestCode)
        assertEquals(LivenessActivity::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun printedDocumentSideOpensTheCapture() {
        plugin.startDocument(host, DocType.RG, InputType.PRINTED, 2)
        val started = started()
        // Document captures use request code 9, and side 2 of an RG selects RG_BACK.
        assertEquals(9, started.requestCode)
        assertEquals(DocumentCaptureActivity::class.java.name, started.intent.component!!.className)
        assertEquals(DocumentType.RG_BACK.ordinal, started.intent.getIntExtra("document_type", -1))
    }

    @Test(expected = IllegalArgumentException::class)
    fun digitalInputIsRefusedForTwoSidedDocuments() {
        // RG has two sides, so the digital input is refused for it.
        plugin.startDocument(host, DocType.RG, InputType.DIGITAL, 1)
    }

    @Test
    fun onboardingOffersEveryDocumentAndInputType() {
        // Empty option lists mean every choice is offered, so the extras hold the ordinals of all
        // DocType and InputType values.
        plugin.startOnboarding(host, DocumentFlow.COMPLETE, ArrayList(), ArrayList())
        val started = started()
        // Onboarding uses request code 110 and shows the welcome screen.
        assertEquals(110, started.requestCode)
        assertEquals(OnboardingManagerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(DocType.values().map { it.ordinal }, started.intent.getIntegerArrayListExtra("doc_options"))
        assertEquals(InputType.values().map { it.ordinal }, started.intent.getIntegerArrayListExtra("input_types"))
        assertEquals(DocumentFlow.COMPLETE, started.intent.getSerializableExtra("flow"))
        assertTrue(started.intent.getBooleanExtra("should_show_welcome_fragment", false))
    }

    @Test
    fun nothingOpensUntilTheCameraIsGranted() {
        // With the camera denied, startDocument asks for the permission instead of opening a
        // screen.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        plugin.startDocument(host, DocType.CNH, InputType.PRINTED, 0)
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        drainPermissionScreens()
        // Answering the request with a denial opens nothing.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(shadowOf(host).nextStartedActivityForResult)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // After the grant, the same call opens the capture for side 0 of CNH, as the CNH document
        // type shows.
        plugin.startDocument(host, DocType.CNH, InputType.PRINTED, 0)
        assertEquals(DocumentType.CNH.ordinal, started().intent.getIntExtra("document_type", -1))
    }
}
