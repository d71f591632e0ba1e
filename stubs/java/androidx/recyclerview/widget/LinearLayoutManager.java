// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX AAR can't be used here).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Unlike the library, it lays out nothing; RecyclerView here reads only its orientation and
 * reverse flag.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }
}
