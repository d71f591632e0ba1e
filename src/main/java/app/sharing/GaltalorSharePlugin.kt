/*
 * Shares text and files through the Android chooser, starts the SDK, and holds a few small data
 * objects. All of these live in one class whose five untyped fields mean something different for
 * each constructor. The sharing path runs from shareText or shareFiles, which build a SEND or
 * SEND_MULTIPLE intent, to launchChooser, which starts it from the host activity or the stored
 * context. initialize fills the fields with session and device data and registers process-wide
 * metrics, crash-log and session state in shared singletons. launchSetup and startIntegrityCheck
 * read that state later, so they only work after initialize has run with an auth key.
 */
package app.sharing

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import androidx.room.Room
import backends.BackendRegistry
import app.common.LazySource
import app.concurrent.TaggedKey
import app.crash.CrashLogsManager
import app.documents.DeviceInfo
import app.dispatch.EventDispatcher
import app.documents.ApiClientGateway
import app.documents.ApiClientSession
import app.documents.CallbackAdapter
import app.documents.CrashLogsUploadTask
import app.documents.SdkTask
import app.documents.InstallationTask
import app.documents.IntegrityCheckTask
import app.documents.IntegrityStep
import app.documents.MetricsRegistry
import app.documents.RemoteConfigLoader
import app.documents.ResultStore
import app.documents.ScreenNames
import app.documents.SdkGlobals
import app.documents.UserAgentInterceptor
import app.events.GaltalorEvent
import app.flow.InstallationCallback
import synchronization.SynchronizationGuard
import app.host.HostActivity
import app.inject.InstanceSource
import app.integrity.AuthKeyStore
import app.integrity.CrashLogsApi
import app.integrity.HttpClients
import app.integrity.IntegrityCheckManager
import app.integrity.SessionIds
import app.integrity.SessionProvider
import app.logging.LogLevel
import app.messaging.BinaryMessengerHandle
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import app.metrics.MetricsEventQueue
import app.plugin.ServiceAdapter
import app.provide.ValueSource
import app.repository.IntegrityImageRepository
import app.settings.SettingsSnapshot
import app.provider.ProviderLambda
import app.share.IntentFlagsInitializer
import app.share.ShareResultManager
import app.store.EventLog
import app.util.SdkEnvironment
import app.webview.ChannelHandler
import webview.InstanceManager
import app.webview.MessengerApi
import app.webview.PluginHost
import scheduling.WorkScheduler
import co.galtalor.sdk.core.metrics.data.datasource.local.db.MetricsDatabase
import co.galtalor.sdk.core.metrics.data.datasource.remote.api.CrashLogsEndpoints
import co.galtalor.sdk.core.metrics.data.datasource.remote.api.SendMetricEvent
import co.galtalor.sdk.core.metrics.domain.entities.BehaviorMetricsBody
import co.galtalor.sdk.core.security.integrity.data.api.IntegrityImageEndpoints
import com.selrivan.brivanna.R
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.text.Normalizer
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Each constructor stores a variant number and fills the five Any? fields with its own data.
 * Methods cast those fields to the types one particular constructor stored. A method called on an
 * instance built another way therefore throws ClassCastException or NullPointerException.
 * toString, for example, formats only variant 5.
 */
class GaltalorSharePlugin(@JvmField val variant: Int) : InstanceSource {
    /**
     * Holds the Context (variant 4), the messenger (9), the executor source (8), the provider
     * authority (5) or the preference key (6). After initialize it holds the session UUID string.
     */
    @JvmField
    var context: Any? = null
    /**
     * Null for variant 4, the InstanceManager (9), the backend source (8), the provider package
     * (5) or the SharedPreferences (6). After initialize it holds a DeviceInfo. getContext and
     * launchChooser read it as a HostActivity.
     */
    @JvmField
    var binding: Any? = null
    /**
     * The lazy FileProvider authority (4), a Context (9), the event log source (8), the
     * certificate list (5) or the in-memory queue (6). After initialize it holds an
     * ApiClientSession.
     */
    @JvmField
    var sixth: Any? = null
    /**
     * The lazy PendingIntent flags (4), the plugin host (9), the guard source (8), the joined key
     * string (5) or the executor (6). After initialize it holds an ApiClientGateway.
     */
    @JvmField
    var description: Any? = null
    /**
     * The ShareResultManager (4), the work planner source (8), the query (5) or the "," separator
     * (6). initialize stores the metrics database here and getChannelHandler stores its handler
     * here.
     */
    @JvmField
    var chooser: Any? = null

