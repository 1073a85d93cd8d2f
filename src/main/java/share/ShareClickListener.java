/*
 * Shares the image the preview is showing: onClick casts target to the preview activity, reads its
 * current slider item, and hands that image's stored path, as a one-item uri list, to the share
 * intent it starts.
 */
package share;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import app.album2.AlbumImageModel;
import app.backup2.ImageUtils2;
import app.bellenor.BelleNorActivity2;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;

/**
 * Share button of the image preview (kind 2): the image on screen goes to the share chooser
 * through the app's FileProvider.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be an ImagePreviewActivity; any other object throws ClassCastException here.
        ImagePreviewActivity activity = (ImagePreviewActivity) target;
        AlbumImageModel current = activity.sliderData.imageEntitiesModel;
        // When isClickAllowed refuses the click or no image is loaded, nothing is shared.
        if (!BelleNorActivity2.isClickAllowed(activity) || current == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(current.weldevikImageEntityModel.weldevikImageEntity.imagePath));
        activity.startActivity(ImageUtils2.createShareIntent(activity, uris));
    }
}
