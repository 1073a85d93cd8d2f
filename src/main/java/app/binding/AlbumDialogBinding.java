package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One binding class for three layouts that bind seven views each: the album-name dialog
 * (dialog_album: albumName, bottomLayout, btnCancel, btnOk, desc, title), a tag chip
 * (single_tag_layout: root, imgBackground, imgRemoveTag, tagContainer, tagContentContainer,
 * txtTag) and the walkthrough screen (continueButton, three guidelines, containerLayout,
 * videoView). Each field names the view at its place under the names its readers use; readers
 * cast to the type they need.
 */
public final class AlbumDialogBinding implements ViewBinding {
    public final View root;
    public final View albumName;
    public final View dialogView;
    public final View continueButton;
    public final View imgBackground;
    public final View imgTagBackground;
    public final View imgRemoveTag;
    public final View tagContainer;
    public final View containerLayout;
    public final View videoView;
    public final View txtTag;
    public final View txtTagName;
    public final View tagText;
    public final View titleText;

    public AlbumDialogBinding(View root, View first, View second, View third, View fourth, View fifth, View sixth) {
        this.root = root;
        this.albumName = first;
        this.dialogView = first;
        this.continueButton = first;
        this.imgBackground = second;
        this.imgTagBackground = second;
        this.imgRemoveTag = third;
        this.tagContainer = fourth;
        this.containerLayout = fifth;
        this.videoView = sixth;
        this.txtTag = sixth;
        this.txtTagName = sixth;
        this.tagText = sixth;
        this.titleText = sixth;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
