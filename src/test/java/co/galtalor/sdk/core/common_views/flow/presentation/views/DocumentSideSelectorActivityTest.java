/*
 * Tests the two-sided document screen. The continue button starts the capture of the next side
 * that is not yet done. A capture result of 10 marks that side DONE and enables the other side,
 * and once both sides are done the screen finishes with 10. A cancelled capture (code 0) leaves
 * the side ENABLED, so continue starts the same side again. The last test checks that a side
 * option view built without title or description shows empty texts.
 */
package co.galtalor.sdk.core.common_views.flow.presentation.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.documents.ButtonState;
import app.documents.DocumentSideSelectorBinding;
import app.documents.DocumentStep;
import app.integrity.AuthKeyStore;
import app.model.DocumentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DocumentSideSelectorActivityTest {

    @Test
    public void frontDone_thenBackDone_finishesTheDocumentStep() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen reads this static key, so it must be set before the screen is built.
        AuthKeyStore.authKey = "side-test-key";
        Intent intent = new Intent(app, DocumentSideSelectorActivity.class).putExtra("DOC", DocumentStep.RG);
        DocumentSideSelectorActivity activity = Robolectric.buildActivity(DocumentSideSelectorActivity.class, intent).setup().get();
        DocumentSideSelectorBinding binding = activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);

        // With no side done yet, continue starts the front capture.
        binding.continueButton.performClick();
        Intent front = shadow.getNextStartedActivity();
        assertEquals(DocumentType.RG_FRONT.ordinal(), front.getIntExtra("document_type", -1));

        // Code 10 with no data is enough for the side to count as captured.
        shadow.receiveResult(front, 10, null);
        // Idled so that any posted state updates run before the options are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ButtonState.DONE, binding.frontOption.getState());
        assertEquals(ButtonState.ENABLED, binding.backOption.getState());
        assertFalse(activity.isFinishing());

        binding.continueButton.performClick();
        Intent back = shadow.getNextStartedActivity();
        assertEquals(DocumentType.RG_BACK.ordinal(), back.getIntExtra("document_type", -1));

        // The back capture completes both sides, so the screen ends with the same code 10.
        shadow.receiveResult(back, 10, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(10, shadow.getResultCode());
    }

    @Test
    public void cancelledCapture_keepsTheSideAndLetsItBeRetaken() {
        Application app = RuntimeEnvironment.getApplication();
        AuthKeyStore.authKey = "side-test-key";
        Intent intent = new Intent(app, DocumentSideSelectorActivity.class).putExtra("DOC", DocumentStep.CIN);
        DocumentSideSelectorActivity activity = Robolectric.buildActivity(DocumentSideSelectorActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.getBinding().continueButton.performClick();
        // Code 0 is RESULT_CANCELED, so the front stays ENABLED and is not marked DONE.
        shadow.receiveResult(shadow.getNextStartedActivity(), 0, null);
        activity.getBinding().continueButton.performClick();

        // The retry asks for the CIN front again.
        assertEquals(DocumentType.CIN_FRONT.ordinal(), shadow.getNextStartedActivity().getIntExtra("document_type", -1));
        assertEquals(ButtonState.ENABLED, activity.getBinding().frontOption.getState());
    }

    @Test
    public void sideOptionDeclaredWithoutTitleOrDescription_showsEmptyTexts() {
        // An empty attribute set, so neither a title nor a description is declared.
        DocumentSideOptionView option = new DocumentSideOptionView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());

        assertEquals("", ((TextView) option.findViewById(R.id.title)).getText().toString());
        assertEquals("", ((TextView) option.findViewById(R.id.description)).getText().toString());
    }
}
