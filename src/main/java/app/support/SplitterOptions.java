/*
 * Immutable bundle of splitter settings: a strategy object, whether empty pieces are dropped, and
 * the separator predicate. AbstractSplitIterator copies omitEmpty from it.
 */
package app.support;

import b0.o0_2;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class SplitterOptions {
    public final o0_2 strategyFactory;
    public final boolean omitEmpty;
    public final CharPredicate matcher;

    public SplitterOptions(o0_2 strategyFactory, boolean omitEmpty, CharPredicate matcher) {
        this.strategyFactory = strategyFactory;
        this.omitEmpty = omitEmpty;
        this.matcher = matcher;
    }
}
