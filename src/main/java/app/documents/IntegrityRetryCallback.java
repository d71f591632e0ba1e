/*
 * Both onCanceled and onFailure apply the same retry rule. With fewer than three attempts, they ask the
 * handler to retry with the count raised by one, keeping the original start time unchanged. From
 * three attempts on, they record the outcome through saveDeviceIntegrity instead.
 */
package app.documents;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import app.integrity.IntegrityLocationHandler;

public final class IntegrityRetryCallback implements OnFailureListener, OnCanceledListener {

    public final int retryCount;
    public final long startTime;
    public final IntegrityLocationHandler integrityChecker;
    public final Context context;
    public final NonceProvider integrityNonce;

    public IntegrityRetryCallback(int retryCount, IntegrityLocationHandler integrityLocationHandler, Context context, NonceProvider nonceProvider, long startTime) {
        this.retryCount = retryCount;
        this.integrityChecker = integrityLocationHandler;
        this.context = context;
        this.integrityNonce = nonceProvider;
        this.startTime = startTime;
    }

    @Override
    public void onCanceled() {
        IntegrityLocationHandler integrityLocationHandler = this.integrityChecker;
        C5.i_2.f(integrityLocationHandler, "this$0");
        Context context = this.context;
        C5.i_2.f(context, "$context");
        NonceProvider nonceProvider = this.integrityNonce;
        C5.i_2.f(nonceProvider, "$integrityNonce");
        int attempts = this.retryCount;
        // Example: a callback made with retryCount 2 retries with 3. One made with 3 saves status
        // 3 with a null error code.
        if (attempts >= 3) {
            integrityLocationHandler.saveDeviceIntegrity(context, null, 3, null);
        } else {
            integrityLocationHandler.retryIntegrityRequest(context, nonceProvider, this.startTime, attempts + 1);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        IntegrityLocationHandler integrityLocationHandler = this.integrityChecker;
        C5.i_2.f(integrityLocationHandler, "this$0");
        Context context = this.context;
        C5.i_2.f(context, "$context");
        NonceProvider nonceProvider = this.integrityNonce;
        C5.i_2.f(nonceProvider, "$integrityNonce");
        int status = 3;
        int attempts = this.retryCount;
        // This is the same threshold as in onCanceled: counts 0 to 2 retry, and 3 or more save.
        if (attempts >= 3) {
            boolean isApiException = exception instanceof ApiException;
            // Status code -8 is saved as 2, every other failure as 3.
            int result = isApiException && ((ApiException) exception).getStatus().getStatusCode() == -8 ? 2 : status;
            // Only an ApiException carries a code. For it, getStatus().getStatusCode() is forwarded as errorCode;
            // for any other exception, errorCode stays null.
            Integer errorCode = isApiException ? Integer.valueOf(((ApiException) exception).getStatus().getStatusCode()) : null;
            integrityLocationHandler.saveDeviceIntegrity(context, null, result, errorCode);
        } else {
            integrityLocationHandler.retryIntegrityRequest(context, nonceProvider, this.startTime, attempts + 1);
        }
    }
}
