/*
 * Runs the SDK's public initialize against a local server and checks what reaches that server.
 * This covers tracked metric events, the verification request from startFlow, and a crash log
 * saved before a later initialize. setUp clears process-wide state left by an earlier initialize.
 * await idles the main looper in 20 ms steps until a condition holds and fails after 10 s. A
 * revoked key leaves the status at INVALID_AUTH_KEY and keeps events queued on the device.
 */
package app.sharing

import android.app.Application
import android.os.Looper
import app.documents.AuthStatus
import app.documents.MetricsRegistry
import app.documents.RemoteConfigState
import app.documents.SdkTask
import app.flow.DocumentFlow
import app.host.ActivityBinding
import app.integrity.CrashLogsApi
import app.logging.LogLevel
import app.metrics.MetricsEventQueue
import app.session.SessionConfig
import co.galtalor.sdk.metrics.events.GaltalorEventsManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.LocalSdkServer

/** The SDK's entry: initialize against the local server, its metric events, verification request and crash logs. */
@RunWith(RobolectricTestRunner::class)
class SdkEntryTest {
    private lateinit var server: LocalSdkServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = LocalSdkServer().start().pointSdkHere()
        app = RuntimeEnvironment.getApplication()
        // Process-wide state initialize keeps from an earlier call (each test has its own server).
        MetricsRegistry.sender = null
        CrashLogsApi.endpoints = null
        SdkTask.instance = null
        RemoteConfigState.authStatus = AuthStatus.UNAUTHENTICATED
    }

    @After
    fun tearDown() = server.stop()

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Once 10 s have passed, check throws an IllegalStateException that names the awaited
            // condition.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Every test goes through the same singleton, which is why setUp clears the state it keeps.
     */
    private fun initialize(key: String) = GaltalorSharePlugin.getInstance().initialize(app, key, LogLevel.MINIMAL)

    @Test
    fun initializeAuthenticatesAndSendsTrackedEvents() {
        initialize("key-1")
        await("remote config") { RemoteConfigState.authStatus == AuthStatus.AUTHENTICATED }

        GaltalorEventsManager.trackAction("OpenedHelp")
        await("metric event") { server.metricEvents().isNotEmpty() }
        val received = server.metricEvents()[0]
        // The server receives the key in the authorization field, next to the event.
        assertEquals("key-1", received.get("authorization").asString)
        val event = received.getAsJsonObject("event")
        assertEquals("action", event.get("type").asString)
        assertEquals("OpenedHelp", event.get("actionName").asString)
        // The event's session id matches the manager's current one.
        assertEquals(GaltalorEventsManager.sessionId, event.get("sessionId").asString)
    }

    @Test
    fun revokedKeyIsRefusedAndEventsStayQueued() {
        server.revokeKey("bad-key")
        initialize("bad-key")
        await("remote config") { RemoteConfigState.authStatus == AuthStatus.INVALID_AUTH_KEY }

        GaltalorEventsManager.trackError("SensorError")
        val sender = MetricsRegistry.sender
        // With a refused key, the sender's target is the local queue, which is cast here so it can
        // be flushed by hand.
        val queue = sender.target as MetricsEventQueue
        // The refused event is kept for a later flush, and nothing reached the server.
        assertEquals(0, runBlocking { queue.flush(sender.loader) })
        assertEquals(1, queue.size)
        assertTrue(server.metricEvents().isEmpty())
    }

    @Test
    fun startFlowSendsTheVerificationRequestWithTheInstallationId() {
        initialize("key-2")
        await("remote config") { RemoteConfigState.authStatus == AuthStatus.AUTHENTICATED }
        val activity = Robolectric.buildActivity(ActivityBinding::class.java).setup().get()

        CapturePlugin.startFlow(DocumentFlow.COMPLETE, activity, SessionConfig("client-9", "secret", "br", "wf-7", "Shop", "2.1"))
        await("verification request") { server.metricEvents().any { it.getAsJsonObject("event").has("request") } }
        val event = server.metricEvents().first { it.getAsJsonObject("event").has("request") }.getAsJsonObject("event")
        // The installation id is the text of the uniqueID file in the app's files directory, and
        // it must exist and be non-empty.
        val installationId = File(app.filesDir, "uniqueID").readText()
        assertTrue(installationId.isNotEmpty())
        val request = event.getAsJsonObject("request")
        // appId comes from the first SessionConfig argument.
        assertEquals("client-9", request.getAsJsonObject("propertiesOrganization").get("appId").asString)
        val details = request.getAsJsonObject("propertiesUser")
        // The test expects the fourth SessionConfig argument, wf-7, in the os field. It also
        // expects deviceName to join the fifth and sixth arguments with a space, giving Shop 2.1.
        assertEquals("wf-7", details.get("os").asString)
        assertEquals(installationId, details.get("uniqueId").asString)
        assertEquals("Shop 2.1", details.get("deviceName").asString)
    }

    @Test
    fun aCrashIsRecordedAndSentOnTheNextInitialize() {
        initialize("key-3")
        val manager = MetricsRegistry.crashLogsManager
        // initialize installs the crash logs manager as the default uncaught exception handler.
        assertSame(manager, Thread.getDefaultUncaughtExceptionHandler())
        // Records the exception directly instead of crashing the thread, which writes crashLog.txt
        // to app storage.
        manager.record(Thread.currentThread(), IllegalStateException("boom"))
        val crashFile = app.getFileStreamPath("crashLog.txt")
        assertTrue(crashFile.exists())

        // The second initialize finds the saved log, sends it and then deletes the file.
        initialize("key-3")
        await("crash log") { server.crashLogs().isNotEmpty() }
        val stored = server.crashLogs()[0]
        // Each stored crash log goes to an index whose name starts with sdk_android_crash_logs_.
        assertTrue(stored.get("_index").asString.startsWith("sdk_android_crash_logs_"))
        val log = stored.getAsJsonObject("_source")
        assertEquals("java.lang.IllegalStateException", log.get("exception").asString)
        assertEquals("boom", log.get("message").asString)
        // Deletion can lag behind the upload, so the test waits for the file to disappear rather
        // than checking at once.
        await("crash file removed") { !crashFile.exists() }
        assertFalse(crashFile.exists())
        assertTrue(SdkTask.instance != null)
    }
}
