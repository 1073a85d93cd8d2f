package bgchange;

import app.binding.BgChangeBinding;

/**
 * Reapplies blur using the blur slider's value at the moment the coroutine runs, not when it was
 * launched.
 */
@xg.e_2(c = "com.elsadex.weldevikUP.ui.background_change.BgChangeFragment$configureImageEditModeListeners$2$1", f = "BgChangeFragment.kt", l = {}, m = "invokeSuspend")
public final class ImageEditModeCoroutine extends xg.h_2 implements dh.p_2 {
    public final BgChangeFragment fragment;

    public ImageEditModeCoroutine(BgChangeFragment bgChangeFragment, vg.d_2<? super ImageEditModeCoroutine> continuation) {
        super(2, (vg.d_2) continuation);
        this.fragment = bgChangeFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ImageEditModeCoroutine) (Object) n((mh.c0_2) obj, (vg.d_2) obj2)).r(sg.i.a);
    }

    // Each run gets a new instance, which carries only the fragment.
    public final vg.d_2<sg.i> n(Object obj, vg.d_2<?> continuation) {
        return (vg.d_2<sg.i>) (vg.d_2) new ImageEditModeCoroutine(this.fragment, (vg.d_2) continuation);
    }

    public final Object r(Object obj) {
        a9.w_2.V(obj);
        BgChangeFragment bgChangeFragment = this.fragment;
        BgChangeBinding bgChangeBinding = bgChangeFragment.binding;
        if (bgChangeBinding != null) {
            // Passes true, unlike the per-drag path in ProgressCallback, which passes false.
            bgChangeFragment.processBlurFromSeekBar(bgChangeBinding.layoutImageEdit.layoutColorAdjust.blurSeekBar.getProgress(), true);
            return sg.i.a;
        }
        eh.j_2.m("binding");
        throw null;
    }
}
