/*
 * Wraps each MainActivity channel method as a suspend block that takes a CoroutineScope, so the
 * dispatcher can launch it and the top-level function answers through the reply. Six classes take
 * the reply and the activity and pass them to their function in that order. ConfigTapTask and
 * PaymentTask also take the call's argument store and pass activity, call and reply. Each invoke
 * returns whatever its function returns, and the scope is never used.
 */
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
    /**
     * completion is neither stored nor resumed, so the launched coroutine is the only thing that
     * drives this block.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = startSecureEnvironment(reply, activity)
}

class DeveloperModeCheckTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = verifyDeveloperMode(reply, activity)
}

class AutoKeyAgreementTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = initAutoKeyAgreement(reply, activity)
}

class StatusTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = getStatus(reply, activity)
}

class PermissionsTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = getPermissions(reply, activity)
}

/**
 * The constructor order here differs from the reply-first tasks and matches configTap's
 * parameters: activity, then call, then reply.
 */
class ConfigTapTask(
    private val activity: MainActivity,
    private val call: ArgumentStore,
    private val reply: ResultReply,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = configTap(activity, call, reply)
}

class AndroidIdCheckTask(private val reply: ResultReply, private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = verifyAndroidId(reply, activity)
}

/**
 * Same argument order as ConfigTapTask. The call store carries the method's arguments on to
 * payment.
 */
class PaymentTask(
    private val activity: MainActivity,
    private val call: ArgumentStore,
    private val reply: ResultReply,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = payment(activity, call, reply)
}
