/*
 * Lazy iterator that cuts a character sequence into string pieces at each separator its splitter's
 * predicate matches. hasNext and next share the state field. advance computes a piece once and
 * caches it in nextValue, and consumeNext hands it out and resets the state, so repeated hasNext
 * calls never skip pieces. offset moves past each separator and becomes -1 after the last piece.
 * omitEmpty drops empty pieces, and limit caps the count, with the final allowed piece taking the
 * rest of the input.
 */
package app.support;

import androidx.activity.i0_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractSplitIterator implements Iterator {
    public int limit;
    public int offset;
    public final boolean omitEmpty;
    public String nextValue;
    public final CharSequence input;
    // 1 = value ready, 2 = not computed, 3 = done, 4 = computing
    public int state;

    public AbstractSplitIterator(SplitterOptions splitterOptions, CharSequence charSequence) {
        this.offset = 0;
        this.state = 2;
        CharPredicate charPredicate = splitterOptions.matcher;
        this.omitEmpty = splitterOptions.omitEmpty;
        // Starts effectively uncapped; each piece except the final capped one decrements it.
        this.limit = Integer.MAX_VALUE;
        this.input = charSequence;
    }

    public final boolean advance() {
        int current = this.state;
        // Re-entering while a piece is being computed is rejected.
        if (current == 4) {
            throw new IllegalStateException();
        }
        String str = null;
        if (current == 0) {
            throw null;
        }
        // In state 1 a piece is already cached, so it is kept and true is returned without
        // recomputing.
        if (current != 1) {
            // State 3 means the input is exhausted.
            if (current != 3) {
                this.state = 4;
                int start = this.offset;
                while (true) {
                    int end = this.offset;
                    // An offset of -1 means the previous piece reached the end of the input, so
                    // iteration finishes.
                    if (end != -1) {
                        // advance only works when the instance is a CharSplitIterator.
                        CharSplitIterator charSplitIterator = (CharSplitIterator) this;
                        CharSequence charSequence = charSplitIterator.input;
                        int length = charSequence.length();
                        // An out-of-range offset skips the search and throws
                        // IndexOutOfBoundsException with a formatted message.
                        if (end >= 0 && end <= length) {
                            // Find the next separator at or after the offset, or -1.
                            while (true) {
                                if (end >= length) {
                                    end = -1;
                                    break;
                                }
                                char c = charSequence.charAt(end);
                                if (((CharPredicate) charSplitIterator.splitter.r).matches(c)) {
                                    break;
                                }
                                end++;
                            }
                            CharSequence charSequence2 = this.input;
                            int nextOffset;
                            // With no separator left, the piece runs to the end of the input and
                            // becomes the last one. For "a," the pieces are "a" and then a
                            // trailing "".
                            if (end == -1) {
                                end = charSequence2.length();
                                this.offset = -1;
                                nextOffset = -1;
                            } else {
                                nextOffset = end + 1;
                                this.offset = nextOffset;
                            }
                            if (nextOffset == start) {
                                nextOffset++;
                                this.offset = nextOffset;
                                if (nextOffset > charSequence2.length()) {
                                    this.offset = -1;
                                }
                                continue;
                            }
                            if (start < end) {
                                charSequence2.charAt(start);
                            }
                            if (start < end) {
                                charSequence2.charAt(end - 1);
                            }
                            // Example: in "a,,b" the piece between the commas is empty. It is
                            // skipped when omitEmpty is set and otherwise returned as "".
                            if (this.omitEmpty && start == end) {
                                start = this.offset;
                                continue;
                            }
                            int remaining = this.limit;
                            // The last allowed piece keeps any further separators. For "a,b,c"
                            // with limit 2, the pieces are "a" (limit drops to 1) and then "b,c".
                            if (remaining == 1) {
                                end = charSequence2.length();
                                this.offset = -1;
                                if (end > start) {
                                    charSequence2.charAt(end - 1);
                                }
                            } else {
                                this.limit = remaining - 1;
                            }
                            str = charSequence2.subSequence(start, end).toString();
                            break;
                        }
                        String message;
                        if (end >= 0) {
                            if (length < 0) {
                                String sizeMessage = i0_2.d("negative size: ", length);
                                throw new IllegalArgumentException(sizeMessage);
                            }
                            message = FormatUtil.format("%s (%s) must not be greater than size (%s)", "index", end, length);
                        } else {
                            message = FormatUtil.format("%s (%s) must not be negative", "index", end);
                        }
                        throw new IndexOutOfBoundsException(message);
                    }
                    this.state = 3;
                    break;
                }
                this.nextValue = str;
                // Either the state becomes 1 with the piece cached, or it stays 3 with nextValue
                // null.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Exhausted input gives NoSuchElementException. Otherwise state 2 makes the next advance
     * compute a fresh piece.
     */
    public final Object consumeNext() {
        if (advance()) {
            this.state = 2;
            String str = this.nextValue;
            this.nextValue = null;
            return str;
        }
        throw new NoSuchElementException();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return advance();
    }

    @Override
    public final Object next() {
        return consumeNext();
    }

    @Override
    public final void remove() {
        throwUnsupported();
        throw null;
    }
}
