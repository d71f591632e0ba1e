// Stand-in for androidx.activity.result.ActivityResult under the name results.ScreenResult.
package results;

import android.content.Intent;

public interface ScreenResult {
    int getResultCode();

    Intent getData();
}
