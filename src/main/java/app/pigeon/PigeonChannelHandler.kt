/*
 * Implements several unrelated interfaces in one class, with every method choosing its behaviour
 * from the `channelId` fixed at construction. `apply` either encodes a `LogEvent` into bytes (id
 * 6) or reads, from an SQLite database, the transport contexts that have at least one event.
 * `create` builds components from a `ServiceContainer`, some of them sharing the process-wide
 * `SharedInstance` singleton. `handleMessage` interprets replies from Flutter WebView Pigeon
 * channels. `dispatchCall` runs a WebView callback from positional arguments and always answers
 * through the `ReplyCallback`. `then` maps a finished task to a constant.
 */
package app.pigeon

import android.database.sqlite.SQLiteDatabase
import android.os.Message
import android.util.Base64
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import androidx.datastore.preferences.protobuf.q_2
import app.channels.TransportSettings
import app.codec.EventCodec
import support.ErrorLists
import app.common.ServiceContainer
import app.components.Component
import app.components.ComponentContainer
import app.components.Qualifier
import app.contexts.TransportContextFactory
import webview.ChannelError
import app.events.LogEvent
import app.factory.ComponentFactory
import app.messaging.ReplyCallback
import app.persistence.MessageConsumer
import app.priority.PriorityMapper
import app.shared.ComponentImpl
import app.shared.ComponentMarker
import app.shared.SharedInstance
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException

class PigeonChannelHandler(val channelId: Int) : Component, Transformer, ComponentFactory, MessageConsumer, TransportSettings, Continuation {

    /**
     * The extra argument is dropped; only `channelId` is kept.
     */
    constructor(channelId: Int, extra: Any?) : this(channelId)

    override fun apply(input: Any?): Any {
        // Id 6 encodes; every other id casts the input to `SQLiteDatabase`, so any other input
        // type throws `ClassCastException`.
        return when (channelId) {
            6 -> {
                val event = input as LogEvent
                val encoder = EventCodec.encoder
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(event, stream)
                } catch (e: IOException) {
                    // an in-memory stream does not fail; whatever was written is returned
                }
                // Returns whatever bytes were written before an `IOException`, possibly none.
                stream.toByteArray()
            }
            else -> {
                val database = input as SQLiteDatabase
                // The join with `events` keeps only contexts referenced by at least one event, and
                // DISTINCT collapses a context with many events into one row. Column 0 is selected
                // but never read; indexes 1 to 3 are `backend_name`, `priority` and `extras`.
                val cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray()
                )
                val results = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = TransportContextFactory.newBuilder()
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = PriorityMapper.fromValue(cursor.getInt(2))
                        // `extras` is stored as Base64 text; a NULL column leaves `extras` null
                        // instead of decoding.
                        builder.extras = cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }
                        results.add(builder.build())
                    }
                } finally {
                    // Closing in `finally` releases the cursor even when a builder call or the
                    // Base64 decode throws.
                    cursor.close()
                }
                // An empty list is returned when no event references any context.
                results
            }
        }
    }

    override fun create(container: ComponentContainer): Any {
        // Ids 0 to 3 delegate to a registrar method chosen per id; every other id builds a
        // `ComponentImpl`.
        return when (channelId) {
            1 -> TransportRegistrar.b(container as ServiceContainer)
            0 -> TransportRegistrar.c(container as ServiceContainer)
            2 -> TransportRegistrar.a(container as ServiceContainer)
            3 -> FirebaseInstallationsRegistrar.a(container as ServiceContainer)
            else -> {
                val services = container as ServiceContainer
                // Gathers every instance registered under the `ComponentMarker` qualifier.
                val instances = services.getAllOf(Qualifier.of(ComponentMarker::class.java))
                // Double-checked creation: the unlocked read skips locking once the singleton
                // exists, and the re-read inside the lock stops two racing threads from each
                // creating one.
                var singleton = SharedInstance.instance
                if (singleton == null) {
                    synchronized(SharedInstance::class.java) {
                        singleton = SharedInstance.instance
                        if (singleton == null) {
                            singleton = SharedInstance(0)
                            SharedInstance.instance = singleton
                        }
                    }
                }
                ComponentImpl(instances, singleton)
            }
        }
    }

    override fun handleMessage(result: Any?) {
        // Each listed id selects the connection error naming one channel; every unlisted id falls
        // back to the `PrivateKey` message.
        when (channelId) {
            12 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.")
            14 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.")
            15 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.")
            16 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.")
            17 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.")
            19 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart'.")
            20 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.")
            21 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.")
            22 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.")
            24 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance'.")
            25 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage'.")
            26 -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PermissionRequest.pigeon_newInstance'.")
            else -> reportChannelReply(result, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PrivateKey.pigeon_newInstance'.")
        }
    }

    // A list reply with more than one entry carries an error (code, message, details);
    // anything that is not a list means the channel could not be reached.
    private fun reportChannelReply(result: Any?, connectionError: String) {
        // A list with zero or one entry counts as success, and nothing is reported.
        if (result is List<*>) {
            if (result.size > 1) {
                val code = result[0] as String
                val message = result[1] as String
                val details = result[2] as String?
                Result.failure<Unit>(ChannelError(code, message, details))
            }
        } else {
            // Reached for any non-list reply, null included.
            q_2.s("channel-error", connectionError, "")
        }
    }

    override fun dispatchCall(input: Any?, replyCallback: ReplyCallback) {
        // Arguments are positional, and each id casts them in a fixed order; for example, id 23
        // expects `[callback, origin, allow, retain]`.
        val args = input as List<*>
        when (channelId) {
            13 -> {
                val message = args[0] as Message
                val result = try {
                    message.sendToTarget()
                    // Success is signalled by a one-element list holding null, while failures are
                    // replaced by the list `ErrorLists.wrap` builds. The caller therefore tells
                    // the two apart by the reply's shape.
                    listOf(null)
                } catch (e: Throwable) {
                    ErrorLists.wrap(e)
                }
                replyCallback.reply(result)
            }
            18 -> {
                val callback = args[0] as WebChromeClient.CustomViewCallback
                val result = try {
                    callback.onCustomViewHidden()
                    listOf(null)
                } catch (e: Throwable) {
                    ErrorLists.wrap(e)
                }
                replyCallback.reply(result)
            }
            23 -> {
                val callback = args[0] as GeolocationPermissions.Callback
                val origin = args[1] as String
                val allow = args[2] as Boolean
                val retain = args[3] as Boolean
                val result = try {
                    callback.invoke(origin, allow, retain)
                    listOf(null)
                } catch (e: Throwable) {
                    ErrorLists.wrap(e)
                }
                replyCallback.reply(result)
            }
            27 -> {
                val request = args[0] as PermissionRequest
                val resources = args[1] as List<String>
                val result = try {
                    // `grant` takes an array, so the resource strings are copied out of the list
                    // into one.
                    request.grant(resources.toTypedArray())
                    listOf(null)
                } catch (e: Throwable) {
                    ErrorLists.wrap(e)
                }
                replyCallback.reply(result)
            }
            else -> {
                val request = args[0] as PermissionRequest
                val result = try {
                    request.deny()
                    listOf(null)
                } catch (e: Throwable) {
                    ErrorLists.wrap(e)
                }
                replyCallback.reply(result)
            }
        }
    }

    /**
     * The task itself is ignored; id 4 yields 403 and every other id yields -1.
     */
    override fun then(task: Task): Any {
        return when (channelId) {
            4 -> 403
            else -> -1
        }
    }
}
