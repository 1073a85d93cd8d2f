/*
 * Reports the outcome of a Glide drawable load to one Kotlin callback: true when the resource is
 * ready and false when the load fails.
 */
package app.ui.listeners2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final Function1<Boolean, Unit> callback;

    public ImageLoadListener(Function1<Boolean, Unit> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.callback.invoke(Boolean.TRUE);
        // False lets Glide put the drawable into its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.callback.invoke(Boolean.FALSE);
        // Returning false on failure leaves Glide to run its usual failure handling on the target,
        // as it does for success.
        return false;
    }
}