    /**
     * The sharing variant. The authority and the flags are computed only on first use of their
     * lazy values. binding starts null, so launchChooser starts activities from the context with
     * FLAG_ACTIVITY_NEW_TASK until binding holds an activity.
     */
    constructor(context: Context, manager: ShareResultManager) : this(4) {
        this.context = context
        binding = null
        chooser = manager
        val authorityInitializer = ProviderLambda(0, this)
        sixth = lazy(authorityInitializer)
        val flagsInitializer = IntentFlagsInitializer
        description = lazy(flagsInitializer)
    }

    /**
     * The messenger variant. runOnMainThread reads the Context kept in sixth.
     */
    constructor(binaryMessenger: BinaryMessengerHandle, context: Context, host: PluginHost) : this(9) {
        this.context = binaryMessenger
        val messengerApi = MessengerApi(binaryMessenger)
        val adapter = CallbackAdapter(9, messengerApi)
        binding = InstanceManager(adapter)
        sixth = context
        description = host
    }

    /** Variant 9: the instance manager the pigeon proxy APIs read, kept in binding. */
    val instanceManager: Any?
        get() = binding

    /**
     * The five sources are only stored here, and get() pulls a value from each one.
     */
    constructor(
        executorSource: ValueSource,
        backendSource: ValueSource,
        workPlannerSource: LazySource,
        eventLogSource: ValueSource,
        guardSource: ValueSource
    ) : this(8) {
        context = executorSource
        binding = backendSource
        chooser = workPlannerSource
        sixth = eventLogSource
        description = guardSource
    }

    /**
     * The three strings are joined with hyphens, so "a", "b", "c" gives description "a-b-c".
     */
    constructor(providerAuthority: String, providerPackage: String, query: String, certificates: List<*>) : this(5) {
        context = providerAuthority
        binding = providerPackage
        chooser = query
        sixth = certificates
        description = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * The queue is saved under the key "topic_operation_queue", with items separated by ",". The
     * deque stays empty until createQueue loads it.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) : this(6) {
        sixth = ArrayDeque<String>()
        binding = preferences
        context = "topic_operation_queue"
        chooser = ","
        description = executor
    }

