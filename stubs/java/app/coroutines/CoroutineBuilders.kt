// Stand-in for kotlinx.coroutines launch / CoroutineScope(context) under a renamed name (Kotlin, so its Kotlin caller can pass a suspend function).
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object CoroutineBuilders {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): L5.StandaloneCoroutine =
        L5.A_2.m(scope, context, block as Function2<CoroutineScope, Continuation<Any?>, Any?>, mask)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): Q5.e_2 = L5.A_2.b(context)
}
