/*
 * Fixed-size list view over a shared array, exposing length items counted from a start offset.
 */
package app.encoding;

import checks.ClickDebounce;

public final class OffsetArrayList extends ImmutableList
{
    public final transient int length;
    public final transient int offset;
    public final transient Object[] parallelArrays;
    
    public OffsetArrayList(final Object[] parallelArrays, final int offset, final int length) {
        this.parallelArrays = parallelArrays;
        this.offset = offset;
        this.length = length;
    }
    
    @Override
    public final Object get(final int index) {
        // The index is checked against length, the list size, not against the length of the
        // backing array.
        ClickDebounce.checkIndex(index, this.length);
        // Items are interleaved in pairs; this list reads every second slot from the offset.
        final Object parallelArray = this.parallelArrays[index + index + this.offset];
        // getClass throws NullPointerException if that slot is null.
        parallelArray.getClass();
        return parallelArray;
    }
    
    @Override
    public final int size() {
        return this.length;
    }
}
