/*
 * Serves as one click handler for four unrelated views: type picks the behaviour, and first and
 * second carry the objects that behaviour needs. Type 0 handles an image history action button.
 * After a debounce it either passes the current images to a delete action or opens the album list
 * to build a new album. Type 1 forwards a preview click to the tag icon, type 2 closes a Balloon
 * popup and reports false, and any other type reports dismissal and closes a dialog.
 */
package app.imagehistory;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.album.listeners.AlbumListItem;
import app.album2.AlbumImageModel;
import app.albumedit.BaseEditFragment;
import app.albumedit.ListViewFragment;
import app.binding.ImagePreviewLayoutBinding;
import app.backup2.DialogFactory;
import app.bellenor.BelleNorActivity2;
import app.util.ClickDebounce;
import com.elsadex.weldevikUP.ui.album.AlbumListActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.instaxup.R;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are handled explicitly, and every other value
     * falls to the dialog branch.
     */
    public final int type;
    /**
     * Each branch casts the payloads to the types it expects, so a mismatched pair throws
     * ClassCastException on the first click, and a null payload fails the not-null checks.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ImageHistoryActivity imageHistoryActivity = (ImageHistoryActivity) this.first;
                String str = (String) this.second;
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
                Intrinsics.checkNotNullParameter(imageHistoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$viewType");
                // Ignore clicks that follow the last accepted one within 1200 ms.
                boolean clickAllowed;
                // The timestamp lives in the static ClickDebounce.lastClickTime, which
                // DialogClickListener and ImageHistoryClickListener also read and write, so an
                // accepted click in any of them blocks the others for 1200 ms; rejected clicks
                // leave the timestamp unchanged.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    clickAllowed = false;
                } else {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    ArrayList<AlbumImageModel> arrayListGetCurrentImageList = null;
                    // Only a ListViewFragment supplies the image list; with any other fragment, or
                    // none, the list stays null and the non-album path shows the selection prompt.
                    ListViewFragment listViewFragment = imageHistoryActivity.currentFragment instanceof ListViewFragment ? (ListViewFragment) imageHistoryActivity.currentFragment : null;
                    if (listViewFragment != null) {
                        arrayListGetCurrentImageList = listViewFragment.getCurrentImageList();
                    }
                    if (Intrinsics.areEqual(str, "view_album")) {
                        AlbumListItem sourceAlbum = imageHistoryActivity.getSourceAlbum();
                        BaseEditFragment baseEditFragment = imageHistoryActivity.currentFragment;
                        if (baseEditFragment != null) {
                            // With no fragment attached, the view_album click does nothing, yet it
                            // has still used up the debounce window.
                            baseEditFragment.performAction(BaseEditFragment.EditAction.DELETE, new ImageHistoryLoadAction(imageHistoryActivity, sourceAlbum, arrayListGetCurrentImageList));
                        }
                    } else if (arrayListGetCurrentImageList == null || arrayListGetCurrentImageList.isEmpty()) {
                        String string = imageHistoryActivity.getString(R.string.please_select_images);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_select_images)");
                        String string2 = imageHistoryActivity.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
                        DialogFactory.createOkDialog(imageHistoryActivity, string, string2, EmptyUnitAction.INSTANCE).show();
                    } else {
                        Intent intent = new Intent(imageHistoryActivity, (Class<?>) AlbumListActivity.class);
                        // The result returns through the activity's activityResultLauncher; this
                        // extra key is the one CompatUtils.getNewAlbumImageList reads.
                        intent.putExtra("new_album_img_list_intent_key", arrayListGetCurrentImageList);
                        intent.putExtra("is_new_album_from_intent_key", 1);
                        imageHistoryActivity.activityResultLauncher.launch(intent);
                    }
                }
                break;
            case 1:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.first;
                ImagePreviewLayoutBinding imagePreviewLayoutBinding = (ImagePreviewLayoutBinding) this.second;
                float f = ImagePreviewActivity.previewScale;
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                Intrinsics.checkNotNullParameter(imagePreviewLayoutBinding, "$this_with");
                if (BelleNorActivity2.isClickAllowed(imagePreviewActivity)) {
                    imagePreviewLayoutBinding.iconTag.performClick();
                }
                break;
            case 2:
                Balloon balloon = (Balloon) this.first;
                Function2 onButtonClick = (Function2) this.second;
                Intrinsics.checkNotNullParameter(balloon, "$balloon");
                Intrinsics.checkNotNullParameter(onButtonClick, "$onButtonClick");
                // The popup is dismissed before the callback is told false.
                balloon.dismiss();
                onButtonClick.invoke(balloon, Boolean.FALSE);
                break;
            default:
                Function2 onDismiss = (Function2) this.first;
                Dialog dialog = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // Unlike the balloon branch, the callback runs first, with a null first argument,
                // and the dialog is dismissed afterwards.
                onDismiss.invoke(null, Boolean.FALSE);
                dialog.dismiss();
                break;
        }
    }
}
