/*
 * Shows the result screen for a digital document step, driven by a FeedbackType obtained through a
 * delegate field. onCreate tints the toolbar, title and button with the primary palette and fills
 * the icon, subtitle and description from the type. It then splits on the type's switch-map index.
 * Indexes 1 to 3 hide the toolbar and status image and hand a result intent to the primary button.
 * All other types show a status image and a message naming the document. Every other value the
 * screen needs is read through its own delegate field, each keyed by a FeedbackExtrasGetter index.
 */
package co.galtalor.sdk.documents.digital.presentation.view.feedback;

import app.model.DocumentType;

import app.theme.ThemeColors;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.O_2;

import app.clicks.ClickDispatcher;
import app.documents.BaseActivity;
import app.documents.DigitalDocumentFeedbackBinding;
import app.documents.FeedbackBindingInflater;
import app.documents.FeedbackExtrasGetter;
import app.documents.FeedbackTypeSwitchMap;
import app.documents.FeedbackType;
import app.documents.ThemeHolder;
import app.documents.UploadClickListener;
import app.integrity.ColorFilters;
import app.integrity.ThemeResolver;
import app.listeners.ActivityClickListener;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.util.Locale;

import p5.h_2;

import kotlin.text.StringsKt;

public final class DigitalDocumentFeedbackActivity extends BaseActivity<DigitalDocumentFeedbackBinding> {
    public static final int $stable = 0;
    public static final int VISIBLE_VALUE = 0;
    /**
     * Each delegate wraps a FeedbackExtrasGetter built with this activity and a distinct index
     * from 0 to 7, and its value is fetched with a() at the point of use.
     */
    public final h_2 actionLauncher$delegate;
    public final h_2 closeAction$delegate;
    public final h_2 documentType$delegate;
    public final h_2 feedbackType$delegate;
    public final h_2 fileKey$delegate;
    public final h_2 payload$delegate;
    public final h_2 retryAction$delegate;
    public final h_2 token$delegate;

    public DigitalDocumentFeedbackActivity() {
        super(FeedbackBindingInflater.INSTANCE);
        this.feedbackType$delegate = new h_2(new FeedbackExtrasGetter(this, 2));
        this.documentType$delegate = new h_2(new FeedbackExtrasGetter(this, 3));
        this.actionLauncher$delegate = new h_2(new FeedbackExtrasGetter(this, 5));
        this.retryAction$delegate = new h_2(new FeedbackExtrasGetter(this, 1));
        this.closeAction$delegate = new h_2(new FeedbackExtrasGetter(this, 0));
        this.fileKey$delegate = new h_2(new FeedbackExtrasGetter(this, 4));
        this.payload$delegate = new h_2(new FeedbackExtrasGetter(this, 6));
        this.token$delegate = new h_2(new FeedbackExtrasGetter(this, 7));
    }

