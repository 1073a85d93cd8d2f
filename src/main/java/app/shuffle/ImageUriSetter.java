/*
 * Callback that takes a Uri and shows it in the binding's image view; PhotoTransitionHelper passes
 * it to ThumbnailUtils.saveThumbnail.
 */
package app.shuffle;

import android.net.Uri;

import app.binding.ItemBoxViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ImageUriSetter extends Lambda implements Function1 {
    public final ItemBoxViewBinding binding;

    public ImageUriSetter(ItemBoxViewBinding binding) {
        super(1);

        this.binding = binding;
    }

    @Override
    public final Object invoke(Object uriObject) {
        // The argument must be a Uri, or the cast throws ClassCastException.
        Uri uri = (Uri) uriObject;
        binding.imageView.setImageURI(uri);
        return Unit.INSTANCE;
    }
}
