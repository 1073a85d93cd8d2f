package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Spacing of the library's gallery menu: as LinearSpacingDecoration, except that the rows listed
 * in exceptions (the search entry while a filter is on, which carries its own highlight) sit
 * right under the row above them, with no spacing between.
 */
public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int start;
    private final int end;
    private final int top;
    private final int bottom;
    private final List<Integer> exceptions;
    private final int spacing;

    public ListSpacingDecoration(int start, int end, int top, int bottom, List<Integer> exceptions, int spacing, Context context) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
        this.exceptions = exceptions;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = start;
        outRect.right = end;
        outRect.top = position == 0 ? top : exceptions.contains(position) ? 0 : spacing;
        outRect.bottom = position == count - 1 ? bottom : 0;
    }
}
