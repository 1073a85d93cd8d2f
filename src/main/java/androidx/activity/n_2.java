/*
 * A no-argument callback whose invoke calls reportFullyDrawn on the held ComponentActivity and
 * returns sg.i.a.
 */
package androidx.activity;

import sg.i;

public final class n_2 extends eh.k_2 implements dh.a_2 {
    public final ComponentActivity activity;

    public n_2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return i.a;
    }
}
