// ClickActionListener under the name the tutorial pages (5, store link) and the capture result panel (6, retry) use.
package app.documents;

public final class ClickAdapter extends ClickActionListener {
    public ClickAdapter(int actionId, Object target) {
        super(actionId, target);
    }
}
