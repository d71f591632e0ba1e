/*
 * Reads one launch-intent extra of a DigitalDocumentFeedbackActivity as a no-argument function,
 * choosing the extra by the index fixed at construction. Indexes 0 through 6 each map to one extra
 * key. Typed extras go through IntentExtraReader. Any other index returns the "galtalor_token"
 * string extra.
 */
package app.documents

import android.app.Activity
import app.model.BehaviorItem
import app.integrity.IntentExtraReader
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity
import app.flow.CallType
import app.flow.DocumentFlow as Flow
import app.documents.FeedbackType as DigitalDocumentFeedback

class FeedbackExtrasGetter(
    private val activity: DigitalDocumentFeedbackActivity,
    private val index: Int
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        val host: Activity = activity
        return when (index) {
            0 -> IntentExtraReader.read(host.getIntent(), "behavior_item", BehaviorItem::class.java)
            // Uses the stored int as an ordinal into CallType, defaulting to 1 when "call_type" is
            // absent. An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
            1 -> CallType.values()[host.getIntent().getIntExtra("call_type", 1)]
            2 -> IntentExtraReader.read(host.getIntent(), "digital_document_feedback", DigitalDocumentFeedback::class.java) as DigitalDocumentFeedback
            3 -> DocumentTypes.getDocumentTypeFromIntent(host.getIntent())
            4 -> host.getIntent().getStringExtra("file_key")
            5 -> IntentExtraReader.read(host.getIntent(), "flow", Flow::class.java) as Flow
            6 -> IntentExtraReader.read(host.getIntent(), "galtalor_payload", GaltalorPayload::class.java)
            else -> host.getIntent().getStringExtra("galtalor_token")
        }
    }
}
