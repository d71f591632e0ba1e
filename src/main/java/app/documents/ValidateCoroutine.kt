/*
 * Fetches the remote configuration over a pinned, time-limited HTTP client and copies its values
 * into the shared RemoteConfigState and SdkGlobals holders. It then records an auth status and
 * calls the caller's callback. Session extensions send the upload, validate and typify requests
 * through DocumentApiCall, which differs only in its integer argument and payload. A liveness
 * helper repeats an accessibility announcement until its coroutine is cancelled. The view-model
 * flow uploads a capture, then either typifies it or marks it as not verified, depending on the
 * remote flags.
 */
package app.documents

import co.galtalor.sdk.core.remote_config.data.RemoteConfigEndpoints
import co.galtalor.sdk.core.remote_config.data.response.ScreenResolution
import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.documents.typification.data.api.models.TypifyDocumentBody
import co.galtalor.sdk.documents.typification.data.api.models.TypifyDocumentResponse
import co.galtalor.sdk.documents.typification.domain.entities.GaltalorValidateDocumentData
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity
import app.integrity.HttpClients
import app.capture.BitmapInput
import app.common.setError
import app.common.setSuccess
import app.sharing.InputType
import com.google.gson.GsonBuilder
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The coroutine block RemoteConfigState.initialize launches: fetchRemoteConfig, then endCallback.
class ValidateCoroutine(private val endCallback: () -> Unit, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; all work happens in fetchRemoteConfig, which calls endCallback
     * at the end of both its success and failure branches.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetchRemoteConfig(endCallback)
}

/**
 * runCatching wraps client setup as well as the request, so a missing auth key (the `!!` below) or
 * a timeout is caught and handled in onFailure, like an HTTP error.
 */
