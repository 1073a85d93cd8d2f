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

/**
 * Tap callback. Position is read but not used. After a 250 ms delay on the main looper it posts
 * the activity's postponed enter transition.
 */
public final class ImagePreviewTapHandler extends Lambda implements Function3 {
    public final ImagePreviewActivity activity;

    public ImagePreviewTapHandler(ImagePreviewActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2) {
        AlbumImageModel item = (AlbumImageModel) obj;
        View view = (View) p1;
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        new Handler(Looper.getMainLooper()).postDelayed(activity::startPostponedEnterTransition, 250L);
        return Unit.INSTANCE;
    }
}
