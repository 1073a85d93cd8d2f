/*
 * Restores UI state when a popup window closes. The int type chosen at construction selects the
 * branch, and the stored target is cast to the view that branch restores. Type 0 hides the
 * calendar screen's menu overlay, and every other type resets a spinner text view's arrow and
 * background.
 */
package app.calendar.jobs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.backup2.ViewUtils;
import app.binding.PreviewBinding;

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;
import com.elsadex.weldevikUP.ui.menu.profile.SpinnerTextView;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {
    public final int type;
    /**
     * Held as KeyEvent.Callback so that one field can carry either an activity or a view; a target
     * that does not match its type throws ClassCastException when the popup is dismissed.
     */
    public final KeyEvent.Callback target;

    public PopupDismissHandler(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int type = this.type;
        KeyEvent.Callback target = this.target;
        switch (type) {
            case 0:
                CalenderItemViewActivity calendarActivity = (CalenderItemViewActivity) target;
                int initialIndex = CalenderItemViewActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
                PreviewBinding previewBinding = calendarActivity.layoutBinding;
                // Throws if the screen's layout binding was never set, so the popup must not be
                // dismissed before the layout is bound.
                if (previewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View overlay = previewBinding.popUpMenuOverlay;
                Intrinsics.checkNotNullExpressionValue(overlay, "layoutBinding.popUpMenuOverlay");
                ViewUtils.animateVisibility(false, overlay, 8);
                return;
            default:
                SpinnerTextView spinnerTextView = (SpinnerTextView) target;
                int firstPosition = SpinnerTextView.FIRST_POSITION;
                Intrinsics.checkNotNullParameter(spinnerTextView, "this$0");
                spinnerTextView.animateArrow(false);
                // A resource id of -1 means no normal background was recorded, so the current
                // background is kept.
                if (spinnerTextView.normalBackgroundResId != -1) {
                    spinnerTextView.setBackgroundResource(spinnerTextView.normalBackgroundResId);
                    return;
                }
                return;
        }
    }
}
