/*
 * SdkTask is one class whose behaviour is chosen by the integer kind fixed in its constructor,
 * with primary and secondary holding that kind's collaborators. Kind 3 works on a directory of
 * document files: it lists numbered files, deletes files by name prefix and decodes bitmaps. Kind
 * 4 asks an IntegrityEndpoint for a nonce, and kind 6 uploads a stored crash log. Other kinds
 * chain through nested SdkTask instances, so requestChallenge, fetchNonce and sendCrashLogs each
 * switch on kind and cast the fields to match. The companion holds process-wide instances, lock
 * objects and writeMetadata, which stamps EXIF tags and an integrity hash into an image file.
 */
package app.documents

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.exifinterface.media.ExifInterface
import challenges.ChallengeSource
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity
import co.galtalor.sdk.core.metrics.data.datasource.remote.api.CrashLogsEndpoints
import co.galtalor.sdk.core.metrics.data.datasource.remote.api.SendMetricEvent
import co.galtalor.sdk.core.security.integrity.data.api.IntegrityEndpoint
import com.google.gson.Gson
import documents.CrashLogBody
import errors.DocumentLoadException
import hashing.IntegrityHasher
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import app.util.SdkEnvironment as SdkLogger
import app.model.DocumentType
import app.storage.SharedInstance
import app.repository.IntegrityImageRepository

// The role of each instance, and so the meaning of primary and secondary, is selected by kind.
class SdkTask {

    /**
     * Set once by the constructor and never changed; every method casts primary and secondary
     * according to it, so a mismatched kind fails with a ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Per kind: a directory File (3), a SharedInstance (1), an auth key String (4, 8) or a
     * FlowManagerActivity (7); chained kinds hold another SdkTask or a ChallengeSource here.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Builds count File objects inside the primary directory without checking that they exist; for
     * count 3 the names are fileName-0, fileName-1 and fileName-2, and a count of 0 gives an empty
     * list.
     */
    fun listNumberedFiles(docType: DocumentType, count: Int): LinkedList<File> {
        val result = LinkedList<File>()
        for (index in 0 until count) {
            val name = "${docType.fileName}-$index"
            result.add(File(primary as File, name))
        }
        return result
    }

    // Kind 3 (file store) under the names callers give its operations.
    fun getFiles(docType: DocumentType, count: Int) = listNumberedFiles(docType, count)

    /**
     * clear and store both delegate to clearDocuments, so each deletes the matching files.
     */
    fun clear(docTypes: List<DocumentType>) = clearDocuments(docTypes)

    fun store(docTypes: List<DocumentType>) = clearDocuments(docTypes)

    /**
     * Forwards to requestChallenge, whose result type depends on kind.
     */
    suspend fun execute(context: String, sample: String, input: String) = requestChallenge(context, sample, input)

    /**
     * Deletes every file in the primary directory whose name starts with one of the given fileName
     * values, so the numbered files from listNumberedFiles are removed as well.
     */
    fun clearDocuments(docTypesToClear: List<DocumentType>) {
        val names = docTypesToClear
            .map { it.fileName }

        val directory = primary as File
        // listFiles gives null when the path is not a readable directory; null and empty both end
        // the call with nothing deleted.
        val files = directory.listFiles()

        if (files.isNullOrEmpty()) {
            return
        }

        for (file in files) {
            val isSdkDocument = names.any { file.name.startsWith(it) }
            // The first delete that fails ends the loop, leaving later matching files in place,
            // and no error reaches the caller.
            if (isSdkDocument && !file.delete()) {
                return
            }
        }
    }

    constructor() {
        kind = 0
    }

    /**
     * The only way to build kinds without a typed constructor, such as 2, 5 and 6, whose fields
     * must already hold the objects the methods cast them to.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The SupervisorJob keeps the failure of one child coroutine from cancelling the others in the
     * scope.
     */
    constructor(remoteConfigTask: SharedInstance, dispatcher: kotlinx.coroutines.CoroutineDispatcher) {
        kind = 1
        primary = remoteConfigTask
        secondary = CoroutineScope(
            dispatcher + SupervisorJob()
        )
    }

    constructor(directory: File, dispatcher: kotlinx.coroutines.CoroutineDispatcher) {
        kind = 3
        primary = directory
        secondary = dispatcher
    }

    constructor(authKey: String, endpoint: IntegrityEndpoint) {
        kind = 4
        primary = authKey
        secondary = endpoint
    }

    constructor(activity: FlowManagerActivity, startForResult: ActivityResultLauncher<*>) {
        kind = 7
        primary = activity
        secondary = startForResult
    }

    // Kind 7: the flow manager's router. The route follows the activity's current step (the flow
    // only decides which steps there are); ClickActionListener case 9 launches it.
    fun startDocumentAsSessions(helper: FlowHelper?, docFlow: Boolean = false) =
        ClickActionListener(9, primary).onClick(null)

    /**
     * Runs the same ClickActionListener case 9 on the activity as startDocumentAsSessions.
     */
    fun startLivenessAsSessions(helper: FlowHelper?) = ClickActionListener(9, primary).onClick(null)

