package app.album.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.album2.AlbumImageModel;

import app.backup2.DialogFactory;

import app.binding.DateAndTimeSettingBinding;
import app.binding.GuidelineBinding;
import app.binding.PreviewBinding;
import app.binding.SizeOptionsBinding;

import app.util.ClickDebounce;

import app.bellenor.BelleNorActivity2;

/* import app.cropimage.CropBounds; */

/* import of a branch that stays out of the build (case 4)
import app.date.TimeSelection;
*/

import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;

import util.ImageRotationUtils;

import app.imagehistory.SaveImageAction;
import app.imagehistory.SaveImageCallback;

import app.menu.listeners.PrivacyDialogHideAction;
import app.menu.listeners.ProfileNavigationHandler;

import app.permissions.PermissionManager;

import app.preferences.AppPreferences;

import app.topscreen.CameraPermissionRationale;
import app.topscreen.StoragePermissionHandler;

import com.elsadex.weldevikUP.ui.album.AlbumListActivity;
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
/* import of a branch that stays out of the build (case 3)
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity;
*/
/* import of a branch that stays out of the build (case 3)
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageView;
*/
import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.weldevikUP.ui.menu.NewsDetailActivity;
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.elsadex.instaxup.R;

// ga.d_2: only the library branch below names it (out of the build)

import java.util.ArrayList;

