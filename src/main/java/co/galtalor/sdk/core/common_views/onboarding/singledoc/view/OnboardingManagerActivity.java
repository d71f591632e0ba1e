/*
 * Hosts the single-document onboarding fragments and moves between them. The constructor registers
 * a result launcher for the document picker and sets up four holders for the behavior item, call
 * type, flow and view model. On first creation onCreate copies the intent options into an argument
 * bundle and adds either the welcome fragment or the upload fragment to one container. Fragments
 * then call launch and navigate through NavigationManager. When the activity finishes in the
 * DOC flow, applyDocOptions expands the chosen document options into concrete document types and
 * passes them to the delete-local-file use case.
 */
package co.galtalor.sdk.core.common_views.onboarding.singledoc.view;

import app.flow.CallType;
import app.model.DocType;
import app.flow.DocumentFlow;

import app.integrity.ColorFilters;
import app.integrity.IntegerListExtraReader;
import app.integrity.ThemeResolver;

import app.clicks.CallbackDispatcher;

import app.documents.BaseActivity;
import app.documents.BaseFragment;
import app.documents.ClickActionListener;
import app.documents.DeleteLocalFileViewModel;
import app.documents.DocumentUploadFragment;
import app.documents.ManagerBindingInflater;
import documents.NavigationManager;
import app.documents.OnboardingActivityViewFinder;
import app.documents.SelectDocumentFragment;
import app.documents.ThemeHolder;
import app.documents.ToolbarLayoutBinding;

import app.model.BehaviorItem;
import app.model.DocumentType;

import app.theme.ThemeColors;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.O_2;
import androidx.fragment.app.T_2;

import java.util.ArrayList;
import java.util.List;

import p5.h_2;

public final class OnboardingManagerActivity extends BaseActivity<ToolbarLayoutBinding> implements NavigationManager {
    public static final int REQUEST_CODE = 0;
    // The companion values and the two members below are the names the result handler and the
    // launchers read.
    public static final int DEFAULT_VALUE = REQUEST_CODE;
    public static final int COMPANION = REQUEST_CODE;

    public final DocumentFlow getFlow() {
        return (DocumentFlow) flowType.a();
    }

    public final ActivityResultLauncher getFeedbackLauncher() {
        return documentPicker;
    }

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity is started; results go to CallbackDispatcher(2, this).
     */
    public final ActivityResultLauncher documentPicker;
    public final h_2 behaviorItem;
    public final h_2 callType;
    public final h_2 flowType;
    public final h_2 viewModel;

    public OnboardingManagerActivity() {
        super(ManagerBindingInflater.INSTANCE);

        documentPicker = registerForActivityResult(new T_2(4), new CallbackDispatcher(2, this));
        // The four holders differ only in the index, 0 to 3, passed to
        // OnboardingActivityViewFinder with this activity; each value is read through a() and cast
        // where used.
        behaviorItem = new h_2(new OnboardingActivityViewFinder(this, 0));
        callType = new h_2(new OnboardingActivityViewFinder(this, 1));
        flowType = new h_2(new OnboardingActivityViewFinder(this, 2));
        viewModel = new h_2(new OnboardingActivityViewFinder(this, 3));
    }

    @Override
    public final void launch(Intent intent) {
        this.documentPicker.launch(intent);
    }

