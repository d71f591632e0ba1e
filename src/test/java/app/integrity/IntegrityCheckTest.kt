/*
 * Runs the device integrity check against a local backend and checks what it stores. start resets
 * the auth key, the cached nonce, the stored device result and the image challenge, so each test
 * begins empty. startCheck loads the remote config, optionally revokes the key, starts the check
 * from a set-up HostActivity and polls until IntegrityStore holds a DeviceIntegrityData. Other
 * tests call the retry and failure paths directly and compare the stored result, whose second
 * field is the issue code.
 */
package app.integrity

import android.os.Looper
import android.util.Base64
import app.documents.DeviceInfo
import app.documents.DeviceIntegrityData
import app.documents.DocTypeManager
import app.documents.IntegrityRetryCallback
import app.documents.IntegrityStep
import app.documents.IntegrityStore
import app.documents.IntegritySuccess
import app.documents.NonceProvider
import app.documents.RemoteConfigLoader
import app.documents.ResultStore
import app.documents.SdkTask
import app.host.HostActivity
import app.logging.LogLevel
import app.model.DocumentType
import app.plugin.ServiceAdapter
import app.sharing.GaltalorSharePlugin
import app.util.SdkEnvironment
import co.galtalor.sdk.core.security.integrity.data.api.IntegrityEndpoint
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import playintegrity.IntegrityServiceException
import sdkserver.LocalSdkServer
import kotlinx.coroutines.Dispatchers

/** The device and image integrity check the SDK runs for a screen, against the local backend and the Play Integrity stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntegrityCheckTest {
    private lateinit var server: LocalSdkServer
    private val app = RuntimeEnvironment.getApplication()
    private val nonce = NonceProvider("n", null)

    @Before
    fun start() {
        server = LocalSdkServer().start().pointSdkHere()
        AuthKeyStore.authKey = "key-i"
        AuthKeyStore.nonceCache.primary = null
        IntegrityStore.device.value = null
        ResultStore.getInstance().challenge = null
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls every 20 ms for up to ten seconds, running the main looper each round. It returns the
     * first non-null value and throws on timeout.
     */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun startCheck(refuseNonce: Boolean = false): DeviceIntegrityData {
        val done = CountDownLatch(1)
        val device = DeviceInfo(app.packageName, "1.0", "android", "b", "m", "14", "Android API 34", "3.8.1", "", "app", "native", "native")
        RemoteConfigLoader.load("key-i", "sid-i", device) { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // Revoking the key after the config load lets the config succeed while the later nonce
        // request is refused.
        if (refuseNonce) server.revokeKey("key-i")
        GaltalorSharePlugin.startIntegrityCheck(Robolectric.buildActivity(HostActivity::class.java).setup().get(), "sid-i")
        return await { IntegrityStore.device.value as DeviceIntegrityData? }
    }

    private fun tokenNonce(token: String) =
        JSONObject(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE))).getJSONObject("requestDetails").getString("nonce").trimEnd('=')

    @Test
    fun checkSavesTheTokenForTheBackendsNonceAndKeepsTheImageChallenge() {
        val data = startCheck()
        assertEquals(app.packageName, data.packageName)
        assertNull(data.issueCode)
        assertTrue(server.wasIssued(tokenNonce(data.token!!)))
        // ifEmpty turns an empty challenge into null, so await keeps polling until a challenge is
        // set.
        assertTrue(server.wasIssued(await { ResultStore.getInstance().current().value.ifEmpty { null } }))
    }

    @Test
    fun refusedNonceFallsBackToALocalOne() {
        val data = startCheck(refuseNonce = true)
        // The token still carries a nonce, but not one the server issued.
        assertFalse(server.wasIssued(tokenNonce(data.token!!)))
    }

    @Test
    fun nonceFailureIsSavedAsIssue5() {
        server.revokeKey("key-i")
        // The client is assembled by hand with a store, a core and a source, so checkIntegrity
        // runs without startCheck. The revoked key makes its nonce fetch fail, which is stored as
        // issue 5.
        val client = ServiceAdapter(0, null).get().apply {
            store = IntegrityStep(0, null).get()
            core = IntegrityStore(null, SdkTask("key-i", HttpClients.backend().create(IntegrityEndpoint::class.java)))
            source = "sid-5"
        }
        runBlocking { client.checkIntegrity(app) }
        assertEquals(DeviceIntegrityData(app.packageName, 5, null, null), IntegrityStore.device.value)
    }

    @Test
    fun thirdFailedAttemptSavesThrottlingAs2AndOtherErrorsAs3() {
        val client = ServiceAdapter(0, null).get()
        // An IntegrityServiceException gives issue 2 and keeps the error code -8. An
        // IllegalStateException gives issue 3 with no code.
        IntegrityRetryCallback(3, client, app, nonce, 1L).onFailure(IntegrityServiceException(-8, null))
        assertEquals(DeviceIntegrityData(app.packageName, 2, null, -8), IntegrityStore.device.value)
        IntegrityRetryCallback(3, client, app, nonce, 1L).onFailure(IllegalStateException())
        assertEquals(DeviceIntegrityData(app.packageName, 3, null, null), IntegrityStore.device.value)
    }

    @Test
    fun aNonceResponseWithoutANonceIsRetriedThreeTimesThenSavedAsIssue3() {
        // A response parsed from just an error code has no nonce. The retries run on a daemon
        // thread so a loop that never ends cannot keep the test JVM alive, and the join gives them
        // ten seconds.
        val noNonce = com.google.gson.Gson().fromJson("{\"errorCode\":4}", NonceProvider::class.java)
        val retries = Thread { ServiceAdapter(0, null).get().retryIntegrityRequest(app, noNonce, 1L, 0) }
        retries.isDaemon = true
        retries.start()
        retries.join(10_000)
        assertFalse(retries.isAlive)
        assertEquals(DeviceIntegrityData(app.packageName, 3, null, null), IntegrityStore.device.value)
    }

    @Test
    fun retryBackoffIsCappedAt30Seconds() {
        SdkEnvironment.configure(app, LogLevel.MINIMAL)
        ShadowLog.clear()
        // With the interrupt flag set, the backoff sleep fails at once and logs its error instead
        // of waiting. Attempt 12 shows the logged wait capped at 30000 ms.
        Thread.currentThread().interrupt()
        ServiceAdapter(0, null).get().retryIntegrityRequest(app, nonce, 1L, 12)
        val logs = ShadowLog.getLogsForTag("galtalorSdk").map { it.msg }
        assertTrue(logs.contains("IntegrityManager: waitTime: 30000"))
        assertTrue(logs.any { it.startsWith("IntegrityManager: Error sleeping thread") })
    }

    @Test
    fun nonceIsCachedUntilTheDocumentFlowIsCleared() = runBlocking {
        val nonces = AuthKeyStore.defaultLoader()
        // The first fetch returns a nonce the server issued, and the second returns the same one.
        // After the document types are cleared, a third fetch returns a different nonce.
        val first = (nonces.fetchNonce("sid-n") as IntegritySuccess<*>).value as NonceProvider
        assertTrue(server.wasIssued(first.nonce))
        assertEquals(first, (nonces.fetchNonce("sid-n") as IntegritySuccess<*>).value)
        DocTypeManager(SessionProvider.create(app, Dispatchers.IO)).clearDocTypes(emptyList<DocumentType>())
        assertNotEquals(first, (nonces.fetchNonce("sid-n") as IntegritySuccess<*>).value)
    }
}
