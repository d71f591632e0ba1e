package app.integrity

import android.content.Context
import app.documents.GaltalorSession
import kotlinx.coroutines.CoroutineDispatcher

/** Builds the GaltalorSession of a screen. Needs the auth key set. */
object SessionProvider {
    @JvmStatic
    fun create(context: Context, dispatcher: CoroutineDispatcher): GaltalorSession =
        GaltalorSession(context, AuthKeyStore.authKey ?: throw IllegalArgumentException("AuthKey cannot be null"), dispatcher)
}
