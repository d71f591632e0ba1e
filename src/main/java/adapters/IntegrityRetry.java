package adapters;

import app.tasks.SuccessListener;
import handlers.IntegrityTokenHandler;

/** The success listener of a Play Integrity token task: hands the result to its token handler. */
public final class IntegrityRetry implements SuccessListener {
    private final IntegrityTokenHandler onToken;

    public IntegrityRetry(int kind, IntegrityTokenHandler onToken) {
        this.onToken = onToken;
    }

    @Override
    public void onSuccess(Object result) {
        onToken.invoke(result);
    }
}
