/*
 * Builds and enqueues one upload for the given document types plus extra payloads. Payloads are
 * gathered from the session: under the V2 flag the types are converted, otherwise they are
 * collected. Device integrity data, when present, and the current challenge are read. The upload
 * is then sent either as a Protocols object (V2) or as separate request bodies and file parts. A
 * session id and timestamp are created once if missing and reused afterwards. The call is
 * asynchronous, and ResponseCallback receives the outcome together with the UploadRequests, whose
 * progress callback and byte counter are set here first.
 */
package app.documents

import app.callbacks.ResponseCallback
import app.integrity.FilesApi
import app.integrity.SessionIds
import app.model.BehaviorItem
import app.model.DocumentType
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import java.util.UUID
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

internal fun sendUploadRequest(
        session: GaltalorSession,
        files: List<DocumentType>?,
        payloads: List<GaltalorPayload>,
        behavior: BehaviorItem?,
        progressCallback: ProgressCallback?
    ) {
        // Missing device data yields IntegrityFailure, which leaves integrityInfo null and drops
        // every integrity-related part below.
        val result = session.integrity.deviceData?.let {
            IntegritySuccess(it)
        } ?: IntegrityFailure("Can't find device integrity")
        val integrityInfo: DeviceIntegrityData? =
            if (result is IntegritySuccess<*>) result.value as DeviceIntegrityData else null
        val collectedPayloads: List<GaltalorPayload>
        if (FeatureFlags.useV2) {
            // clearDocuments is called for these types before they are converted, and a null type
            // list is treated as empty.
            session.sdkTask.clearDocuments(files ?: listOf())
            collectedPayloads = files?.let { session.converter.convert(it) }
                ?: listOf()
        } else {
            collectedPayloads = session.collect(files ?: listOf()).map { it.payload }
        }
        // Keys come only from the extra payloads, not from the collected ones.
        val fileKeys = payloads.map { it.fileKey }
        val uploads = session.uploadRequests
        uploads.progress = progressCallback
        val allPayloads: List<GaltalorPayload> = collectedPayloads + payloads
        val fileInfos = UploadRequests.toFileInfos(allPayloads)
        val behaviorInfo = behavior?.let { UploadRequests.toBehavior(it) }
        val deviceIntegrity = integrityInfo?.let {
            ItgpInfo(it.token ?: "", it.appVerdict, it.deviceVerdict)
        }
        val appPackage = integrityInfo?.packageName
        val challenges = uploads.challenges
        val challengeInfo = MtdfInfo(challenges.current().code)
        val filesJson = JSONArray()
        // Collected payloads are listed only when their file exists, under names prefixed with
        // file_. The extra payloads below are listed unconditionally under their own names.
        for (file in collectedPayloads) {
            val localFile = file.file
            if (localFile != null && localFile.exists()) {
                filesJson.put(
                    UploadRequests.buildFileJson(
                        "file_" + file.name,
                        file.category.value,
                        file.subCategory.value,
                        file.tag.value
                    )
                )
            }
        }

        for (file in payloads) {
            filesJson.put(
                UploadRequests.buildFileJson(
                    file.name,
                    file.category.value,
                    file.subCategory.value,
                    file.tag.value
                )
            )
        }

        val metaInfosJson = JSONObject()
        // A JSON failure is printed, and the metadata is then sent without the files array.
        try {
            metaInfosJson.put("files", filesJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val metaInfos = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            metaInfosJson.toString()
        )
        val fileKeysJson = JSONArray()
        for (value in fileKeys) {
            fileKeysJson.put(value)
        }

        val challenge: Challenge = challenges.current()
        val challengeCodeBody = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            JSONObject().put("cm", challenge.code).toString()
        )
        val integrityBody =
            integrityInfo?.let { UploadRequests.buildDeviceBody(it) }
        // Backslashes are stripped from the serialized key array; for example, the escaped slash
        // that JSONArray writes as \/ becomes /.
        val fileKeysBody: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), fileKeysJson.toString().replace("\\", ""))
        val behaviorBody = UploadRequests.buildAddressBody(behavior)
        val packageName = if (integrityInfo != null) {
            RequestBody.create(
                MediaType.parse("multipart/form-data"),
                integrityInfo.packageName
            )
        } else null
        val fileParts = ArrayList<MultipartBody.Part>()

        // The byte counter starts at zero for each call, so progress counts this request only.
        uploads.bytesUploaded = 0L
        // Only a null file is skipped here; file existence is not checked, unlike in the metadata
        // list.
        for (index in collectedPayloads.indices) {
            val file = collectedPayloads[index].file

            // File parts follow collectedPayloads order; entries with no file are skipped.
            if (file != null) {
                fileParts.add(uploads.createFilePart(file))
            }
        }

        val backCameraDetection = uploads.storage.current()
        val upload: Call<Any>
        if (FeatureFlags.useV2) {
            val category = UploadRequests.categoryCode(allPayloads, behavior)
            // Session ids are shared through SessionIds: both are created together when either is
            // missing, and later uploads reuse them.
            if (SessionIds.timestamp == null || SessionIds.uuid == null) {
                SessionIds.uuid = UUID.randomUUID().toString()
                SessionIds.timestamp = System.currentTimeMillis().toString()
            }
            val sessionUuid = SessionIds.uuid!!
            val protocol = Protocols(
                fileInfos,
                behaviorInfo,
                deviceIntegrity,
                appPackage,
                challengeInfo,
                backCameraDetection
            )
            // V2 sends structured protocol data with a category derived from all payloads and the
            // behavior; the request bodies and file parts built above are not used on this path.
            upload = FilesApi.uploadProtocols(
                uploads.filesEndpoints,
                uploads.authKey,
                category,
                sessionUuid,
                protocol
            )
        } else {
            if (SessionIds.timestamp == null || SessionIds.uuid == null) {
                SessionIds.uuid = UUID.randomUUID().toString()
                SessionIds.timestamp = System.currentTimeMillis().toString()
            }
            val sessionUuid = SessionIds.uuid!!
            // The legacy path sends every part separately, and the integrity and package bodies
            // are null when device data is missing.
            upload = FilesApi.upload(
                uploads.filesEndpoints,
                uploads.authKey,
                sessionUuid,
                metaInfos,
                challengeCodeBody,
                integrityBody,
                packageName,
                behaviorBody,
                fileParts,
                fileKeysBody
            )
        }

        // The function returns right after enqueueing, and ResponseCallback, constructed with 28
        // and uploads, handles the response.
        upload.enqueue(ResponseCallback(28, uploads))
    }
