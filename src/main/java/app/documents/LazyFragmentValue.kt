/*
 * Produces one of DigitalDocumentUploadFragment's values, chosen by index: decoded arguments,
 * views looked up in the hosting activity, or the upload view model. Every call recomputes its
 * value, so any caching is left to the holder of this function, for example a lazy delegate.
 */
package app.documents

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.flow.CallType
import app.flow.DocumentFlow as Flow
import app.integrity.FlowExtraReader
import app.integrity.SessionProvider
import app.model.BehaviorItem
import kotlinx.coroutines.Dispatchers

// The index selects which lazily computed value of the fragment is produced.
class LazyFragmentValue(
    private val fragment: DigitalDocumentUploadFragment,
    private val index: Int
) : () -> Any? {
    /**
     * Indices 0–2 decode arguments, 3–7 find views, 8 builds the view model, and any other index
     * returns the behavior item.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireArguments().getInt("call_type", CallType.INDIVIDUAL.ordinal).run { CallType.values()[this] }
        // The non-null cast throws if the reader returns null, so the upload screen needs the item
        // that navigateToUpload puts in its bundle.
        1 -> FlowExtraReader.read(
            fragment.requireArguments(),
            "digital_document_verification",
            DigitalDocumentItem::class.java
        ) as DigitalDocumentItem
        2 -> FlowExtraReader.readFlow(fragment.requireArguments()) as Flow
        // All of these view lookups return null when the fragment has no activity.
        3 -> fragment.activity?.findViewById<ConstraintLayout>(R.id.camera_fragment_container)
        4 -> fragment.activity?.findViewById<TextView>(R.id.contentLayout)
        5 -> fragment.activity?.findViewById<TextView>(R.id.documentDescription)
        6 -> fragment.activity?.findViewById<Toolbar>(R.id.toolbar)
        7 -> fragment.activity?.findViewById<ProgressBar>(R.id.uploadProgressBar)
        8 -> {
            val dispatcher = Dispatchers.IO
            // The provider is scoped to the fragment, so the factory builds the model only on the
            // first request; later calls return the stored instance. Each dependency gets its own
            // SessionProvider.create call, four in total.
            ViewModelProvider(
                fragment,
                ViewModelFactory(
                    fragment,
                    SessionProvider.create(fragment.G(), dispatcher),
                    EventTracker(SessionProvider.create(fragment.G(), dispatcher)),
                    ActivityDependency(SessionProvider.create(fragment.G(), dispatcher)),
                    FileDependency(SessionProvider.create(fragment.G(), dispatcher))
                )
            ).get(UploadViewModel::class.java)
        }
        else -> FlowExtraReader.read(
            fragment.requireArguments(),
            "behavior_item",
            BehaviorItem::class.java
        ) as BehaviorItem?
    }
}
