package app.imagepicker;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import request.RequestListener;

import target.Target;

/**
 * Failure listener for path-based loads in loadPhoto. It only clears the view and attempts no
 * thumbnail fallback.
 */
public final class PhotoListener implements RequestListener<Drawable> {
    public final GalleryHelper gallery;
    public final ImageView imageView;

    public PhotoListener(GalleryHelper galleryHelper, ImageView imageView) {
        this.gallery = galleryHelper;
        this.imageView = imageView;
    }

    @Override
    public final void a(Object resource) {
        Drawable drawable = (Drawable) resource;
    }

    @Override
    public final boolean b(GlideException glideException, Target target) {
        this.imageView.setImageBitmap(null);
        this.gallery.getClass();
        return true;
    }
}
