/*
 * Checks that two sessions built one after the other from the same application share their stored
 * pictures and their challenge state. A picture written under the first session's primary
 * directory is collected by the second, and both sessions see the same challenges object. Clearing
 * through the second session empties the first one's payloads. A missing auth key makes session
 * creation throw.
 */
package app.integrity

import app.model.DocumentType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers

/** The session each SDK screen builds: one screen's pictures and challenge are what the next screen's session sees. */
@RunWith(RobolectricTestRunner::class)
class SessionProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun screensShareStoredPicturesAndChallenge() {
        // An auth key must be set before create, as the second test shows.
        AuthKeyStore.authKey = "key-s"
        val capture = SessionProvider.create(app, Dispatchers.IO)
        File(capture.task.primary as File, DocumentType.CNH.fileName).writeBytes(byteArrayOf(1, 2, 3))
        val send = SessionProvider.create(app, Dispatchers.IO)

        assertEquals(listOf(DocumentType.CNH.fileName), send.collect(listOf(DocumentType.CNH)).map { it.payload.file?.name })
        assertSame(capture.challenges, send.uploadRequests.challenges)
        send.documentStorage.clear(listOf(DocumentType.CNH))
        assertTrue(capture.collectPayloads(listOf(DocumentType.CNH)).isEmpty())
    }

    @Test(expected = IllegalArgumentException::class)
    fun noSessionWithoutAuthKey() {
        AuthKeyStore.authKey = null
        SessionProvider.create(app, Dispatchers.IO)
    }
}
