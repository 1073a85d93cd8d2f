package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of an album's menu: every row keeps start and end padding, the first row gets the top
 * padding, the last row the bottom padding, and each other row is set off by spacing.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int start;
    private final int end;
    private final int top;
    private final int bottom;
    private final int spacing;

    public GridSpacingDecoration(int start, int end, int top, int bottom, int spacing) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = start;
        outRect.right = end;
        outRect.top = position == 0 ? top : spacing;
        outRect.bottom = position == count - 1 ? bottom : 0;
    }
}
