/*
 * Holds the preview screen's views exactly as given to the constructor. These are the correction,
 * edit and delete buttons, the recycler of pages, a nested toolbar binding, and icons with text
 * for calendar, location and tag, plus a date text. The class does no lookup, inflation or
 * checking, so each field is whatever the caller passed, null included.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_image_preview.xml, the library's preview pager; ImagePreviewActivity looks the views up. */
public final class ImagePreviewLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnCorrection;
    public final TextView btnDelete;
    public final TextView btnEdit;
    public final ImageView iconCalendar;
    public final ImageView iconLocation;
    public final ImageView iconTag;
    public final RecyclerView recycler;
    public final ToolbarBinding toolbar;
    public final TextView txtCalendar;
    public final TextView txtDate;
    public final TextView txtLocation;
    public final TextView txtTag;

    /**
     * toolbar is a binding rather than a view, so the caller must bind the toolbar's own subtree
     * before passing it in.
     */
    public ImagePreviewLayoutBinding(ConstraintLayout rootView, TextView btnCorrection, TextView btnDelete, TextView btnEdit,
                                     ImageView iconCalendar, ImageView iconLocation, ImageView iconTag, RecyclerView recycler,
                                     ToolbarBinding toolbar, TextView txtCalendar, TextView txtDate, TextView txtLocation, TextView txtTag) {
        this.rootView = rootView;
        this.btnCorrection = btnCorrection;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.iconCalendar = iconCalendar;
        this.iconLocation = iconLocation;
        this.iconTag = iconTag;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.txtCalendar = txtCalendar;
        this.txtDate = txtDate;
        this.txtLocation = txtLocation;
        this.txtTag = txtTag;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
