package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxup.R;

/**
 * The rule that sets an album's last menu entry (delete album, in red) apart from the others: a
 * one-pixel line across the menu above it.
 */
public final class ContextSpacingDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public ContextSpacingDecoration(Context context) {
        paint.setColor(context.getColor(R.color.album_menu_delete_text_color));
        paint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (count > 1 && parent.getChildAdapterPosition(child) == count - 1) {
                float y = child.getTop() - paint.getStrokeWidth();
                canvas.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
            }
        }
    }
}