    @Override
    public final void navigate(BaseFragment fragment, String transactionName) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Replace swaps out whatever fragment is in the container, and the back stack entry lets
        // the back action return to the previous fragment.
        transaction.replace(2131296745, fragment, transactionName);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Runs only from onDestroy of a finishing activity in the DOC flow, and reads "doc_options"
     * again from the intent, not from the fragment arguments.
     */
    public final void applyDocOptions() {
        ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("doc_options");
        List<DocType> documentTypes = integerArrayListExtra != null ? IntegerListExtraReader.toDocumentTypes(integerArrayListExtra) : null;
        // A missing or empty option list returns early, so the use case is never called and no
        // local file is deleted.
        if (documentTypes == null || documentTypes.isEmpty()) {
            return;
        }
        ArrayList types = new ArrayList();
        for (DocType docType : documentTypes) {
            DocumentType type;
            // Two-sided documents add front, back and generic types, one-sided ones add a single
            // type; for example [RG, CNH] gives RG_FRONT, RG_BACK, RG_GENERIC, CNH.
            switch (docType) {
                case RG:
                    types.add(DocumentType.RG_FRONT);
                    types.add(DocumentType.RG_BACK);
                    type = DocumentType.RG_GENERIC;
                    break;
                case CRNM:
                    types.add(DocumentType.CRNM_FRONT);
                    types.add(DocumentType.CRNM_BACK);
                    type = DocumentType.CRNM_GENERIC;
                    break;
                case RNE:
                    types.add(DocumentType.RNE_FRONT);
                    types.add(DocumentType.RNE_BACK);
                    type = DocumentType.RNE_GENERIC;
                    break;
                case CIN:
                    types.add(DocumentType.CIN_FRONT);
                    types.add(DocumentType.CIN_BACK);
                    type = DocumentType.CIN_GENERIC;
                    break;
                case CNH:
                    type = DocumentType.CNH;
                    break;
                case CRLV:
                    type = DocumentType.CRLV;
                    break;
                default:
                    // Continue skips the shared add below, so a DocType not listed here adds
                    // nothing at all.
                    continue;
            }
            types.add(type);
        }
        DeleteLocalFileViewModel viewModel = (DeleteLocalFileViewModel) this.viewModel.a();
        viewModel.deleteLocalFileUseCase.execute(types);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewBinding();

        Toolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.show();
        }
        // The toolbar's navigation icon and the back dispatcher callback below each get their own
        // handler object.
        toolbar.setNavigationOnClickListener(new ClickActionListener(10, this));
        initViews();
        getOnBackPressedDispatcher().addCallback(this, new O_2(this, 2));
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(this));
        ToolbarLayoutBinding toolbarLayoutBinding = getBinding();
        ThemeColors primaryPalette = ThemeHolder.getPrimaryPalette();
        toolbarLayoutBinding.titleView.setTextColor(primaryPalette.primaryColor);
        Drawable navigationIcon = toolbarLayoutBinding.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primaryColor));
        }
        ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("doc_options");
        ArrayList<Integer> integerArrayListExtra2 = getIntent().getIntegerArrayListExtra("input_types");
        // When the extra is absent the welcome fragment is shown by default.
        boolean showWelcome = getIntent().getBooleanExtra("should_show_welcome_fragment", true);
        // Runs only on first creation; on recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (bundle == null) {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("flow", (DocumentFlow) flowType.a());
            bundle2.putIntegerArrayList("doc_options", integerArrayListExtra);
            bundle2.putIntegerArrayList("input_types", integerArrayListExtra2);
            bundle2.putBoolean("should_show_welcome_fragment", showWelcome);
            bundle2.putParcelable("behavior_item", (BehaviorItem) behaviorItem.a());
            // The call type travels as its ordinal, so the receiving fragment must map it back by
            // position, and reordering CallType constants changes what is read.
            bundle2.putInt("call_type", ((CallType) callType.a()).ordinal());
            Class<? extends Fragment> fragmentClass;
            String tag;
            // The tag stored with the fragment differs by branch: "welcome-digital-docs-fragment"
            // or "select-upload-fragment".
            if (showWelcome) {
                fragmentClass = SelectDocumentFragment.class;
                tag = "welcome-digital-docs-fragment";
            } else {
                fragmentClass = DocumentUploadFragment.class;
                tag = "select-upload-fragment";
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The first fragment is added without a back stack entry, unlike the fragments added
            // by navigate.
            FragmentTransaction transaction = supportFragmentManager.beginTransaction().add(2131296745, fragmentClass, bundle2, tag);
            transaction.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a finishing activity deletes the files: one recreated after a configuration change
        // still needs them.
        if (isFinishing() && (DocumentFlow) flowType.a() == DocumentFlow.DOC) {
            applyDocOptions();
        }
    }
}
