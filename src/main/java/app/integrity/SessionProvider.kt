package app.integrity

import android.content.Context
import app.documents.GaltalorSession
import kotlinx.coroutines.CoroutineDispatcher

/** Builds the GaltalorSession of a screen; callers name it get, create or createSession. Needs the auth key set. */
object SessionProvider {
    @JvmStatic
    val authKey: String?
        get() = AuthKeyStore.authKey

    @JvmStatic
    fun create(context: Context, dispatcher: CoroutineDispatcher): GaltalorSession =
        GaltalorSession(context, authKey ?: throw IllegalArgumentException("AuthKey cannot be null"), dispatcher)

    @JvmStatic
    fun get(context: Context, dispatcher: CoroutineDispatcher) = create(context, dispatcher)

    @JvmStatic
    fun createSession(context: Context, dispatcher: CoroutineDispatcher) = create(context, dispatcher)
}