    /**
     * With a null or empty authKey, only the environment and the asynchronous security-provider
     * install run, followed by an optional debug log. With a key, it registers screen names and
     * then opens the metrics database and HTTP clients. After that it fixes the session ids,
     * collects device data and loads remote config. It then creates the shared SdkTask, builds the
     * session clients and launches a crash-log upload. Several registry values are set only when
     * still null, so a second call keeps the first call's values.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun initialize(context: Application, authKey: String?, logLevel: LogLevel?) {
        SdkEnvironment.configure(context, logLevel)
        val baseContext = context.baseContext
        val listener = SecurityProviderListener(baseContext)
        ProviderInstaller.installIfNeededAsync(baseContext, listener)
        if (authKey != null && !authKey.isEmpty()) {
            AuthKeyStore.authKey = authKey
            ScreenNames.register(mapOf("FlowManagerActivity" to "Steps", "SendDataActivity" to "Send"))
            ScreenNames.register(mapOf("TutorialActivity" to "Tutorial"))
            ScreenNames.register(
                mapOf("LivenessActivity" to "LivenessCapture", "LivenessPreviewActivity" to "LivenessPreview")
            )
            // Reuses a database already kept in chooser. Otherwise it builds one named
            // "metrics-db".
            if (chooser as MetricsDatabase? == null) {
                chooser = Room.databaseBuilder(context, MetricsDatabase::class.java, "metrics-db").build()
            }
            (chooser as MetricsDatabase).metricsDao()
            val eventQueue = MetricsEventQueue()
            val metricsAuthKey = AuthKeyStore.authKey ?: throw IllegalArgumentException("AuthKey cannot be null")
            val builder = Retrofit.Builder().baseUrl(HttpClients.backendUrl())
            val clientBuilder = OkHttpClient.Builder()
            // Uses "not found" when the http.agent system property is absent. The interceptor
            // carries this value on each metrics request.
            val property = System.getProperty("http.agent")
            val userAgent = property ?: "not found"
            clientBuilder.addInterceptor(UserAgentInterceptor(userAgent, 1))
            // Requests to the pinned host fail unless the server's certificate chain matches this
            // pin.
            val pinner = CertificatePinner.Builder()
                .add("sdk-backend.example", "sha256/AHYMQP+2/KIo32qYcfqnmSn+N/K3IdSZWlqa2Zan9eY=").build()
            clientBuilder.certificatePinner(pinner)
            // Each whole metrics call, including connect, is limited to 5000 ms.
            clientBuilder.callTimeout(5000L, TimeUnit.MILLISECONDS)
            val client = clientBuilder.build()
            val event = builder.client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create())).build()
                .create(SendMetricEvent::class.java)
            val metricsLoader = SdkTask(metricsAuthKey, event)
            val sender = CallbackAdapter(eventQueue, 0, metricsLoader)
            val ioDispatcher = Dispatchers.IO
            MetricsRegistry.context = context
            // The crash-log endpoints are created once per process and reused by later initialize
            // calls.
            if (CrashLogsApi.endpoints == null) {
                val crashClient = OkHttpClient.Builder().build()
                val gson = GsonBuilder().create()
                CrashLogsApi.endpoints = Retrofit.Builder()
                    .baseUrl(HttpClients.crashLogsUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson)).client(crashClient).build()
                    .create(CrashLogsEndpoints::class.java)
            }
            val endpoints = CrashLogsApi.endpoints
            val crashLoader = SdkTask(context, 6, endpoints)
            MetricsRegistry.crashLogsManager = CrashLogsManager(28, crashLoader)
            MetricsRegistry.scope = CoroutineScope(ioDispatcher + SupervisorJob())
            // Only the first registered sender is kept, so later calls build a sender that is then
            // dropped.
            if (MetricsRegistry.sender == null) {
                MetricsRegistry.sender = sender
            }
            // Both ids are regenerated together when either one is missing, so the UUID and its
            // timestamp always come from the same moment.
            if (SessionIds.timestamp == null || SessionIds.uuid == null) {
                SessionIds.uuid = UUID.randomUUID().toString()
                SessionIds.timestamp = System.currentTimeMillis().toString()
            }
            // The context field now holds the session UUID, which RemoteConfigLoader.load receives
            // as a String.
            this.context = SessionIds.uuid!!
            val deviceJson = JSONObject()
            // Each key is added only when its source is present and non-empty. An exception stops
            // the filling and leaves the keys added so far.
            try {
                val appContext = MetricsRegistry.context
                if (appContext != null) {
                    val packageName: String? = appContext.packageName
                    if (packageName != null && packageName.length > 0) {
                        deviceJson.put("app_id", MetricsRegistry.context?.packageName)
                    }
                }
                val currentContext = MetricsRegistry.context
                if (currentContext != null) {
                    val packageManager: PackageManager? = currentContext.packageManager
                    val packageName: String? = MetricsRegistry.context!!.packageName
                    val packageInfo: PackageInfo? = if (packageName != null && packageManager != null) {
                        packageManager.getPackageInfo(packageName, 1)
                    } else {
                        null
                    }
                    // When package info is null, the safe call yields null and toString stores the
                    // text "null".
                    deviceJson.put("app_version", packageInfo?.versionName.toString())
                    val labelContext = MetricsRegistry.context!!
                    try {
                        // Decomposes the label with NFD and then removes whatever diacriticsRegex
                        // matches. Any failure records "undefined".
                        val label = Normalizer.normalize(
                            labelContext.applicationInfo.loadLabel(labelContext.packageManager).toString(),
                            Normalizer.Form.NFD
                        )
                        deviceJson.put("app_name", MetricsRegistry.diacriticsRegex.replace(label, ""))
                    } catch (e: Exception) {
                        deviceJson.put("app_name", "undefined")
                    }
                }
                deviceJson.put("device_platform", "ANDROID")
                val manufacturer = Build.MANUFACTURER
                if (manufacturer.length > 0) {
                    deviceJson.put("device_brand", manufacturer)
                }
                val model = Build.MODEL
                if (model.length > 0) {
                    deviceJson.put("device_model", model)
                }
                val release = Build.VERSION.RELEASE
                if (release.length > 0) {
                    deviceJson.put("os_version", release)
                }
                deviceJson.put("sdk_version", "3.8.1")
                deviceJson.put("app_platform", "native")
                deviceJson.put("bridge_version", "native")
                deviceJson.put("request_type", ScreenNames.requestType(MetricsRegistry.context))
                deviceJson.put("os_api_version", "Android API " + Build.VERSION.SDK_INT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // JSONObject.get throws for a missing key. One absent field therefore swaps the whole
            // object for the default DeviceInfo. An empty Build.MODEL, for example, leaves out
            // device_model and gives the default.
            val deviceInfo: DeviceInfo = try {
                DeviceInfo(
                    deviceJson.get("app_id") as String,
                    deviceJson.get("app_version") as String,
                    deviceJson.get("device_platform") as String,
                    deviceJson.get("device_brand") as String,
                    deviceJson.get("device_model") as String,
                    deviceJson.get("os_version") as String,
                    deviceJson.get("os_api_version") as String,
                    deviceJson.get("sdk_version") as String,
                    deviceJson.get("request_type") as String,
                    deviceJson.get("app_name") as String,
                    deviceJson.get("app_platform") as String,
                    deviceJson.get("bridge_version") as String
                )
            } catch (e: Exception) {
                DeviceInfo()
            }
            binding = deviceInfo
            RemoteConfigLoader.load(authKey, this.context as String, deviceInfo, RemoteConfigCallback())
            val lock = SdkTask.lock
            val fileStreamPath = context.getFileStreamPath("")
            val file = File(fileStreamPath, "uniqueID")
            val idFileSource = CrashLogsManager(29, file)
            val dispatcher = Dispatchers.IO
            // Under SdkTask.lock, parallel initialize calls create only one SdkTask.instance.
            // launchSetup requires this instance.
            synchronized(lock) {
                if (SdkTask.instance == null) {
                    SdkTask.instance = SdkTask(idFileSource, dispatcher)
                }
            }
            val count = SdkGlobals.count
            val enabled = SdkGlobals.enabled
            SdkGlobals.settings = SettingsSnapshot(enabled, count)
            if (AuthKeyStore.authKey == null) {
                throw IllegalArgumentException("AuthKey cannot be null")
            }
            // Two separate clients come from SessionProvider, one for the session API and one for
            // the gateway.
            val sessionClient = SessionProvider.create(context, dispatcher)
            sixth = ApiClientSession(sessionClient)
            val gatewayClient = SessionProvider.create(context, dispatcher)
            description = ApiClientGateway(gatewayClient)
            val crashLogsManager = MetricsRegistry.crashLogsManager
            // The lock covers only the launch call. The upload itself runs later on the IO
            // dispatcher in GlobalScope.
            synchronized(crashLogsManager) {
                GlobalScope.launch(dispatcher, block = CrashLogsUploadTask(crashLogsManager, null, 1))
            }
            return
        }
        // The no-key path logs only when SdkEnvironment has a context and the log level ordinal is
        // at least 1. logLevel must be set whenever that context is.
        val sdkContext = SdkEnvironment.context
        if (sdkContext != null) {
            val level = SdkEnvironment.logLevel!!
            if (level.ordinal >= 1) {
                Log.d("exampleSdk", "Init SDK: " + sdkContext.getString(R.string.log_init_no_auth_key))
            }
        }
    }

    /**
     * Created on first call and cached in chooser, so every later call returns the same handler.
     */
    fun getChannelHandler(): MethodCallHandler {
        if (chooser as ChannelHandler? == null) {
            chooser = ChannelHandler(this)
        }
        return chooser as ChannelHandler
    }

