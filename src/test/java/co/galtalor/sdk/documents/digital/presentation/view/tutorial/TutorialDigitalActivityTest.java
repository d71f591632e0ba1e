/*
 * Checks TutorialDigitalActivity when it is started with the extras for a digital CRLV. Two button
 * clicks page to the end and then start the upload screen with the tutorial's extras forwarded,
 * after which the tutorial finishes. The store link on the first page opens a store listing by
 * package id.
 */
package co.galtalor.sdk.documents.digital.presentation.view.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.documents.TutorialDigitalBinding;
import app.flow.DocumentFlow;
import app.model.DocumentType;

import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;

import com.selrivan.brivanna.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialDigitalActivityTest {

    private static TutorialDigitalActivity start() {
        // As DocumentLauncher starts it for a digital CRLV.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialDigitalActivity.class)
                .putExtra("flow", DocumentFlow.DOC).putExtra("call_type", 0)
                .putExtra("document_type", DocumentType.CRLV.ordinal()).putExtra("input_type", 1);
        return Robolectric.buildActivity(TutorialDigitalActivity.class, intent).setup().get();
    }

    @Test
    public void lastPageOpensTheUploadScreenWithTheTutorialsExtras() {
        TutorialDigitalActivity activity = start();
        TutorialDigitalBinding binding = activity.getBinding();
        // The first click only moves to page 1 and starts nothing.
        binding.button.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // On the last page the click starts the upload screen instead of paging.
        binding.button.performClick();
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalDocumentUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(DocumentType.CRLV.ordinal(), upload.getIntExtra("document_type", -1));
        assertEquals(0, upload.getIntExtra("call_type", -1));
        assertEquals(1, upload.getIntExtra("input_type", -1));
        assertEquals(DocumentFlow.DOC, upload.getSerializableExtra("flow"));
        // FLAG_ACTIVITY_FORWARD_RESULT sends the upload screen's result to whoever started the
        // tutorial, which is why the tutorial can finish at once.
        assertTrue((upload.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstPageLinksToTheDigitalDocumentApp() {
        TutorialDigitalActivity activity = start();
        activity.findViewById(R.id.tutorial_digital_store_link).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // A VIEW intent on a market: URI; the test checks only the action and the data URI.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=br.gov.serpro.cnhe"), store.getData());
    }
}
