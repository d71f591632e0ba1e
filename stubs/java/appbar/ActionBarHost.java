// Stand-in for androidx.appcompat.app.ActionBar under the name appbar.ActionBarHost.
package appbar;

public interface ActionBarHost {
    void setHomeAsUpEnabled(boolean showHomeAsUp);

    void setTitleVisible(boolean showTitle);

    void showHomeIcon();
}
