/*
 * Starts capture of one document side from the bound activity under request code 9. An ordinal
 * switch table maps the document type to a capture document type, choosing front or back for
 * two-sided documents. CNH and CRLV with DIGITAL input go to the digital tutorial or upload
 * screen, depending on a feature flag. Every other accepted combination uses the printed-capture
 * intent factory, and anything else throws.
 */
package app.sharing;

import app.capture.CaptureStarter;
import app.model.DocumentType;
import app.documents.FeatureFlags;
import app.host.ActivityBinding;
import app.integrity.CaptureIntentFactory;
import app.model.DocType;
import app.flow.DocumentFlow;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;

import kotlin.NoWhenBranchMatchedException;

public final class DocumentLauncher implements CaptureStarter {
  public final DocType document;
  /**
   * 1 means front. Any other value, such as 0 or 2, means back for two-sided documents, and the
   * value is ignored for CNH and CRLV.
   */
  public final int documentSide;
  public final InputType inputType;
  public final ActivityBinding origin;

  public DocumentLauncher(ActivityBinding origin, DocType document, InputType inputType, int documentSide) {
    this.origin = origin;
    this.document = document;
    this.inputType = inputType;
    this.documentSide = documentSide;
  }

  @Override
  public final void start() {
    Activity activity = this.origin;
    DocType document = this.document;
    InputType inputType = this.inputType;
    int side = this.documentSide;
    boolean showTutorial = FeatureFlags.cropEnabled;
    DocumentType candidate;
    DocumentType selected;
    // Side 1 selects the front of two-sided documents.
    switch (SwitchMaps.docTypeMap[document.ordinal()]) {
      case 1:
        selected = DocumentType.RG_FRONT;
        candidate = DocumentType.RG_BACK;
        if (side == 1) {
          candidate = selected;
        }

        // For example, an RG document with side 2 leaves candidate at RG_BACK, which becomes
        // selected.
        selected = candidate;
        break;
      case 2:
        selected = DocumentType.CRNM_FRONT;
        candidate = DocumentType.CRNM_BACK;
        if (side == 1) {
          candidate = selected;
        }

        selected = candidate;
        break;
      case 3:
        selected = DocumentType.RNE_FRONT;
        candidate = DocumentType.RNE_BACK;
        if (side == 1) {
          candidate = selected;
        }

        selected = candidate;
        break;
      case 4:
        selected = DocumentType.CIN_FRONT;
        candidate = DocumentType.CIN_BACK;
        if (side == 1) {
          candidate = selected;
        }

        selected = candidate;
        break;
      case 5:
        selected = DocumentType.CNH;
        break;
      case 6:
        selected = DocumentType.CRLV;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    Intent intent;
    // Only the single-sided CNH and CRLV can be loaded digitally. Both target screens get
    // identical extras, with input_type fixed at 1.
    if ((selected == DocumentType.CNH || selected == DocumentType.CRLV) && inputType == InputType.DIGITAL) {
      DocumentFlow flow = DocumentFlow.DOC;
      // FeatureFlags.cropEnabled decides between the tutorial screen and the upload screen.
      if (showTutorial) {
        intent = new Intent(activity, TutorialDigitalActivity.class);
        intent.putExtra("flow", flow);
        intent.putExtra("call_type", 0);
        intent.putExtra("document_type", selected.ordinal());
        intent.putExtra("input_type", 1);
        intent.putExtra("behavior_item", (Parcelable) null);
      } else {
        intent = new Intent(activity, DigitalDocumentUploadActivity.class);
        intent.putExtra("flow", flow);
        intent.putExtra("call_type", 0);
        intent.putExtra("document_type", selected.ordinal());
        intent.putExtra("input_type", 1);
        intent.putExtra("behavior_item", (Parcelable) null);
      }
    } else {
      // After the switch, selected is always one of the listed types, so this throws exactly when
      // inputType is not PRINTED, for example RG_FRONT with DIGITAL input.
      if ((selected != DocumentType.CNH && selected != DocumentType.CRLV && selected != DocumentType.RG_BACK && selected != DocumentType.RG_FRONT && selected != DocumentType.CRNM_FRONT && selected != DocumentType.CRNM_BACK && selected != DocumentType.RNE_FRONT && selected != DocumentType.RNE_BACK && selected != DocumentType.CIN_FRONT && selected != DocumentType.CIN_BACK || inputType != InputType.PRINTED)) {
        throw new IllegalArgumentException("Invalid inputType and docType combination");
      }

      intent = CaptureIntentFactory.create(activity, selected);
    }

    // The digital and printed paths share request code 9.
    activity.startActivityForResult(intent, 9);
  }
}
