// Stand-in for androidx.appcompat.app.ActionBar under the name actionbar.ActionBar.
package actionbar;

public interface ActionBar {
    void p(boolean showHomeAsUp);

    void q();

    void r(boolean showTitle);
}
