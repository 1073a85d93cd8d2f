package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final ViewGroup container;
    public final View contentView;
    public final Object payload;
    // 0 wraps a ConstraintLayout root, anything else a FrameLayout root
    public final int kind;

    /**
     * The contentView field gets the fileHolder argument. The contentView argument is not stored.
     * payload is kept untyped.
     */
    public FrameBinding(ViewGroup container,
                 ViewGroup contentView,
                 Object payload,
                 View fileHolder,
                 int i) {
        this.kind = i;
        this.container = container;
        this.payload = payload;
        this.contentView = fileHolder;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // A container that is not the type kind selects throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.container;
            default:
                return (FrameLayout) this.container;
        }
    }
}
