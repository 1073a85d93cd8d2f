/*
 * Applies window insets to the ExternalLinkOpener view group, then dispatches the same insets to
 * each child, so a sibling's consumption never reduces what the next child sees. The group returns
 * the per-side minimum of what the children hand back.
 */
package app.paging;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {

    public final ExternalLinkOpener parent;

    /**
     * Reused across calls as the running per-side minimum, so it is reloaded from the incoming
     * insets on each call.
     */
    public final Rect insetsRect;

    public WindowInsetsListener(ExternalLinkOpener externalLinkOpener) {
        this.parent = externalLinkOpener;
        this.insetsRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The group applies the insets to itself first; if that consumes them, nothing is
        // dispatched to the children.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        int left = applied.getSystemWindowInsetLeft();
        Rect rect = this.insetsRect;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        // Keeps, per side, the smallest inset that any child reports back.
        ViewGroup viewGroup = this.parent;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Each child receives the same applied insets, not the previous child's result.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(index), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // With a top inset of 80, one child returning 0 and another returning 80, the group
        // returns a top inset of 0.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
