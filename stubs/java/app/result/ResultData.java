// Stand-in for androidx.activity.result.ActivityResult under the name app.result.ResultData (getResultCode is getCode).
package app.result;

import android.content.Intent;

public interface ResultData {
    int getCode();

    Intent getData();
}
