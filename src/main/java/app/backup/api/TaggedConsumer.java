package app.backup.api;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * An Rx Consumer that hands each value to a handler; the tag only tells the call sites apart.
 */
public final class TaggedConsumer<T> implements Consumer<T> {
    public final int tag;
    public final Function1<T, ?> handler;

    public TaggedConsumer(int tag, Function1<T, ?> handler) {
        this.tag = tag;
        this.handler = handler;
    }

    @Override
    public void accept(T value) {
        handler.invoke(value);
    }
}
