// Logs a single analytics action through the SDK's events manager.
package utils;

import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import documents.AnalyticsEvent;

public final class ListUtils {
    private ListUtils() {
    }

    public static void logEvent(AnalyticsEvent event) {
        GaltalorEventsManager.trackAction(event.actionName);
    }
}
