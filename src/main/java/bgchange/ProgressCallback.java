package bgchange;

public final class ProgressCallback extends eh.k_2 implements dh.p_2 {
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
        return sg.i.a;
    }
}
