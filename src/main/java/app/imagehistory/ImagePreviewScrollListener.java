/*
 * Scroll listener for the preview list. It forwards both scroll-state changes and scroll movement
 * to the preview activity, without passing on the recycler view, the new state or the scroll
 * deltas.
 */
package app.imagehistory;

import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewScrollListener extends RecyclerView.OnScrollListener {
    public final ImagePreviewActivity activity;

    public ImagePreviewScrollListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A null recycler view throws before the superclass or the activity is reached.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        float scale = ImagePreviewActivity.SCALE_FACTOR;
        // The activity gets no state argument, so it must work out what it needs from its own
        // fields.
        activity.onListScrollStateChanged();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        float scale = ImagePreviewActivity.SCALE_FACTOR;
        // Runs on every scroll step, so the activity's handler is called often during a fling.
        activity.onListScrolled();
    }
}