suspend fun fetchRemoteConfig(endCallback: () -> Unit) {
    runCatching {
        val configRequest = RemoteConfigState.metrics

        val baseUrl = HttpClients.backendUrl()
        // The http.agent property can be absent, and the literal fallback keeps the interceptor's
        // argument non-null.
        val userAgent = System.getProperty("http.agent") ?: "not found"
        val userAgentInterceptor = UserAgentInterceptor(userAgent)

        // Only accepts the backend's pinned certificate
        val certificatePinner = CertificatePinner.Builder()
            .add("sdk-backend.example", "sha256/AHYMQP+2/KIo32qYcfqnmSn+N/K3IdSZWlqa2Zan9eY=")
            .build()

        // callTimeout limits the whole call, including connect, write and read, to 3000 ms; when
        // it expires OkHttp throws an InterruptedIOException, which reaches onFailure.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder()
                .addInterceptor(userAgentInterceptor)
                .certificatePinner(certificatePinner)
                .callTimeout(3000, TimeUnit.MILLISECONDS)
                .build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
        // downloadConfigs is called from this suspend context, and its return value becomes the
        // runCatching result that onSuccess receives as response.
        val service = retrofit.create(RemoteConfigEndpoints::class.java)

        // If the auth key is null this throws inside runCatching, and the status mapping in
        // onFailure then decides the outcome.
        val bearerToken = RemoteConfigState.authKey!!
        val transactionId = RemoteConfigState.transactionId

        // The arguments are positional, so their order must match ConfigRequestBody's parameter
        // order; a mismatch between two same-typed fields would compile and send swapped values.
        val requestBody = ConfigRequestBody(
            configRequest.appId,
            configRequest.appVersion,
            configRequest.os,
            configRequest.brand,
            configRequest.model,
            configRequest.osVersion,
            configRequest.sdkVersion,
            configRequest.requestType
        )
        val requestBodyNew = ConfigRequestWrapper(
            requestBody
        )
        // Nothing above writes shared state before this request succeeds, so a failure leaves
        // every RemoteConfigState setting except authStatus as it was.
        service.downloadConfigs(bearerToken, transactionId, requestBodyNew)
    }.fold(
        onSuccess = { response ->
            val isTypingDocument = RemoteConfigState.isDocumentTypificationEnabled
            val openCVConfigs = OpenCvConfigs(
                response.remoteConfig.openCVSettings.documentSize.meanRatio,
                response.remoteConfig.openCVSettings.documentSize.maxDelta,
                response.remoteConfig.openCVSettings.documentSize.margin,
                response.remoteConfig.openCVSettings.documentSize.minSize,
                response.remoteConfig.openCVSettings.documentLightness.minMeanThreshold,
                response.remoteConfig.openCVSettings.documentLightness.maxMeanThreshold,
                response.remoteConfig.openCVSettings.documentReflex.threshold,
                response.remoteConfig.openCVSettings.documentReflex.minArea,
                response.remoteConfig.openCVSettings.documentBlurriness.threshold


            )
            RemoteConfigState.captureSettings = openCVConfigs
            RemoteConfigState.automaticCaptureEnabled = if (response.remoteConfig.automaticCaptureSettings != null) {
                // Optional blocks default to enabled: when automaticCaptureSettings is absent,
                // automatic capture becomes true, and cinFlag.isAllowed and
                // protocolUpload.isEnabled below do the same with `?: true`.
                response.remoteConfig.automaticCaptureSettings.isEnabled
            } else
                true
                SdkGlobals.fallbackEnabled = response.remoteConfig.documentFallback.isEnable
                RemoteConfigState.documentFallbackTriggerTime =
                    response.remoteConfig.documentFallback.triggerTime
                val enableCrashReporting = response.remoteConfig.crashReporting
            RemoteConfigState.documentSizeSettings = ScreenResolution(
                minWidth = response.remoteConfig.resolution.crlv.min_width,
                minHeight = response.remoteConfig.resolution.crlv.min_height,
                maxWidth = response.remoteConfig.resolution.crlv.max_width,
                maxHeight = response.remoteConfig.resolution.crlv.max_heigth
            )
            RemoteConfigState.integrityConfig = response.remoteConfig.integrity
            RemoteConfigState.digitalDocumentsEnabled = response.remoteConfig.digitalDocuments.isEnabled
            SdkGlobals.metricsEnabled = response.remoteConfig.metrics.v2Enabled
            RemoteConfigState.isDocumentTypificationEnabled = response.remoteConfig.documentTypification.isEnabled
            RemoteConfigState.cinFlagAllowed = response.remoteConfig.documentTypification.cinFlag?.isAllowed ?: true
            RemoteConfigState.protocolUploadEnabled = response.remoteConfig.protocolUpload?.isEnabled ?: true
            RemoteConfigState.cdConfig = response.remoteConfig.cdConfig

            response.remoteConfig.liveness?.smileScore?.let {
                // Each liveness threshold is written only when both the liveness block and that
                // field are present, so an absent value keeps whatever RemoteConfigState already
                // held.
                RemoteConfigState.smileScore = it
            }

            response.remoteConfig.liveness?.minFaceDistanceThreshold?.let {
                RemoteConfigState.minFaceDistanceThreshold = it
            }
            response.remoteConfig.liveness?.maxFaceDistanceThreshold?.let {
                RemoteConfigState.maxFaceDistanceThreshold = it
            }
            response.remoteConfig.liveness?.horizontalCenterFaceThreshold?.let {
                RemoteConfigState.horizontalCenterFaceThreshold = it
            }
            response.remoteConfig.liveness?.verticalCenterFaceThreshold?.let {
                RemoteConfigState.verticalCenterFaceThreshold = it
            }
            response.remoteConfig.liveness?.eulerThresholdX?.let {
                RemoteConfigState.eulerThresholdX = it
            }
            response.remoteConfig.liveness?.eulerThresholdY?.let {
                RemoteConfigState.eulerThresholdY = it
            }
            response.remoteConfig.liveness?.eulerThresholdZ?.let {
                RemoteConfigState.eulerThresholdZ = it
            }


            RemoteConfigState.authStatus = AuthStatus.AUTHENTICATED
            endCallback()
        },
        onFailure = { throwable ->
            val isTypingDocument = RemoteConfigState.isDocumentTypificationEnabled

            val errorStatus = when {
                // HttpException codes are checked before the host error, so 403 means a rejected
                // key and 500 means unauthenticated; an UnknownHostException, for example with no
                // network, maps to CONNECTION_ERROR, and any other code such as 404 falls through
                // to the last branch.
                throwable is HttpException && throwable.code() == 403 -> AuthStatus.INVALID_AUTH_KEY
                throwable is HttpException && throwable.code() == 500  -> AuthStatus.UNAUTHENTICATED
                throwable is UnknownHostException -> AuthStatus.CONNECTION_ERROR
                else -> AuthStatus.AUTHENTICATED
            }
            RemoteConfigState.authStatus = errorStatus
            endCallback()
        }
    )
}

