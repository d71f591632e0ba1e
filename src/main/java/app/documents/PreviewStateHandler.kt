/*
 * Handles values pushed to DocumentPreviewActivity, with caseIndex choosing the behaviour. Case 0
 * shows a processed preview bitmap or logs a load failure. Cases 1 to 5 each show a fixed warning.
 * Any higher index renders a LoadResult onto the preview binding, switching the progress
 * indicator, the warnings list, the title and the message layout. In that state path, a result
 * either completes the flow or resets the warnings list and shows one of two warning layouts.
 */
package app.documents

import android.graphics.Bitmap
import android.util.Log
import android.view.Gravity
import android.view.View
import app.util.SdkEnvironment
import app.utils.BitmapProcessor
import app.result.LoadResult
import co.galtalor.sdk.documents.physical.presentation.preview.view.DocumentPreviewActivity

class PreviewStateHandler(private val activity: DocumentPreviewActivity, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (caseIndex) {
            0 -> {
                // A null value means the preview image could not be loaded.
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    val binding = activity.binding() as DocumentPreviewBinding
                    // The image view shows the bitmap returned by BitmapProcessor.process, not the
                    // one received.
                    val processed = BitmapProcessor.process(bitmap, 0.03f, 2)
                    binding.image.setImageBitmap(processed)
                } else if (SdkEnvironment.config != null) {
                    // Logged only when the configured level is above the lowest one
                    if (SdkEnvironment.logLevel!!.ordinal >= 1) {
                        // Reached only when no bitmap arrived and SdkEnvironment.config is set;
                        // logLevel is asserted non-null, so it must be set whenever config is.
                        Log.d("galtalorSdk", "DocumentPreviewActivity: FAIL TO LOAD IMAGE FOR PREVIEW SCREEN")
                    }
                }
                return
            }
            1 -> {
                // Cases 1 to 5 differ only in the title and message resource pairs they pass to
                // showWarning.
                activity.showWarning(
                    title = 2131821030,
                    message = 2131821025,
                )
                return
            }
            2 -> {
                activity.showWarning(
                    title = 2131821031,
                    message = 2131821026,
                )
                return
            }
            3 -> {
                activity.showWarning(
                    title = 2131821032,
                    message = 2131821027,
                )
                return
            }
            4 -> {
                activity.showWarning(
                    title = 2131821033,
                    message = 2131821028,
                )
            }
            5 -> {
                activity.showWarning(
                    title = 2131821034,
                    message = 2131821029,
                )
                return
            }
            else -> {
                // Every caseIndex above 5 lands here, and the cast throws if the value is not a
                // LoadResult.
                val state = value as LoadResult
                val binding = activity.binding() as DocumentPreviewBinding
                val isResult = state is CompletedResult
                val progress = binding.progress
                // Branches are tested in order, result first, then loading, then error; any other
                // state returns and leaves the UI as it is.
                when {
                    isResult -> {
                        // The progress indicator is hidden before the result is inspected, so
                        // every result branch below starts with it gone.
                        progress.visibility = View.GONE
                        val typeResult = (state as CompletedResult).value as DocumentTypeResult
                        // TYPE_NOT_VERIFIED is checked before the ordinal switch and, like ordinal
                        // 0, simply completes the flow.
                        if (typeResult == DocumentTypeResult.TYPE_NOT_VERIFIED) {
                            activity.completeFlow()
                        } else when (typeResult.ordinal) {
                            0 -> activity.completeFlow()
                            // Ordinal 1 hides the title, shows the warnings container and a
                            // centered message, and empties the warnings list before showing its
                            // warning.
                            1 -> {
                                binding.title.visibility = View.INVISIBLE
                                binding.warningsContainer.visibility = View.VISIBLE
                                binding.messageContainer.setGravity(Gravity.CENTER)
                                val message = activity.getString(2131821005)
                                binding.messageText.apply {
                                    text = message
                                    visibility = View.VISIBLE
                                }
                                val adapter = binding.warningsList.adapter as WarningsAdapter
                                val warningsList = adapter.cards
                                // The size is read before clear(), because reading it afterwards
                                // would report 0 and the RecyclerView would not be told about the
                                // removed cards; for example, 3 cards give
                                // notifyItemRangeRemoved(0, 3).
                                val size = warningsList.size
                                warningsList.clear()
                                adapter.notifyItemRangeRemoved(0, size)
                                activity.showWarning(2131821008, 2131821004)
                                (activity.binding() as DocumentPreviewBinding).progress.visibility = View.GONE
                                return
                            }
                            else -> {
                                // Any other ordinal empties the warnings list, then restores the
                                // title text, hides the warnings and message, and pins the message
                                // container to the top.
                                val adapter = binding.warningsList.adapter as WarningsAdapter
                                val warningsList = adapter.cards
                                val size = warningsList.size
                                warningsList.clear()
                                adapter.notifyItemRangeRemoved(0, size)
                                activity.showWarning(2131821007, 2131821003)
                                binding.title.setText(activity.getString(2131820586))
                                binding.warningsContainer.visibility = View.GONE
                                binding.messageText.visibility = View.INVISIBLE
                                binding.messageContainer.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                            }
                        }
                    }
                    state is LoadingState -> {
                        progress.visibility = View.VISIBLE
                    }
                    // Errors get the same reset layout as the non-special results, and they hide
                    // the progress indicator here because no earlier step did.
                    state is ErrorResult -> {
                        val adapter = binding.warningsList.adapter as WarningsAdapter
                        val warningsList = adapter.cards
                        val size = warningsList.size
                        warningsList.clear()
                        adapter.notifyItemRangeRemoved(0, size)
                        activity.showWarning(2131821007, 2131821003)
                        binding.title.setText(activity.getString(2131820586))
                        binding.warningsContainer.visibility = View.GONE
                        binding.messageText.visibility = View.INVISIBLE
                        binding.messageContainer.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                        progress.visibility = View.GONE
                    }
                    else -> return
                }
            }
        }
    }
}
