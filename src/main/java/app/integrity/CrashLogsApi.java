package app.integrity;

import co.galtalor.sdk.core.metrics.data.datasource.remote.api.CrashLogsEndpoints;

/** The crash-log server's endpoints, created once per process by GaltalorSharePlugin.initialize. */
public final class CrashLogsApi {
    public static CrashLogsEndpoints endpoints;

    private CrashLogsApi() {
    }
}
