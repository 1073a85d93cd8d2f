/*
 * Concrete split iterator. AbstractSplitIterator's advance reads this splitter's predicate to find
 * separators.
 */
package app.support;

import b0.o0_2;

public final class CharSplitIterator extends AbstractSplitIterator {
    public final o0_2 splitter;

    public CharSplitIterator(o0_2 splitter, SplitterOptions splitterOptions, CharSequence charSequence) {
        super(splitterOptions, charSequence);
        this.splitter = splitter;
    }
}
