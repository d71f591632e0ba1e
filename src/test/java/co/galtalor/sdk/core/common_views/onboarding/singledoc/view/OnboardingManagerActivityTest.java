/*
 * Tests the onboarding screen, which shows the asked documents as cards and routes the chosen card
 * to a capture or an upload. Each test builds the screen from flow, call_type, the welcome flag,
 * doc_options given as DocType ordinals and input_types. It reads the fragment on top after idling
 * the main looper. For CNH, the selection page's front card starts a capture whose code 10 ends
 * the onboarding with RESULT_OK, the type and the token. The back card opens a dialog whose button
 * starts the digital upload, and that upload's result passes through only in the COMPLETE flow.
 */
package co.galtalor.sdk.core.common_views.onboarding.singledoc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dispatch.CallbackDispatcher;
import app.documents.CardsBinding;
import app.documents.DocumentFileEvent;
import app.documents.DocumentSelectionFragment;
import app.documents.DocumentStep;
import app.documents.DocumentUploadFragment;
import app.documents.FragmentWelcomeFlowBinding;
import app.documents.SelectDocumentFragment;
import app.flow.DocumentFlow;
import app.integrity.AuthKeyStore;
import app.model.DocType;
import app.model.DocumentType;

import co.galtalor.sdk.core.design_system.components.CardCustomView;
import co.galtalor.sdk.documents.digital.PickedFiles;
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingManagerActivityTest {
    @Before
    public void setAuthKey() {
        // The screen reads this static key, so it is set before each build.
        AuthKeyStore.authKey = "test-auth-key";
    }


    /** The documents go in as the launchers write them: DocType ordinals, in the caller's order. */
    private static ActivityController<OnboardingManagerActivity> controller(DocumentFlow flow, boolean welcome, DocType... documents) {
        // The ordinals keep the caller's order, which is also the card order, so card 0 is the
        // first document passed.
        ArrayList<Integer> ordinals = new ArrayList<>();
        for (DocType document : documents) {
            ordinals.add(document.ordinal());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingManagerActivity.class)
                .putExtra("flow", flow).putExtra("call_type", 1).putExtra("should_show_welcome_fragment", welcome)
                .putIntegerArrayListExtra("doc_options", ordinals)
                .putIntegerArrayListExtra("input_types", new ArrayList<>(Arrays.asList(0, 1)));
        // setup() takes the activity to resumed; the first fragment is on top once the main looper
        // idles.
        return Robolectric.buildActivity(OnboardingManagerActivity.class, intent).setup();
    }

    private static OnboardingManagerActivity start(DocumentFlow flow, boolean welcome, DocType... documents) {
        return controller(flow, welcome, documents).get();
    }

    private static Fragment shown(OnboardingManagerActivity activity) {
        // Fragment transactions are committed on the main looper, so it is idled before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Clicks a card of the upload fragment. */
    private static void choose(OnboardingManagerActivity activity, int card) {
        // Each card row holds a CardCustomView, and the card inside it takes the click.
        ViewGroup cards = ((DocumentUploadFragment) shown(activity)).getViewBinding().rvTutorialCards;
        ((CardCustomView) cards.getChildAt(card).findViewById(2131296403)).binding.card.performClick();
    }

    /** The CNH card (the first of [CNH, RG]), then the selection fragment that opens. */
    private static DocumentSelectionFragment chooseCnh(OnboardingManagerActivity activity) {
        // Card 0 is CNH only when the screen was started with CNH first.
        choose(activity, 0);
        return (DocumentSelectionFragment) shown(activity);
    }

    private static int selectedType(OnboardingManagerActivity activity) {
        // A fragment without a document_type argument gives -1, so a wrong page shows up as -1.
        return shown(activity).getArguments().getInt("document_type", -1);
    }

    @Test
    public void welcomeButtonOpensACardForEachAskedDocument() {
        OnboardingManagerActivity activity = start(DocumentFlow.DOC, true, DocType.CNH, DocType.RG);
        SelectDocumentFragment welcome = (SelectDocumentFragment) shown(activity);
        ((FragmentWelcomeFlowBinding) welcome.binding).button.performClick();
        // There is one card for each doc_options entry, so two cards here.
        assertEquals(2, ((DocumentUploadFragment) shown(activity)).getViewBinding().rvTutorialCards.getChildCount());
        choose(activity, 1);
        // RG opens another screen that carries the RG step, with no selection page.
        assertEquals(DocumentStep.RG, shadowOf(activity).getNextStartedActivity().getSerializableExtra("doc_type"));
        choose(activity, 0);
        assertEquals(DocumentType.CNH.ordinal(), selectedType(activity));

        // Without the welcome page, the upload fragment is the first one shown.
        OnboardingManagerActivity crlv = start(DocumentFlow.DOC, false, DocType.CRLV);
        choose(crlv, 0);
        assertEquals(DocumentType.CRLV.ordinal(), selectedType(crlv));
    }

    @Test
    public void pickedFileIsPublishedWithItsNameAndByteSize() throws Exception {
        DocumentUploadFragment upload = (DocumentUploadFragment) shown(start(DocumentFlow.DOC, false, DocType.CNH));
        // Registers the test provider so that the picked Uri resolves.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        // The content "%PDF-1.4 body" is 8 + 1 + 4 = 13 bytes long, which is the size expected
        // below.
        Uri picked = PickedFiles.add(RuntimeEnvironment.getApplication().getCacheDir(), "cnh.pdf", "%PDF-1.4 body");
        // Delivers the picked Uri to the upload fragment through the dispatcher, the way the
        // picker's result would arrive.
        new CallbackDispatcher(18, upload).onActivityResult(picked);
        // fileEvents holds the last published event, whose name and size come from the provider.
        DocumentFileEvent event = upload.fileEvents.getValue();
        assertEquals("cnh.pdf", event.getName());
        assertEquals(13, event.getSize());
    }

    @Test
    public void printedDocumentCaptureEndsTheOnboardingWithItsTypeAndToken() {
        // In the COMPLETE flow a finished capture ends the onboarding and returns the result to
        // the caller.
        OnboardingManagerActivity activity = start(DocumentFlow.COMPLETE, false, DocType.CNH, DocType.RG);
        CardsBinding inputs = chooseCnh(activity).binding;
        inputs.cardFront.binding.card.performClick();

        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DocumentType.CNH.ordinal(), capture.intent.getIntExtra("document_type", -1));
        // The capture's code 10 becomes RESULT_OK for the caller, and the document type and the
        // token are copied into the result.
        shadowOf(activity).receiveResult(capture.intent, 10, new Intent().putExtra("galtalor_token", "token-1"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(DocumentType.CNH.ordinal(), result.getIntExtra("document_type", -1));
        assertEquals("token-1", result.getStringExtra("galtalor_token"));
    }

    @Test
    public void digitalDocumentUploadResultIsForwardedOnlyInTheCompleteFlow() {
        OnboardingManagerActivity complete = start(DocumentFlow.COMPLETE, false, DocType.CNH, DocType.RG);
        // The selection page's back card opens the PDF dialog.
        chooseCnh(complete).binding.cardBack.binding.card.performClick();
        ShadowActivity.IntentForResult upload = pressDialogUpload(complete);
        assertEquals(DigitalDocumentUploadActivity.class.getName(), upload.intent.getComponent().getClassName());
        // In the COMPLETE flow the upload's code 5 and its data pass through unchanged.
        shadowOf(complete).receiveResult(upload.intent, 5, new Intent().putExtra("file_key", "k"));
        assertEquals(5, shadowOf(complete).getResultCode());
        assertTrue(complete.isFinishing());

        OnboardingManagerActivity doc = start(DocumentFlow.DOC, false, DocType.CNH, DocType.RG);
        chooseCnh(doc).binding.cardBack.binding.card.performClick();
        upload = pressDialogUpload(doc);
        // In the DOC flow the same code 5 ends the onboarding with 111 instead.
        shadowOf(doc).receiveResult(upload.intent, 5, null);
        assertEquals(111, shadowOf(doc).getResultCode());
        assertTrue(doc.isFinishing());
    }

    @Test
    public void docFlowKeepsTheCapturedFileAcrossRecreationAndDeletesItWhenItEnds() throws IOException {
        File captured = new File(RuntimeEnvironment.getApplication().getFilesDir(), DocumentType.CNH.fileName);
        // createNewFile returns false when the file already exists, so a file left over from
        // another test fails here.
        assertTrue(captured.createNewFile());
        ActivityController<OnboardingManagerActivity> controller = controller(DocumentFlow.DOC, false, DocType.CNH);

        // Recreating the activity alone must not delete the captured file.
        controller.recreate();
        assertTrue(captured.exists());

        // finish() before destroy makes this a real end rather than a recreation, and that is when
        // the file is removed.
        controller.get().finish();
        controller.pause().stop().destroy();
        assertFalse(captured.exists());
    }

    /** The PDF dialog's second button goes straight to the upload screen. */
    private static ShadowActivity.IntentForResult pressDialogUpload(OnboardingManagerActivity activity) {
        // The dialog layout's root is the first child of the content view; the child at index 3 is
        // the upload button.
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(3).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
