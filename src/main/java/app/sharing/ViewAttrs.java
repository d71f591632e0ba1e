/*
 * Groups the styleable attribute resource ids of four custom views, one array for each view.
 */
package app.sharing;

// Styleable attribute resource ids.
public abstract class ViewAttrs {
    public static final int[] cardCustomViewAttrs = {2130903253, 2130904099};
    public static final int[] flowStepViewAttrs = {2130903565, 2130903566, 2130903567, 2130903568, 2130903673};
    public static final int[] documentSideOptionViewAttrs = {2130904059, 2130904060, 2130904061};
    public static final int[] tooltipCustomViewAttrs = {2130903433};
}
