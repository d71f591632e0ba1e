/*
 * Opens the multi-step onboarding screen for a flow under request code 110, passing the allowed
 * input kinds and document types to the intent factory. A caller's non-empty list is used as
 * given. An empty list stands for every enum value, narrowed by two remote-config switches.
 */
package app.sharing;

import app.capture.FlowStarter;
import app.documents.RemoteConfigState;
import app.host.ActivityBinding;
import app.integrity.MultiStepIntentFactory;
import app.model.DocType;
import app.flow.DocumentFlow;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class OnboardingLauncher implements FlowStarter {
  public final ArrayList documentTypes;
  public final DocumentFlow flow;
  public final ArrayList inputTypes;
  public final ActivityBinding origin;

  public OnboardingLauncher(ActivityBinding origin, DocumentFlow flow, ArrayList inputTypes, ArrayList documentTypes) {
    this.origin = origin;
    this.flow = flow;
    this.inputTypes = inputTypes;
    this.documentTypes = documentTypes;
  }

  @Override
  public final void start() {
    Activity activity = this.origin;
    DocumentFlow flow = this.flow;
    List inputs = this.inputTypes;
    List documents = this.documentTypes;
    // Empty lists mean "all", minus the options disabled by configuration.
    if (inputs.isEmpty()) {
      inputs = ArraysKt.toList(InputType.values());
      if (!RemoteConfigState.tamperCheckEnabled) {
        ArrayList filtered = new ArrayList();
        Iterator iterator = inputs.iterator();

        while (iterator.hasNext()) {
          Object item = iterator.next();
          if ((InputType) item != InputType.DIGITAL) {
            filtered.add(item);
          }
        }
        inputs = filtered;
      }
    }

    if (documents.isEmpty()) {
      documents = ArraysKt.toList(DocType.values());
      // CIN is offered only while remote config is enabled, and the filter keeps the enum order.
      if (!RemoteConfigState.remoteConfigEnabled) {
        ArrayList filtered = new ArrayList();
        Iterator iterator = documents.iterator();

        while (iterator.hasNext()) {
          Object item = iterator.next();
          if ((DocType) item != DocType.CIN) {
            filtered.add(item);
          }
        }
        documents = filtered;
      }
    }

    // This always uses request code 110, the same code as the flow-manager path in FlowLauncher.
    activity.startActivityForResult(MultiStepIntentFactory.create(activity, documents, flow, inputs, true, null), 110);
  }
}
