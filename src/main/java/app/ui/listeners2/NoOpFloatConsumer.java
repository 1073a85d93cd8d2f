/*
 * Provides one shared Kotlin function that takes a Float, unboxes it and returns Unit. Because the
 * value is unboxed, passing null throws NullPointerException instead of being ignored.
 */
package app.ui.listeners2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpFloatConsumer extends Lambda<kotlin.Unit> implements Function1<Float, Unit> {
    public static final NoOpFloatConsumer INSTANCE = new NoOpFloatConsumer();

    public NoOpFloatConsumer() {
        super(1);
    }

    @Override
    public final Unit invoke(Float f) {
        ((Number) f).floatValue();
        return Unit.INSTANCE;
    }
}
