/*
 * Kotlin one-argument lambda bound to a LivenessPreviewActivity, whose behaviour is fixed by kind.
 * Kind 0 reacts to a ResultState by finishing with a result and a tracked event, by showing a
 * loading state, or by showing the error panel. Kind 1 forwards a non-null preview bitmap to the
 * UI thread. Any other kind reacts to LivenessFrameState.LOADING by gathering stored frame paths
 * and handing them, with the preview size, to the activity's LivenessUploadViewModel to start a frame
 * animation. If the preview is not yet measured, it schedules a retry instead.
 */
package app.documents;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.integrity.SessionProvider;
import app.model.DocumentType;
import app.result.LoadResult;
import app.tasks.TaskRunnable;
import app.ui.UiTaskRunnable;

import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity;
import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import documents.LivenessFrameState;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class LivenessPreviewStateHandler extends Lambda implements Function1 {
    public final LivenessPreviewActivity activity;
    // 0: result state, 1: preview bitmap, otherwise: frame animation state
    public final int kind;

    public LivenessPreviewStateHandler(LivenessPreviewActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Every branch returns Unit; the only effects are on the activity and its view model.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                LivenessPreviewActivity previewActivity = activity;
                LoadResult state = (LoadResult) value;
                // ResultState values other than the three types checked here change nothing.
                if (state instanceof CompletedResult) {
                    ((LivenessPreviewBinding) previewActivity.getBinding()).loadingView.setVisibility(8);
                    // The result code is set before finish so it is delivered with the finish. The
                    // tracked properties hold one entry, fallbackEnabled, read from the
                    // livenessFallbackEnabled extra and false when that extra is absent.
                    previewActivity.setResult(8);
                    LinkedHashMap properties = MapsKt.linkedMapOf(new Pair[]{new Pair("fallbackEnabled", previewActivity.getIntent().getBooleanExtra("livenessFallbackEnabled", false))});
                    GaltalorEventsManager.INSTANCE.getClass();
                    GaltalorEventsManager.trackFlow("Completed", "Liveness", properties);
                    previewActivity.finish();
                } else if (state instanceof LoadingState) {
                    // Loading: only the loading view becomes visible (0), while the feedback
                    // panel, actions, hint, preview and backdrop are set to 8 (GONE).
                    int visible = LivenessPreviewActivity.NO_VALUE;
                    ((LivenessPreviewBinding) previewActivity.getBinding()).loadingView.setVisibility(0);
                    ((ConstraintLayout) ((LivenessPreviewBinding) previewActivity.getBinding()).feedbackPanel.root).setVisibility(8);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).actionsView.setVisibility(8);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).hintView.setVisibility(8);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).previewView.setVisibility(8);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).backdropView.setVisibility(8);
                } else if (state instanceof ErrorResult) {
                    // Error: preview and hint go to 4 (INVISIBLE), keeping their layout space,
                    // while the backdrop, actions and feedback panel are shown and the loading
                    // view is hidden. The panel's leadingView is cast to AppCompatTextView, so
                    // this binding must be the text-and-text variant of ResultPanelBinding. The
                    // accessibility event is sent last, after the texts are set.
                    int visible = LivenessPreviewActivity.NO_VALUE;
                    ((LivenessPreviewBinding) previewActivity.getBinding()).backdropView.setVisibility(0);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).previewView.setVisibility(4);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).hintView.setVisibility(4);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).actionsView.setVisibility(0);
                    ((AppCompatTextView)((LivenessPreviewBinding) previewActivity.getBinding()).feedbackPanel.leadingView).setText(previewActivity.getString(2131821007));
                    ((AppCompatTextView)((LivenessPreviewBinding) previewActivity.getBinding()).feedbackPanel.leadingView).setContentDescription(previewActivity.getString(2131821006));
                    ((LivenessPreviewBinding) previewActivity.getBinding()).feedbackPanel.textView.setText(previewActivity.getString(2131821003));
                    ((LivenessPreviewBinding) previewActivity.getBinding()).actionButton.setText(previewActivity.getString(2131820586));
                    ((ConstraintLayout) ((LivenessPreviewBinding) previewActivity.getBinding()).feedbackPanel.root).setVisibility(0);
                    ((LivenessPreviewBinding) previewActivity.getBinding()).loadingView.setVisibility(8);
                    ((AppCompatTextView)((LivenessPreviewBinding) previewActivity.getBinding()).feedbackPanel.leadingView).sendAccessibilityEvent(8);
                }
                return unit;
            }
            case 1: {
                LivenessPreviewActivity previewActivity = activity;
                Bitmap bitmap = (Bitmap) value;
                // A null bitmap is ignored. Otherwise runOnUiThread runs UiTaskRunnable selector
                // 12 immediately when already on the UI thread, or posts it there.
                if (bitmap != null) {
                    int visible = LivenessPreviewActivity.NO_VALUE;
                    previewActivity.getClass();
                    previewActivity.runOnUiThread(new UiTaskRunnable(previewActivity, 12, bitmap));
                }
                return unit;
            }
            default:
                // Only LOADING triggers work; any other frame state, or null, returns Unit, and an
                // argument of another type throws ClassCastException.
                if (((LivenessFrameState) value) == LivenessFrameState.LOADING) {
                    LivenessPreviewActivity previewActivity = activity;
                    View widthCheckView = previewActivity.previewImage;
                    Lazy presenterHolder = previewActivity.viewModelLazy;
                    // The animation starts only when the preview has a non-zero width and a
                    // non-zero height; a zero in either falls through to the timer retry at the
                    // end. previewImage must also be non-null, because the checkNotNull calls
                    // below throw NullPointerException otherwise.
                    if (widthCheckView == null || widthCheckView.getWidth() != 0) {
                        View heightCheckView = previewActivity.previewImage;
                        if (heightCheckView == null || heightCheckView.getHeight() != 0) {
                            LivenessUploadViewModel uploadViewModel = (LivenessUploadViewModel) presenterHolder.getValue();
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
                            // A fresh session is built from the activity with dispatcher Dispatchers.IO.
                            // Its documentStorage is asked for 8 numbered files of the serious
                            // type and 2 of the smile type.
                            GaltalorSession session = SessionProvider.create(previewActivity, dispatcher);
                            DocumentType type = DocumentType.LIVENESS_FRAME_SERIOUS;
                            int count = 8;
                            SdkTask provider = session.documentStorage;
                            Iterable seriousFrames = provider.listNumberedFiles(type, count);
                            Collection seriousPathList = new ArrayList(CollectionsKt.collectionSizeOrDefault(seriousFrames, 10));

                            // Each File becomes its absolute path, keeping the order
                            // listNumberedFiles returned.
                            for (Iterator seriousFiles = seriousFrames.iterator(); seriousFiles.hasNext(); ) {
                                seriousPathList.add(((File) seriousFiles.next()).getAbsolutePath());
                            }

                            List seriousPaths = (List) seriousPathList;
                            Iterable smileFrames = provider.listNumberedFiles(DocumentType.LIVENESS_FRAME_SMILE, 2);
                            Collection smilePathList = new ArrayList(CollectionsKt.collectionSizeOrDefault(smileFrames, 10));

                            for (Iterator smileFiles = smileFrames.iterator(); smileFiles.hasNext(); ) {
                                smilePathList.add(((File) smileFiles.next()).getAbsolutePath());
                            }
                            List smilePaths = (List) smilePathList;
                            // Serious paths come first, then smile paths; with 8 and 2 files
                            // returned, indices 0 to 7 are serious frames and 8 to 9 are smile
                            // frames.
                            Collection framePaths = new ArrayList();
                            framePaths.addAll(seriousPaths);
                            framePaths.addAll(smilePaths);
                            View widthView = previewActivity.previewImage;
                            Integer boxedHeight = null;
                            Integer boxedWidth;
                            if (widthView != null) {
                                boxedWidth = widthView.getWidth();
                            } else {
                                boxedWidth = null;
                            }
                            // A null previewImage leaves the box null, and this check then throws
                            // NullPointerException.
                            Intrinsics.checkNotNull(boxedWidth);
                            int width = boxedWidth;
                            View heightView = previewActivity.previewImage;
                            if (heightView != null) {
                                boxedHeight = heightView.getHeight();
                            }
                            Intrinsics.checkNotNull(boxedHeight);
                            int height = boxedHeight;
                            uploadViewModel.getClass();
                            LivenessFrameState animatingState = LivenessFrameState.ANIMATING;
                            // ANIMATING is passed to stateLiveData through i before the size,
                            // paths, runnable and handler are stored and frameIndex is reset to 0.
                            androidx.lifecycle.E_2 state = uploadViewModel.stateLiveData;
                            state.i(animatingState);
                            uploadViewModel.viewWidth = width;
                            uploadViewModel.viewHeight = height;
                            // The collected paths replace any from an earlier LOADING.
                            uploadViewModel.framePaths.clear();
                            uploadViewModel.framePaths.addAll(framePaths);
                            uploadViewModel.loadNextRunnable = new TaskRunnable(7, uploadViewModel);
                            // The handler is bound to the main looper, so TaskRunnable selector 7
                            // runs on the main thread.
                            uploadViewModel.handler = new Handler(Looper.getMainLooper());
                            uploadViewModel.frameIndex = 0;
                            uploadViewModel.animating = true;
                            // The first frame load is posted 100 ms later, but only when
                            // stateLiveData's d() reports ANIMATING and both the runnable and the
                            // handler are set. Otherwise animating stays true with nothing
                            // scheduled.
                            if (state.d() == animatingState) {
                                uploadViewModel.animating = true;
                                TaskRunnable runnableLoadNext = uploadViewModel.loadNextRunnable;
                                if (runnableLoadNext != null) {
                                    Handler handler = uploadViewModel.handler;
                                    if (handler != null) {
                                        handler.postDelayed(runnableLoadNext, 100L);
                                        return unit;
                                    }
                                }
                            }
                            return unit;
                        }
                    }
                    // Unmeasured preview: instead of reading a zero size, LoadingTimerTask for the
                    // view model is scheduled after 50 ms on a new java.util.Timer, which runs it
                    // on that timer's own thread rather than the main thread.
                    LivenessUploadViewModel uploadViewModel = (LivenessUploadViewModel) presenterHolder.getValue();
                    uploadViewModel.getClass();
                    new Timer().schedule(new LoadingTimerTask(uploadViewModel), 50L);
                    return unit;
                } else return unit;
        }
    }
}
