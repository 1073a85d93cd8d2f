/*
 * Handles a click on an image in the preview list. It checks that the item and its view are
 * non-null. After 100 ms on the main thread it runs an ImagePreviewTask that opens the zoomable
 * preview at the clicked position, using the view for the shared-element transition.
 */
package app.imagehistory;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.album2.AlbumImageModel;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class ImagePreviewClickHandler extends Lambda implements Function3 {
    public final ImagePreviewActivity activity;
    public final ArrayList<AlbumImageModel> items;

    public ImagePreviewClickHandler(ImagePreviewActivity activity, ArrayList<AlbumImageModel> items) {
        super(3);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2) {
        AlbumImageModel item = (AlbumImageModel) obj;
        View view = (View) p1;
        // The position arrives boxed as a Number and is unboxed to an int here.
        int position = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        // Each click makes its own Handler and nothing here cancels a pending post, so clicks less
        // than 100 ms apart each schedule a launch.
        new Handler(Looper.getMainLooper()).postDelayed(new ImagePreviewTask(activity, items, view, position), 100L);
        return Unit.INSTANCE;
    }
}
