// Stand-in for androidx.appcompat.app.ActionBar under the name j.ActionBar.
package j;

public interface ActionBar {
    void p(boolean showHomeAsUp);

    void r(boolean showTitle);

    void s();
}