    constructor(authKey: String, metricEndpoint: SendMetricEvent) {
        kind = 8
        primary = authKey
        secondary = metricEndpoint
    }

    /**
     * Kind 2 returns an IntegrityResult; all other kinds return the challenge value itself.
     */
    suspend fun requestChallenge(
        context: String,
        sample: String,
        input: String
    ): Any {
        return when (kind) {
            2 -> {
                // Here secondary is a caching nonce fetcher, so a cached or remote nonce is
                // preferred over a local challenge.
                val remoteNonce = (secondary as SdkTask).fetchNonce(context)
                when (remoteNonce) {
                    is IntegritySuccess<*> -> remoteNonce
                    is IntegrityFailure -> {
                        // When no nonce can be had, a challenge is generated locally and wrapped
                        // as a successful nonce, so callers of kind 2 never see a failure.
                        val challenge = (primary as ChallengeSource).generateChallenge(context, input, sample)
                        IntegritySuccess(IntegrityNonce(challenge.first, 4))
                    }
                }
            }

            else -> {
                // The secondary SdkTask's sendCrashLogs, through its non-6 branch, yields the
                // stored or fetched challenge, or null when neither exists.
                val crashLogChallenge = (secondary as SdkTask).sendCrashLogs() as Challenge?
                if (crashLogChallenge == null) {
                    // Nothing available: the challenge is generated locally and saved in the
                    // ChallengeStore held as the secondary's secondary, so later calls find it
                    // instead of generating again.
                    val challenge = (primary as ChallengeSource).generateChallenge(context, input, sample)
                    Log.d("Teste", "Generated challente")
                    val challengeValue = Challenge(challenge.first, 5, challenge.second)
                    ((secondary as SdkTask).secondary as ChallengeStore).challenge = challengeValue
                    challenge.first
                } else {
                    crashLogChallenge.value
                }
            }
        }
    }

    suspend fun fetchNonce(context: String): IntegrityResult {
        return when (kind) {
            // Any exception, including the !! on a null response, becomes an IntegrityFailure
            // carrying the exception message or a default text.
            4 -> {
                try {
                    val nonce =
                        (secondary as IntegrityEndpoint).getNonce(primary as String, context)!!.value
                    IntegritySuccess(nonce)
                } catch (ex: Exception) {
                    IntegrityFailure(ex.message ?: "Error to get nonce")
                }
            }

            else -> {
                // Cache-then-remote: the secondary SdkTask's primary is the cache slot, and
                // primary is the remote fetcher.
                val cachedNonce = (secondary as SdkTask).primary as IntegrityNonce?
                val result =
                    if (cachedNonce != null) IntegritySuccess(cachedNonce) else IntegrityFailure("Can't find integrity nonce")
                when (result) {
                    is IntegritySuccess<*> -> result
                    is IntegrityFailure -> {
                        // Only a success is written to the cache, so after a failure the next call
                        // asks the remote fetcher again.
                        val remoteNonce = (primary as SdkTask).fetchNonce(context)
                        when (remoteNonce) {
                            is IntegritySuccess<*> -> {
                                (secondary as SdkTask).primary = remoteNonce.value as IntegrityNonce
                            }
                            is IntegrityFailure -> {
                            }
                        }
                        remoteNonce
                    }
                }
            }
        }
    }

