// Stand-in for androidx.appcompat.app.ActionBar under the name actionbar.ActionBarHost.
package actionbar;

public interface ActionBarHost {
    void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    void hideTitle();

    void setHomeButtonEnabled(boolean enabled);
}
