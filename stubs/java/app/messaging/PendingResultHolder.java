// Stand-in for Firebase Messaging's bind request: an intent handed to the service and the task finished when it is handled.
package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultHolder {
    public final Intent intent;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public PendingResultHolder(Intent intent) {
        this.intent = intent;
    }
}
