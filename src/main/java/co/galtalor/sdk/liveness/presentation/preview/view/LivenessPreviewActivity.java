/*
 * Shows a liveness preview screen where the user can retry or confirm. It reads the call type and
 * flow from the launching intent, then fills the title, subtitle, toolbar and two buttons from the
 * binding. It then gets a view model from a lazy holder, schedules a loading task and observes
 * three LiveData streams of that model. Pause and resume turn the model's animation flag off and
 * on while its state is ANIMATING, and resume posts the frame runnable again. Both the toolbar
 * home item and the system back button go through the back-pressed callback that onCreate
 * registers last.
 */
package co.galtalor.sdk.liveness.presentation.preview.view;

import kotlin.jvm.internal.Intrinsics;

import app.flow.CallType;
import app.flow.DocumentFlow;

import app.integrity.IntentExtraReader;

import app.provider.ProviderLambda;


import androidx.core.view.ViewCompat;

import insets.InsetsListener;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.O_2;

import app.documents.BaseActivity;
import documents.LivenessFrameState;
import documents.LivenessPreviewBinding;
import app.documents.LivenessPreviewInflater;
import app.documents.LivenessPreviewStateHandler;
import app.documents.LivenessUploadViewModel;
import app.documents.LoadingTimerTask;
import documents.ProgressStep;
import app.documents.SdkGlobals;
import documents.EventType;
import documents.EventSource;

import app.clicks.CallbackDispatcher;

import app.liveness.PreviewClickListener;

import java.util.List;
import java.util.Timer;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.ActionBar;

import frames.FrameRunnable;
import kotlin.coroutines.CoroutineContext;

public final class LivenessPreviewActivity extends BaseActivity {
    public static final int STABLE = 0;
    public static final int NO_VALUE = 0;

    /**
     * Every use below reads the view model through getValue on this holder rather than through a
     * stored field.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ProviderLambda(14, this));

    public boolean firstResume = true;

    public CallType callType;
    public DocumentFlow flow;

    public ImageView previewImage;

    /** The timer of the loading task, cancelled on destroy so that its thread ends with the screen. */
    public Timer loadingTimer;

    public LivenessPreviewActivity() {
        super(LivenessPreviewInflater.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The value -1 is both the getIntExtra default and a sentinel, so callType stays null when
        // the extra is absent or is -1; for example, a code of 2 becomes CallType.BY_CODE.get(2).
        if (getIntent().hasExtra("call_type")) {
            int type = getIntent().getIntExtra("call_type", -1);
            if (type != -1) {
                this.callType = CallType.BY_CODE.get(type);
            }

        }

        if (getIntent().hasExtra("flow")) {
            // The flow is read as a DocumentFlow through IntentExtraReader, and it stays null when
            // the intent has no "flow" extra.
            this.flow = IntentExtraReader.read(getIntent(), "flow", DocumentFlow.class);
        }

        // This runs before the binding is first read below, and every view that follows comes from
        // getBinding.
        setupView();

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AppCompatTextView title = ((LivenessPreviewBinding) getBinding()).title;
        title.setText(getString(2131820999));
        title.setContentDescription(getString(2131821000));
        // Installing the toolbar as the support action bar sends taps on its home item to
        // onOptionsItemSelected.
        setSupportActionBar(((LivenessPreviewBinding) getBinding()).toolbar);
        ActionBar actionBar = getSupportActionBar();

        // The action bar can be null, so the home and title settings apply only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            actionBar.setDisplayShowTitleEnabled(false);
        }

        Button tryAgain = ((LivenessPreviewBinding) getBinding()).retryButton;
        tryAgain.setText(getString(2131820997));
        // One listener class serves both buttons, and only its second argument differs: 1 here for
        // retry and 0 below for confirm.
        tryAgain.setOnClickListener(new PreviewClickListener(LivenessPreviewActivity.this, 1));

        ((LivenessPreviewBinding) getBinding()).subtitle.setText(2131821001);

        Button confirm = ((LivenessPreviewBinding) getBinding()).confirmButton;
        confirm.setText(getString(2131820995));
        confirm.setOnClickListener(new PreviewClickListener(LivenessPreviewActivity.this, 0));

        previewImage = ((LivenessPreviewBinding) getBinding()).previewImage;

        Window window = getWindow();
        // Android needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set before setStatusBarColor has any
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);

        List<TextView> tvList = CollectionsKt.listOf(new TextView[]{
                ((LivenessPreviewBinding) getBinding()).title, ((LivenessPreviewBinding) getBinding()).subtitle});
        // The title and the subtitle each get their own InsetsListener instance.
        for (TextView textView : tvList) {
            ViewCompat.setOnApplyWindowInsetsListener(textView, new InsetsListener(4));
        }

        LivenessUploadViewModel viewModel = (LivenessUploadViewModel) this.viewModelLazy.getValue();
        // java.util.Timer runs the task once, after 50 ms, on the timer's own thread rather than
        // the main thread. The three observers below use this activity as their lifecycle owner,
        // so LiveData calls them only while it is started and removes them on destroy.
        loadingTimer = new Timer();
        loadingTimer.schedule(new LoadingTimerTask(viewModel), 50L);

        ((LivenessUploadViewModel) this.viewModelLazy.getValue()).errorLiveData.observe(LivenessPreviewActivity.this,
                new CallbackDispatcher(25, new LivenessPreviewStateHandler(this, 1)));

        ((LivenessUploadViewModel) this.viewModelLazy.getValue()).stateLiveData.observe(LivenessPreviewActivity.this,
                new CallbackDispatcher(26, new LivenessPreviewStateHandler(this, 2)));

        ((LivenessUploadViewModel) this.viewModelLazy.getValue()).resultLiveData.observe(LivenessPreviewActivity.this,
                new CallbackDispatcher(27, new LivenessPreviewStateHandler(this, 0)));

        // The callback is tied to this activity's lifecycle, and the toolbar home item also
        // reaches it through onBackPressed.
        getOnBackPressedDispatcher().addCallback(this, new O_2(this, 6));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Returns true for every item, so each selection counts as handled even when it is not the
        // home item.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        loadingTimer.cancel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        LivenessUploadViewModel viewModel = (LivenessUploadViewModel) this.viewModelLazy.getValue();
        // The flag is cleared only while the state is ANIMATING; in any other state it is left
        // alone.
        if (viewModel.stateLiveData.getValue() == LivenessFrameState.ANIMATING) {
            viewModel.animating = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LivenessUploadViewModel viewModel = (LivenessUploadViewModel) this.viewModelLazy.getValue();
        // The flag is set again and the frame is posted after 100 ms. If either loadNextRunnable or
        // handler is null, the flag is still set but no frame is posted.
        if (viewModel.stateLiveData.getValue() == LivenessFrameState.ANIMATING) {
            viewModel.animating = true;
            FrameRunnable frameRunnable = viewModel.loadNextRunnable;
            if (frameRunnable != null) {
                Handler handler = viewModel.handler;
                if (handler != null) {
                    handler.postDelayed(frameRunnable, 100L);
                }
            }
        }

        if (firstResume) {
            if (this.callType != null && flow == DocumentFlow.LIVENESS) {
                CoroutineContext contextType = SdkGlobals.contextType;
                EventType[] events = EventType.values();
                EventSource[] statuses = EventSource.values();
                ProgressStep steps = ProgressStep.STEPS;
            }
        }
    }
}
