package adapters;

import com.google.android.gms.tasks.OnSuccessListener;
import handlers.IntegrityTokenHandler;

/** The success listener of a Play Integrity token task: hands the result to its token handler. */
public final class IntegrityRetry implements OnSuccessListener {
    private final IntegrityTokenHandler onToken;

    public IntegrityRetry(int kind, IntegrityTokenHandler onToken) {
        this.onToken = onToken;
    }

    @Override
    public void onSuccess(Object result) {
        onToken.invoke(result);
    }
}
