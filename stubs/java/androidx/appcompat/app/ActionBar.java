// Stand-in for androidx.appcompat.app.ActionBar (appcompat AAR can't be used here).
package androidx.appcompat.app;

/**
 * The activity's action bar, backed by the framework action bar (the Toolbar given to
 * setSupportActionBar, or the window's own).
 */
public class ActionBar {
    final android.app.ActionBar frameworkBar;

    ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        frameworkBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        frameworkBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        frameworkBar.setHomeButtonEnabled(enabled);
    }

    public void show() {
        frameworkBar.show();
    }

    public void hide() {
        frameworkBar.hide();
    }

    public boolean isShowing() {
        return frameworkBar.isShowing();
    }
}
