package bgchange;

import android.view.View;

/**
 * Runs after a discard is confirmed. It repeats BgClickListener's direct path: it disables the
 * view, sets the result callback, then launches the picker.
 */
public final class DisableAndLoadCallback extends eh.k_2 implements dh.a_2 {
    public final BgChangeFragment fragment;
    public final View view;

    public DisableAndLoadCallback(View view2, BgChangeFragment bgChangeFragment) {
        super(0);
        this.view = view2;
        this.fragment = bgChangeFragment;
    }

    public final Object invoke() {
        this.view.setEnabled(false);
        BgChangeFragment bgChangeFragment = this.fragment;
        bgChangeFragment.getClass();
        // The callback must be set before the launch so that the result reaches it.
        bgChangeFragment.historyStore.resultCallback = new ImageUriCallback(bgChangeFragment);
        e.k_2 request = new e.k_2();
        request.a = f.c_2.c_3.a;
        bgChangeFragment.historyStore.launcher.a(request);
        return sg.i.a;
    }
}
