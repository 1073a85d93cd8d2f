package app.backup.api;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value to a Kotlin function. The tag names the call site (1 the backup completion,
 * 2 the Baidu map init event); every tag forwards the same way.
 */
public final class TaggedConsumer implements Consumer<Object> {
    public final int tag;
    public final Function1 function;

    public TaggedConsumer(int tag, Function1 function) {
        this.tag = tag;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        this.function.invoke(value);
    }
}
