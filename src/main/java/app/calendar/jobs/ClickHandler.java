package app.calendar.jobs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.backup2.DialogFactory;
import app.backup2.ViewUtils;
import app.binding.ActivityLayoutBinding;
/* import app.binding.CaptureCorrectionLayoutBinding; (only the commented correction case reads it) */
/* import app.binding.CaptureDetailsLayoutBinding; (the details screen binds ActivityLayoutBinding) */
import app.binding.HistoryMenuBinding;
import app.carousel.MenuAdapter;
import app.dropdown.DropDownMenuOption;
import app.film.ColorFilter;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;
import app.support.util.CommonUtils;
import app.util.ClickDebounce;

import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import databinding.ActivityCalendarBinding;
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
/* import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity; (only the commented correction case reads it) */
import com.elsadex.instaxup.R;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener shared by several screens. The selector fixes which types target and extra must be,
 * and a mismatch fails at the cast.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int selector;
    public final Object target;
    public final Object extra;

    public ClickHandler(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                CalendarActivity calendarActivity = (CalendarActivity) target;
                ActivityCalendarBinding calendarBinding = (ActivityCalendarBinding) extra;
                Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
                Intrinsics.checkNotNullParameter(calendarBinding, "$this_with");
                // ignore clicks that follow the previous one within 1200 ms
                boolean clickAllowed;
                // lastClickTime is static, so every ClickDebounce user shares one window. A
                // rejected click does not reset it. Example: a click accepted at 10000 ms makes
                // one at 11000 rejected and one at 11300 accepted.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    clickAllowed = false;
                } else {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                // The menu does not open while the drag overlay is visible.
                if (clickAllowed && !calendarActivity.getOverlayVisible()) {
                    DropDownMenuOption[] options = new DropDownMenuOption[2];
                    String backgroundChange = calendarActivity.getString(R.string.background_change);
                    Intrinsics.checkNotNullExpressionValue(backgroundChange, "getString(R.string.background_change)");
                    // Item ids 1 and 4 are the ids MenuItemClickCallback branches on. Any other id
                    // would only dismiss the popup.
                    options[0] = new DropDownMenuOption(1, backgroundChange, R.drawable.ic_bg_c, null, 48);
                    String cropShare = calendarActivity.getString(R.string.crop_share);
                    Intrinsics.checkNotNullExpressionValue(cropShare, "getString(R.string.crop_share)");
                    options[1] = new DropDownMenuOption(4, cropShare, R.drawable.ic_share, null, 48);
                    ArrayList menuItems = CommonUtils.arrayListOf(options);
                    ConstraintLayout toolbarLayout = calendarBinding.toolbarLayout.toolbarLayout;
                    Intrinsics.checkNotNullExpressionValue(toolbarLayout, "toolbarLayout.toolbarLayout");
                    HistoryMenuBinding menuBinding = HistoryMenuBinding.inflate(calendarActivity.getLayoutInflater());
                    PopupWindow popupWindow = new PopupWindow(menuBinding.rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.showAsDropDown(toolbarLayout, 0, 0, Gravity.RIGHT);

                    ActivityCalendarBinding layoutBinding = calendarActivity.layoutBinding;
                    if (layoutBinding != null) {
                        View popUpMenuOverlay = layoutBinding.popUpMenuOverlay;
                        Intrinsics.checkNotNullExpressionValue(popUpMenuOverlay, "layoutBinding.popUpMenuOverlay");
                        ViewUtils.animateVisibility(true, popUpMenuOverlay, 10);
                        // The overlay shown above is hidden again by this listener when the popup
                        // closes.
                        popupWindow.setOnDismissListener(new DismissHandler(0, calendarActivity));
                        ViewUtils.applyRecyclerSpacing(calendarActivity, menuBinding);
                        ((RecyclerView) menuBinding.recyclerMenu).setAdapter(new MenuAdapter(menuItems, "calendar", new MenuItemClickCallback(calendarActivity, popupWindow)));
                        return;
                    }
                    // Reached only if layoutBinding was never set. Intrinsics.m throws, so the
                    // throw after it never runs, and the popup is already on screen by then.
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                return;
            /* the image preview's location icon forwarding to an actionButton, from another version: ImagePreviewActivity's icons open the details editor and its binding holds no actionButton; no app file builds this kind, so it stays out of the build
            case 1:
                ImagePreviewActivity previewActivity = (ImagePreviewActivity) target;
                ActivityLayoutBinding previewBinding = (ActivityLayoutBinding) extra;
                float scale = ImagePreviewActivity.defaultScale;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                Intrinsics.checkNotNullParameter(previewBinding, "$this_with");
                // Forwards the tap to the action button, gated by isClickAllowed.
                if (BelleNorActivity2.isClickAllowed(previewActivity)) {
                    previewBinding.actionButton.performClick();
                    return;
                }
                return;
            */
            case 2:
                CaptureDetailsScreenActivity detailsActivity = (CaptureDetailsScreenActivity) target;
                ActivityLayoutBinding detailsBinding = (ActivityLayoutBinding) extra;
                int unsetValue = CaptureDetailsScreenActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                Intrinsics.checkNotNullParameter(detailsBinding, "$this_with");
                detailsActivity.dimLocationButtons();
                TextView txtLocation = detailsBinding.txtLocation;
                CharSequence text = txtLocation.getText();
                Intrinsics.checkNotNullExpressionValue(text, "txtLocation.text");
                // Clearing counts as a pending change only when the field held text.
                detailsActivity.hasPendingChanges = text.length() > 0;
                txtLocation.setText("");
                detailsActivity.location = null;
                // The marker call runs only when both the map and the marker exist. Its checked
                // RemoteException is rethrown unchecked.
                if (!"WW".equals("CN") && detailsActivity.googleMap != null) {
                    com.google.android.gms.maps.model.Marker marker = detailsActivity.googleMarker;
                    if (marker != null) {
                        // Marker.remove wraps a RemoteException in RuntimeRemoteException, as R8 inlined it here.
                            marker.remove();
                        /* } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        } */
                        return;
                    }
                    return;
                }
                return;
            /* the correction screen's preview of another version (ColorFilter.AUTO, correctedImageUri, showPreview, which this CaptureScreenCorrectionActivity doesn't hold); no app file builds this kind, so it stays out of the build
            case 3:
                CaptureScreenCorrectionActivity correctionActivity = (CaptureScreenCorrectionActivity) target;
                CaptureCorrectionLayoutBinding correctionBinding = (CaptureCorrectionLayoutBinding) extra;
                int correctionMode = CaptureScreenCorrectionActivity.defaultMode;
                Intrinsics.checkNotNullParameter(correctionActivity, "this$0");
                Intrinsics.checkNotNullParameter(correctionBinding, "$this_with");
                // AUTO previews the corrected image and shows nothing if that Uri is null. Any
                // other filter previews photoPath parsed as a Uri.
                if (correctionActivity.colorFilter == ColorFilter.AUTO) {
                    Uri uri = correctionActivity.correctedImageUri;
                    if (uri != null) {
                        CustomImageView imgPreview = correctionBinding.imgPreview;
                        Intrinsics.checkNotNullExpressionValue(imgPreview, "imgPreview");
                        correctionActivity.showPreview(imgPreview, uri);
                        return;
                    }
                    return;
                }
                CustomImageView imgPreview2 = correctionBinding.imgPreview;
                Intrinsics.checkNotNullExpressionValue(imgPreview2, "imgPreview");
                Uri photoUri = Uri.parse(correctionActivity.photoPath);
                Intrinsics.checkNotNullExpressionValue(photoUri, "parse(photoPath)");
                correctionActivity.showPreview(imgPreview2, photoUri);
                return;
            */
            case 4:
                Function1 onPositiveButtonClick = (Function1) target;
                Context context = (Context) extra;
                Intrinsics.checkNotNullParameter(onPositiveButtonClick, "$onPositiveButtonClick");
                Intrinsics.checkNotNullParameter(context, "$context");
                // onPrivacyPolicyAccepted runs before isPrivacyPolicyAgreed is read, so the
                // callback sees the state it leaves.
                DialogFactory.onPrivacyPolicyAccepted(context);
                onPositiveButtonClick.invoke(AppPreferences.AppPreferencesCompanion.getInstance().isPrivacyPolicyAgreed());
                AppPreferences instance = AppPreferences.AppPreferencesCompanion.getInstance();
                SharedPreferences sharedPref = instance.preferences;
                // Throws if the preferences were never initialised, after the callback has already
                // run.
                if (sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                androidx.recyclerview.widget.k_2.e(sharedPref, "isGALogStart", false);
                return;
            /* library branch that R8 merged into this dispatcher (Balloon's own click handler: dismiss when its builder says so); no app file builds this kind, so it stays out of the build
            default:
                // Every selector outside 0 to 4 lands here. extra must be a Balloon, and i() runs
                // only when balloon.r.K is set.
                androidx.activity.q.f(target);
                Balloon balloon = (Balloon) extra;
                Intrinsics.checkNotNullParameter(balloon, "this$0");
                if (balloon.r.K) {
                    balloon.dismiss();
                    return;
                }
                return;
            */
        }
    }
}
