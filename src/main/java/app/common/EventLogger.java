// Tracks an analytics stage through the SDK's events manager.
package app.common;

import app.documents.SessionAutomationStage;

import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

public final class EventLogger {
    private EventLogger() {
    }

    public static void track(SessionAutomationStage stage) {
        GaltalorEventsManager.trackAction(stage.name());
    }
}
