package app.share;

import io.flutter.plugin.common.MethodChannel.Result;
import channel.ResultListener;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The pending result of a share: answered once, with the target the user picked (recorded by
 * SharePlusPendingIntent) when the chooser (request code 22643) returns. callbackUsed is true
 * while no share waits.
 */
public final class ShareResultManager implements ResultListener {
    public static final int ACTIVITY_CODE = 22643;

    public final AtomicBoolean callbackUsed = new AtomicBoolean(true);
    public Result pendingResult;

    /** False (and an error to the new result) while an earlier share still waits for its answer. */
    public boolean setCallback(Result result) {
        if (callbackUsed.compareAndSet(true, false)) {
            SharePlusPendingIntent.result = "";
            pendingResult = result;
            return true;
        }
        result.error("Share callback error", "prior share-sheet did not call back, did you await it? Maybe use non-result variant", null);
        return false;
    }

    public void clear() {
        callbackUsed.set(true);
        pendingResult = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode != ACTIVITY_CODE) {
            return false;
        }
        if (callbackUsed.compareAndSet(false, true) && pendingResult != null) {
            pendingResult.success(SharePlusPendingIntent.result);
            pendingResult = null;
        }
        return true;
    }
}
