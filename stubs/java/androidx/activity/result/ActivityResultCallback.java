// Stand-in for androidx.activity.result.ActivityResultCallback (activity AAR can't be used here).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
