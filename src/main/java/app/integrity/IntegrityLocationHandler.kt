/*
 * Bridges a Flutter method channel to location and permission calls, builds an uploader from
 * injected providers, and drives a device-integrity token request with retries. The untyped fields
 * are shared slots that each entry point casts to its own type, so every role expects matching
 * objects to have been placed in them beforehand. Location calls answer through the channel reply,
 * and in-flight current-position clients are kept in a map keyed by request id so a later cancel
 * call can stop them. The integrity path runs checkIntegrity, then retryIntegrityRequest, then
 * requestIntegrityToken, and failures end in saveDeviceIntegrity, which stores a
 * DeviceIntegrityData record.
 */
package app.integrity

import adapters.IntegrityRetry
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log
import app.documents.DeviceIntegrityData
import app.documents.IntegrityFailure
import app.documents.IntegrityRetryCallback
import app.documents.IntegrityManagerFactory
import app.documents.IntegrityModule
import app.documents.IntegrityStore
import app.documents.IntegritySuccess
import app.documents.NonceProvider
import app.documents.RemoteConfigState
import backends.BackendRegistry
import binding.ActivityBinding
import callbacks.PositionCallback
import callbacks.ResultCallback
import channel.CancelListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel
import channel.ResultListener
import com.google.android.datatransport.runtime.time.WallTimeClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import common.CachedProvider
import common.ErrorCodes
import androidx.core.app.ActivityCompat
import app.util.SdkEnvironment
import androidx.core.content.ContextCompat
import embedding.HostActivity
import enums.EnumValues
import errors.PermissionException
import handlers.IntegrityTokenHandler
import inject.DependencyFactory
import inject.InstanceFactory
import listeners.CompletionCallback
import location.GeolocationManager
import location.LocationClient
import location.LocationOptions
import messaging.ReplyResult
import permission.PermissionManager
import persistence.EventStore
import persistence.HealthMetricsStore
import playcore.LazyProvider
import playcore.PlayCoreLogger
import playcore.RemoteCallRunnable
import playintegrity.IntegrityManager
import playintegrity.IntegrityManagerHolder
import playintegrity.IntegrityServiceException
import playintegrity.TokenRequest
import playintegrity.TokenRequestCall
import provision.DependencyProvider
import scheduling.Uploader
import scheduling.WorkScheduler
import support.CallbackHolder
import synchronization.SynchronizationGuard
import timing.UptimeClock
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.math.pow

class IntegrityLocationHandler : MethodCallHandler, ActivityBinding, DependencyFactory {
  // Shared slots; each role of this class reads them as different types.
  @JvmField var core: Any? = null
  @JvmField var manager: Any? = null
  @JvmField var store: Any? = null
  @JvmField var registry: Any? = null
  @JvmField var source: Any? = null
  @JvmField var host: Any? = null
  @JvmField var metrics: Any? = null

  // ParallelFetchCoroutine's two requests: the host's device headers and its risk-session id.
  @JvmField val transactionHeaders = HashMap<String, String>()

  /**
   * Writes the package name and device model under fixed keys, so a repeat call overwrites the
   * entries rather than adding new ones.
   */
  fun addHeaders(host: app.options.ActivityBinding) {
    transactionHeaders["x-package"] = host.packageName
    transactionHeaders["x-device"] = android.os.Build.MODEL
  }

  /**
   * A null id leaves any earlier x-sure-id value in place instead of removing it.
   */
  fun addSurePayloadToTransaction(sureId: String?) {
    if (sureId != null) transactionHeaders["x-sure-id"] = sureId
  }

