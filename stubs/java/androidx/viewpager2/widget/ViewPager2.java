// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX AAR can't be used here).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Horizontal pages from a RecyclerView adapter: one bound view holder per position, each page
 * filling the pager, with the current item scrolled into view. A horizontal drag moves between
 * pages and settles on the nearest one (or the next one after a fling). Page changes are reported
 * to the callbacks in g (g.b is the registered list).
 */
public class ViewPager2 extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public final CompositeOnPageChangeCallback g = new CompositeOnPageChangeCallback();

    private RecyclerView.Adapter adapter;
    private final ArrayList<RecyclerView.ViewHolder> pages = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncPages();
        }
    };
    private int currentItem;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private boolean dragging;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        syncPages();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        // Jumps straight to the page even when smoothScroll is true; AndroidX ViewPager2 animates
        // the scroll in that case.
        scrollTo(item * getPageWidth(), 0);
        if (changed) {
            g.onPageSelected(item);
        }
    }

    public void b(int item) {
        setCurrentItem(item);
    }

    @SuppressWarnings("unchecked")
    private void syncPages() {
        // Creates and binds a holder for every position on each change, with no recycling;
        // AndroidX binds only pages near the current one through its inner RecyclerView.
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (pages.size() > count) {
            removeView(pages.remove(pages.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = i < pages.size() ? pages.get(i) : null;
            if (holder == null || holder.getItemViewType() != type) {
                RecyclerView.ViewHolder created = adapter.createViewHolder(this, type);
                if (holder != null) {
                    removeView(holder.itemView);
                    pages.set(i, created);
                } else {
                    pages.add(created);
                }
                // Forces full-size params; AndroidX instead throws IllegalStateException when a
                // page's own params are not match_parent.
                addView(created.itemView, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                holder = created;
            }
            adapter.bindViewHolder(holder, i);
        }
        if (count > 0 && currentItem > count - 1) {
            setCurrentItem(count - 1, false);
        }
        requestLayout();
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int pageWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int pageHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                            ? MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.getMode(heightMeasureSpec)));
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + i * pageWidth;
            child.layout(left, getPaddingTop(), left + pageWidth, getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(currentItem * pageWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && getChildCount() > 1 && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        getParent().requestDisallowInterceptTouchEvent(true);
        g.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return getChildCount() > 1;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDrag(event);
                }
                int pageWidth = Math.max(1, getPageWidth());
                int maxScroll = (getChildCount() - 1) * pageWidth;
                int x = Math.max(0, Math.min(getScrollX() + Math.round(lastX - event.getX()), maxScroll));
                lastX = event.getX();
                scrollTo(x, 0);
                g.onPageScrolled(x / pageWidth, (x % pageWidth) / (float) pageWidth, x % pageWidth);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int width = Math.max(1, getPageWidth());
                    int target = Math.round(getScrollX() / (float) width);
                    if (Math.abs(velocity) > minFlingVelocity) {
                        target = velocity < 0 ? (int) Math.ceil(getScrollX() / (float) width) : getScrollX() / width;
                    }
                    dragging = false;
                    setCurrentItem(target, true);
                    // Goes straight from dragging to idle with no settling state, and the jump
                    // sends no onPageScrolled; AndroidX reports SCROLL_STATE_SETTLING and scroll
                    // progress while it animates.
                    g.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    /** Hears page changes; each hook is optional. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
