package app.carousel;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Forwards image load results to the adapter's listener. When that listener is null, both
 * callbacks do nothing.
 */
public final class CarouselImageListener implements u3.f_2<Drawable> {
    public final CarouselAdapter carousel;

    public CarouselImageListener(CarouselAdapter carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void a(Object resource) {
        CarouselLoadListener listener = this.carousel.listener;
        if (listener != null) {
            listener.onLoadSuccess();
        }
    }

    @Override
    public final boolean b(GlideException exception, v3.g_2 target) {
        CarouselLoadListener listener = this.carousel.listener;
        if (listener != null) {
            listener.onLoadFailure();
        }

        // Returning false leaves the failure unconsumed here.
        return false;
    }
}
