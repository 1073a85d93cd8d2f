/*
 * Adapts a dh.a_2 callback to the platform OnBackInvokedCallback, so each back invocation from the
 * system runs the held callback's invoke.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class f0_2 implements OnBackInvokedCallback {
    public final dh.a_2 callback;

    public f0_2(dh.a_2 onBackInvoked) {
        this.callback = onBackInvoked;
    }

    @Override
    public final void onBackInvoked() {
        dh.a_2 callback = this.callback;
        eh.j_2.g(callback, "$onBackInvoked");
        callback.invoke();
    }
}
