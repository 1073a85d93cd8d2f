package bgchange;

public final class ImageEditModeLauncher extends eh.k_2 implements dh.a_2 {
    public final BgChangeFragment fragment;

    public ImageEditModeLauncher(BgChangeFragment bgChangeFragment) {
        super(0);
        this.fragment = bgChangeFragment;
    }

    /**
     * Each call starts a new ImageEditModeCoroutine and returns without waiting for it.
     */
    public final Object invoke() {
        a9.t_2.u(a9.u_2.s(this.fragment), null, 0, new ImageEditModeCoroutine(this.fragment, null), 3);
        return sg.i.a;
    }
}
