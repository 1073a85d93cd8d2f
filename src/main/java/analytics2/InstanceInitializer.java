/*
 * Zero-argument function passed to the lazy in Analytics; invoke hands back the holder's single
 * instance, so both access paths share one object.
 */
package analytics2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda implements Function0 {
    public static final InstanceInitializer instance = new InstanceInitializer();

    public InstanceInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Analytics.SingletonHolder.instance;
    }
}
