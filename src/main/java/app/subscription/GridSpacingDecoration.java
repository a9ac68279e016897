/*
 * RecyclerView decoration that gives each item insets from its column index, so the gaps between
 * and around columns all equal spacing.
 */
package app.subscription;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        // Adapter position can be NO_POSITION while adapter updates are pending, so the layout
        // position is used instead.
        if (position == RecyclerView.NO_POSITION) {
            position = recyclerView.getChildLayoutPosition(view);
        }
        int spanCount = this.spanCount;
        // spanCount must be nonzero or this divides by zero.
        int column = position % spanCount;
        int spacing = this.spacing;
        // Spread the spacing evenly so every column ends up the same width
        rect.left = spacing - ((column * spacing) / spanCount);
        // Example, spanCount 3 and spacing 30: columns 0, 1, 2 get left 30, 20, 10 and right 10,
        // 20, 30, so each inner gap is 10+20=30 and every item loses 40.
        rect.right = ((column + 1) * spacing) / spanCount;
        // Only the first row, positions below spanCount, gets a top inset; every item gets a
        // bottom one, so rows are separated by spacing once.
        if (position < spanCount) {
            rect.top = spacing;
        }
        rect.bottom = spacing;
    }
}
