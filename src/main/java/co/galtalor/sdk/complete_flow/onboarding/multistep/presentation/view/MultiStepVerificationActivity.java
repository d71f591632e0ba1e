/*
 * Hosts a two-step verification screen built from two CardCustomView cards. Both cards start
 * PENDING, and the second one gets muted colors. In onResume, once SessionData.items holds
 * anything, the first card is promoted to success and the second is re-themed. Its collaborators
 * come from h_2 holders, read through a(); each is built in the constructor around a
 * VerificationFactory with its own index. onCreate subscribes to the view model's stepStatus, and
 * launchFeedback opens DigitalDocumentFeedbackActivity through feedbackLauncher.
 */
package co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view;

import kotlin.jvm.internal.Intrinsics;

import app.flow.CallType;
import app.flow.DocumentFlow;

import app.dispatch.CallbackDispatcher;

import androidx.core.content.ContextCompat;

import app.integrity.ColorFilters;
import app.integrity.ThemeResolver;

import lambdas.ViewActionLambda;

import app.theme.ThemeColors;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.T_2;
import androidx.lifecycle.E_2;

import co.galtalor.sdk.core.design_system.components.CardCustomView;
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity;

import app.documents.BaseActivity;
import app.documents.CardCustomViewBinding;
import app.documents.ClickActionListener;
import app.documents.FeedbackType;
import app.documents.VerificationViewModel;
import app.documents.MultiStepVerificationBinding;
import app.documents.MultiStepVerificationInflater;
import app.documents.SessionData;
import app.documents.ThemeHolder;
import app.documents.TooltipRunnable;
import app.documents.VerificationFactory;
import app.documents.VerificationState;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.ActionBar;

import p5.h_2;