    /**
     * Prefers the activity in binding and falls back to the Context stored in the context field.
     */
    fun getContext(): Context {
        val activity = binding as HostActivity?
        return activity ?: context as Context
    }

    /**
     * Only valid for variant 8. Each call asks all five sources for a value and builds a new
     * EventDispatcher from them.
     */
    override fun get(): Any {
        val executor = (context as ValueSource).get() as Executor
        val backendLookup = (binding as ValueSource).get() as BackendRegistry
        val workPlanner = (chooser as LazySource).get() as WorkScheduler
        val eventLog = (sixth as ValueSource).get() as EventLog
        val syncGuard = (description as ValueSource).get() as SynchronizationGuard
        return EventDispatcher(executor, backendLookup, workPlanner, eventLog, syncGuard)
    }

    /**
     * The share_plus subfolder of the cache directory. shareFiles empties it and then copies
     * shared files into it.
     */
    fun getShareCacheFolder(): File {
        return File(getContext().cacheDir, "share_plus")
    }

    /**
     * On an Activity, runOnUiThread runs the runnable at once if already on the UI thread.
     * Otherwise it is always queued on the main looper.
     */
    fun runOnMainThread(runnable: Runnable) {
        val hostContext = sixth as Context
        if (hostContext is Activity) {
            hostContext.runOnUiThread(runnable)
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    /**
     * With withResult, the chooser reports the picked target through a broadcast PendingIntent to
     * SharePlusPendingIntent. The intent always uses request code 0 and ORs FLAG_UPDATE_CURRENT
     * into the lazy flags, so repeated shares update the same PendingIntent.
     */
    fun shareText(text: String, subject: String?, withResult: Boolean) {
        val shareIntent = Intent()
        shareIntent.action = "android.intent.action.SEND"
        shareIntent.type = "text/plain"
        shareIntent.putExtra("android.intent.extra.TEXT", text)
        if (subject != null) {
            shareIntent.putExtra("android.intent.extra.SUBJECT", subject)
        }
        val chooserIntent: Intent = if (withResult) {
            val hostContext = context as Context
            Intent.createChooser(
                shareIntent, null,
                PendingIntent.getBroadcast(
                    hostContext, 0, Intent(hostContext, SharePlusPendingIntent::class.java),
                    ((description as Lazy<*>).value as Number).toInt() or PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            )
        } else {
            Intent.createChooser(shareIntent, null)
        }
        launchChooser(chooserIntent, withResult)
    }

    /**
     * Clears the cache folder, copies each file into it, and turns each copy into a FileProvider
     * URI using the lazy authority. It then chooses an action and MIME type, grants URI access to
     * every resolving package, and launches the chooser. An IOException from the location check or
     * the copy stops the share before anything launches.
     */
    @Throws(IOException::class)
    fun shareFiles(paths: List<String>, mimeTypes: List<String>?, text: String?, subject: String?, withResult: Boolean) {
        val folder = getShareCacheFolder()
        val files = folder.listFiles()
        // The folder is deleted only when it exists and contains files. An existing empty folder
        // is left in place.
        if (folder.exists() && files != null && files.size != 0) {
            for (oldFile in files) {
                oldFile.delete()
            }
            folder.delete()
        }
        val uris = ArrayList<Uri>(paths.size)
        for (path in paths) {
            val file = File(path)
            var insideCacheFolder = false
            try {
                // Canonical paths resolve symlinks and "..", so a path such as
                // cache/x/../share_plus/a.png is still seen as inside the folder.
                val canonicalPath = file.canonicalPath
                val cacheFolderPath = getShareCacheFolder().canonicalPath
                insideCacheFolder = canonicalPath.startsWith(cacheFolderPath)
            } catch (e: IOException) {
                // A path that cannot be resolved counts as outside the cache folder.
            }
            if (insideCacheFolder) {
                throw IOException("Shared file can not be located in '" + getShareCacheFolder().canonicalPath + "'")
            }
            val cacheFolder = getShareCacheFolder()
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs()
            }
            val target = File(cacheFolder, file.name)
            file.copyTo(target, true)
            uris.add(FileProvider.getUriForFile(getContext(), (sixth as Lazy<*>).value as String, target))
        }
        val intent = Intent()
        // The call falls back to a plain text share only when no files were given. With no files
        // and blank text, it goes on to SEND_MULTIPLE with an empty URI list.
        if (uris.isEmpty() && text != null && !text.isBlank()) {
            shareText(text, subject, withResult)
            return
        }
        var mimeType = "*/*"
        if (uris.size == 1) {
            val singleType = if (!(mimeTypes == null || mimeTypes.isEmpty())) mimeTypes.first() else mimeType
            intent.action = "android.intent.action.SEND"
            intent.type = singleType
            intent.putExtra("android.intent.extra.STREAM", uris.first() as Parcelable)
        } else {
            intent.action = "android.intent.action.SEND_MULTIPLE"
            // Falls back to "*/*" when the types do not share a common base.
            run reduce@{
                if (mimeTypes != null && !mimeTypes.isEmpty()) {
                    if (mimeTypes.size == 1) {
                        mimeType = mimeTypes.first()
                    } else {
                        var commonType = mimeTypes.first()
                        for (index in 1..mimeTypes.lastIndex) {
                            if (commonType != mimeTypes[index]) {
                                if (getMimeTypeBase(commonType) != getMimeTypeBase(mimeTypes[index])) {
                                    return@reduce
                                }
                                commonType = getMimeTypeBase(mimeTypes[index]) + "/*"
                            }
                        }
                        mimeType = commonType
                    }
                }
            }
            intent.type = mimeType
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
        }
        if (text != null) {
            intent.putExtra("android.intent.extra.TEXT", text)
        }
        if (subject != null) {
            intent.putExtra("android.intent.extra.SUBJECT", subject)
        }
        // Only the intent's direct receiver gets read access this way. The loop below grants
        // access to every resolving package.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooserIntent: Intent = if (withResult) {
            val hostContext = context as Context
            Intent.createChooser(
                intent, null,
                PendingIntent.getBroadcast(
                    hostContext, 0, Intent(hostContext, SharePlusPendingIntent::class.java),
                    ((description as Lazy<*>).value as Number).toInt() or PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            )
        } else {
            Intent.createChooser(intent, null)
        }
        // Every package that can handle the chooser intent gets a grant for every shared URI.
        val resolveInfos = getContext().packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in resolveInfos) {
            val packageName = info.activityInfo.packageName
            for (uri in uris) {
                getContext().grantUriPermission(packageName, uri, 3)
            }
        }
        launchChooser(chooserIntent, withResult)
    }

    /**
     * With a host activity, it starts the chooser with request code 22643 when a result is wanted.
     * Without one, the intent needs FLAG_ACTIVITY_NEW_TASK and no activity result can come back.
     * In that case a pending result is answered once with the unavailable marker.
     */
    fun launchChooser(intent: Intent, withResult: Boolean) {
        val activity = binding as HostActivity?
        if (activity != null) {
            if (withResult) {
                activity.startActivityForResult(intent, 22643)
            } else {
                activity.startActivity(intent)
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (withResult) {
                val manager = chooser as ShareResultManager
                // The compare-and-set lets only the first caller use the callback, so the pending
                // result is never answered twice.
                if (manager.callbackUsed.compareAndSet(false, true)) {
                    val result = manager.pendingResult
                    if (result != null) {
                        result.success("dev.fluttercommunity.plus/share/unavailable")
                        manager.pendingResult = null
                    }
                }
            }
            (context as Context).startActivity(intent)
        }
    }

    /**
     * Only variant 5 gets a custom string. Each certificate set is printed as " [ "…" ]" with each
     * byte array in Base64. Base64.DEFAULT ends each encoding with a newline. Every other variant
     * falls back to Object.toString.
     */
    override fun toString(): String {
        when (variant) {
            5 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (context as String) + ", mProviderPackage: " +
                        (binding as String) + ", mQuery: " + (chooser as String) + ", mCertificates:"
                )
                var index = 0
                while (true) {
                    val certificates = sixth as List<*>
                    if (index >= certificates.size) {
                        return builder.append("}mCertificatesArray: 0").toString()
                    }
                    builder.append(" [")
                    val certificateSet = certificates[index] as List<*>
                    for (position in 0 until certificateSet.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(certificateSet[position] as ByteArray, Base64.DEFAULT))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                    index++
                }
            }
            else -> return super.toString()
        }
    }

