package bgchange;

import android.net.Uri;

/**
 * Receives the picked Uri, which may be null, and hands it to ApplyPickedUriCoroutine along with
 * the Uri captured at construction.
 */
public final class PickedUriCallback extends eh.k_2 implements dh.l_2 {
    public final BgChangeFragment fragment;
    public final Uri uri;

    public PickedUriCallback(BgChangeFragment bgChangeFragment, Uri uri2) {
        super(1);
        this.fragment = bgChangeFragment;
        this.uri = uri2;
    }

    public final Object invoke(Object obj) {
        a9.t_2.u(a9.u_2.s(this.fragment), null, 0, new ApplyPickedUriCoroutine((Uri) obj, this.fragment, this.uri, null), 3);
        return sg.i.a;
    }
}
