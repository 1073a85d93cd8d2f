package app.backup2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * onLoaded may be null; in that case a successful load does nothing. Every failure returns false
 * and does no other work.
 */
public final class ImageLoadCallback implements u3.f_2<Drawable> {
    public final Function0<Unit> onLoaded;

    public ImageLoadCallback(Function0<Unit> onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public final void a(Object obj) {
        Function0<Unit> onLoaded = this.onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke();
        }
    }

    @Override
    public final boolean b(GlideException glideException, v3.g_2<Drawable> target) {
        return false;
    }

}
