/*
 * Glide listener for loadPhoto's path-based loads: a success is left to Glide, and a failure
 * clears imageView and goes no further.
 */
package app.imagepicker;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class PhotoListener implements RequestListener<Drawable> {
    public final GalleryHelper gallery;
    public final ImageView imageView;

    public PhotoListener(GalleryHelper galleryHelper, ImageView imageView) {
        this.gallery = galleryHelper;
        this.imageView = imageView;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true below marks the failure as handled, so Glide does not apply its own
        // failure handling to the target, and the cleared view stays empty.
        this.imageView.setImageBitmap(null);
        this.gallery.getClass();
        return true;
    }
}
