/*
 * Binds the colour, preset image and album panel of the history background editor. bind hands the
 * panel's root to the private constructor, which finds each child by id through find in field
 * order. It stops at the first missing id with a NullPointerException naming that resource. The
 * fields form three sets of button, layout, icon and label, then list containers and a row of
 * action buttons.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The colour/preset/photo panel of activity_edit_image_history_background.xml. */
public final class HistoryColorEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout colorEditOptionsConstraint;
    public final LinearLayout colorModeButton;
    public final LinearLayout layoutColorMode;
    public final ImageView imageViewColorMode;
    public final TextView textViewColorMode;
    public final View colorSpace1;
    public final LinearLayout presetImgModeButton;
    public final LinearLayout layoutPresetImgMode;
    public final ImageView imageViewPresetImgMode;
    public final TextView textViewPresetImgMode;
    public final View imageSpace1;
    public final LinearLayout imageModeButton;
    public final LinearLayout layoutAlbumMode;
    public final ImageView imageViewAlbumMode;
    public final TextView textViewAlbumMode;
    public final FrameLayout colorListContainer;
    public final RecyclerView colorListRecyclerView;
    public final FrameLayout presetImgListContainer;
    public final RecyclerView presetImgRecyclerView;
    public final FrameLayout calendarBgColorContainer;
    public final LinearLayout layoutImageReplaceAndAdjustment;
    public final TextView btnImageReplacement;
    public final TextView btnImageAdjustment;
    public final TextView btnDiscard;
    public final TextView btnDownload;
    public final TextView settingButton;

    /**
     * find throws on the first absent id, so construction is all or nothing: a caller either gets
     * every field set or gets no binding at all.
     */
    private HistoryColorEditBinding(View view) {
        // An unchecked cast: the panel root must be a FrameLayout, or a ClassCastException is
        // thrown before any lookup.
        root = (FrameLayout) view;
        colorEditOptionsConstraint = find(view, R.id.colorEditOptionsConstraint);
        colorModeButton = find(view, R.id.colorModeButton);
        layoutColorMode = find(view, R.id.layoutColorMode);
        imageViewColorMode = find(view, R.id.imageViewColorMode);
        textViewColorMode = find(view, R.id.textViewColorMode);
        colorSpace1 = find(view, R.id.colorSpace1);
        presetImgModeButton = find(view, R.id.presetImgModeButton);
        layoutPresetImgMode = find(view, R.id.layoutPresetImgMode);
        imageViewPresetImgMode = find(view, R.id.imageViewPresetImgMode);
        textViewPresetImgMode = find(view, R.id.textViewPresetImgMode);
        imageSpace1 = find(view, R.id.imageSpace1);
        imageModeButton = find(view, R.id.imageModeButton);
        layoutAlbumMode = find(view, R.id.layoutAlbumMode);
        imageViewAlbumMode = find(view, R.id.imageViewAlbumMode);
        textViewAlbumMode = find(view, R.id.textViewAlbumMode);
        // Each list container and its RecyclerView are looked up separately, so the layout must
        // have both ids.
        colorListContainer = find(view, R.id.colorListContainer);
        colorListRecyclerView = find(view, R.id.colorListRecyclerView);
        presetImgListContainer = find(view, R.id.presetImgListContainer);
        presetImgRecyclerView = find(view, R.id.presetImgRecyclerView);
        calendarBgColorContainer = find(view, R.id.calendarBgColorContainer);
        layoutImageReplaceAndAdjustment = find(view, R.id.layoutImageReplaceAndAdjustment);
        btnImageReplacement = find(view, R.id.btnImageReplacement);
        btnImageAdjustment = find(view, R.id.btnImageAdjustment);
        btnDiscard = find(view, R.id.btnDiscard);
        btnDownload = find(view, R.id.btnDownload);
        settingButton = find(view, R.id.btnDownload);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Only bind is offered, with no inflate. ActivityEditBackgroundBinding calls it with the view
     * it found under layoutColorEdit.
     */
    public static HistoryColorEditBinding bind(View view) {
        return new HistoryColorEditBinding(view);
    }

    /**
     * The return type is taken from the field being assigned, so a view of the wrong class throws
     * ClassCastException at that assignment, not inside find.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName gives the full resource name of the missing id, so the failure
            // points at the exact view.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
