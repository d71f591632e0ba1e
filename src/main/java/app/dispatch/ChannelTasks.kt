package app.dispatch

import app.plugin.ResultReply
import com.selrivan.brivanna.MainActivity
import invocation.ArgumentStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine blocks that CallbackDispatcher.onMethodCall launches for the MainActivity channel.
// Each runs the top-level function of its method; the completion argument is unused (null).

class StartSecureEnvironmentTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = DELAY_FALSE(reply, activity)
}

class DeveloperModeCheckTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = DEVELOPER_FLAG(reply, activity)
}

class AutoKeyAgreementTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = BUILD_FLAG(reply, activity)
}

class StatusTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = VERSION_TEXT(reply, activity)
}

class PermissionsTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = LINK_DEVICE(reply, activity)
}

class ConfigTapTask(
    private val activity: MainActivity,
    private val call: ArgumentStore,
    private val reply: ResultReply,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = FETCH_STATUS(activity, call, reply)
}

class AndroidIdCheckTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = WHOAMI_TEXT(reply, activity)
}

class PaymentTask(
    private val activity: MainActivity,
    private val call: ArgumentStore,
    private val reply: ResultReply,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = CAPTURE_TRANSACTION(activity, call, reply)
}
