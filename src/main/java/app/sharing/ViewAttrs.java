/*
 * Groups four arrays of styleable attribute resource ids, holding one, two, three and five
 * entries.
 */
package app.sharing;

// Styleable attribute resource ids.
public abstract class ViewAttrs {
    public static final int[] pairAttrs = {2130903253, 2130904099};
    public static final int[] cardAttrs = pairAttrs;
    public static final int[] fiveAttrs = {2130903565, 2130903566, 2130903567, 2130903568, 2130903673};
    public static final int[] threeAttrs = {2130904059, 2130904060, 2130904061};
    public static final int[] singleAttr = {2130903433};
}
