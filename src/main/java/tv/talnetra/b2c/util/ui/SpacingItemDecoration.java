/*
 * Sets grid item offsets so that a spacing taken from a dimension resource, read once as pixels in
 * the constructor, is shared between neighbouring columns. The column is the adapter position
 * modulo spanCount. With includeEdge, the outer edges and the first row's top also get the full
 * spacing; without it, spacing appears only between items.
 */
package tv.talnetra.b2c.util.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration
extends RecyclerView.ItemDecoration {
    private final Context context;
    private boolean includeEdge;
    private final int spacingResId;
    private final int spanCount;
    private int spacing;

    public SpacingItemDecoration(Context context, int spacingResId, int spanCount, boolean includeEdge) {
        super();
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        this.context = context;
        this.spacingResId = spacingResId;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
        this.spacing = this.context.getResources().getDimensionPixelSize(this.spacingResId);
    }

    // Splits the spacing evenly between the columns of a grid.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull((Object)outRect, "outRect");
        Intrinsics.checkParameterIsNotNull((Object)view, "view");
        Intrinsics.checkParameterIsNotNull((Object)parent, "parent");
        Intrinsics.checkParameterIsNotNull((Object)state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // Example with spacing 30 and spanCount 3: columns 0, 1 and 2 get left/right of 30/10,
            // 20/20 and 10/30, so every gap sums to 30.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            // Only the first row gets a top offset; every row gets a bottom offset, so each gap
            // between rows is a single spacing.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        // Example with spacing 30 and spanCount 3: left/right are 0/20, 10/10 and 20/0, so the
        // outer edges stay flush and inner gaps are 30.
        outRect.left = column * this.spacing / this.spanCount;
        outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
        // Rows after the first get a top offset, which puts the gap between rows without one above
        // the first row.
        if (position >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}