public final class MultiStepVerificationActivity
        extends BaseActivity {

    public static final int INITIAL_STEP = 0;
    /**
     * Registered in the constructor because AndroidX rejects registerForActivityResult once the
     * activity is STARTED. Results from the feedback screen are handed to CallbackDispatcher(21,
     * this).
     */
    public final ActivityResultLauncher feedbackLauncher;
    /**
     * Each holder here wraps a VerificationFactory bound to this activity, with index 4, 1, 3, 6
     * and 2 in field order. Values are obtained by calling a() on the holder.
     */
    public final h_2 flowLazy;
    public final h_2 viewModelLazy;
    public final h_2 stepStateLazy;
    public final h_2 cardStartIconLazy;
    public final h_2 consentLazy;

    public MultiStepVerificationActivity() {
        // The inflater given to the base class is what initBinding uses later to create the
        // binding.
        super(MultiStepVerificationInflater.INSTANCE);
        ActivityResultLauncher launcher = registerForActivityResult(new T_2(4), new CallbackDispatcher(21, this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.feedbackLauncher = launcher;
        VerificationFactory flowFactory = new VerificationFactory(this, 4);
        this.flowLazy = new h_2(flowFactory);
        VerificationFactory viewModelFactory = new VerificationFactory(this, 1);
        this.viewModelLazy = new h_2(viewModelFactory);
        VerificationFactory stepStateFactory = new VerificationFactory(this, 3);
        this.stepStateLazy = new h_2(stepStateFactory);
        VerificationFactory cardStartIconFactory = new VerificationFactory(this, 6);
        this.cardStartIconLazy = new h_2(cardStartIconFactory);
        VerificationFactory consentFactory = new VerificationFactory(this, 2);
        this.consentLazy = new h_2(consentFactory);
    }

    // Default-arguments bridge: bit 8 of the mask means no token was passed.
    public static void launchFeedback(MultiStepVerificationActivity activity, FeedbackType feedback, String token, int mask) {
        String galtalorToken = (mask & 8) != 0 ? null : token;
        ((MultiStepVerificationBinding) activity.getBinding()).loadingView.setVisibility(8);
        // The flow is forwarded as the "flow" extra. The file key and payload go out as null, so
        // the feedback screen receives only the flow, the feedback value and the optional token.
        DocumentFlow flow = (DocumentFlow) activity.flowLazy.a();
        CallType callType = CallType.INDIVIDUAL;
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(feedback, "digitalDocumentFeedback");
        Intent intent = new Intent(activity, DigitalDocumentFeedbackActivity.class);
        intent.putExtra("flow", flow);
        intent.putExtra("file_key", (String) null);
        intent.putExtra("galtalor_payload", (Parcelable) null);
        intent.putExtra("call_type", 1);
        intent.putExtra("digital_document_feedback", (Parcelable) feedback);
        // The token is null when the caller's mask had bit 8 set. For example, mask 8 drops the
        // token, while mask 0 passes it through unchanged.
        intent.putExtra("galtalor_token", galtalorToken);
        activity.feedbackLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any getBinding call below, since every view reference in this method
        // comes from the binding.
        initBinding();
        Toolbar toolbar = ((MultiStepVerificationBinding) getBinding()).toolbar;
        setSupportActionBar(toolbar);
        // Each ActionBar call is null-guarded because getSupportActionBar returns null when no
        // action bar is installed.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.show();
        }
        toolbar.setNavigationOnClickListener(new ClickActionListener(8, this));
        setUpWindow();
        // Dark mode is stored in ThemeHolder first, and only then is the primary palette read to
        // color the spinner, the title and the navigation icon.
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(this));
        MultiStepVerificationBinding themedBinding = (MultiStepVerificationBinding) getBinding();
        themedBinding.progressBar.getIndeterminateDrawable().setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primaryColor));
        ThemeColors themeColors = ThemeHolder.getPrimaryPalette();
        themedBinding.titleText.setTextColor(themeColors.primaryColor);
        // The toolbar may have no navigation icon, in which case tinting is skipped.
        Drawable navIcon = themedBinding.toolbar.getNavigationIcon();
        if (navIcon != null) {
            navIcon.setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primaryColor));
        }
        MultiStepVerificationBinding stepsBinding = (MultiStepVerificationBinding) getBinding();
        // The first card starts PENDING and receives the full theme. A tap on it opens the first
        // step through VerificationFactory(this, 5).
        CardCustomView cardCustomView = stepsBinding.firstStepCard;
        cardCustomView.setCardStartIcon(2131165332);
        VerificationState pending = VerificationState.PENDING;
        cardCustomView.setState(pending);
        cardCustomView.applyTheme();
        cardCustomView.setCustomOnClickListener(new VerificationFactory(this, 5));
        // The second card also starts PENDING but is not given applyTheme here. The lines below
        // paint its title, divider, description, end icon and badge with fixed color resources
        // instead, and a tap runs TooltipRunnable variant 1.
        CardCustomView secondCardView = stepsBinding.secondStepCard;
        secondCardView.setCardStartIcon(2131165353);
        secondCardView.setState(pending);
        secondCardView.setCustomOnClickListener(new TooltipRunnable(this, stepsBinding, 1));
        Context cardContext = secondCardView.getContext();
        Intrinsics.checkNotNullExpressionValue(cardContext, "getContext(...)");
        // Dark mode is refreshed from the card's own context before its colors are resolved.
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(cardContext));
        CardCustomViewBinding cardBinding = secondCardView.binding;
        cardBinding.titleText.setTextColor(ContextCompat.getColor(secondCardView.getContext(), 2131034255));
        View cardContainer = cardBinding.cardContainer;
        // The container's foreground is moved into the card's foreground field and then cleared
        // from the view, so the card keeps the drawable while nothing is drawn over it.
        Drawable foreground = cardContainer.getForeground();
        Intrinsics.checkNotNullExpressionValue(foreground, "getForeground(...)");
        secondCardView.foreground = foreground;
        cardContainer.setForeground(null);
        int dividerColor = ContextCompat.getColor(secondCardView.getContext(), 2131034250);
        cardBinding.divider.setBackgroundColor(dividerColor);
        int descriptionColor = ContextCompat.getColor(secondCardView.getContext(), 2131034254);
        cardBinding.descriptionText.setTextColor(descriptionColor);
        int iconColor = ContextCompat.getColor(secondCardView.getContext(), 2131034254);
        cardBinding.endIcon.setColorFilter(iconColor);
        cardBinding.badge.getBackground().setColorFilter(ColorFilters.create(ContextCompat.getColor(secondCardView.getContext(), 2131034252)));
        // Subscribes ViewActionLambda(11, this), wrapped in CallbackDispatcher(22, ...), to the
        // view model's stepStatus, passing this activity as owner.
        E_2 stepStatus = ((VerificationViewModel) viewModelLazy.a()).stepStatus;
        ViewActionLambda statusAction = new ViewActionLambda(11, this);
        stepStatus.e(this, new CallbackDispatcher(22, statusAction));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back with at least one entry in SessionData.items flips
        // the cards. With an empty list, the cards stay as onCreate left them.
        if (!SessionData.items.isEmpty()) {
            MultiStepVerificationBinding binding = (MultiStepVerificationBinding) getBinding();
            CardCustomView firstCardView = binding.firstStepCard;
            // The first card becomes success, and a tap on it now runs TooltipRunnable variant 0
            // instead of starting the step again.
            firstCardView.setStateSuccess(this);
            firstCardView.setCustomOnClickListener(new TooltipRunnable(this, binding, 0));
            CardCustomView secondCardView = binding.secondStepCard;
            // The second card now gets the applyTheme that onCreate withheld, and a tap on it
            // starts step two through VerificationFactory(this, 0).
            secondCardView.applyTheme();
            secondCardView.setCustomOnClickListener(new VerificationFactory(this, 0));
        }
    }
}
