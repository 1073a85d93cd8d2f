/*
 * Runs when a popup menu closes and hides the dimming overlay that was shown behind it. Selector 0
 * treats target as a CalendarActivity and fades its popUpMenuOverlay out; ClickHandler builds this
 * case when it opens the calendar menu. Any other selector treats target as a BaseEditFragment. If
 * that fragment's host is an ImageHistoryActivity, it asks that activity to animate its pop-up
 * overlay away.
 */
package app.calendar.jobs;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.albumedit.BaseEditFragment;
import app.backup2.ViewUtils;

import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import databinding.ActivityCalendarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements PopupWindow.OnDismissListener {

    public final int selector;
    public final Object target;

    public DismissHandler(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (selector) {
            case 0:
                CalendarActivity activity = (CalendarActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityCalendarBinding layoutBinding = activity.layoutBinding;
                if (layoutBinding != null) {
                    View popUpMenuOverlay = layoutBinding.popUpMenuOverlay;
                    Intrinsics.checkNotNullExpressionValue(popUpMenuOverlay, "layoutBinding.popUpMenuOverlay");
                    // This is the same animateVisibility call that showed the overlay when
                    // ClickHandler opened the menu, here with false to hide it.
                    ViewUtils.animateVisibility(false, popUpMenuOverlay, 8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
            default:
                // Every selector other than 0 lands here, so target must be a BaseEditFragment or
                // the cast throws ClassCastException.
                Fragment fragment = (BaseEditFragment) target;
                // (R8 left an unused read of BaseEditFragment.defaultType here.)
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is no longer attached. A host that is not
                // an ImageHistoryActivity makes this dismissal do nothing.
                FragmentActivity parentActivity = fragment.requireActivity();
                ImageHistoryActivity imageHistoryActivity = null;
                if (parentActivity instanceof ImageHistoryActivity) {
                    imageHistoryActivity = (ImageHistoryActivity) parentActivity;
                }
                if (imageHistoryActivity != null) {
                    ImageHistoryActivity.animatePopUpOverlay(imageHistoryActivity, false, 4);
                    return;
                }
                return;
        }
    }
}
