/*
 * A function reference bound to an OnBackPressedDispatcher as updateEnabledCallbacks, whose invoke
 * calls f() on the bound receiver and returns sg.i.a.
 */
package androidx.activity;

import eh.i;

public final class g0_2 extends i implements dh.a_2 {
    public g0_2(Object obj) {
        super(0, obj, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V");
    }

    @Override
    public final Object invoke() {
        ((OnBackPressedDispatcher) r).f();
        return sg.i.a;
    }
}
