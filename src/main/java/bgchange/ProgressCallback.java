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

    /**
     * Only user changes reach processBlurFromSeekBar, and they pass false. ImageEditModeCoroutine
     * passes true.
     */
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        if (((Boolean) obj2).booleanValue()) {
            this.fragment.processBlurFromSeekBar(intValue, false);
        }
        return Unit.INSTANCE;
    }
}
