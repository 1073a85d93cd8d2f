/*
 * Shows the Uri it is given in the bound item's imageView through setImageURI and returns Unit;
 * the argument is cast to Uri without a null check.
 */
package app.imagehistory;

import android.net.Uri;

import app.binding.ItemBoxViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageUriCallback extends Lambda implements Function1 {
    public final ItemBoxViewBinding binding;

    public ImageUriCallback(ItemBoxViewBinding itemBoxViewBinding) {
        super(1);
        this.binding = itemBoxViewBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        this.binding.imageView.setImageURI(uri);
        return Unit.INSTANCE;
    }
}
