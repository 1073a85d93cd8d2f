/*
 * Second stateless three-argument function with the same behaviour: INSTANCE is the one shared
 * object, and invoke returns Unit whatever it receives.
 */
package app.album;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IgnoreTripleTwo extends Lambda implements Function3 {

    public static final IgnoreTripleTwo INSTANCE = new IgnoreTripleTwo();

    public IgnoreTripleTwo() {
        super(3);
    }

    // Accepts three arguments and ignores them.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }
}
