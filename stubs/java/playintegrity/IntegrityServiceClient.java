// Stand-in for the Play Integrity library's service client (logger plus connection to the integrity service).
package playintegrity;

import android.content.Context;

import playcore.PlayCoreLogger;
import playcore.RemoteServiceConnection;

public class IntegrityServiceClient {
    public final PlayCoreLogger logger = new PlayCoreLogger("IntegrityService");
    public final String packageName;
    // Null when no integrity service can be reached; the stand-in service is always present.
    public final RemoteServiceConnection connection;

    public IntegrityServiceClient(Context context) {
        this.packageName = context.getPackageName();
        this.connection = new RemoteServiceConnection(context, logger, "IntegrityService", IntegrityService::new);
    }
}
