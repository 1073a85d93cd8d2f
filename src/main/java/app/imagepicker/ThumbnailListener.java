/*
 * Glide listener for the uri-based loadThumbnail. A success is left to Glide. A failure clears
 * imageView and, when a media id is held, posts a ThumbnailTask to the main thread to set a
 * MediaStore thumbnail for that id.
 */
package app.imagepicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class ThumbnailListener implements RequestListener<Drawable> {
    public final GalleryHelper gallery;
    public final Context context;
    public final ImageView imageView;
    /**
     * Holds the mediaId passed by loadThumbnail, not a file path; ThumbnailTask parses it as a
     * number.
     */
    public final String path;

    public ThumbnailListener(GalleryHelper galleryHelper, Context context, ImageView imageView, String path) {
        this.gallery = galleryHelper;
        this.context = context;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The view is cleared first, so it stays empty if the fallback finds nothing. Returning
        // true keeps Glide from running its own failure handling on the target.
        this.imageView.setImageBitmap(null);
        if (this.path != null) {
            // Posting to the main looper runs the task on the main thread, after this callback has
            // returned.
            new Handler(Looper.getMainLooper()).post(new ThumbnailTask(this));
        }
        this.gallery.getClass();
        return true;
    }
}
