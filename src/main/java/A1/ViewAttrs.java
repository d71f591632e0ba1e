package A1;

/** app.sharing.ViewAttrs under the short name FlowStepView reads its styleable ids from. */
public abstract class ViewAttrs extends app.sharing.ViewAttrs {
}