  override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
    val method = methodCall.method
    // Maps request ids to active location clients so cancelGetCurrentPosition can find them; a
    // null request id is stored as an ordinary key.
    val pendingRequests = registry as HashMap<String?, Any?>?
    val locationManager = manager as GeolocationManager?
    val permissionManager = core as PermissionManager?
    val arguments = methodCall.arguments
    when (method) {
      "getCurrentPosition" -> {
        // Missing permission replies with error 5, and a PermissionException from the check
        // replies with error 4; in both cases no client is created.
        try {
          val context = source as Context?
          if (!PermissionManager.hasPermission(context)) {
            (result as ReplyResult).error(ErrorCodes.code(5), ErrorCodes.description(5), null)
            return
          }
        } catch (e: PermissionException) {
          (result as ReplyResult).error(ErrorCodes.code(4), ErrorCodes.description(4), null)
          return
        }
        val args = arguments as Map<*, *>
        val forceLocationManager =
            if (args["forceLocationManager"] != null) args["forceLocationManager"] as Boolean else false
        val options = LocationOptions.parseArguments(args)
        val requestId = args["requestId"] as String?
        val completed = booleanArrayOf(false)
        val context = source as Context?
        val client = GeolocationManager.createLocationClient(context, forceLocationManager, options)
        // The client is registered before updates start, so a cancel that arrives while the
        // request runs can still find and stop it.
        pendingRequests!![requestId] = client
        val activity = host as HostActivity?
        val onPosition = PositionCallback(this, completed, client, requestId, result as ReplyResult)
        val onError = PositionCallback(this, completed, client, requestId, result)
        (locationManager!!.locationClients as CopyOnWriteArrayList<Any?>).add(client)
        client.startPositionUpdates(activity, onPosition, onError)
      }
      "getLastKnownPosition" -> {
        try {
          val context = source as Context?
          if (!PermissionManager.hasPermission(context)) {
            (result as ReplyResult).error(ErrorCodes.code(5), ErrorCodes.description(5), null)
            return
          }
        } catch (e: PermissionException) {
          (result as ReplyResult).error(ErrorCodes.code(4), ErrorCodes.description(4), null)
          return
        }
        // Only an explicit true sets forceLocationManager; null and false both give false.
        val forceFlag = methodCall.argument("forceLocationManager") as Boolean?
        val context = source as Context?
        val forceLocationManager = forceFlag != null && forceFlag
        // The integer argument tells the success and error callbacks apart on the same reply.
        val onPosition = ResultCallback(result as ReplyResult, 2)
        val onError = ResultCallback(result, 3)
        // Unlike getCurrentPosition, this call passes no options and is not stored in the request
        // map, so it cannot be cancelled.
        GeolocationManager.createLocationClient(context, forceLocationManager, null)
            .getLastKnownPosition(onPosition, onError)
      }
      "openLocationSettings" -> {
        val context = source as Context?
        var success = false
        try {
          val intent = Intent()
          // NEW_TASK is required when starting an activity from a context that may not be an
          // activity; NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back
          // stack and the recents list.
          intent.action = "android.settings.LOCATION_SOURCE_SETTINGS"
          intent.addCategory("android.intent.category.DEFAULT")
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
          intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
          // A null context or a missing settings screen throws here, and the exception is
          // swallowed, so the reply is false instead of an error.
          context!!.startActivity(intent)
          success = true
        } catch (ignore: Exception) {}
        (result as ReplyResult).success(success)
      }
      "openAppSettings" -> {
        val context = source as Context?
        var success = false
        try {
          val intent = Intent()
          intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
          intent.addCategory("android.intent.category.DEFAULT")
          // The package: URI points the details screen at this app rather than a general list.
          intent.data = Uri.parse("package:" + context!!.packageName)
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
          intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
          context.startActivity(intent)
          success = true
        } catch (ignore: Exception) {}
        (result as ReplyResult).success(success)
      }
      "isLocationServiceEnabled" -> {
        val context = source as Context?
        val listener = CallbackHolder(4)
        listener.target = result as ReplyResult
        // A null context replies with error 3 and nothing else.
        if (context == null) {
          (listener.target as ReplyResult).error(ErrorCodes.code(3), ErrorCodes.description(3), null)
          return
        }
        // The listener already holds the reply and receives the enabled state from the client once
        // the check finishes.
        GeolocationManager.createLocationClient(context, false, null).isLocationServiceEnabled(listener)
      }
      "checkPermission" -> try {
        val context = source as Context?
        val status = EnumValues.ordinalOf(PermissionManager.checkPermissionStatus(context))
        val permission = when (status) {
          0 -> 0
          1 -> 1
          2 -> 2
          3 -> 3
          else -> throw IndexOutOfBoundsException()
        }
        (result as ReplyResult).success(permission)
      } catch (e: PermissionException) {
        (result as ReplyResult).error(ErrorCodes.code(4), ErrorCodes.description(4), null)
      }
      "requestPermission" -> try {
        val activity = host as HostActivity?
        val resultCallback = ResultCallback(result as ReplyResult, 0)
        val errorCallback = ResultCallback(result, 1)
        // Without an activity no dialog can be shown, so the error callback reports code 1 and
        // nothing is stored on the manager.
        if (activity == null) {
          errorCallback.reportError(1)
          return
        }
        val permissions = PermissionManager.collectLocationPermissions(activity)
        // Background location is added only when the manifest declares it and the current status
        // equals 3.
        if (ManifestPermissions.isDeclared(activity, "android.permission.ACCESS_BACKGROUND_LOCATION") &&
            PermissionManager.checkPermissionStatus(activity) == 3) {
          permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        // Callbacks and activity are stored on the manager before the request, because the answer
        // arrives later through the activity's permission result.
        permissionManager!!.errorCallback = errorCallback
        permissionManager.resultCallback = resultCallback
        permissionManager.activity = activity
        // 109 is the request code matched when the permission result comes back
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 109)
      } catch (e: PermissionException) {
        (result as ReplyResult).error(ErrorCodes.code(4), ErrorCodes.description(4), null)
      }
      "getLocationAccuracy" -> {
        val context = source as Context?
        val accuracy: Int
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is held; fine
        // location is checked first, giving 2, and coarse gives 1.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
          accuracy = 2
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
          accuracy = 1
        } else {
          (result as ReplyResult).error(ErrorCodes.code(5), ErrorCodes.description(5), null)
          // A value of 0 marks the error case, so no success reply follows the error already sent.
          accuracy = 0
        }
        if (accuracy != 0) {
          (result as ReplyResult).success(EnumValues.ordinalOf(accuracy))
        }
      }
      "cancelGetCurrentPosition" -> {
        val args = arguments as Map<*, *>
        val requestId = args["requestId"] as String?
        val client = pendingRequests!![requestId] as LocationClient?
        client?.stopPositionUpdates()
        pendingRequests.remove(requestId)
        (result as ReplyResult).success(null)
      }
      else -> (result as ReplyResult).notImplemented()
    }
  }

  /**
   * Adds to the set held in registry; removeListener takes from the same set.
   */
  override fun addListener(listener: ResultListener) {
    (registry as HashSet<Any?>).add(listener)
  }

  /**
   * Cancel listeners are kept in a separate set held in store.
   */
  override fun addCancelListener(listener: CancelListener) {
    (store as HashSet<Any?>).add(listener)
  }

  override fun removeListener(listener: ResultListener) {
    (registry as HashSet<Any?>).remove(listener)
  }

  override fun get():
      Any {
    // Resolves every dependency from its provider on each call and builds a new Uploader with
    // fresh wall and uptime clocks; nothing here is cached between calls.
    val context = (core as InstanceFactory).instance as Context?
    val backendRegistry = (manager as DependencyProvider).get() as BackendRegistry?
    val eventStore = (store as DependencyProvider).get() as EventStore?
    val workScheduler = (registry as CachedProvider).get() as WorkScheduler?
    val executor = (source as DependencyProvider).get() as Executor?
    val guard = (host as DependencyProvider).get() as SynchronizationGuard?
    val wallClock = WallTimeClock()
    val uptimeClock = UptimeClock()
    val metricsStore = (metrics as DependencyProvider).get() as HealthMetricsStore?
    return Uploader(context, backendRegistry, eventStore, workScheduler, executor, guard, wallClock, uptimeClock, metricsStore)
  }

  /**
   * Does nothing when integrity data is already saved; otherwise it fetches a nonce and passes it
   * to the retry loop, starting at attempt 0.
   */
  suspend fun checkIntegrity(activity: Context) {
    val savedIntegrity =
        (((store as IntegrityModule).repository as IntegrityStore).value as IntegrityStore).value as DeviceIntegrityData?
    val savedResult =
        if (savedIntegrity != null) IntegritySuccess(savedIntegrity) else IntegrityFailure("Can't find device integrity")
    if (savedResult is IntegritySuccess<*>) {
      return
    }
    val projectNumber: Long? = RemoteConfigState.integrityConfig?.integrityAppConfig?.projectNumber
    // The session id and timestamp are created together once and then reused by later calls in the
    // same process.
    if (SessionIds.timestamp == null || SessionIds.uuid == null) {
      SessionIds.uuid = UUID.randomUUID().toString()
      SessionIds.timestamp = System.currentTimeMillis().toString()
    }
    val sessionTimestamp = SessionIds.timestamp!!
    val packageName = activity.packageName
    // The session timestamp and package name go with the nonce request; a failed nonce stores
    // issue code 5 without requesting any token.
    val nonceResult = (core as IntegrityStore).requestNonce(source as String?, sessionTimestamp, packageName)
    if (nonceResult is IntegritySuccess<*>) {
      // Fallback cloud project number when the remote config has none
      retryIntegrityRequest(activity, nonceResult.value as NonceProvider, projectNumber ?: 557023976907L, 0)
    } else if (nonceResult is IntegrityFailure) {
      saveDeviceIntegrity(activity, issueCode = 5)
    }
  }

  /**
   * Sleeps on the calling thread for the backoff, then requests a token and attaches its listeners
   * on the main-thread executor.
   */
  fun retryIntegrityRequest(
      context: Context,
      nonceProvider: NonceProvider,
      cloudProjectNumber: Long,
      attempt: Int
  ) {
    try {
      // Exponential backoff: 2^attempt * 100 ms, capped at 30 s below
      val backoff = if (attempt == 0) 0L else {
        if (attempt <= 0) {
          throw IllegalArgumentException("Attempts must be positive")
        }
        2.0.pow(attempt).toLong() * 100L
      }
      val waitTime = minOf(backoff, 30000L)
      val message = "waitTime: $waitTime"
      // Logs only when a configuration exists and the log level ordinal is at least 1; every log
      // in this class uses the same guard.
      if (SdkEnvironment.configuration != null) {
        val logLevel = SdkEnvironment.logLevel!!
        if (logLevel.ordinal >= 1) {
          Log.d("galtalorSdk", "IntegrityManager: ".plus(message))
        }
      }
      Thread.sleep(waitTime)
      val task = requestIntegrityToken(context, nonceProvider, cloudProjectNumber)
      val onToken = IntegrityTokenHandler(this, context, nonceProvider, 1)
      // A success goes to IntegrityTokenHandler wrapped in IntegrityRetry, while failure and
      // cancellation both go to IntegrityRetryCallback with the current attempt number.
      val onSuccess = IntegrityRetry(15, onToken)
      val executor = TaskExecutors.MAIN_THREAD
      task.addOnSuccessListener(executor, onSuccess)
      task.addOnFailureListener(executor, IntegrityRetryCallback(attempt, this, context, nonceProvider, cloudProjectNumber))
      task.addOnCanceledListener(executor, IntegrityRetryCallback(attempt, this, context, nonceProvider, cloudProjectNumber))
    } catch (e: IllegalArgumentException) {
      val message = "Error sleeping thread: " + e.message
      if (SdkEnvironment.configuration != null) {
        val logLevel = SdkEnvironment.logLevel!!
        if (logLevel.ordinal >= 1) {
          Log.d("galtalorSdk", "IntegrityManager: ".plus(message))
        }
      }
    } catch (e: InterruptedException) {
      // An interrupted sleep is likewise logged and stops retrying without saving a status.
      val message = "Error sleeping thread: " + e.message
      if (SdkEnvironment.configuration != null) {
        val logLevel = SdkEnvironment.logLevel!!
        if (logLevel.ordinal >= 1) {
          Log.d("galtalorSdk", "IntegrityManager: ".plus(message))
        }
      }
    } catch (e: Exception) {
      val message = e.message ?: "Something wrong happened"
      if (SdkEnvironment.configuration != null) {
        val logLevel = SdkEnvironment.logLevel!!
        if (logLevel.ordinal >= 1) {
          Log.d("galtalorSdk", "IntegrityManager: ".plus(message))
        }
      }
      // Any other failure, including a null nonce from requestIntegrityToken, retries with the
      // next attempt number and so waits longer. As for a failed task, the third retry saves
      // status 3 instead.
      if (attempt >= 3) {
        saveDeviceIntegrity(context, issueCode = 3)
      } else {
        retryIntegrityRequest(
          context,
          nonceProvider,
          cloudProjectNumber,
          attempt + 1
        )
      }
    }
  }

  /**
   * Builds a record from the app package and whichever of token, issue code and raw issues the
   * caller supplies, logs it, and writes it into the nested store reached through manager.
   */
  fun saveDeviceIntegrity(
      context: Context,
      token: String? = null,
      issueCode: Int?,
      issuesRawValue: Int? = null
  ) {
    val packageName = context.packageName
    val deviceIntegrityData = DeviceIntegrityData(
      packageName = packageName,
      issueCode = issueCode,
      token = token,
      issuesRawValue = issuesRawValue
    )
    val message = "saving device integrity data: $deviceIntegrityData"
    if (SdkEnvironment.configuration != null) {
      val logLevel = SdkEnvironment.logLevel!!
      if (logLevel.ordinal >= 1) {
        Log.d("galtalorSdk", "IntegrityManager: ".plus(message))
      }
    }
    (((manager as CallbackHolder).target as IntegrityStore).value as IntegrityStore).value = deviceIntegrityData
  }

  companion object {
    /**
     * Problems found before the call starts come back as already-failed tasks, code -2 when there
     * is no connection and -13 when the nonce is not URL-safe Base64; only a null nonce throws.
     */
    @JvmStatic
    fun requestIntegrityToken(
        context: Context,
        nonceProvider: NonceProvider,
        cloudProjectNumber: Long
    ): Task {
      val applicationContext = context.applicationContext
      // The factory is created once per process under a class-level lock, built from the
      // application context rather than the caller's context.
      val factory = synchronized(IntegrityManagerHolder::class.java) {
        if (IntegrityManagerHolder.factory == null) {
          val appContext = applicationContext.applicationContext
          val factoryContext = appContext ?: applicationContext
          IntegrityManagerHolder.factory = IntegrityManagerFactory(factoryContext)
        }
        IntegrityManagerHolder.factory
      }
      val integrityManager = (factory.managerProvider as LazyProvider).provide() as IntegrityManager
      if (SdkEnvironment.configuration != null) {
        val logLevel = SdkEnvironment.logLevel!!
        if (logLevel.ordinal >= 1) {
          Log.d("galtalorSdk", "IntegrityManager: requestIntegrityToken")
        }
      }
      // This NullPointerException reaches the generic Exception handler in retryIntegrityRequest,
      // which retries with a higher attempt number.
      val nonce = nonceProvider.provideNonce() ?: throw NullPointerException("Null nonce")
      val request = TokenRequest(nonce, cloudProjectNumber)
      val client = integrityManager.client
      if (client.connection == null) {
        return Tasks.forException(IntegrityServiceException(-2, null))
      }
      val nonceBytes: ByteArray
      try {
        nonceBytes = Base64.decode(nonce, Base64.URL_SAFE or Base64.NO_WRAP)
      } catch (e: IllegalArgumentException) {
        return Tasks.forException(IntegrityServiceException(-13, e))
      }
      client.logger.log("requestIntegrityToken(%s)", request)
      val taskSource = TaskCompletionSource()
      val connection = client.connection
      val call = TokenRequestCall(client, taskSource, nonceBytes, cloudProjectNumber, taskSource, request)
      // The task is added to the pending tasks and given its completion listener under the lock,
      // before the call is posted, so it is registered before the remote call can complete it.
      synchronized(connection.lock) {
        connection.pendingTasks.add(taskSource)
        taskSource.task.addOnCompleteListener(CompletionCallback(connection, 5, taskSource))
      }
      synchronized(connection.lock) {
        // The bind count grows by one on each request; a previous count above zero only logs that
        // the service is already connected.
        if (connection.bindCount.getAndIncrement() > 0) {
          val logger = connection.logger
          if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", PlayCoreLogger.format(logger.tag, "Already connected to the service.", arrayOf<Any?>()))
          }
        }
      }
      // The remote call runs on the connection's handler, and the returned task completes through
      // taskSource.
      connection.handler().post(RemoteCallRunnable(connection, taskSource, call))
      return taskSource.task
    }
  }
}
