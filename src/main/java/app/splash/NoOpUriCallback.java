/*
 * Uri callback that ignores its argument and returns Unit; it has no fields, so the one INSTANCE
 * can be shared by every caller.
 */
package app.splash;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpUriCallback extends Lambda implements Function1 {
    public static final NoOpUriCallback INSTANCE = new NoOpUriCallback();

    public NoOpUriCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        return Unit.INSTANCE;
    }
}
