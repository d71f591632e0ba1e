package dispatch;

import android.os.Bundle;

import ipc.ResultReceiver;

/** Delivers a result to a ResultReceiver on the thread of the handler it was posted to. */
public final class ResultDispatchRunnable implements Runnable {
    public final ResultReceiver receiver;
    public final int resultCode;
    public final Bundle resultData;
    public final int kind;

    public ResultDispatchRunnable(ResultReceiver receiver, int resultCode, Bundle resultData, int kind) {
        this.receiver = receiver;
        this.resultCode = resultCode;
        this.resultData = resultData;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.onResult(resultCode, resultData);
    }
}
