package app.imagehistory;

import java.util.ArrayList;

import app.album2.AlbumImageModel;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.SliderSetupAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What the preview does once an image was deleted (the deleted image and its former index): the
 * library is told to reload (result 202), the pager reloads and shows the image next to the
 * deleted one, and the preview closes when no image is left.
 */
public final class BottomMultiSelectionBinding implements Function2<AlbumImageModel, Integer, Unit> {
    public final ImagePreviewActivity activity;

    public BottomMultiSelectionBinding(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(AlbumImageModel deleted, Integer index) {
        ImagePreviewActivity.ImgSliderData data = activity.sliderData;
        ArrayList<AlbumImageModel> before = data.imageEntitiesModelList;
        if (before != null && index != null && index >= 0 && before.size() > 1) {
            data.select(before.get(index + 1 < before.size() ? index + 1 : index - 1));
        }
        activity.setResult(202);
        activity.loadImages(new SliderSetupAction(activity));
        if (data.imageEntitiesModelList == null || data.imageEntitiesModelList.isEmpty()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
