/*
 * Hosts the digital document upload screen and its file picking. onCreate reads flow, behavior
 * item, document type and call type through delegate fields. An INDIVIDUAL call launches a PDF
 * picker at once; any other call builds arguments for a DigitalDocumentPickFragment and places it in
 * the container. Both happen on first creation only. Toolbar and primary-palette tints are applied in both cases. As
 * an UploadNavigator, it lets other screens call startFilePicker to launch a picker intent through
 * the launcher registered at construction, and showFragment to put fragments into the same
 * container.
 */
package co.galtalor.sdk.documents.digital.presentation.view.upload;

import app.model.BehaviorItem;
import app.model.DocumentType;

import app.flow.CallType;
import app.flow.DocumentFlow;

import app.callbacks.PickedPdfCallback;

import app.theme.ThemeColors;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.T_2;

import app.clicks.CallbackDispatcher;
import app.documents.BaseActivity;
import app.documents.BaseFragment;
import app.documents.ClickActionListener;
import app.documents.DigitalDocumentPickFragment;
import app.documents.ThemeHolder;
import app.documents.UploadBinding;
import app.documents.UploadIntentReader;
import app.documents.UploadNavigator;
import app.documents.UploadBindingInflater;
import app.integrity.ColorFilters;
import app.integrity.ThemeResolver;

import java.util.List;

import p5.h_2;

import kotlin.collections.CollectionsKt;

public final class DigitalDocumentUploadActivity extends BaseActivity<UploadBinding> implements UploadNavigator {
    public static final int $stable = 0;
    public static final int VISIBLE_VALUE = 0;
    public static final int COMPANION = VISIBLE_VALUE;
    public String fileName;
    public Integer requestCode;
    public Uri photoUri;
    public final ActivityResultLauncher filePickerLauncher;
    public final h_2 flow$delegate;
    public final h_2 behaviorItem$delegate;
    public final h_2 docType$delegate;
    public final h_2 callType$delegate;

    public DigitalDocumentUploadActivity() {
        super(UploadBindingInflater.INSTANCE);
        // Result launchers must be registered before the activity is started, which is why this
        // one is created in the constructor; picker results are delivered to the
        // CallbackDispatcher built with this activity.
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(new T_2(4), new CallbackDispatcher(11, this));
        this.filePickerLauncher = activityResultLauncher;
        this.flow$delegate = new h_2(new UploadIntentReader(this, 3));
        this.behaviorItem$delegate = new h_2(new UploadIntentReader(this, 0));
        this.docType$delegate = new h_2(new UploadIntentReader(this, 2));
        this.callType$delegate = new h_2(new UploadIntentReader(this, 1));
    }

    @Override
    public final void startFilePicker(Intent intent) {
        // The behavior item is put on the intent before launching, so the picker intent always
        // carries it and any value the caller set under that key is replaced.
        intent.putExtra("behavior_item", (BehaviorItem) this.behaviorItem$delegate.a());
        this.filePickerLauncher.launch(intent);
        // After the launch, a transaction is committed on a fragment taken from the current
        // fragment list by CollectionsKt.last.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
        List<Fragment> fragments = getSupportFragmentManager().mFragmentStore.getFragments();
        transaction.remove((Fragment) CollectionsKt.last(fragments));
        transaction.commitInternal(false);
    }

    @Override
    public final void showFragment(BaseFragment fragment, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
        // Uses the same container id as the initial fragment in onCreate, passes the caller's tag,
        // and commits through commitInternal(false) like the other transactions.
        transaction.doAddOp(2131296540, fragment, tag, 2);
        transaction.addToBackStack(null);
        transaction.commitInternal(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        h_2 callTypeLazy = this.callType$delegate;
        if ((CallType) callTypeLazy.a() == CallType.INDIVIDUAL) {
            // Individual calls go straight to picking a PDF file. A recreated activity registers
            // again (to get the pending pick) but does not open a second picker.
            ActivityResultLauncher pdfLauncher = registerForActivityResult(new T_2(1), new PickedPdfCallback(this, 11, bundle));
            if (bundle == null) {
                pdfLauncher.launch("application/pdf");
            }
        } else {
            DocumentType documentType = (DocumentType) this.docType$delegate.a();
            DocumentFlow documentFlow = (DocumentFlow) this.flow$delegate.a();
            CallType callType = (CallType) callTypeLazy.a();
            BehaviorItem behaviorItem = (BehaviorItem) this.behaviorItem$delegate.a();
            Bundle arguments = new Bundle();
            // Document type and call type travel as enum ordinals, so the fragment must decode
            // them against the same enum order, and reordering either enum changes what it
            // receives.
            arguments.putInt("digital_document_upload", documentType.ordinal());
            arguments.putSerializable("flow", documentFlow);
            arguments.putInt("call_type", callType.ordinal());
            arguments.putParcelable("behavior_item", behaviorItem);
            Fragment fragmentNewInstance = new DigitalDocumentPickFragment();
            fragmentNewInstance.K(arguments);
            // Only on first creation: after recreation the fragment manager restores the existing
            // upload fragment, and adding another would stack a duplicate under the same tag.
            if (bundle == null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                transaction.doAddOp(2131296540, fragmentNewInstance, "upload-fragment", 1);
                transaction.commitInternal(false);
            }
        }
        // Toolbar setup runs after the branch, so the PDF path and the fragment path get the same
        // toolbar and navigation listener.
        UploadBinding uploadBinding = getBinding();
        Toolbar toolbar = uploadBinding.toolbar;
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
        toolbar.setNavigationOnClickListener(new ClickActionListener(13, this));
        // The action text starts hidden but is still tinted below.
        uploadBinding.actionText.setVisibility(8);
        setupStatusBar();
        // Dark mode is recorded before the palette reads that tint the title, action text,
        // progress spinner and navigation icon.
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(this));
        UploadBinding themedBinding = getBinding();
        ThemeColors primaryPalette = ThemeHolder.getPrimaryPalette();
        themedBinding.titleText.setTextColor(primaryPalette.primary);
        ThemeColors actionPalette = ThemeHolder.getPrimaryPalette();
        themedBinding.actionText.setTextColor(actionPalette.primary);
        themedBinding.progressBar.getIndeterminateDrawable().setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primary));
        Drawable navigationIcon = themedBinding.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primary));
        }
    }
}
