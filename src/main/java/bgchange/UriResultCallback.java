/*
 * Runs with the uri of a processed image and puts every adjustment and crop bar back to its
 * default. It clears the color filter, makes the uri the fragment's current image and loads it
 * into the image view, sized to the container's shape. It then opens crop mode and re-enables the
 * image mode button. Each read of binding or bgImageView throws
 * UninitializedPropertyAccessException if the property is not set.
 */
package bgchange;

import android.net.Uri;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.binding.BgChangeBinding;

import app.film.ColorFilter;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Resets all controls and loads the processed image. */
public final class UriResultCallback extends Lambda implements Function1 {
    public final BgChangeFragment owner;

    public UriResultCallback(BgChangeFragment bgChangeFragment) {
        super(1);
        this.owner = bgChangeFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri) o;
        // The uri must not be null; a null argument throws before any control is changed.
        Intrinsics.checkNotNullParameter(uri, "it");
        BgChangeFragment bgChangeFragment = this.owner;
        BgChangeBinding bgChangeBinding = bgChangeFragment.binding;
        if (bgChangeBinding != null) {
            // Defaults: blur 0; brightness, contrast and saturation 50; then rotation 50 and zoom
            // 0. These are the same values the reset click in EditClickListener uses.
            bgChangeBinding.editTools.adjustControls.blurSeekBar.setProgress(0);
            BgChangeBinding bgChangeBinding2 = bgChangeFragment.binding;
            if (bgChangeBinding2 != null) {
                bgChangeBinding2.editTools.adjustControls.brightnessSeekBar.setProgress(50);
                BgChangeBinding bgChangeBinding3 = bgChangeFragment.binding;
                if (bgChangeBinding3 != null) {
                    bgChangeBinding3.editTools.adjustControls.contrastSeekBar.setProgress(50);
                    BgChangeBinding bgChangeBinding4 = bgChangeFragment.binding;
                    if (bgChangeBinding4 != null) {
                        bgChangeBinding4.editTools.adjustControls.saturationSeekBar.setProgress(50);
                        BgChangeBinding bgChangeBinding5 = bgChangeFragment.binding;
                        if (bgChangeBinding5 != null) {
                            ((AppCompatSeekBar) bgChangeBinding5.editTools.cropControls.rotationSeekBar).setProgress(50);
                            BgChangeBinding bgChangeBinding6 = bgChangeFragment.binding;
                            if (bgChangeBinding6 != null) {
                                ((AppCompatSeekBar) bgChangeBinding6.editTools.cropControls.zoomSeekBar).setProgress(0);
                                // The filter is reset before the new uri is stored as the current
                                // image.
                                bgChangeFragment.applyImageFilter(ColorFilter.NONE);
                                bgChangeFragment.imageUri = uri;
                                // Aspect ratio of the container, width over height: a 1080 by 1920
                                // container gives 0.5625. Float division means a zero height
                                // yields infinity or NaN rather than an exception.
                                float measuredWidth = ((float) bgChangeFragment.container.getMeasuredWidth()) / ((float) bgChangeFragment.container.getMeasuredHeight());
                                CustomImageView customImageView = bgChangeFragment.bgImageView;
                                if (customImageView != null) {
                                    // The two listeners are built from the fragment and passed to
                                    // the view's loader.
                                    customImageView.loadImage(uri, measuredWidth, new BgSliderSyncListener(bgChangeFragment), new LoadingVisibilityListener(bgChangeFragment));
                                    // Crop mode is entered right after the load call, so each
                                    // image delivered here leads to crop mode.
                                    bgChangeFragment.setEditMode(EditMode.IMAGE_CROP_MODE);
                                    BgChangeBinding bgChangeBinding7 = bgChangeFragment.binding;
                                    if (bgChangeBinding7 != null) {
                                        // Turns the image mode button back on; the no-uri path of
                                        // ImageUriCallback does the same.
                                        bgChangeBinding7.modeBar.imageModeButton.setEnabled(true);
                                        return Unit.INSTANCE;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
