// Stand-in for androidx.activity.result.ActivityResult (activity AAR can't be used here).
package androidx.activity.result;

import android.content.Intent;

/** Result code and data of a launched activity; also answers to results.ScreenResult and app.result.ResultData. */
public final class ActivityResult implements results.ScreenResult, app.result.ResultData {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public int getCode() {
        return resultCode;
    }

    @Override
    public Intent getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + '}';
    }
}