// One click listener shared by several screens; kind selects the action and target is its receiver
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind picks the case in onClick and target must be the type that case casts to, or the click
     * throws ClassCastException. Kinds outside 0..13 reach the default case.
     */
    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AlbumListActivity activity = (AlbumListActivity) this.target;
                // The result has to be set before finish so the caller receives code 1112.
                activity.setResult(1112);
                activity.finish();
                return;
            }
            case 1: {
                CalendarActivity activity = (CalendarActivity) this.target;
                // While the overlay is visible the click does nothing.
                if (!activity.getOverlayVisible()) {
                    activity.finish();
                }
                return;
            }
            case 2: {
                PreviewBinding binding = (PreviewBinding) this.target;
                ViewPager2 pager = (ViewPager2) binding.pager;
                // Go to the previous page, wrapping around to the last one
                int previous = pager.getCurrentItem() - 1;
                // Wraps from the first page to the last: on page 0 with 5 items it moves to page
                // 4. With no adapter it falls back to page 0.
                if (previous <= -1) {
                    RecyclerView.Adapter adapter = pager.getAdapter();
                    previous = (adapter != null ? adapter.getItemCount() : 1) - 1;
                }
                pager.setCurrentItem(previous);
                return;
            }
            /* app branch of CropImageActivity, which exists nowhere and nothing starts; no app file builds this kind, so it stays out of the build
            case 3: {
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                // 0 is RESULT_CANCELED. The highlights are cleared, the placeholder is shown (0 =
                // VISIBLE) and the crop view is hidden (8 = GONE) before the exit transition
                // starts.
                cropImageActivity.setResult(0);
                CropImageView cropImageView = cropImageActivity.cropView;
                if (cropImageView != null) {
                    ArrayList<CropBounds> arrayList = cropImageView.highlightViews;
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                }
                View view = cropImageActivity.placeholderView;
                if (view != null) {
                    view.setVisibility(0);
                }
                View cropImageView2 = cropImageActivity.cropView;
                if (cropImageView2 != null) {
                    cropImageView2.setVisibility(8);
                }
                cropImageActivity.finishAfterTransition();
                return;
            }
            */
            /* app branch of another version of DateAndTimeSettingActivity (timeSelection and app.date.TimeSelection exist nowhere; the screen clears its time itself with imgRemoveTime); no app file builds this kind, so it stays out of the build
            case 4: {
                DateAndTimeSettingActivity activity = (DateAndTimeSettingActivity) this.target;
                DateAndTimeSettingBinding binding = activity.binding;
                // Empties the time field and restores its hint. A present selection is only
                // flagged as cleared, not discarded.
                binding.txtTime.setText("");
                DateAndTimeSettingBinding binding2 = activity.binding;
                String hint = activity.getString(R.string.choose_time);
                binding2.txtTime.setHint(hint);
                TimeSelection timeSelection = activity.timeSelection;
                if (timeSelection != null) {
                    timeSelection.cleared = true;
                }
                return;
            }
            */
            case 5: {
                ImageHistoryActivity activity = (ImageHistoryActivity) this.target;
                // Ignore clicks that come within 1200 ms of the last accepted one
                boolean allowed = true;
                // lastClickTime is static, so the window is shared by every screen using
                // ClickDebounce. A rejected click leaves the time unchanged: after a click
                // accepted at 1000 ms, one at 2100 ms is ignored and one at 2200 ms goes through.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    allowed = false;
                } else {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (allowed) {
                    activity.onActionClick();
                }
                return;
            }
            case 6: {
                ImagePreviewActivity activity = (ImagePreviewActivity) this.target;
                // Any null link in the chain below drops the click silently.
                if (BelleNorActivity2.isClickAllowed(activity)) {
                    ImagePreviewActivity.PreviewState previewState = activity.previewState;
                    if (previewState != null) {
                        AlbumImageModel image = previewState.currentImage;
                        if (image != null) {
                            WeldevikImageEntitiesModel weldevikImage = image.weldevikImageEntityModel;
                            if (weldevikImage != null) {
                                WeldevikImageEntity entity = weldevikImage.weldevikImageEntity;
                                if (entity != null) {
                                    String filePath = entity.imagePath;
                                    // Map the entity's image type to the ordinal the save call expects
                                    int ordinal = 4;
                                    int imageType = entity.imageType;
                                    if (imageType != 0) {
                                        if (imageType == 1) {
                                            ordinal = 3;
                                        } else if (imageType == 2) {
                                            ordinal = 2;
                                        } else if (imageType != 3) {
                                            ordinal = 1;
                                        }
                                    } else {
                                        ordinal = 1;
                                    }
                                    SaveImageCallback callback = new SaveImageCallback(activity, entity);
                                    SaveImageAction.save(activity, filePath, ImageRotationUtils.toDegrees(ordinal), callback);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                ImagePreviewZoomableActivity activity = (ImagePreviewZoomableActivity) this.target;
                if (BelleNorActivity2.isClickAllowed(activity)) {
                    // selectedPosition is static, so it holds whichever position was last stored by
                    // any instance.
                    AlbumImageModel image = (AlbumImageModel) activity.getImageList().get(ImagePreviewZoomableActivity.selectedPosition);
                    if (image != null) {
                        WeldevikImageEntitiesModel weldevikImage = image.weldevikImageEntityModel;
                        if (weldevikImage != null) {
                            WeldevikImageEntity entity = weldevikImage.weldevikImageEntity;
                            if (entity != null) {
                                String filePath = entity.imagePath;
                                // Map the entity's image type to the ordinal the save call expects
                                int ordinal = 4;
                                int imageType = entity.imageType;
                                if (imageType != 0) {
                                    if (imageType == 1) {
                                        ordinal = 3;
                                    } else if (imageType == 2) {
                                        ordinal = 2;
                                    } else if (imageType != 3) {
                                        ordinal = 1;
                                    }
                                } else {
                                    ordinal = 1;
                                }
                                SaveImageAction callback = new SaveImageAction(activity, entity);
                                SaveImageAction.save(activity, filePath, ImageRotationUtils.toDegrees(ordinal), callback);
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                MenuActivity activity = (MenuActivity) this.target;
                // Until privacy is accepted, the dialog is shown instead of the profile. It is
                // kept in privacyDialog so the activity can reach it later.
                if (!AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed()) {
                    // Stored where both handlers dismiss it from; the dialog finds its page by the stored region.
                    (activity.dialogPrivacyPolicySetting = DialogFactory.createPrivacyPolicyDialog(activity, AppPreferences.Companion.getInstance().getCurrentAppRegion(), false, new ProfileNavigationHandler(activity), new PrivacyDialogHideAction(activity)))
                            .show();
                } else {
                    ProfileActivity.IntentLauncher.launchFromMenu(activity);
                }
                return;
            }
            case 9: {
                NewsDetailActivity activity = (NewsDetailActivity) this.target;
                // As the task root, finishing would leave no screen beneath, so the top screen is
                // started instead. Otherwise finish returns to the previous screen.
                if (activity.isTaskRoot()) {
                    Intent intent = new Intent(activity, TopScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    activity.finish();
                }
                return;
            }
            case 10: {
                TopScreenActivity activity = (TopScreenActivity) this.target;
                // The camera permission is requested only when the screen is ready and not already
                // processing.
                if (BelleNorActivity2.isClickAllowed(activity) && !activity.isProcessing) {
                    CameraPermissionRationale rationale = new CameraPermissionRationale(activity, new StoragePermissionHandler(activity));
                    PermissionManager.PermissionHelper.notifyPermissionResult(activity, new String[]{"android.permission.CAMERA"}, rationale);
                }
                return;
            }
            case 11: {
                GuidelineBinding binding = (GuidelineBinding) this.target;
                ((CheckBox) binding.firstGuide).performClick();
                return;
            }
            case 12: {
                SizeOptionsBinding binding = (SizeOptionsBinding) this.target;
                View btnNext = binding.firstButton;
                // Resets the choice to the first option, which is always a valid selection, so
                // Next can be enabled.
                btnNext.setEnabled(true);
                ((RadioButton) binding.firstRadio).setChecked(true);
                ((RadioButton) binding.secondRadio).setChecked(false);
                ((RadioButton) binding.thirdRadio).setChecked(false);
                ((RadioButton) binding.fourthRadio).setChecked(false);
                return;
            }
            case 13: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            /* library branch that R8 merged into this dispatcher (Material's clear-text end icon
               internals); no app file builds this kind, so it stays out of the build.
            default: {
                // Catches every other kind, negatives included, so the target must be a d_2.
                d_2 delegate = (d_2) this.target;
                EditText editText = delegate.e;
                // When e is null, q() is skipped as well.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                return;
            }
            */
        }
    }
}
