// Stand-in for androidx.activity.result.ActivityResultCallback under the name results.ScreenResultCallback (onActivityResult is onResult).
package results;

import androidx.activity.result.ActivityResultCallback;

public interface ScreenResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
