/*
 * Binds a URI to an item's image view: invoke casts its single argument to Uri, sets it on
 * binding.imageView and returns Unit, which lets it serve as a one-argument callback.
 */
package app.imagehistory;

import android.net.Uri;

import app.binding.ItemBoxViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UriImageBinder extends Lambda implements Function1 {
    public final ItemBoxViewBinding binding;

    public UriImageBinder(ItemBoxViewBinding imageView) {
        super(1);
        this.binding = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        ItemBoxViewBinding binding = this.binding;
        binding.imageView.setImageURI(uri);
        return Unit.INSTANCE;
    }
}
