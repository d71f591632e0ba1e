// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat AAR can't be used here).
package androidx.appcompat.app;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

/** FragmentActivity whose support action bar is the framework action bar, set from a Toolbar. */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    /**
     * Makes toolbar this activity's action bar. A window that already has a decor action bar keeps
     * it (as AppCompat, such a theme can't use a Toolbar as action bar); it is logged.
     */
    public void setSupportActionBar(android.widget.Toolbar toolbar) {
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException e) {
            Log.w("AppCompatActivity", "Toolbar not used as action bar: " + e.getMessage());
        }
        supportActionBar = null;
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar frameworkBar = getActionBar();
        if (frameworkBar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.frameworkBar != frameworkBar) {
            supportActionBar = new ActionBar(frameworkBar);
        }
        return supportActionBar;
    }

    /** Up navigation: to the parent activity given in the manifest; false when there is none. */
    public boolean onSupportNavigateUp() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null) {
            return false;
        }
        navigateUpTo(upIntent);
        return true;
    }

    /** The framework sends the action bar's home item here; AppCompat sends it to onSupportNavigateUp. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
