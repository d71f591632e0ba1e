/*
 * Drives one verification upload against a local server and reads back what the server stored.
 * setUp gives each test a fresh session with an auth key and an empty payload list. A test queues
 * payloads and calls sendUploadRequest, and awaitOutcome takes the success string or error that
 * the progress callback records. The protocol flag chooses between a JSON protocol naming already
 * uploaded files and a multipart upload of files from app storage; tearDown sets the flag back to
 * true.
 */
package app.documents

import android.app.Application
import android.os.Looper
import app.integrity.AuthKeyStore
import app.integrity.SessionProvider
import app.model.BehaviorItem
import app.model.DocumentType
import app.sharing.InputType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import sdkserver.LocalSdkServer

/** One verification upload batch against the local server: protocol (JSON) and multipart forms. */
@RunWith(RobolectricTestRunner::class)
class UploadBatchTest {
    private lateinit var server: LocalSdkServer
    private lateinit var app: Application
    private lateinit var session: GaltalorSession
    /**
     * Filled by the progress callback in arrival order and consumed by awaitOutcome.
     */
    private val outcomes = ArrayList<Any>()
    private val progress = object : ProgressCallback {
        var sent = 0f
        override fun onProgress(fraction: Float) { sent = fraction }
        override fun onSuccess(response: String) { outcomes.add(response) }
        override fun onError(error: Throwable) { outcomes.add(error) }
    }
    /**
     * Eight fixed bytes; the multipart test compares the stored part size with their count.
     */
    private val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4)

    @Before
    fun setUp() {
        server = LocalSdkServer().start().pointSdkHere()
        app = RuntimeEnvironment.getApplication()
        AuthKeyStore.authKey = "key-u"
        session = SessionProvider.create(app, Dispatchers.IO)
        // Starts each test with no queued payloads.
        session.localDataSource.payloads.clear()
    }

    @After
    fun tearDown() {
        FeatureFlags.setProtocolUpload(true)
        server.stop()
    }

    private fun awaitOutcome(): Any {
        val end = System.currentTimeMillis() + 10_000
        while (outcomes.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no upload answer" }
            // Runs anything queued on the main looper, so a result posted there can reach the
            // outcome list.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Removes the first outcome, so a later call waits for the next one.
        return outcomes.removeAt(0)
    }

    /** Puts the picture on the provider through an upload URL and records its key, as the capture does. */
    private fun uploadFront(): String {
        val url = runBlocking { session.uploadRequests.fetchUploadUrls(1, DocumentType.RG_FRONT.label) }.urls[0]
        val file = File(app.cacheDir, "front.jpg").apply { writeBytes(jpeg) }
        val answer = runBlocking { DocumentUploadRepository(session.uploadRequests).uploadFile("image/jpeg", url.uploadUri, file) }
        assertEquals(200, answer.resultCode)
        // The protocol must name the temporary key, not the upload URL.
        EventTracker(session).addDocumentPayload(DocumentType.RG_FRONT, InputType.PRINTED, url.tempUri)
        return url.tempUri
    }

    @Test
    fun protocolOfUploadedFilesIsAccepted() {
        FeatureFlags.setProtocolUpload(true)
        val key = uploadFront()
        sendUploadRequest(session, listOf(DocumentType.RG_FRONT), emptyList(), BehaviorItem("install-1", null), progress)

        assertTrue(awaitOutcome() is String)
        val protocol = server.protocols().last()
        assertEquals("RECEIVED", protocol.get("status").asString)
        assertEquals("DB", protocol.get("flowType").asString)
        val request = protocol.getAsJsonObject("request")
        // The protocol names the file by the key that uploadFront returned, and sdc is 1 on a
        // first attempt.
        assertEquals(key, request.getAsJsonArray("files")[0].asJsonObject.get("tempUri").asString)
        assertEquals("install-1", request.getAsJsonObject("behavior").get("installationId").asString)
        assertEquals(1, request.get("sdc").asInt)
    }

    @Test
    fun protocolNamingAMissingFileIsRefusedAndRetriedAsTheNextAttempt() {
        FeatureFlags.setProtocolUpload(true)
        EventTracker(session).addDocumentPayload(DocumentType.CNH, InputType.PRINTED, "never-uploaded")
        sendUploadRequest(session, listOf(DocumentType.CNH), emptyList(), null, progress)

        val refused = awaitOutcome()
        // The server refuses the unknown key with 422, which reaches onError as an HttpException.
        assertEquals(422, (refused as HttpException).code())
        assertEquals("MISSING_FILES", server.protocols().last().get("status").asString)
        // The refused attempt moves the stored counter to 2, and the retry sends that value as
        // sdc.
        assertEquals(2, session.uploadRequests.storage.current())

        sendUploadRequest(session, listOf(DocumentType.CNH), emptyList(), null, progress)
        awaitOutcome()
        assertEquals(2, server.protocols().last().getAsJsonObject("request").get("sdc").asInt)
    }

    @Test
    fun multipartUploadSendsTheStoredPictures() {
        FeatureFlags.setProtocolUpload(false)
        // With the protocol off, pictures are read from the app's files under the document type's
        // file name.
        File(app.filesDir, DocumentType.RG_FRONT.fileName).writeBytes(jpeg)
        sendUploadRequest(session, listOf(DocumentType.RG_FRONT), emptyList(), null, progress)

        assertTrue(awaitOutcome() is String)
        val protocol = server.protocols().last()
        assertEquals("RECEIVED", protocol.get("status").asString)
        val part = protocol.getAsJsonArray("files")[0].asJsonObject
        // The part name is the file name with a file_ prefix and a .jpg suffix. Its size is the
        // eight bytes written, and progress ends at 1.
        assertEquals("file_${DocumentType.RG_FRONT.fileName}.jpg", part.get("name").asString)
        assertEquals(jpeg.size, part.get("size").asInt)
        assertEquals(1f, progress.sent)
    }
}
