// Look of a front/back option button of the side selector.
package app.documents;

/**
 * INFO is the locked look (dimmed, not clickable) and COMPLETE the captured look; the side selector
 * names them DISABLED and DONE.
 */
public enum ButtonState {
    ENABLED,
    INFO,
    COMPLETE;

    public static final ButtonState DISABLED = INFO;
    public static final ButtonState DONE = COMPLETE;
}
