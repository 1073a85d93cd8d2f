/*
 * Two-argument callback taking a progress Number and a fromUser Boolean. User changes go to
 * processBlurFromSeekBar with false, and changes from code are dropped. The casts throw
 * ClassCastException if other types arrive.
 */
package bgchange;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ProgressCallback extends Lambda implements Function2 {
    public final BgChangeFragment fragment;

    public ProgressCallback(BgChangeFragment bgChangeFragment) {
        super(2);
        this.fragment = bgChangeFragment;
    }

    public final Object invoke(Object progress, Object fromUser) {
        int value = ((Number) progress).intValue();
        if (((Boolean) fromUser).booleanValue()) {
            this.fragment.processBlurFromSeekBar(value, false);
        }
        return Unit.INSTANCE;
    }
}
