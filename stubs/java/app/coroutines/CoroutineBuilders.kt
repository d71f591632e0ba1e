// Stand-in for kotlinx.coroutines launch / CoroutineScope(context) under a renamed name (Kotlin, so its Kotlin caller can pass a suspend function).
package app.coroutines

import app.dispatchers.ScopeHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineBuilders {
    /** launch(scope, context, DEFAULT, block); bit 1 of mask means "no context given". */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit
        )

    /** CoroutineScope(context), seen under the renamed ScopeHandle. */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): ScopeHandle = Scope(CoroutineScope(context).coroutineContext)

    private class Scope(override val coroutineContext: CoroutineContext) : ScopeHandle {
        override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
    }
}
