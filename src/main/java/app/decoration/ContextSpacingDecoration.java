package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider of a drop-down menu whose last entry stands apart (the delete entry): a hairline,
 * one density-independent pixel thick, drawn across the list above its last row.
 */
public final class ContextSpacingDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final float thickness;

    public ContextSpacingDecoration(Context context) {
        thickness = context.getResources().getDisplayMetrics().density;
        paint.setColor(0x33000000);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (last > 0 && parent.getChildAdapterPosition(child) == last) {
                float top = child.getTop() - thickness;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            }
        }
    }
}
