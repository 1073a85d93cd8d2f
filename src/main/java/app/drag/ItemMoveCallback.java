package app.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder for the library's list (a grid): an item may move in any direction, and each
 * step of the move is handed to the adapter; letting go ends the drag there. No swipe.
 */
public final class ItemMoveCallback extends ItemTouchHelper.Callback {

    /** The adapter that moves its items. */
    public interface DragListener {
        void moveItem(int fromIndex, int toIndex);

        void endDrag();
    }

    public final DragListener listener;

    /** Whether a long press starts the drag by itself (the list starts it by hand in sort mode). */
    public boolean isDragEnabled;

    public ItemMoveCallback(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.moveItem(viewHolder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.endDrag();
    }
}
