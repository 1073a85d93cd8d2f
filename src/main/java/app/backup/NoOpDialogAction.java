/*
 * Dialog callback that only checks its dialog argument is non-null and returns Unit; the shared
 * INSTANCE stands for doing nothing.
 */
package app.backup;

import android.app.Dialog;

public final class NoOpDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    public NoOpDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Dialog) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