    /**
     * integrityCheckManager keeps the latest integrity check so that the next one can cancel its
     * job.
     */
    companion object {
        @JvmField
        var instance: GaltalorSharePlugin? = null
        @JvmField
        var platformName: String = "Native - Android"
        @JvmField
        var defaultText: String = ""
        // The latest integrity check, whose job the next startIntegrityCheck cancels.
        private var integrityCheckManager: IntegrityCheckManager? = null

        /**
         * Requires a prior initialize with an auth key, which creates SdkTask.instance. Without
         * it, this throws UninitializedPropertyAccessException. The installation runs in the
         * loader's scope and reports to InstallationResultHandler.
         */
        @JvmStatic
        fun launchSetup(callback: InstallationCallback, activity: HostActivity, deviceInfo: DeviceInfo) {
            val loader = SdkTask.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            val resultHandler = InstallationResultHandler(callback, activity, deviceInfo)
            loader.scope.launch(block = InstallationTask(loader, activity, resultHandler, null))
        }

        /**
         * Does nothing unless remote config has loaded an integrity config whose isEnabled is
         * exactly true, so null counts as disabled. It throws if the auth key is missing. Each
         * check gets its own scope on Dispatchers.Default with a SupervisorJob.
         */
        @JvmStatic
        fun startIntegrityCheck(activity: HostActivity, xsidw: String) {
            val config = RemoteConfigLoader.integrityConfig
            if (config != null) {
                val integrityAppConfig = config.integrityAppConfig
                if (integrityAppConfig != null && integrityAppConfig.isEnabled == true) {
                    val firstKey = TaggedKey("38c8b01abd8571f8d0683230f6784ae6e8ecf15e", 1)
                    val keyLoader = SdkTask(firstKey, 2, AuthKeyStore.defaultLoader())
                    val serviceAdapter = ServiceAdapter(26, AuthKeyStore.defaultLoader())
                    val integrityStep = IntegrityStep(0, AuthKeyStore.defaultLoader())
                    if (AuthKeyStore.authKey == null) {
                        throw IllegalStateException("AUTH KEY cannot be null")
                    }
                    val client = HttpClients.create()
                    val gson = GsonBuilder()
                        .registerTypeAdapter(GaltalorEvent::class.java, BehaviorMetricsBody.GaltalorEventSerializer).create()
                    val endpoints = Retrofit.Builder().baseUrl(HttpClients.backendUrl())
                        .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build()
                        .create(IntegrityImageEndpoints::class.java)
                    val authKey = AuthKeyStore.authKey!!
                    val ioDispatcher = Dispatchers.IO
                    val repository = IntegrityImageRepository()
                    repository.authKey = authKey
                    repository.api = endpoints
                    repository.dispatcher = ioDispatcher
                    val resultStore = ResultStore.getInstance()
                    val repositoryLoader = SdkTask(repository, 10, resultStore)
                    val secondKey = TaggedKey("f64ce70833d2b64a9370220ee654f3fbc327c3a4", 1)
                    val imageLoader = SdkTask(secondKey, 9, repositoryLoader)
                    val defaultDispatcher = Dispatchers.Default
                    val manager = IntegrityCheckManager()
                    manager.keyLoader = keyLoader
                    manager.serviceAdapter = serviceAdapter
                    manager.integrityStep = integrityStep
                    manager.imageLoader = imageLoader
                    manager.xsidw = xsidw
                    manager.scope = CoroutineScope(defaultDispatcher + SupervisorJob())
                    // Cancels the previous check's job before storing and starting the new one, so
                    // only the latest check keeps running.
                    integrityCheckManager?.job?.cancel()
                    integrityCheckManager = manager
                    val task = IntegrityCheckTask(manager, activity, null)
                    manager.job = manager.scope.launch(block = task)
                }
            }
        }

        /**
         * Loads the saved string only if it contains the separator, which is applied as a regular
         * expression, and skips empty pieces. "a,b," loads [a, b], while a lone "a" without a
         * separator loads nothing.
         */
        @JvmStatic
        fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): GaltalorSharePlugin {
            val queue = GaltalorSharePlugin(preferences, executor)
            val items = queue.sixth as ArrayDeque<String>
            synchronized(items) {
                items.clear()
                val stored = (queue.binding as SharedPreferences).getString(queue.context as String, "")
                if (!TextUtils.isEmpty(stored) && stored!!.contains(queue.chooser as String)) {
                    val parts = stored.split(Regex(queue.chooser as String))
                    if (parts.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (part in parts) {
                        if (!TextUtils.isEmpty(part)) {
                            items.add(part)
                        }
                    }
                }
            }
            return queue
        }

        /**
         * Creates a variant 0 instance on first call, with all five fields null, and returns the
         * same one afterwards.
         */
        @JvmStatic
        fun getInstance(): GaltalorSharePlugin {
            if (instance == null) {
                val created = GaltalorSharePlugin(0)
                created.chooser = null
                instance = created
            }
            return instance!!
        }

        /**
         * "image/png" gives "image". Null or a string without "/" gives "*".
         */
        @JvmStatic
        fun getMimeTypeBase(mimeType: String?): String {
            val base: String
            if (mimeType != null && mimeType.contains("/")) {
                base = mimeType.substring(0, mimeType.indexOf("/"))
            } else {
                base = "*"
            }
            return base
        }

        /**
         * Writes the class name, message and full stack trace as one error log entry.
         */
        @JvmStatic
        fun logError(error: Throwable) {
            Log.e(
                "WebChromeClientImpl",
                error.javaClass.simpleName + ", Message: " + error.message + ", Stacktrace: " +
                    Log.getStackTraceString(error)
            )
        }
    }
}
