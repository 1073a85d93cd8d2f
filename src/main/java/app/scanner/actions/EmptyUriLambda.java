/*
 * One-argument callback that takes a Uri and ignores it; the shared instance can fill a Uri
 * callback slot where no reaction is wanted.
 */
package app.scanner.actions;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyUriLambda extends Lambda implements Function1 {
    public static final EmptyUriLambda instance = new EmptyUriLambda();

    public EmptyUriLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast runs first, so a non-Uri argument throws ClassCastException even though the Uri
        // is never used.
        invoke((Uri) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Uri uri) {
    }
}