    // The document label is left out when the display language is English.
    public final String getDocumentLabel() {
        String displayLanguage = Locale.getDefault().getDisplayLanguage();
        if (StringsKt.contains(displayLanguage, "English", false)) {
            return "";
        }
        if (this.documentType$delegate.a() != DocumentType.CNH) {
            return this.documentType$delegate.a() == DocumentType.CRLV ? "CRLV" : "";
        }
        return "CNH";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        setupStatusBar();
        Toolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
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
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));
        // The dark-mode flag is set before getPrimaryPalette is first called here, so every tint
        // below reads the palette after that update.
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(this));
        DigitalDocumentFeedbackBinding digitalDocumentFeedbackBinding = getBinding();
        Drawable navigationIcon = digitalDocumentFeedbackBinding.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primary));
        }
        ThemeColors primaryPalette = ThemeHolder.getPrimaryPalette();
        digitalDocumentFeedbackBinding.toolbarTitle.setTextColor(primaryPalette.primary);
        digitalDocumentFeedbackBinding.primaryButton.getBackground().setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primary));
        h_2 lazy = this.feedbackType$delegate;
        FeedbackType feedbackType = (FeedbackType) lazy.a();
        DigitalDocumentFeedbackBinding contentBinding = getBinding();
        contentBinding.iconImage.setImageResource(feedbackType.getIconRes());
        String string = getString(feedbackType.getSubtitleRes());
        contentBinding.subtitleText.setText(string);
        String string2 = getString(feedbackType.getDescriptionRes());
        contentBinding.descriptionText.setText(string2);
        // Cases come from FeedbackTypeSwitchMap.$SwitchMap$capture$FeedbackType, indexed by the enum ordinal; a type
        // whose index is not 1 to 3 falls to the default branch.
        switch (FeedbackTypeSwitchMap.$SwitchMap$capture$FeedbackType[((FeedbackType) lazy.a()).ordinal()]) {
            case 1:
            case 2:
            case 3: {
                // Toolbar and status image are hidden; the button forwards the upload data.
                FeedbackType feedback = (FeedbackType) lazy.a();
                DigitalDocumentFeedbackBinding resultBinding = getBinding();
                resultBinding.toolbar.setVisibility(8);
                resultBinding.statusImage.setVisibility(8);
                // 0 and 8 are View.VISIBLE and View.GONE, so the secondary action appears only for
                // failure types.
                resultBinding.secondaryAction.setVisibility(feedback.isFailure() ? 0 : 8);
                int messageRes;
                // Inside this branch only index 3 selects the alternate message string; indexes 1
                // and 2 share the other.
                switch (FeedbackTypeSwitchMap.$SwitchMap$capture$FeedbackType[feedback.ordinal()]) {
                    case 3:
                        messageRes = 2131820800;
                        break;
                    default:
                        messageRes = 2131820801;
                        break;
                }
                String message = getString(messageRes);
                resultBinding.messageText.setText(message);
                // The result intent carries the file key, payload and token under fixed extra
                // keys, and ClickDispatcher receives it together with the type and this activity.
                Intent intent = new Intent();
                intent.putExtra("file_key", (String) this.fileKey$delegate.a());
                intent.putExtra("galtalor_payload", (GaltalorPayload) this.payload$delegate.a());
                intent.putExtra("galtalor_token", (String) this.token$delegate.a());
                resultBinding.primaryButton.setOnClickListener(new ClickDispatcher(feedback, this, intent, 1));
                break;
            }
            default: {
                FeedbackType feedback = (FeedbackType) lazy.a();
                DigitalDocumentFeedbackBinding resultBinding = getBinding();
                View view = resultBinding.secondaryAction;
                // Failure types show the secondary action and give it an ActivityClickListener
                // with action 1; for other types the view stays gone and has no listener.
                view.setVisibility(!feedback.isFailure() ? 8 : 0);
                if (feedback.isFailure()) {
                    view.setOnClickListener(new ActivityClickListener(this, 1));
                }
                int statusImageRes;
                // Indexes 4 to 7 choose one status image and every other index the alternate one.
                switch (FeedbackTypeSwitchMap.$SwitchMap$capture$FeedbackType[feedback.ordinal()]) {
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        statusImageRes = 2131165333;
                        break;
                    default:
                        statusImageRes = 2131165322;
                        break;
                }
                resultBinding.statusImage.setImageResource(statusImageRes);
                // FEEDBACK_FAIL_SIGNAL uses its own format string and all other types share one;
                // both receive getDocumentLabel, so an English display language yields a message
                // with an empty label.
                String message = (feedback == FeedbackType.FEEDBACK_FAIL_SIGNAL ? getString(2131820799, getDocumentLabel()) : getString(2131820798, getDocumentLabel())).toString();
                resultBinding.messageText.setText(message);
                View primaryButton = resultBinding.primaryButton;
                // In this branch the primary button gets an UploadClickListener instead of the
                // result intent.
                primaryButton.setOnClickListener(new UploadClickListener(primaryButton, 3, this));
                break;
            }
        }
        // Registering with this activity as owner ties the back callback to its lifecycle, so it
        // is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new O_2(this, 7));
    }
}
