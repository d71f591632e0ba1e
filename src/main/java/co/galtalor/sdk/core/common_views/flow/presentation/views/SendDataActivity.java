/*
 * Shows the send screen and starts uploading the captured documents as soon as the activity is
 * created. onCreate reads the flow, the document step and the behavior items from the intent and
 * registers a listener on the view model's upload state. It then sets that state to SENDING and
 * hands the derived document types to the send use case. The shouldSend flag ties onResume and the
 * completed send to updateSendState, so the liveness flow logs its finished-send event once, after
 * the upload succeeded. Toolbar, label, icon and action button take the primary color of the
 * current theme.
 */
package co.galtalor.sdk.core.common_views.flow.presentation.views;

import kotlin.jvm.internal.Ref;

import app.flow.CallType;
import app.flow.DocumentFlow;

import app.integrity.ColorFilters;
import app.integrity.IntentExtraReader;
import app.integrity.ThemeResolver;

import app.clicks.CallbackDispatcher;
import app.clicks.ClickDispatcher;

import documents.ActivitySendBinding;
import app.documents.GaltalorActivitySendBindingInflater;
import documents.AnalyticsEvent;
import app.documents.BaseActivity;
import app.documents.DocumentSendViewModel;
import app.documents.DocumentStep;
import documents.EventSource;
import documents.EventType;
import documents.ProgressStep;
import app.documents.SdkGlobals;
import app.documents.ThemeHolder;
import app.documents.SendState;

import app.model.BehaviorItem;

import app.provider.ProviderLambda;

import app.theme.ThemeColors;

import utils.ListUtils;

import lambdas.ViewActionLambda;


import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.E_2;

import java.util.ArrayList;

import p5.h_2;
import kotlinx.coroutines.CoroutineScope;

public final class SendDataActivity extends BaseActivity<ActivitySendBinding> {
    public static final int REQUEST_CODE = 0;
    /**
     * Starts true and only the liveness branch of updateSendState clears it. The completed send
     * reaches that branch; onResume's call passes false, so it changes nothing.
     */
    public boolean shouldSend;
    /**
     * Built in the constructor from ProviderLambda(11, this); onCreate reads the
     * DocumentSendViewModel through its a() and casts it.
     */
    public final h_2 viewModel$delegate;
    public DocumentFlow flowType = null;

    public SendDataActivity() {
        super(GaltalorActivitySendBindingInflater.INFLATER);
        this.shouldSend = true;
        this.viewModel$delegate = new h_2(new ProviderLambda(11, this));
    }


    /**
     * Outside the liveness flow, including when flowType is still null because no "send_flow"
     * extra came in, or before the upload succeeded, this method changes nothing and shouldSend
     * stays true.
     */
    public final void updateSendState(boolean succeeded) {
        // Liveness flow: log that sending finished and stop re-sending on resume.
        if (succeeded && this.flowType == DocumentFlow.LIVENESS) {
            CoroutineScope scope = SdkGlobals.scope;
            EventType[] eventTypes = EventType.values();
            EventSource[] eventSources = EventSource.values();
            ProgressStep progressStep = ProgressStep.STEPS;
            AnalyticsEvent analyticsEvent = AnalyticsEvent.FINISHED_SEND;
            ListUtils.logEvent(analyticsEvent);
            CallType callType = CallType.INDIVIDUAL;
            this.shouldSend = false;
        }
    }

    /** The failed look (its message and the resend button) or the sending look. */
    public final void showErrorState(boolean error) {
        ActivitySendBinding binding = getBinding();
        binding.labelView.setText(error ? com.selrivan.brivanna.R.string.send_error : com.selrivan.brivanna.R.string.send_title);
        binding.messageView.setText(error ? com.selrivan.brivanna.R.string.send_error_message : com.selrivan.brivanna.R.string.send_message);
        binding.actionView.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        initViewBinding();
        initViews();
        setSupportActionBar((Toolbar) findViewById(co.galtalor.core.design_system.R.id.galtalor_toolbar));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();

            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
        }
        h_2 viewModelDelegate = this.viewModel$delegate;
        E_2 uploadState = ((DocumentSendViewModel) viewModelDelegate.a()).uploadState;
        ViewActionLambda uploadStateAction = new ViewActionLambda(9, this);
        // The upload state listener is attached before the state is set to SENDING further down,
        // so this screen sees every state from the start of the send.
        uploadState.e(this, new CallbackDispatcher(1, uploadStateAction));
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();

            // Without a "send_flow" extra flowType stays null, which makes every liveness check
            // here false and passes null to documentTypesFor.
            if (extras != null && extras.containsKey("send_flow")) {
                this.flowType = IntentExtraReader.read(getIntent(), "send_flow", DocumentFlow.class);
            }
        }
        // ObjectRef holders are used so the ClickDispatcher on the action view and the send call
        // below share the same resolved step and behavior items.
        Ref.ObjectRef stepRef = new Ref.ObjectRef();
        // The liveness flow always uses DocumentStep.GENERIC and never reads "send_doc_type";
        // other flows take the step from the intent or leave it null.
        stepRef.element = this.flowType == DocumentFlow.LIVENESS ? DocumentStep.GENERIC : null;
        if (stepRef.element == null && getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey("send_doc_type")) {
                stepRef.element = IntentExtraReader.read(getIntent(), "send_doc_type", DocumentStep.class);
            }
        }
        Ref.ObjectRef behaviorItemsRef = new Ref.ObjectRef();
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey("behavior_items")) {
                behaviorItemsRef.element = IntentExtraReader.read(getIntent(), "behavior_items", BehaviorItem.class);
            }
        }
        getBinding().actionView.setOnClickListener(new ClickDispatcher(this, stepRef, behaviorItemsRef, 0));
        DocumentSendViewModel viewModel = (DocumentSendViewModel) this.viewModel$delegate.a();
        DocumentFlow flowType = this.flowType;
        DocumentStep documentStep = (DocumentStep) stepRef.element;
        BehaviorItem behaviorItems = (BehaviorItem) behaviorItemsRef.element;
        // The state becomes SENDING before the use case runs, so the listener sees SENDING before
        // any later state the send produces.
        viewModel.uploadState.i(SendState.SENDING);
        // The list derived from flow and step is stored on the view model and the same list goes
        // to the use case, together with the behavior items and the view model itself.
        ArrayList documentTypesFor = DocumentSendViewModel.documentTypesFor(flowType, documentStep);
        viewModel.documentTypes = documentTypesFor;
        viewModel.sendFilesUseCase.execute(behaviorItems, viewModel, documentTypesFor);

        // Dark mode is recorded first so that each getPrimaryPalette call below returns the
        // palette for the theme now in use.
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(this));
        ActivitySendBinding activitySendBinding = getBinding();
        ThemeColors primaryPalette = ThemeHolder.getPrimaryPalette();
        activitySendBinding.labelView.setTextColor(primaryPalette.primaryColor);
        DrawableCompat.setTint(activitySendBinding.iconView.getDrawable(), ThemeHolder.getPrimaryPalette().primaryColor);
        activitySendBinding.actionView.getBackground().setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primaryColor));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.shouldSend) {
            updateSendState(false);
        }
    }
}
