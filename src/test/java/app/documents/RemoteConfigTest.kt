/*
 * Runs the SDK's remote config load against a local server and checks the state it leaves behind.
 * Each test starts the server, points the SDK at it and resets the auth status. A test then either
 * initializes the plugin and polls until the status changes, or calls the loader directly and
 * waits on its callback. The auth check and the stored settings are read back afterwards.
 */
package app.documents

import app.logging.LogLevel
import app.sharing.GaltalorSharePlugin
import co.galtalor.sdk.core.utils.extensions.RemoteConfigsExtKt
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdkserver.LocalSdkServer

/** The remote config the SDK loads when initialized, as the capture screens and the auth check read it. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private lateinit var server: LocalSdkServer

    @Before
    fun start() {
        server = LocalSdkServer().start().pointSdkHere()
        // Resetting first gives the polling loop a known starting value.
        RemoteConfigState.authStatus = AuthStatus.UNAUTHENTICATED
    }

    @After
    fun stop() = server.stop()

    private fun authenticated(): Boolean? {
        var answer: Boolean? = null
        // The answer is captured only if the callback runs before checkAuthStatus returns;
        // otherwise null comes back and the asserts fail.
        RemoteConfigState.checkAuthStatus { v: Any? -> answer = v as Boolean }
        return answer
    }

    @Test
    fun initializeLoadsConfigForTheCaptureScreens() {
        val settings = server.remoteConfigSettings()
        // The server's settings are edited before initialize, so the loaded config carries 55 and
        // 800. These come back as a sharp threshold of 55.0 and a minimum width of 800.
        settings.getAsJsonObject("open_cv").getAsJsonObject("blurriness").addProperty("threshold", 55)
        settings.getAsJsonObject("resolution").getAsJsonObject("crlv").addProperty("min_width", 800)
        GaltalorSharePlugin.getInstance().initialize(RuntimeEnvironment.getApplication(), "key-r", LogLevel.MINIMAL)
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to ten seconds; the asserts still run if the status never
        // changes.
        while (RemoteConfigState.authStatus == AuthStatus.UNAUTHENTICATED && System.currentTimeMillis() < end) Thread.sleep(20)

        assertEquals(true, authenticated())
        assertEquals(55f, RemoteConfigsExtKt.toIqConfigs(RemoteConfigState.captureSettings).sharp_threshold, 0f)
        assertEquals(800, RemoteConfigState.documentSizeSettings.minWidth)
        assertTrue(RemoteConfigLoader.integrityConfig!!.integrityAppConfig!!.isEnabled)
        assertTrue(SdkGlobals.metricsEnabled)
    }

    @Test
    fun refusedKeyIsReportedInvalid() {
        server.revokeKey("key-gone")
        val done = CountDownLatch(1)
        val app = RuntimeEnvironment.getApplication()
        val device = DeviceInfo(app.packageName, "1.0", "android", "b", "m", "14", "Android API 34", "3.8.1", "", "app", "native", "native")
        RemoteConfigLoader.load("key-gone", "sid-1", device) { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))

        assertEquals(AuthStatus.INVALID_AUTH_KEY, RemoteConfigState.authStatus)
        assertEquals(false, authenticated())
    }
}
