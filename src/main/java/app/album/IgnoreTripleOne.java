package app.album;

import dh.q;

import eh.k_2;

import sg.i;

public final class IgnoreTripleOne extends k_2 implements q {

    /**
     * A shared instance with no state. super(3) declares a three-argument function.
     */
    public static final IgnoreTripleOne INSTANCE = new IgnoreTripleOne();

    public IgnoreTripleOne() {
        super(3);
    }

    // Accepts three arguments and ignores them.
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        return i.a;
    }
}