/**
 * Returns whatever execute yields unchanged.
 */
internal suspend fun GaltalorSession.uploadDocumentFile(
    fileUploadData: GaltalorFileUploadData
) = uploadRequests.execute(DocumentApiCall(0, uploadRequests, fileUploadData))

internal suspend fun GaltalorSession.validateDocument(
    validateData: GaltalorValidateDocumentData
) {
    // The result of execute is discarded, so callers only learn of failures through thrown
    // exceptions.
    uploadRequests.execute(DocumentApiCall(1, uploadRequests, validateData))
}

internal suspend fun GaltalorSession.typifyDocument(
    typifyDocumentBody: TypifyDocumentBody
): DocumentTypeResult {
    // The cast throws a ClassCastException if execute returns any other type; only isValid decides
    // between TYPE_VALID and TYPE_INVALID.
    val result = uploadRequests.execute(DocumentApiCall(2, uploadRequests, typifyDocumentBody)) as
            TypifyDocumentResponse
    return if (result.isValid) DocumentTypeResult.TYPE_VALID
    else DocumentTypeResult.TYPE_INVALID
}

// Repeats the accessibility announcement while the coroutine stays active
internal suspend fun CoroutineScope.announceLiveness(activity: LivenessActivity) {
    // The first announcement comes after 8200 ms and then repeats every 3200 ms (8.2 s, 11.4 s,
    // 14.6 s...); cancelling the scope ends the loop, either at the isActive check or by throwing
    // from delay.
    delay(8200)
    while (this.isActive) {
        with(activity.binding()) {
            ibgLiveness.run {
                // Reads out the current content description of the ibgLiveness view.
                announceForAccessibility(contentDescription)
            }
        }
        delay(3200)
    }
}

suspend fun DocumentTypificationViewModel.typifyCapture(
    capture: BitmapInput
) {
        // Loading is set before the upload, so observers see progress during the network call.
        _typifyResultMutable.value = LoadingState
        try {
            // The upload always happens first, because both branches need the returned file key.
            val fileKey = uploadUseCase.uploadDocumentFile(capture, "image/jpeg")
            // With typification disabled, the key is saved as a printed input only when protocol
            // upload is enabled, and the result is TYPE_NOT_VERIFIED either way.
            if (!RemoteConfigState.isDocumentTypificationEnabled) {
                if (RemoteConfigState.protocolUploadEnabled)
                    fileKeyUseCase.save(capture, InputType.PRINTED, fileKey)

                _typifyResultMutable.setSuccess(DocumentTypeResult.TYPE_NOT_VERIFIED)
            } else {
                // This two-argument call is the view model's own typifyDocument, not the
                // single-argument session extension above.
                typifyDocument(capture, fileKey)
            }
        } catch (throwable: Throwable) {
            // Any Throwable from the upload, the save or typification is published as the error
            // state instead of propagating.
            _typifyResultMutable.setError(throwable)
        }
    }
