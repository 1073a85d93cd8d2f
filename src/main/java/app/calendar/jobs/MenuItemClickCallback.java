/*
 * Handles a tap in the calendar toolbar's drop-down menu. ClickHandler builds that menu with items
 * 1 (background change) and 4 (crop and share) and hands it to a MenuAdapter together with this
 * callback. Item 1 fades the toolbar out and opens a BgChangeFragment in color or image mode,
 * seeded from the current wallpaper. Item 4 fades the toolbar out and runs a follow-up action once
 * the fade ends. In every case the popup ClickHandler opened is then dismissed, which fires the
 * DismissHandler it registered.
 */
package app.calendar.jobs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import app.background.AlbumBackgrounds;
import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundEntity;
import app.dropdown.DropDownMenuOption;
import app.imagepicker.ImagePicker;

import bgchange.BgChangeFragment;
import bgchange.EditMode;

import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.ColorModeGradientDetails;
import com.elsadex.instaxup.R;

import databinding.ActivityCalendarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickCallback extends Lambda implements Function1 {

    public final CalendarActivity activity;
    public final PopupWindow popupWindow;

    public MenuItemClickCallback(CalendarActivity activity, PopupWindow popupWindow) {
        super(1);
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public Object invoke(Object p1) {
        DropDownMenuOption menuItem = (DropDownMenuOption) p1;
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");

        CalendarActivity activity = this.activity;

        // perform menu item action
        int id = menuItem.itemId;
        // These ids match the ones ClickHandler assigns. Any other id skips both branches and only
        // dismisses the popup.
        if (id == 1) {
            ActivityCalendarBinding layoutBinding = activity.layoutBinding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            View root = layoutBinding.toolbarLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "layoutBinding.toolbarLayout.root");
            // Fades the toolbar to alpha 0 over 500 ms while the background editor is being
            // opened.
            root.animate().alpha(0.0F).setDuration(500L).start();
            AlbumBackgrounds values = activity.getCalendarSetting().getWallpaper();
            // backgroundType stays 0 when there is no wallpaper, no background entity or a null
            // type, and each of those cases opens the editor in color mode. Any non-zero type, for
            // example 1, opens IMAGE_MODE_EXISTING.
            int backgroundType = 0;
            if (values != null) {
                BackgroundEntity information = values.background;
                if (information != null) {
                    Integer num = information.type;
                    backgroundType = num != null ? num.intValue() : 0;
                }
            }
            EditMode mode = backgroundType == 0 ? EditMode.COLOR_MODE : EditMode.IMAGE_MODE_EXISTING;
            // Only color mode gets gradient details; in image mode the fragment receives null.
            ColorModeGradientDetails colorModeGradientDetails = null;
            if (mode == EditMode.COLOR_MODE) {
                AlbumBackgrounds albumBackgrounds = activity.getCalendarSetting().getWallpaper();
                BackgroundColorEntity bgColor = albumBackgrounds != null ? albumBackgrounds.color : null;
                Integer hue = null;
                Integer saturation = null;
                Integer brightness = null;
                String code = null;
                String name = null;
                // Each float is truncated toward zero by the int cast, so a hue of 210.9 becomes
                // 210. A missing color entity or a missing field leaves that detail null.
                if (bgColor != null) {
                    Float f = bgColor.hue;
                    hue = f != null ? Integer.valueOf((int) f.floatValue()) : null;
                }
                if (bgColor != null) {
                    Float f2 = bgColor.saturation;
                    saturation = f2 != null ? Integer.valueOf((int) f2.floatValue()) : null;
                }
                if (bgColor != null) {
                    Float f3 = bgColor.brightness;
                    brightness = f3 != null ? Integer.valueOf((int) f3.floatValue()) : null;
                }
                if (bgColor != null) {
                    code = bgColor.colorCode;
                }
                if (bgColor != null) {
                    name = bgColor.colorName;
                }
                colorModeGradientDetails = new ColorModeGradientDetails(hue, saturation, brightness, code, name);
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            ActivityCalendarBinding layoutBinding2 = activity.layoutBinding;
            if (layoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            FrameLayout bgPlaceholder = layoutBinding2.bgPlaceholder;
            Intrinsics.checkNotNullExpressionValue(bgPlaceholder, "layoutBinding.bgPlaceholder");
            ImagePicker imagePicker = activity.imagePicker;
            if (imagePicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imagePicker");
                throw null;
            }
            // The fragment gets the placeholder, this activity, the chosen mode, the color details
            // and the activity's image picker. An uninitialized imagePicker throws before the
            // fragment is built.
            BgChangeFragment popupFragment = new BgChangeFragment(bgPlaceholder, activity, mode, 1, null, colorModeGradientDetails, imagePicker);
            activity.setPopupFragment(popupFragment);
            // Adds the fragment into bgChangeContainer with scale animations on enter and exit and
            // none on pop. commit schedules the transaction rather than running it at once.
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.scale_out, R.anim.scale_in, 0, 0)
                    .add(R.id.bgChangeContainer, popupFragment, null).commit();
        } else if (id == 4) {
            ActivityCalendarBinding layoutBinding3 = activity.layoutBinding;
            if (layoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            View root2 = layoutBinding3.toolbarLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "layoutBinding.toolbarLayout.root");
            // Fades the toolbar out with the default duration. The end action, built with the
            // activity, runs only after the fade finishes.
            root2.animate().alpha(0.0F).withEndAction(new androidx.activity.e_2(6, activity)).start();
        }

        // Runs after either branch and for unknown ids too.
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
