package app.backup;

import android.app.Dialog;

/**
 * Shared stateless dialog callback with no effect. Use INSTANCE rather than creating new
 * instances.
 */
public final class NoOpDialogAction extends eh.k_2 implements dh.l_2 {
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    public NoOpDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        eh.j_2.g((Dialog) obj, "it");
        return sg.i.a;
    }
}
