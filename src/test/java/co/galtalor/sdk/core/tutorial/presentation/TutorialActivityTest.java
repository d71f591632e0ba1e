/*
 * Starts TutorialActivity under Robolectric with a wrapped capture intent and a document type,
 * then checks which pages it shows and what happens on the last one. The liveness test pages with
 * the button until the third click starts the capture for a result, then feeds a result back and
 * expects the tutorial to finish with that same code and extras. The manual capture test reads the
 * page lists straight from the view model's tutorial content for several document types and both
 * capture modes.
 */
package co.galtalor.sdk.core.tutorial.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.documents.TutorialBinding;
import app.documents.TutorialData;
import app.documents.TutorialPageData;
import app.documents.DocumentViewModel;
import app.flow.DocumentFlow;
import app.model.DocumentType;

import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

import com.selrivan.brivanna.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The document type travels as its ordinal, capture_intent is the activity started after the
     * last page, and is_manual_capture changes the page list.
     */
    private TutorialActivity start(DocumentType type, boolean manual) {
        Intent capture = new Intent(app, LivenessActivity.class).putExtra("flow", DocumentFlow.LIVENESS);
        Intent intent = new Intent(app, TutorialActivity.class).putExtra("capture_intent", capture)
                .putExtra("document_type", type.ordinal()).putExtra("call_type", 0).putExtra("flow", 1)
                .putExtra("is_manual_capture", manual);
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    private static TutorialData content(TutorialActivity activity) {
        // Reaches the view model through the activity's lazy holder and reads tutorialContent's
        // current value, which must already be set once setup() has run.
        return (TutorialData) ((DocumentViewModel) activity.viewModelLazy.a()).tutorialContent.getValue();
    }

    @Test
    public void livenessTutorialPagesOnThenStartsTheCaptureAndForwardsItsResult() {
        TutorialActivity activity = start(DocumentType.LIVENESS_FRAME_SERIOUS, false);
        TutorialBinding binding = (TutorialBinding) activity.getBinding();
        assertEquals(3, binding.viewPager.getAdapter().getItemCount());
        assertEquals(app.getString(2131820719), binding.titleView.getText().toString());

        // Two clicks move from page 0 to page 2 of three; no activity has been started yet.
        binding.button.performClick();
        binding.button.performClick();
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals(2, activity.currentPage);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // On the last page the button starts the capture intent instead of paging further.
        binding.button.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), capture.intent.getComponent().getClassName());
        // Result code 8 and the frames extra 10 are arbitrary; they show that the tutorial passes
        // the capture's result and data through unchanged.
        shadowOf(activity).receiveResult(capture.intent, 8, new Intent().putExtra("frames", 10));
        assertTrue(activity.isFinishing());
        assertEquals(8, shadowOf(activity).getResultCode());
        assertEquals(10, shadowOf(activity).getResultIntent().getIntExtra("frames", 0));
    }

    @Test
    public void manualCaptureDropsTheAutomaticCapturePageAndShowsTheManualBackPage() {
        // Manual capture leaves CNH with two pages instead of three, while CRLV keeps three either
        // way, so the dropped page depends on the document type.
        assertEquals(2, content(start(DocumentType.CNH, true)).pages.size());
        assertEquals(3, content(start(DocumentType.CNH, false)).pages.size());
        assertEquals(3, content(start(DocumentType.CRLV, true)).pages.size());

        // For RG_BACK with manual capture the first page is the manual tutorial page, with its own
        // title and icon, in place of the usual first page.
        TutorialPageData back = (TutorialPageData) content(start(DocumentType.RG_BACK, true)).pages.get(0);
        assertEquals(app.getString(R.string.manual_tutorial_title), back.title);
        assertEquals(2131165391, back.iconRes);
        TutorialPageData usual = (TutorialPageData) content(start(DocumentType.RG_BACK, false)).pages.get(0);
        assertEquals(app.getString(2131820734), usual.title);
    }
}
