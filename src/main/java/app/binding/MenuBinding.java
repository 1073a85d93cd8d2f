/*
 * Pairs a title TextView with a container whose concrete type depends on kind, and returns that
 * container as the root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MenuBinding implements ViewBinding {
    public final ViewGroup container;
    public final TextView titleView;
    // 0 wraps a LinearLayout root, anything else a ConstraintLayout root
    public final int kind;

    /**
     * Arguments run container, title, kind. The container's real type must match kind or getRoot
     * throws.
     */
    public MenuBinding(ViewGroup viewGroup, TextView textView, int i) {
        this.kind = i;
        this.container = viewGroup;
        this.titleView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int kind = this.kind;
        ViewGroup viewGroup = this.container;
        // For example, kind 0 with a ConstraintLayout container fails the LinearLayout cast, while
        // kind 1 with the same container succeeds.
        switch (kind) {
            case 0:
                return (LinearLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }
}
