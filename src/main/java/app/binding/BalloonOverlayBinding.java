/*
 * Wraps up to two views of one of several layout variants and returns the first as the root.
 * asLayout and getRoot differ only in the type the first view is cast to.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

import androidx.viewbinding.ViewBinding;

public final class BalloonOverlayBinding implements ViewBinding {
    // selects which layout variant this binding wraps
    public final int kind;
    public final View first;
    public final View second;

    public BalloonOverlayBinding(View view, View view2, int i) {
        this.kind = i;
        this.first = view;
        this.second = view2;
    }

    /**
     * Casts first to ConstraintLayout for every kind, so a first view of another type throws
     * ClassCastException here.
     */
    public final ConstraintLayout asLayout() {
        int kind = this.kind;
        View view = this.first;
        switch (kind) {
            case 0:
                return (ConstraintLayout) view;
            default:
                return (ConstraintLayout) view;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int kind = this.kind;
        View view = this.first;
        // Kinds 0 and 1 go through asLayout, kind 2 casts to ImageView and any other kind to the
        // balloon anchor overlay view. Each branch returns the same first object, so the cast only
        // checks its type.
        switch (kind) {
            case 0:
                return asLayout();
            case 1:
                return asLayout();
            case 2:
                return (ImageView) view;
            default:
                return (BalloonAnchorOverlayView) view;
        }
    }
}
