package app.integrity

import android.content.Context
import app.documents.DocTypeManager
import app.documents.FlowViewModelFactory
import app.flow.DocumentFlow
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity
import kotlinx.coroutines.CoroutineDispatcher
import app.documents.DocumentStep as ImageQuality

/** FlowViewModelFactory under the flow manager's name; its companion builds sessions (create, createApi). */
class ViewModelFactory(activity: FlowManagerActivity, flow: DocumentFlow, dependencies: DocTypeManager, step: ImageQuality?) :
    FlowViewModelFactory(activity, flow, dependencies, step) {
    companion object {
        @JvmStatic
        val authKey: String?
            get() = AuthKeyStore.authKey

        @JvmStatic
        fun create(context: Context, dispatcher: CoroutineDispatcher) = SessionProvider.create(context, dispatcher)

        @JvmStatic
        fun createApi(context: Context, dispatcher: CoroutineDispatcher) = SessionProvider.create(context, dispatcher)
    }
}
