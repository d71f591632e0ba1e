// Stand-in for androidx.activity.result.ActivityResultCallback under the name app.result.ResultListener (onActivityResult is onResult).
package app.result;

import androidx.activity.result.ActivityResultCallback;

public interface ResultListener extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
