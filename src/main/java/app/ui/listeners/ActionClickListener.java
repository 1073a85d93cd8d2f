/*
 * Routes button clicks from several screens through one View.OnClickListener. The integer chosen
 * at construction selects a branch, and the stored target object is cast to the screen or view
 * binding that branch expects. The branches close a screen, send a share action to the current
 * edit fragment, open the background editor, the date and time setting screen or the calendar,
 * change the scanner zoom, forward a click, or reset a group of size options. Each branch returns
 * after its work, so exactly one runs per click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import app.albumedit.BaseEditFragment;
import app.album2.AlbumImageModel;
import app.binding.PrivacyPolicyBinding;
import app.binding.SizeOptionsBinding;
import app.database.DateTagEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.imagehistory.EmptyUnitAction2;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;

import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity;
import com.elsadex.weldevikUP.ui.design.ChangeDesignActivity;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;


import app.util.ClickDebounce;

/**
 * The actionType and target must be paired correctly. A target of the wrong type for its branch
 * makes the cast throw ClassCastException on click, not at construction.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0 through 7 each select their own case. Any other value falls to the default branch,
     * which expects a SizeOptionsBinding.
     */
    public final int actionType;

    public final Object target;

    public ActionClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionType;
        // allowed is only changed by the debounce in case 1, and imageType stays 0 unless case 2
        // finds an image entity.
        boolean allowed = true;
        int imageType = 0;
        Object target = this.target;
        switch (action) {
            case 0:
                ChangeDesignActivity changeDesignActivity = (ChangeDesignActivity) target;
                int designMode = ChangeDesignActivity.DEFAULT_MODE;

                // checkNotNullParameter throws if the target is null, reporting the parameter as
                // "this$0"; the other branches do the same check with their own names.
                Intrinsics.checkNotNullParameter(changeDesignActivity, "this$0");
                changeDesignActivity.finish();
                return;

            case 1:
                ImageHistoryActivity imageHistoryActivity = (ImageHistoryActivity) target;
                PhotoTagFilterScreenActivity.ImageTagFilter filterCompanion = ImageHistoryActivity.tagFilterState;

                Intrinsics.checkNotNullParameter(imageHistoryActivity, "this$0");
                // Ignore clicks that come within 1200 ms of the last accepted one.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    allowed = false;
                } else {
                    // The time is stored only when a click is accepted. For example, if a click is
                    // accepted at 5000 ms, a tap at 6000 ms is ignored and a tap at 6300 ms is
                    // accepted.
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (allowed) {
                    BaseEditFragment baseEditFragment = imageHistoryActivity.currentFragment;
                    // With no current fragment the click does nothing, but it has still used up
                    // the debounce window.
                    if (baseEditFragment != null) {
                        baseEditFragment.performAction(BaseEditFragment.EditAction.SHARE, EmptyUnitAction2.INSTANCE);
                        return;
                    }
                    return;
                }
                return;

            case 2:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) target;
                float scale = ImagePreviewActivity.defaultZoom;

                Intrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                imagePreviewActivity.previewFlag = false;
                ImagePreviewActivity.ImgSliderData imgSliderData = imagePreviewActivity.sliderData;
                AlbumImageModel albumImageModel = imgSliderData.imageModel;
                WeldevikImageEntitiesModel entitiesModel;
                WeldevikImageEntity imageEntity;
                String str;
                // If any link is missing (image model, entity model, entity or its path), the
                // string form of Uri.EMPTY is used instead, so Uri.parse never receives null.
                if (albumImageModel == null || (entitiesModel = albumImageModel.weldevikImageEntityModel) == null
                        || (imageEntity = entitiesModel.weldevikImageEntity) == null || (str = imageEntity.imagePath) == null) {


                    str = Uri.EMPTY.toString();

                    Intrinsics.checkNotNullExpressionValue(str, "EMPTY.toString()");
                }
                Uri parsedUri = Uri.parse(str);
                int editMode = EditImageBackgroundActivity.DEFAULT_MODE;
                String path = parsedUri.getPath();
                // A parsed URI with no path component also falls back to the string form of
                // Uri.EMPTY, so the File constructor never gets null.
                if (path == null) {


                    path = Uri.EMPTY.toString();
                }
                // Only the path of the stored URI is kept, and it is rebuilt as a file URI through
                // Uri.fromFile before it is handed to the editor.
                String uri = Uri.fromFile(new File(path)).toString();

                AlbumImageModel albumImageModel2 = imgSliderData.imageModel;
                WeldevikImageEntitiesModel entitiesModel2;
                WeldevikImageEntity imageEntity2;
                if (albumImageModel2 != null && (entitiesModel2 = albumImageModel2.weldevikImageEntityModel) != null
                        && (imageEntity2 = entitiesModel2.weldevikImageEntity) != null) {
                    // imageType stays 0 when the entity chain is incomplete, and in that case the
                    // entity passed below is null.
                    imageType = imageEntity2.imageType;
                }
                WeldevikImageEntitiesModel entitiesModel3;
                WeldevikImageEntity weldevikImageEntity = albumImageModel2 != null
                        && (entitiesModel3 = albumImageModel2.weldevikImageEntityModel) != null ? entitiesModel3.weldevikImageEntity : null;

                // The activity's edit mode, image index, album type and sort order are passed
                // through, so the editor receives the preview's current position and ordering.
                EditImageBackgroundActivity.Launcher.launch(imagePreviewActivity, uri, imageType, weldevikImageEntity, 1, imagePreviewActivity.getEditMode(), imagePreviewActivity.getImageIndex(), imagePreviewActivity.getAlbumType(), imagePreviewActivity.getSortOrder());
                return;

            case 3:
                ProfileActivity profileActivity = (ProfileActivity) target;
                int profileFlag = ProfileActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                kotlin.Lazy preferencesLazy = AppPreferences.instance;
                // The screen closes only when the preference reports the profile as shown;
                // otherwise the click is ignored.
                if (AppPreferences.Companion.getInstance().isProfileShown()) {
                    profileActivity.finish();
                    return;
                }
                return;

            case 4:
                CaptureDetailsScreenActivity captureDetailsScreenActivity = (CaptureDetailsScreenActivity) target;
                int unsetValue = CaptureDetailsScreenActivity.UNSET_VALUE;

                Intrinsics.checkNotNullParameter(captureDetailsScreenActivity, "this$0");
                // dateTimeInfo may be null; DateTagEntity is Serializable, so it can travel as the
                // "dateTagEntity" extra. The setting screen is started through locationLauncher
                // rather than startActivity, so its result comes back to that launcher's callback.
                DateTagEntity dateTagEntity = captureDetailsScreenActivity.dateTimeInfo;
                Intent intent = new Intent(captureDetailsScreenActivity, DateAndTimeSettingActivity.class);
                intent.putExtra("dateTagEntity", dateTagEntity);
                captureDetailsScreenActivity.locationLauncher.launch(intent);
                return;

            case 5:
                BelleNorActivity belleNorActivity = (BelleNorActivity) target;
                float ratio = BelleNorActivity.DEFAULT_RATIO;

                Intrinsics.checkNotNullParameter(belleNorActivity, "this$0");
                float ratio2 = BelleNorActivity.DEFAULT_RATIO;
                // If the zoom level is already 2, applyZoom is skipped, so repeated taps do not
                // reapply the same zoom.
                if (BelleNorActivity.ZoomHelper.getZoomLevel() == 2) {
                    return;
                }
                BelleNorActivity.ZoomHelper.setZoomLevel(2);
                belleNorActivity.applyZoom();
                return;

            case 6:
                TopScreenActivity topScreenActivity = (TopScreenActivity) target;
                int initialState = TopScreenActivity.NO_VALUE;

                Intrinsics.checkNotNullParameter(topScreenActivity, "this$0");
                // The calendar opens only when BelleNorActivity2.isClickAllowed approves this
                // activity; otherwise nothing happens.
                if (BelleNorActivity2.isClickAllowed(topScreenActivity)) {
                    topScreenActivity.startActivity(new Intent(topScreenActivity, CalendarActivity.class));
                    return;
                }
                return;

            case 7:
                PrivacyPolicyBinding privacyPolicyBinding = (PrivacyPolicyBinding) target;
                Intrinsics.checkNotNullParameter(privacyPolicyBinding, "$this_with");
                // performClick makes the clickTarget view run its own click handling, so this view
                // acts the same as tapping clickTarget.
                privacyPolicyBinding.clickTarget.performClick();
                return;

            default:
                SizeOptionsBinding sizeOptionsBinding = (SizeOptionsBinding) target;
                // Resets the options to the first choice: firstButton is enabled, firstRadio is
                // checked and the other three radios are cleared, so only one stays checked.
                Intrinsics.checkNotNullParameter(sizeOptionsBinding, "$this_with");
                ((Button) sizeOptionsBinding.firstButton).setEnabled(true);
                ((RadioButton) sizeOptionsBinding.firstRadio).setChecked(true);
                ((RadioButton) sizeOptionsBinding.secondRadio).setChecked(false);
                ((RadioButton) sizeOptionsBinding.thirdRadio).setChecked(false);
                ((RadioButton) sizeOptionsBinding.fourthRadio).setChecked(false);
                return;
        }
    }
}
