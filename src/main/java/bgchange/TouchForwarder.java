/*
 * Passes every touch on the view it is attached to straight to the background image view,
 * returning whether that view consumed it.
 */
package bgchange;

import android.view.MotionEvent;
import android.view.View;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

import kotlin.jvm.internal.Intrinsics;

/* Forwards touches to the background image view. */
public final class TouchForwarder implements View.OnTouchListener {
    public final BgChangeFragment owner;

    public TouchForwarder(BgChangeFragment bgChangeFragment) {
        this.owner = bgChangeFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BgChangeFragment bgChangeFragment = this.owner;
        Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
        CustomImageView customImageView = bgChangeFragment.bgImageView;
        if (customImageView != null) {
            // The attached view reports the event as handled exactly when the image view does.
            return customImageView.dispatchTouchEvent(motionEvent);
        }
        // An uninitialized image view throws instead of dropping the touch.
        Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
        throw null;
    }
}
