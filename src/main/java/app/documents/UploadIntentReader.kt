/*
 * Returns one value from DigitalDocumentUploadActivity's intent on each call, selected by kind, so
 * instances can serve as lazy initializers.
 */
package app.documents

import app.model.BehaviorItem
import app.integrity.IntentExtraReader
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity
import app.flow.CallType
import app.flow.DocumentFlow as Flow

// Values of DigitalDocumentUploadActivity read from its intent, picked by kind
internal class UploadIntentReader(private val activity: DigitalDocumentUploadActivity, private val kind: Int) : () -> Any? {
    /**
     * Kinds 0 and 2 may yield null. Kind 1 indexes CallType.values() with a default of 1, and the
     * flow cast throws if the extra is missing.
     */
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> IntentExtraReader.read(activity.intent, "behavior_item", BehaviorItem::class.java) as BehaviorItem?
            1 -> CallType.values()[activity.intent.getIntExtra("call_type", 1)]
            2 -> DocumentTypes.getDocumentTypeFromIntent(activity.intent)
            else -> IntentExtraReader.read(activity.intent, "flow", Flow::class.java) as Flow
        }
}
