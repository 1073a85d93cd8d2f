package app.imagehistory;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.r_2;
import app.album2.AlbumImageModel;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import dh.q;
import eh.Intrinsics;
import eh.Lambda;
import sg.Unit;

/**
 * Tap callback. Position is read but not used. After a 250 ms delay on the main looper it posts
 * new r_2(9, activity).
 */
public final class ImagePreviewTapHandler extends Lambda implements q {
    public final ImagePreviewActivity activity;

    public ImagePreviewTapHandler(ImagePreviewActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object d(Object obj, Object p1, Object p2) {
        AlbumImageModel item = (AlbumImageModel) obj;
        View view = (View) p1;
        ((Number) p2).intValue();
        Intrinsics.g(item, "item");
        Intrinsics.g(view, "view");
        new Handler(Looper.getMainLooper()).postDelayed(new r_2(9, activity), 250L);
        return Unit.a;
    }
}
