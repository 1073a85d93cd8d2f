/*
 * List view that reads the values of a NegativeClickListener by index.
 */
package app.encoding;

import app.cache.AbstractListBase;

public final class ValueArrayList extends AbstractListBase
{
    public final NegativeClickListener source;
    
    public ValueArrayList(final NegativeClickListener source) {
        super(source);
        this.source = source;
    }
    
    @Override
    public final Object get(final int index) {
        // Calling getClass throws NullPointerException when the values array is null.
        this.source.values.getClass();
        return this.source.values[index];
    }
}
