package app.ui.listeners2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.elsadex.weldevikUP.ui.customviews.ImageLoadResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Only success or failure reaches the callback. The loaded drawable and the exception are not
 * passed on.
 */
public final class ImageLoadListener implements u3.f_2<Drawable> {
    public final Function1<Boolean, Unit> callback;

    public ImageLoadListener(ImageLoadResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void a(Object resource) {
        Drawable drawable = (Drawable) resource;
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public final boolean b(GlideException glideException, v3.g_2 target) {
        this.callback.invoke(Boolean.FALSE);
        // Returns false whether or not the callback throws.
        return false;
    }
}
