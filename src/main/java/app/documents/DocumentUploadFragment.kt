package app.documents

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.selrivan.brivanna.R
import extensions.getFlow
import extensions.getParcelableCompat
import extensions.toDocumentOptions
import extensions.toInputTypes
import extensions.toIntegerArrayList
import app.flow.CallType
import app.flow.DocumentFlow
import flow.DocumentOption
import app.model.BehaviorItem
import app.model.DocumentType
import app.sharing.InputType

class DocumentUploadFragment : BaseFragment<DocumentUploadBinding>(DocumentUploadBinding::inflate) {

    private lateinit var manageNavigation: UploadNavigator

    // manageNavigation under the name GenericDocumentNavigationAction reads (null while unset).
    @JvmField var navigationHost: UploadNavigator? = null

    private val tvDescription: TextView? by lazy { TextView(requireContext()) }

    // The picked file (app.dispatch.CallbackDispatcher kind 18) and the events published for it.
    @JvmField var selectedUri: Uri? = null
    @JvmField var fileName: String? = null
    @JvmField var fileSize = 0
    @JvmField var category: String? = null
    @JvmField val fileEvents = androidx.lifecycle.MutableLiveData<DocumentFileEvent>()

    fun currentContext(): Context? = context

    fun publish(event: DocumentFileEvent) {
        fileEvents.value = event
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(android.R.color.transparent)
        category = arguments?.let { DocumentType.values()[it.getInt(DOCUMENT_TYPE, DocumentType.GENERIC.ordinal)].label }
        // A missing argument leaves docOptions null, so no cards are shown and the single-option
        // block below is skipped.
        val docOptions =
            requireArguments().getIntegerArrayList(DOC_OPTIONS_KEY)?.let {
                toDocumentOptions(it)
            }

        // The second-step text is shown only when exactly one document option is offered.
        if (docOptions?.size == 1) {
            viewBinding.apply {
                secondStepContainer.visibility =
                    View.VISIBLE
                tvSecondStepText.text = getString(
                    R.string.
                            passport_steps
                )
            }
        }

        viewBinding.apply {
            rvTutorialCards.adapter =
                TutorialCardAdapter(docOptions?.map {

                    // Arguments are read again for every card, so each click handler captures its
                    // own values.
                    val flow = requireArguments().getFlow() as DocumentFlow
                    // The call type is stored as an enum ordinal. A missing key falls back to
                    // INDIVIDUAL, and an ordinal outside CallType's range throws.
                    val callType = CallType.values()[requireArguments().getInt(CALL_TYPE, CallType.INDIVIDUAL.ordinal)]
                    val behaviorItem = requireArguments().getParcelableCompat(BEHAVIOR_ITEM, BehaviorItem::class.java)

                    val inputs = requireArguments().getIntegerArrayList(INPUT_TYPES)?.let { toInputTypes(
                        it
                    ) }.orEmpty()

                    when (it) {
                        DocumentOption.FIRST ->
                            CardItem(
                                R.string.front_and_back,
                                R.drawable.ic_document_01,
                                onClick = { openSelectFragment(this@DocumentUploadFragment, DocumentType.FIRST, flow, callType, inputs, behaviorItem) },
                            )

                        DocumentOption.SECOND ->
                            CardItem(
                                R.string.front,
                                R.drawable.ic_document_02,
                                onClick = { openSelectFragment(this@DocumentUploadFragment, DocumentType.SECOND, flow, callType, inputs, behaviorItem) },
                            )

                        DocumentOption.THIRD ->
                            CardItem(
                                R.string.back,
                                R.drawable.ic_document_03,
                                onClick = { openItem(flow, callType, 2) },
                            )

                        DocumentOption.FOURTH ->
                            CardItem(
                                R.string.front_and_back_other,
                                R.drawable.ic_document_04,
                                onClick = { openItem(flow, callType, 3) },
                            )

                        DocumentOption.FIFTH ->
                            CardItem(
                                R.string.all_pages,
                                R.drawable.ic_document_04,
                                onClick = { openItem(flow, callType, 4) },
                            )
                        DocumentOption.SIXTH ->
                            CardItem(
                                R.string.all_pages_other,
                                R.drawable.ic_document_05,
                                onClick = { openItem(flow, callType, 5) },
                            )
                    }
                }.orEmpty())
        }
    }

    /**
     * manageNavigation is set only when the host implements UploadNavigator. Otherwise
     * openSelectFragment throws, because the lateinit field is read before it has been assigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UploadNavigator) {
            manageNavigation = context
            navigationHost = context
        }
    }

    override fun onResume() {
        super.onResume()
        tvDescription?.text = getString(
            R.string.
                    drag_and_drop
        )
    }

    private fun openItem(
        flow: DocumentFlow,
        callType: CallType,
        index: Int,
    ) {
        // Cards THIRD to SIXTH are RG, CRNM, RNE and CIN (GenericDocumentNavigationAction branches
        // 0-3).
        GenericDocumentNavigationAction(this, flow, callType, index - 2).invoke()
    }

    companion object {
        @JvmStatic
        fun startDocumentFlow(target: DocumentUploadFragment, docType: DocumentType, flow: DocumentFlow, callType: CallType,
            inputs: List<InputType>, behavior: BehaviorItem?) = openSelectFragment(target, docType, flow, callType, inputs, behavior)

        /**
         * Packs the selection into the new fragment's arguments, using the same key constants that
         * this fragment reads. Enums are stored as ordinals, so reordering DocumentType or
         * CallType changes what the stored values mean.
         */
        fun openSelectFragment(
            target: DocumentUploadFragment,
            docType: DocumentType,
            flow: DocumentFlow,
            callType: CallType,
            inputs: List<InputType>,
            behavior: BehaviorItem?,
        ) {
            target.manageNavigation.navigateTo(
                fragment = DocumentSelectionFragment().apply {
                    val bundle = Bundle()

                    bundle.putInt(DOCUMENT_TYPE, docType.ordinal)
                    bundle.putSerializable(FLOW, flow)
                    bundle.putInt(CALL_TYPE, callType.ordinal)
                    bundle.putIntegerArrayList(INPUT_TYPES, toIntegerArrayList(inputs))
                    bundle.putParcelable(BEHAVIOR_ITEM, behavior)

                    // Arguments are assigned inside apply, before the fragment is handed to
                    // navigateTo.
                    arguments = bundle
                },
                tag = UPLOAD_TAG
            )
        }
    }
}

/**
 * Bundle keys shared by both fragments. Renaming one breaks the match between what is written and
 * what is read.
 */
private val DOC_OPTIONS_KEY = "doc_options"
private val DOCUMENT_TYPE = "document_type"
private val FLOW = "flow"
private val CALL_TYPE = "call_type"
private val INPUT_TYPES = "input_types"
private val BEHAVIOR_ITEM = "behavior_item"
private val UPLOAD_TAG = "select-upload-fragment"
