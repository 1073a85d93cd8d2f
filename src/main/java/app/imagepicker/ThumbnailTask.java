/*
 * Fallback that runs on the main thread after a failed thumbnail load. It parses the listener's
 * path field as a MediaStore id, asks for that id's image thumbnail and puts the result, possibly
 * null, into the listener's image view.
 */
package app.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import kotlin.Lazy;

public final class ThumbnailTask implements Runnable {
    public final ThumbnailListener holder;

    public ThumbnailTask(ThumbnailListener thumbnailListener) {
        this.holder = thumbnailListener;
    }

    @Override
    public final void run() {
        try {
            ThumbnailListener thumbnailListener = this.holder;
            ImageView imageView = thumbnailListener.imageView;
            GalleryHelper galleryHelper = thumbnailListener.gallery;
            Context context = thumbnailListener.context;
            String path = thumbnailListener.path;
            Lazy lazy = GalleryHelper.lazyInstance;
            galleryHelper.getClass();
            Bitmap bitmap = null;
            // A path that is not a whole number makes parseLong throw. That, and any failed
            // lookup, leaves bitmap null, so the view is set to show nothing instead of the task
            // failing.
            try {
                // kind 3 is the micro thumbnail
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(path), 3, null);
            } catch (Exception unused) {
            }
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
