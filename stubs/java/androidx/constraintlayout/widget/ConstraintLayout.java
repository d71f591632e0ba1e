// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX AAR can't be used here).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Constraint attributes (app:layout_constraint*) are not read. Children are placed by a simpler
 * rule: a child whose height is match_parent or 0dp is a layer that fills the whole content area
 * (for example a camera preview behind other views); every other child is stacked top to bottom
 * in XML order. A width of match_parent or 0dp spans the content width; a narrower child is placed
 * by android:layout_gravity (start by default). Margins and padding are honoured; GONE children
 * take no space.
 */
public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static boolean fillsWidth(LayoutParams lp) {
        return lp.width == ViewGroup.LayoutParams.MATCH_PARENT || lp.width == 0;
    }

    private static boolean isLayer(LayoutParams lp) {
        return lp.height == ViewGroup.LayoutParams.MATCH_PARENT || lp.height == 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;
        int stackHeight = 0;
        int layerHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin;
            int marginV = lp.topMargin + lp.bottomMargin;
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, padH + marginH,
                    fillsWidth(lp) ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, padV + marginV,
                    isLayer(lp) ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + marginH);
            if (isLayer(lp)) {
                layerHeight = Math.max(layerHeight, child.getMeasuredHeight() + marginV);
            } else {
                stackHeight += child.getMeasuredHeight() + marginV;
            }
        }
        int width = resolveSize(Math.max(maxWidth + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        // Unlike ConstraintLayout's solver, a wrapped height is the summed stack or the tallest
        // layer, whichever is larger, plus padding: stacked children of 40 and 60 beside a 200
        // layer, with 8 top and 8 bottom padding, give 216.
        int height = resolveSize(Math.max(Math.max(stackHeight, layerHeight) + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Second pass: spanning children and layers take the size that was finally chosen.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || !(fillsWidth(lp) || isLayer(lp))) {
                continue;
            }
            int childWidthSpec = fillsWidth(lp)
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, width - padH - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int childHeightSpec = isLayer(lp)
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height - padV - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x;
            // ConstraintLayout ignores android:layout_gravity, but here it sets x: centred in 300
            // of content width, a 100-wide child with a 10 left margin lands at left + 110.
            switch (Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    x = left + (right - left - w) / 2 + lp.leftMargin - lp.rightMargin;
                    break;
                case Gravity.RIGHT:
                    x = right - w - lp.rightMargin;
                    break;
                default:
                    x = left + lp.leftMargin;
                    break;
            }
            // Layers start at the top padding whatever was stacked before them and do not advance
            // y, so stacked children after them are placed as if the layer were absent.
            if (isLayer(lp)) {
                child.layout(x, getPaddingTop() + lp.topMargin, x + w, getPaddingTop() + lp.topMargin + h);
            } else {
                child.layout(x, y + lp.topMargin, x + w, y + lp.topMargin + h);
                y += lp.topMargin + h + lp.bottomMargin;
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private static final int[] ATTRS = {android.R.attr.layout_gravity};

        public int gravity = Gravity.NO_GRAVITY;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, ATTRS);
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                gravity = ((LayoutParams) source).gravity;
            }
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                gravity = ((LayoutParams) source).gravity;
            }
        }
    }
}
