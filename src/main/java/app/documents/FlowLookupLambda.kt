/*
 * Acts as a no-argument function whose result depends on caseIndex: 0 yields the host's extras
 * read as a DocumentFlow, and any other value yields a TextView from the host's activity.
 */
package app.documents

import android.widget.TextView
import app.flow.DocumentFlow
import app.integrity.FlowExtraReader

class FlowLookupLambda(private val host: SelectDocumentFragment, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val serializable = FlowExtraReader.readFlow(host.extras())
                return serializable as DocumentFlow
            }
            else -> {
                // Yields null when activityOrNull gives no activity, so callers must handle a null
                // result.
                return host.activityOrNull()?.findViewById<TextView>(2131296997)
            }
        }
    }
}
