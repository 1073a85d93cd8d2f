package com.elsadex.weldevikUP.ui.imagehistory;

import app.album.events.AlbumEvent;
import app.album2.AlbumImageModel;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A favourite toggled in the zoomable preview joins the preview's pending changes (saved in
 * onPause), and the heart follows it when it is the image on screen.
 */
public final class SelectionChangeHandler implements Consumer<AlbumEvent.FavouriteItemChanged> {
    public final ImagePreviewActivity activity;

    public SelectionChangeHandler(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(AlbumEvent.FavouriteItemChanged event) {
        AlbumImageModel image = event.albumImageModel;
        String uuid = image.albumImageEntity.uuid;
        image.albumImageEntity.needsSync = event.favorite;
        activity.previewImages.removeIf(pending -> pending.albumImageEntity.uuid.equals(uuid));
        activity.previewImages.add(image);
        AlbumImageModel current = activity.sliderData.imageEntitiesModel;
        if (current != null && current.albumImageEntity.uuid.equals(uuid)) {
            activity.layoutBinding.toolbar.heartIcon.setSelected(event.favorite);
        }
    }
}
