/*
 * Starts the liveness flow from the bound activity, with kind choosing the screen. Kind 0 opens a
 * tutorial that carries the capture intent, or opens the capture screen itself when the feature
 * flag is off, under request code 7. Any other kind opens the flow manager under request code 110,
 * so the two paths return results under different codes.
 */
package app.sharing;

import app.capture.CaptureStarter;
import app.capture.FlowStarter;
import app.documents.FeatureFlags;
import app.host.ActivityBinding;
import app.integrity.FlowIntentFactory;
import app.flow.CallType;
import app.flow.DocumentFlow;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity;
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;

public final class FlowLauncher implements CaptureStarter, FlowStarter {
  /**
   * 0 selects the tutorial or capture path, and every other value selects the flow manager.
   */
  public final int kind;
  public final ActivityBinding origin;

  public FlowLauncher(ActivityBinding origin, int kind) {
    this.kind = kind;
    this.origin = origin;
  }

  @Override
  public final void start() {
    int code = this.kind;
    DocumentFlow flow = DocumentFlow.LIVENESS;
    Activity activity = this.origin;
    Intent intent;
    switch (code) {
      case 0:
        CallType callType = CallType.INDIVIDUAL;
        boolean showTutorial = FeatureFlags.logEnabled;
        intent = new Intent(activity, TutorialActivity.class);
        Intent captureIntent = FlowIntentFactory.create(activity, callType, flow, showTutorial);
        // The ready capture intent is nested as an extra inside the tutorial intent.
        intent.putExtra("capture_intent", captureIntent);
        intent.putExtra("document_type", 23);
        intent.putExtra("requestCode", 7);
        intent.putExtra("call_type", 0);
        intent.putExtra("flow", 1);
        // The tutorial and direct-capture variants both return under code 7.
        code = 7;
        if (showTutorial) {
          break;
        }

        // Without the tutorial the capture screen is opened directly.
        intent = captureIntent;
        break;
      default:
        intent = new Intent(activity, FlowManagerActivity.class);
        intent.putExtra("flow_type", flow);
        intent.putExtra("behavior_items", (Parcelable) null);
        code = 110;
    }

    activity.startActivityForResult(intent, code);
  }
}
