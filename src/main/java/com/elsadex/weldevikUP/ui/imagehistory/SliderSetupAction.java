/*
 * Opens the preview pager on the image the screen was started with. It finds that image's index by
 * uuid in the loaded list, selects it in the slider data and saves the index in the static
 * savedPosition. It then gives the pager a new adapter over the same list and scrolls to that
 * index. Last, it refreshes the info views and the heart.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import java.util.ArrayList;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.carousel.ImagePreviewAdapter;
import app.imagehistory.ImagePreviewClickHandler;
import app.imagehistory.ImagePreviewTapHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the preview's images are loaded: the pager gets its adapter and opens on the image the
 * screen was started with (the first one when that image is not in the list).
 */
public final class SliderSetupAction implements Function0<Unit> {
    public final ImagePreviewActivity activity;

    public SliderSetupAction(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ImagePreviewActivity.ImgSliderData data = activity.sliderData;
        ArrayList<AlbumImageModel> images = data.imageEntitiesModelList;
        // The index stays 0 when no image was opened or its uuid is not in the list; an opened
        // uuid at index 3 of 5 gives 3.
        int start = 0;
        AlbumImageModel opened = data.imageEntitiesModel;
        if (opened != null) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).albumImageEntity.uuid.equals(opened.albumImageEntity.uuid)) {
                    start = i;
                    break;
                }
            }
        }
        // The list must hold at least one image, since index 0 is read even when nothing matched.
        AlbumImageModel current = images.get(start);
        data.select(current);
        // PreviewSharedElementCallback reads this static index to pick the page whose shadow image
        // ends the return transition.
        ImagePreviewActivity.savedPosition = start;
        activity.adapter = new ImagePreviewAdapter(activity, images, new ImagePreviewClickHandler(activity, images), new ImagePreviewTapHandler(activity));
        activity.layoutBinding.recycler.setAdapter(activity.adapter);
        // Scrolling follows setAdapter so that the position exists in the new adapter.
        activity.layoutManager.scrollToPosition(start);
        activity.updateInfoViews();
        // The heart comes from the database's album membership, not from the preview's pending
        // changes.
        activity.layoutBinding.toolbar.heartIcon.setSelected(WeldevikDatabaseClient.isImageInAlbum(current));
        return Unit.INSTANCE;
    }
}
