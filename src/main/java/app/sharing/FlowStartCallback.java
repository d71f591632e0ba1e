/*
 * Runs when a Boolean grant result arrives. On false it does nothing and returns null. On true it
 * starts an integrity check, the session flow and the caller's starter. The constructor overload
 * fixes kind. The FlowStarter form starts its callback before the session flow and then logs a
 * Start/Steps event with the flow type. The CaptureStarter form starts the session flow first and
 * logs no event.
 */
package app.sharing;

import app.capture.CaptureStarter;
import app.capture.FlowStarter;
import app.host.ActivityBinding;
import app.flow.DocumentFlow;
import app.session.SessionConfig;

import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class FlowStartCallback implements Function1 {
  public final int kind;
  public final CapturePlugin owner;
  public final ActivityBinding origin;
  public final Object callback;
  public final DocumentFlow flow;

  public FlowStartCallback(CapturePlugin owner, ActivityBinding origin, FlowStarter callback, DocumentFlow flow) {
    this.kind = 0;
    this.owner = owner;
    this.origin = origin;
    this.callback = callback;
    this.flow = flow;
  }

  public FlowStartCallback(CapturePlugin owner, ActivityBinding origin, DocumentFlow flow, CaptureStarter callback) {
    this.kind = 1;
    this.owner = owner;
    this.origin = origin;
    this.flow = flow;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    // A non-Boolean value throws ClassCastException here, and a null value makes the unboxing
    // below throw NullPointerException.
    Boolean granted = (Boolean) value;
    switch (kind) {
      case 0:
        if (granted.booleanValue()) {
          CapturePlugin owner = this.owner;
          ActivityBinding origin = this.origin;
          CapturePlugin.startIntegrityCheck(origin, owner.transactionId);
          ((FlowStarter) this.callback).start();
          GaltalorEventsManager.resetSession();
          SessionConfig config = owner.sessionConfig;
          DocumentFlow flow = this.flow;
          CapturePlugin.startFlow(flow, origin, config);
          HashMap map = new HashMap();
          map.put("flowType", flow.toString());
          GaltalorEventsManager.trackFlow("Start", "Steps", map);
        }

        return null;
      default:
        if (granted.booleanValue()) {
          CapturePlugin owner = this.owner;
          ActivityBinding origin = this.origin;
          CapturePlugin.startIntegrityCheck(origin, owner.transactionId);
          GaltalorEventsManager.resetSession();
          SessionConfig config = owner.sessionConfig;
          CapturePlugin.startFlow(this.flow, origin, config);
          ((CaptureStarter) this.callback).start();
        }

        return null;
    }
  }
}
