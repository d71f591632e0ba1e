// Stand-in for the Play Integrity library's remote call that asks the service for a token and completes the task.
package playintegrity;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TokenRequestCall implements Runnable {
    public final IntegrityServiceClient client;
    public final TaskCompletionSource source;
    public final byte[] nonce;
    public final Long cloudProjectNumber;
    public final TaskCompletionSource resultSource;
    public final TokenRequest request;

    public TokenRequestCall(IntegrityServiceClient client, TaskCompletionSource source, byte[] nonce, Long cloudProjectNumber,
            TaskCompletionSource resultSource, TokenRequest request) {
        this.client = client;
        this.source = source;
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
        this.resultSource = resultSource;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            IntegrityService service = (IntegrityService) client.connection.service;
            Bundle reply = service.requestIntegrityToken(client.packageName, nonce, cloudProjectNumber);
            client.logger.log("onRequestIntegrityToken");
            int error = reply.getInt("error", 0);
            if (error != 0) {
                resultSource.trySetException(new IntegrityServiceException(error, null));
            } else {
                resultSource.trySetResult(new IntegrityTokenResponse(reply.getString("token")));
            }
        } catch (Exception e) {
            client.logger.log("requestIntegrityToken failed: %s", e);
            source.trySetException(new IntegrityServiceException(-100, e));
        }
    }
}
