// Stand-in for androidx.fragment.app.FragmentActivity (fragment AAR can't be used here).
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

/** Activity that hosts fragments: its FragmentManager follows the activity's lifecycle and saved state. */
public class FragmentActivity extends ComponentActivity implements G_2 {
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    final FragmentManager mFragments = new FragmentManager();
    private boolean mCreated;

    public FragmentActivity() {
        getSavedStateRegistry().registerSavedStateProvider(FRAGMENTS_TAG, new SavedStateRegistry.SavedStateProvider() {
            @Override
            public Bundle saveState() {
                return mFragments.saveAllState();
            }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mFragments.attachController(this);
        super.onCreate(savedInstanceState);
        Bundle fragmentsState = getSavedStateRegistry().consumeRestoredStateForKey(FRAGMENTS_TAG);
        if (fragmentsState != null) {
            mFragments.restoreSaveState(fragmentsState);
        }
        mFragments.dispatchCreate();
    }

    @Override
    protected void onStart() {
        mFragments.noteStateNotSaved();
        super.onStart();
        if (!mCreated) {
            mCreated = true;
            mFragments.dispatchActivityCreated();
        }
        mFragments.execPendingActions();
        mFragments.dispatchStart();
    }

    @Override
    protected void onResume() {
        mFragments.noteStateNotSaved();
        super.onResume();
        mFragments.execPendingActions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Dispatches resume directly, whereas AndroidX goes through onResumeFragments, which
        // subclasses can override.
        mFragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }
}
