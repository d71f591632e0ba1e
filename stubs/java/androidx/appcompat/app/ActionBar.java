// Stand-in for androidx.appcompat.app.ActionBar (appcompat AAR can't be used here).
package androidx.appcompat.app;

/**
 * The activity's action bar, backed by the framework action bar (the Toolbar given to
 * setSupportActionBar, or the window's own). One object answers to all the names callers use:
 * p = setDisplayHomeAsUpEnabled, r = setDisplayShowTitleEnabled, s = show, q = hide the title;
 * setHomeAsUpEnabled, setTitleVisible, showHomeIcon and hideTitle are the same four.
 */
public class ActionBar implements j.ActionBar, actionbar.ActionBar, actionbar.ActionBarHost, appbar.ActionBarHost {
    final android.app.ActionBar frameworkBar;

    ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        frameworkBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        frameworkBar.setDisplayShowTitleEnabled(showTitle);
    }

    @Override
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

    @Override
    public void p(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void q() {
        setDisplayShowTitleEnabled(false);
    }

    @Override
    public void r(boolean showTitle) {
        setDisplayShowTitleEnabled(showTitle);
    }

    @Override
    public void s() {
        show();
    }

    @Override
    public void hideTitle() {
        q();
    }

    @Override
    public void setHomeAsUpEnabled(boolean showHomeAsUp) {
        p(showHomeAsUp);
    }

    @Override
    public void setTitleVisible(boolean showTitle) {
        r(showTitle);
    }

    @Override
    public void showHomeIcon() {
        s();
    }
}
