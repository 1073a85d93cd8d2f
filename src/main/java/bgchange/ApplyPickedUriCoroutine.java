package bgchange;

import android.net.Uri;
import android.view.View;

import app.binding.BgChangeBinding;

import app.film.ColorFilter;

/**
 * Applies a picked image result on the main flow, then hides the loading indicator.
 */
@xg.e_2(c = "com.elsadex.weldevikUP.ui.background_change.BgChangeFragment$configureImageFilterModeListeners$1$1$1$1", f = "BgChangeFragment.kt", l = {}, m = "invokeSuspend")
public final class ApplyPickedUriCoroutine extends xg.h_2 implements dh.p_2 {
    public final Uri $pendingUri;
    public final Uri $uri;
    public final BgChangeFragment fragment;

    public ApplyPickedUriCoroutine(Uri uri, BgChangeFragment bgChangeFragment, Uri uri2, vg.d_2<? super ApplyPickedUriCoroutine> continuation) {
        super(2, (vg.d_2) continuation);
        this.$uri = uri;
        this.fragment = bgChangeFragment;
        this.$pendingUri = uri2;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPickedUriCoroutine) (Object) n((mh.c0_2) obj, (vg.d_2) obj2)).r(sg.i.a);
    }

    public final vg.d_2<sg.i> n(Object obj, vg.d_2<?> continuation) {
        BgChangeFragment bgChangeFragment = this.fragment;
        return (vg.d_2<sg.i>) (vg.d_2) new ApplyPickedUriCoroutine(this.$uri, bgChangeFragment, this.$pendingUri, (vg.d_2) continuation);
    }

    public final Object r(Object obj) {
        a9.w_2.V(obj);
        BgChangeFragment bgChangeFragment = this.fragment;
        Uri uri = this.$uri;
        // A null result, such as a cancelled pick, leaves sourceUri, imageUri and the filter
        // unchanged.
        if (uri != null) {
            // sourceUri is what a BgClickListener with a nonzero kind copies back into imageUri on
            // reset.
            bgChangeFragment.sourceUri = this.$pendingUri;
            bgChangeFragment.imageUri = uri;
            bgChangeFragment.applyImageFilter(ColorFilter.AUTO);
        }
        BgChangeBinding bgChangeBinding = this.fragment.binding;
        if (bgChangeBinding != null) {
            View view = bgChangeBinding.loadingIndicator;
            eh.j_2.f(view, "binding.loadingIndicator");
            // The indicator is hidden (GONE) whether or not an image arrived.
            view.setVisibility(8);
            return sg.i.a;
        }
        eh.j_2.m("binding");
        throw null;
    }
}
