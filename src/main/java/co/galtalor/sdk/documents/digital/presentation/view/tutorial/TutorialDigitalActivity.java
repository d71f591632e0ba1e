// The tutorial shown before a digital (PDF) document upload; past its last page it hands over to DigitalDocumentUploadActivity.
package co.galtalor.sdk.documents.digital.presentation.view.tutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.clicks.ClickDispatcher;
import app.documents.BaseActivity;
import app.documents.ClickActionListener;
import app.documents.TutorialArgumentsProvider;
import app.documents.TutorialDigitalBinding;
import app.documents.TutorialDigitalInflater;
import app.documents.TutorialPagerAdapter;
import app.documents.TutorialTabListener;
import app.flow.CallType;
import app.flow.DocumentFlow;
import app.integrity.IntentExtraReader;
import app.model.BehaviorItem;
import app.model.DocumentType;

import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;

import com.google.android.material.tabs.TabLayout;
import com.selrivan.brivanna.R;

import java.util.Arrays;
import java.util.List;

import p5.h_2;

/**
 * Extends the shared BaseActivity: onCreate wires the pager, tabs and button from the binding, and
 * startCapture is the single way on to the upload screen.
 */
public final class TutorialDigitalActivity extends BaseActivity<TutorialDigitalBinding> {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_CODE = DEFAULT_VALUE;
    public static final int COMPANION = DEFAULT_VALUE;
    /** The page layouts; the first one links to the digital-document app in the store. */
    public static final List<Integer> PAGES = Arrays.asList(R.layout.tutorial_digital_page_1, R.layout.tutorial_digital_page_2);

    /**
     * Each of the three fields wraps its own TutorialArgumentsProvider over this activity; they
     * differ only by the index 0, 1 or 2 passed to it.
     */
    public final h_2 behaviorItem = new h_2(new TutorialArgumentsProvider(this, 0));
    public final h_2 callType = new h_2(new TutorialArgumentsProvider(this, 1));
    public final h_2 documentType = new h_2(new TutorialArgumentsProvider(this, 2));

    public TutorialDigitalActivity() {
        // BaseActivity uses this inflater to build the TutorialDigitalBinding that getBinding
        // returns in onCreate.
        super(TutorialDigitalInflater.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        TutorialDigitalBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(new ClickActionListener(12, this));
        ViewPager2 pager = binding.viewPager;
        // The adapter and the tab loop below both take their size from PAGES, so there are exactly
        // as many tabs as pages, two here.
        pager.setAdapter(new TutorialPagerAdapter(PAGES, this));
        TabLayout tabs = binding.tabLayout;
        tabs.addOnTabSelectedListener(new TutorialTabListener(this, 1));
        tabs.addOnTabSelectedListener(new TutorialTabListener(pager, 2));
        // With two pages this adds tabs at positions 0 and 1, matching the pager positions, so
        // getTabAt(position) in the page callback finds a tab for every page.
        for (int i = 0; i < PAGES.size(); i++) {
            tabs.addTab(tabs.newTab());
        }
        pager.g.b.add(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping selects the tab at the same position, so the tab indicator follows the
                // page on screen.
                tabs.selectTab(tabs.getTabAt(position));
            }
        });
        // The flow extra is read once here and handed with the binding to the button's
        // ClickDispatcher, which holds it until the click.
        DocumentFlow flow = (DocumentFlow) IntentExtraReader.read(getIntent(), "flow", DocumentFlow.class);
        binding.button.setOnClickListener(new ClickDispatcher(binding, this, flow, 2));
    }

    /**
     * Opens the upload screen with this screen's extras and closes the tutorial; the upload's
     * result goes to whoever opened the tutorial.
     */
    public void startCapture(DocumentType type, DocumentFlow flow, CallType callType, BehaviorItem behaviorItem) {
        Intent intent = new Intent(this, DigitalDocumentUploadActivity.class);
        intent.putExtra("flow", flow);
        // Enums travel as ordinals, so the upload screen maps them back by position; reordering
        // CallType or DocumentType constants changes what is sent. input_type is always 1 on this
        // path.
        intent.putExtra("call_type", callType.ordinal());
        intent.putExtra("document_type", type.ordinal());
        intent.putExtra("input_type", 1);
        intent.putExtra("behavior_item", behaviorItem);
        // FLAG_ACTIVITY_FORWARD_RESULT hands the upload's result to whoever started the tutorial,
        // and finish() takes the tutorial off the back stack, so back from the upload skips it.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
