package app.documents

import app.callbacks.CryptoHelper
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

/**
 * Builds one upload from the collected document files plus the given extra payloads and sends it
 * asynchronously; the function returns before any response arrives.
 */
internal fun sendUploadRequest(
        int: GaltalorSession,
        files: List<DocumentType>?,
        payloads: List<GaltalorPayload>,
        behavior: BehaviorItem?,
        challengeHandler: ProgressCallback?
    ) {
        // Integrity data is optional: with no device data, integrityInfo stays null and the
        // integrity, device and package parts are left out.
        val result = int.integrity.deviceData?.let {
            IntegritySuccess(it)
        } ?: IntegrityFailure("Can't find device integrity")
        val integrityInfo: IntegrityInfo? =
            if (result is IntegritySuccess<*>) result.value as IntegrityInfo else null
        val protoList: List<GaltalorPayload>
        if (FeatureFlags.useV2) {
            // In the v2 path the listed documents are cleared through sdkTask before they are
            // converted.
            int.sdkTask.clearDocuments(files ?: listOf())
            protoList = files?.let { int.converter.convert(it) }
                ?: listOf()
        } else {
            protoList = int.collect(files ?: listOf()).map { it.payload }
        }
        val uuid = payloads.map { it.fileKey }
        val uploads = int.uploadRequests
        uploads.progress = challengeHandler
        // Collected files come first, extra payloads after; this order is kept in the file info
        // list.
        val ar: List<GaltalorPayload> = protoList + payloads
        val map = UploadRequests.toFileInfos(ar)
        val behaviorItem = behavior?.let { UploadRequests.toBehavior(it) }
        val ar2 = integrityInfo?.let {
            DeviceIntegrity(it.token ?: "", it.appVerdict, it.deviceVerdict)
        }
        val appPackage = integrityInfo?.packageName
        val challenges = uploads.challenges
        val l = ChallengeBody(challenges.current().code)
        val files1 = JSONArray()
        for (file in protoList) {
            val localFile = file.file
            // Only files that still exist on disk are listed. Their names get a "file_" prefix,
            // while extra payloads keep their own names.
            if (localFile != null && localFile.exists()) {
                files1.put(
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
            files1.put(
                UploadRequests.buildFileJson(
                    file.name,
                    file.category.value,
                    file.subCategory.value,
                    file.tag.value
                )
            )
        }

        val response = JSONObject()
        try {
            response.put("files", files1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val g = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            response.toString()
        )
        val jsonObject = JSONArray()
        for (value in uuid) {
            jsonObject.put(value)
        }

        val challenge: Challenge = challenges.current()
        val p = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            JSONObject().put("cm", challenge.code).toString()
        )
        val partGroup =
            integrityInfo?.let { UploadRequests.buildDeviceBody(it) }
        val f: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), jsonObject.toString().replace("\\", ""))
        val g4 = UploadRequests.buildAddressBody(behavior)
        val packageName = if (integrityInfo != null) {
            RequestBody.create(
                MediaType.parse("multipart/form-data"),
                integrityInfo.packageName
            )
        } else null
        val list = ArrayList<MultipartBody.Part>()

        // The byte counter is zeroed before any file part of this request is created.
        uploads.bytesUploaded = 0L
        for (k in protoList.indices) {
            val file = protoList[k].file

            // File parts follow protoList order; entries with no file are skipped.
            if (file != null) {
                list.add(uploads.createFilePart(file))
            }
        }

        val o = uploads.storage.backCameraDocumentDetection()
        val upload: Call<Any>
        if (FeatureFlags.useV2) {
            val category = UploadRequests.categoryCode(ar, behavior)
            // Both session ids are created together when either is missing, and are reused by
            // later uploads while set.
            if (SessionIds.timestamp == null || SessionIds.uuid == null) {
                SessionIds.uuid = UUID.randomUUID().toString()
                SessionIds.timestamp = System.currentTimeMillis().toString()
            }
            val sessionUuid = SessionIds.uuid!!
            val protocol = Protocols(
                map,
                behaviorItem,
                ar2,
                appPackage,
                l,
                o
            )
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
            upload = FilesApi.upload(
                uploads.filesEndpoints,
                uploads.authKey,
                sessionUuid,
                g,
                p,
                partGroup,
                packageName,
                g4,
                list,
                f
            )
        }

        // The response is handled by the callback on OkHttp's thread, not by this function.
        upload.enqueue(CryptoHelper(28, uploads))
    }
