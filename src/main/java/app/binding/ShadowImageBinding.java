/*
 * Pairs a ConstraintLayout root with a shadow image view; getRoot returns the root and shadowImage
 * gives direct access to the image.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsadex.weldevikUP.shadowImageView.ShadowImageView;

import androidx.viewbinding.ViewBinding;

public final class ShadowImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShadowImageView shadowImage;

    /**
     * The shadowImageView argument is stored under the shorter field name shadowImage.
     */
    public ShadowImageBinding(ConstraintLayout rootView, ShadowImageView shadowImageView) {
        this.rootView = rootView;
        this.shadowImage = shadowImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }
}