    /**
     * Kind 6 always returns Unit; other kinds return a Challenge, the cached state or null.
     */
    suspend fun sendCrashLogs(): Any? {
        when (kind) {
            6 -> {
                var fileInputStream: FileInputStream? = null
                var crashes: String? = null
                try {
                    fileInputStream = (primary as Application?)?.openFileInput("crashLog.txt")
                    if (fileInputStream != null) {
                        val inputStreamReader = InputStreamReader(fileInputStream)
                        val bufferedReader = BufferedReader(inputStreamReader)
                        var line: String?
                        val stringBuilder = StringBuilder()
                        // Each line is prefixed with a newline, so lines a and b become "\na\nb".
                        while (bufferedReader.readLine().also { line = it } != null) {
                            stringBuilder.append("\n").append(line)
                        }
                        crashes = stringBuilder.toString()
                    }
                } catch (e: FileNotFoundException) {
                    crashLog("Crash log file not found")
                } catch (ex: IOException) {
                    crashLog("Can't read crash log file: $ex")
                } finally {
                    try {
                        fileInputStream?.close()
                    } catch (ex: IOException) {
                        crashLog("Couldn't close file input stream: $ex")
                    }
                }
                // No file or a failed read leaves crashes null, and nothing is sent.
                if (crashes == null) {
                    return Unit
                }
                val crashLogEntity = Gson().fromJson(crashes, CrashLogBody::class.java)
                val actualDate = Date()
                // The index name takes the four-digit year followed by the two-digit month, so
                // logs go to one index per calendar month.
                val actualYear = SimpleDateFormat("yyyy").format(actualDate)
                val actualMonth = SimpleDateFormat("MM").format(actualDate)
                val logsDateFormat = "$actualYear$actualMonth"
                // runCatching turns any exception, including the !! on a null parsed entity, into
                // a failed result instead of throwing.
                val responseBody = runCatching {
                    (secondary as CrashLogsEndpoints?)?.sendCrashLog(
                        "sdk_android_crash_logs_${logsDateFormat}/_doc",
                        "",
                        crashLogEntity!!
                    )
                }

                // On failure the file stays on disk, so a later call can send it again.
                if (!responseBody.isSuccess) {
                    crashLog("Error while sending crash log")
                } else {
                    SdkLogger.log("crashLogging", "Crash log successfully sent")
                    // The file is deleted only after a successful send, so a failed upload loses
                    // no logs.
                    val crashesFile = (primary as Application?)?.getFileStreamPath("crashLog.txt")
                    if (crashesFile != null && crashesFile.exists()) {
                        crashesFile.delete()
                        SdkLogger.log("crashLogging", "Crash log file deleted")
                    }
                }
                return Unit
            }
            else -> {
                // Here secondary is the ChallengeStore, and a non-empty current value is returned
                // without a fetch.
                val cacheState = (secondary as ChallengeStore).current()
                if (cacheState.value.isEmpty()) {
                    val taskContext = primary as IntegrityImageRepository
                    // The fetch runs on the repository's own dispatcher; an empty result returns
                    // null, which makes requestChallenge generate a challenge locally.
                    val challenge = withContext(taskContext.dispatcher as kotlin.coroutines.CoroutineContext) {
                        taskContext.fetchChallenge()
                    }
                    return if (challenge.isNotEmpty()) Challenge(
                        challenge,
                        100,
                        null
                    ).also { (secondary as ChallengeStore).challenge = it } else null
                }
                return cacheState
            }
        }
    }

    private fun crashLog(message: String) {
        // Logs only when a config exists and the level ordinal is at least 1; level!! throws if
        // config is set while level is null.
        if (SdkLogger.config != null && SdkLogger.level!!.ordinal >= 1) {
            Log.d("galtalorSdk", "crashLogging: $message")
        }
    }

    // Kind 1 (the installation-id loader): the scope its coroutines run in.
    val scope: CoroutineScope
        get() = secondary as CoroutineScope

    /**
     * Decodes the file named exactly fileName, not a numbered one, into a mutable bitmap; a null
     * from decodeFile trips the !!, so every failure becomes a DocumentLoadException after its
     * message is logged.
     */
    fun loadDocumentBitmap(docType: DocumentType): Bitmap {
        val opts = BitmapFactory.Options().apply { inMutable = true }
        try {
            val file = File(primary as File, docType.fileName)
            return BitmapFactory.decodeFile(file.absolutePath, opts)!!
        } catch (e: Exception) {
            e.message?.let { message ->
                if (SdkLogger.config != null && SdkLogger.level!!.ordinal >= 1) {
                    Log.d("galtalorSdk", "DocumentError: $message")
                }
            }
            throw DocumentLoadException()
        }
    }

    companion object {
        /**
         * Volatile, so a write from one thread is seen by readers on others.
         */
        @Volatile
        @JvmField
        var backupInstance: SdkTask? = null

        @Volatile
        @JvmField
        var INSTANCE: SdkTask? = null

        // The process-wide installation-id loader that initialize creates under lock.
        var instance: SdkTask?
            get() = INSTANCE
            set(value) {
                INSTANCE = value
            }

        /**
         * lock and mutex are plain monitor objects for synchronized blocks.
         */
        @JvmField
        val lock = Any()

        @JvmField
        val mutex = Any()

        /**
         * Tags the image with SpectralSensitivity when metadata is given, and, when the integrity
         * image config is enabled, with the challenge and a hash under the configured keys.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeMetadata(sdkTask: SdkTask, file: File, challenge: Challenge, metadata: String?) {
            val tags = arrayListOf<Pair<String?, String?>>()

            if (metadata != null) {
                tags.add(
                    Pair(
                        "SpectralSensitivity",
                        metadata
                    )
                )
            }

            val imageConfig = RemoteConfigState.integrityConfig?.integrityImageConfig
            if (imageConfig != null && imageConfig.isEnabled) {
                val challengeValue = challenge.value
                // The hash covers the file bytes before the EXIF tags are written, so it matches
                // the image as it was captured.
                val imageHash = IntegrityHasher.hash(file.readBytes(), challengeValue)
                // The challenge's base is stored when it has one, otherwise its value.
                val documentChallenge = challenge.base ?: challengeValue

                tags.addAll(
                    listOf(
                        Pair(imageConfig.challengeMetadataKey, documentChallenge),
                        Pair(imageConfig.hashMetadataKey, imageHash)
                    )
                )
            }

            // saveAttributes rewrites the file in place, and any IOException it raises reaches the
            // caller.
            val metadataEditor = ExifInterface(file)
            tags.forEach { metadataEditor.setAttribute(it.first, it.second) }
            metadataEditor.saveAttributes()
        }
    }
}
