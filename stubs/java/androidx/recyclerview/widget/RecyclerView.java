// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX AAR can't be used here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * An adapter-driven list: one view holder per item, created and bound through the adapter and
 * laid out in a line by the layout manager's orientation (vertical when none is set, since
 * app:layoutManager is not read). Views are not recycled; any adapter change rebinds every
 * position, reusing a holder while its view type still matches. Drag scrolls along the list.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncHolders();
        }
    };
    private final int touchSlop;
    private int contentLength;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        syncHolders();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * With no layout manager the library lays out no children at all; here a null manager still
     * lays them out as a vertical list.
     */
    private boolean isVertical() {
        return layoutManager == null || layoutManager.canScrollVertically();
    }

    @SuppressWarnings("unchecked")
    private void syncHolders() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.getItemViewType() != type) {
                ViewHolder created = adapter.createViewHolder(this, type);
                if (holder != null) {
                    removeView(holder.itemView);
                    holders.set(i, created);
                } else {
                    holders.add(created);
                }
                addView(created.itemView, i);
                holder = created;
            }
            adapter.bindViewHolder(holder, i);
        }
        requestLayout();
        invalidate();
    }

    private static int mainAxisSpec(int parentSpec, int used, int childSize) {
        if (childSize >= 0) {
            return MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        }
        if (childSize == ViewGroup.LayoutParams.MATCH_PARENT && MeasureSpec.getMode(parentSpec) != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(parentSpec) - used), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int main = 0;
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin;
            int marginV = lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(getChildMeasureSpec(widthSpec, padH + marginH, lp.width),
                        mainAxisSpec(heightSpec, padV + marginV, lp.height));
                main += child.getMeasuredHeight() + marginV;
                cross = Math.max(cross, child.getMeasuredWidth() + marginH);
            } else {
                child.measure(mainAxisSpec(widthSpec, padH + marginH, lp.width),
                        getChildMeasureSpec(heightSpec, padV + marginV, lp.height));
                main += child.getMeasuredWidth() + marginH;
                cross = Math.max(cross, child.getMeasuredHeight() + marginV);
            }
        }
        contentLength = main;
        if (vertical) {
            setMeasuredDimension(resolveSize(Math.max(cross + padH, getSuggestedMinimumWidth()), widthSpec),
                    resolveSize(Math.max(main + padV, getSuggestedMinimumHeight()), heightSpec));
        } else {
            setMeasuredDimension(resolveSize(Math.max(main + padH, getSuggestedMinimumWidth()), widthSpec),
                    resolveSize(Math.max(cross + padV, getSuggestedMinimumHeight()), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
        int pos = vertical ? getPaddingTop() : getPaddingLeft();
        int count = getChildCount();
        for (int n = 0; n < count; n++) {
            View child = getChildAt(reverse ? count - 1 - n : n);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int x = getPaddingLeft() + lp.leftMargin;
                child.layout(x, pos + lp.topMargin, x + w, pos + lp.topMargin + h);
                pos += lp.topMargin + h + lp.bottomMargin;
            } else {
                int y = getPaddingTop() + lp.topMargin;
                child.layout(pos + lp.leftMargin, y, pos + lp.leftMargin + w, y + h);
                pos += lp.leftMargin + w + lp.rightMargin;
            }
        }
        scrollBy(0, 0);
    }

    private int maxScroll() {
        int viewport = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - viewport);
    }

    /**
     * The library's scrollTo only logs a warning and does not move; this one moves the whole
     * view's scroll offset, clamped to 0..maxScroll on the list's axis with the other axis held at
     * 0. View.scrollBy goes through this method, so the scrollBy(0, 0) at the end of onLayout
     * pulls the offset back in range after the content shrinks.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = maxScroll();
        if (isVertical()) {
            super.scrollTo(0, Math.max(0, Math.min(y, max)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, max)), 0);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() ? contentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVertical() ? super.computeHorizontalScrollRange() : contentLength;
    }

    private float axis(MotionEvent event) {
        return isVertical() ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = axis(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && maxScroll() > 0 && Math.abs(axis(event) - lastTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = axis(event);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    /**
     * Unlike the library there is no fling, velocity tracking, nested scrolling or second-pointer
     * handling: scrolling follows one finger's movement and stops on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = axis(event);
                return maxScroll() > 0;
            case MotionEvent.ACTION_MOVE:
                int delta = Math.round(lastTouch - axis(event));
                lastTouch = axis(event);
                dragging = true;
                if (isVertical()) {
                    scrollBy(0, delta);
                } else {
                    scrollBy(delta, 0);
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    /**
     * The library asks the layout manager for default params and throws without one; here they
     * come from the orientation alone.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return isVertical() ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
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
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class LayoutManager {
        public abstract boolean canScrollVertically();
    }

    /** Hears adapter changes; every range change counts as a change of the whole data set here. */
    public abstract static class AdapterDataObserver {
        public abstract void onChanged();

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mItemViewType = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /**
     * Only insert and remove notices exist here; the library adapter also has
     * notifyDataSetChanged, notifyItemChanged, notifyItemMoved and stable ids.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you"
                        + " are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        /**
         * The library also stores the position and state flags in the holder before binding; this
         * only calls onBindViewHolder.
         */
        public final void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        /**
         * A null observer is accepted here, while the library throws IllegalArgumentException for
         * it.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observers.add(observer);
        }

        /**
         * Removing an observer that was never registered does nothing here; the library throws
         * IllegalStateException.
         */
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
