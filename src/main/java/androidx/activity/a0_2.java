/*
 * A no-argument callback whose invoke calls d() on the held OnBackPressedDispatcher and then
 * returns sg.i.a.
 */
package androidx.activity;

import sg.i;

public final class a0_2 extends eh.k_2 implements dh.a_2 {
    public final OnBackPressedDispatcher dispatcher;

    public a0_2(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        dispatcher.d();
        return i.a;
    }
}
