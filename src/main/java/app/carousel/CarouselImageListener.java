/*
 * Relays each Glide load result for a carousel image to the adapter's CarouselLoadListener, and
 * skips the call when no listener was given.
 */
package app.carousel;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class CarouselImageListener implements RequestListener<Drawable> {
    public final CarouselAdapter carousel;

    public CarouselImageListener(CarouselAdapter carousel) {
        this.carousel = carousel;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        CarouselLoadListener listener = this.carousel.listener;
        if (listener != null) {
            listener.onLoadSuccess();
        }
        // Returning false lets Glide go on and set the image on its target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        CarouselLoadListener listener = this.carousel.listener;
        if (listener != null) {
            listener.onLoadFailure();
        }

        // Returning false leaves the failure handling, such as any error drawable, to Glide.
        return false;
    }
}
