/*
 * Glide request listener that runs an optional callback once an image has loaded and otherwise
 * leaves Glide's handling unchanged.
 */
package app.backup2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final Function0<Unit> onLoaded;

    public ImageLoadCallback(Function0<Unit> onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Function0<Unit> onLoaded = this.onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke();
        }
        // Returning false lets Glide go on to set the drawable on its target; the callback runs
        // before that.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Failures are not passed to the callback, and returning false keeps Glide's normal error
        // handling.
        return false;
    }

}
