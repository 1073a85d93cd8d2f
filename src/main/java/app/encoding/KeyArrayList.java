/*
 * List view that reads the keys of a NegativeClickListener by index.
 */
package app.encoding;

import app.cache.AbstractListBase;

public final class KeyArrayList extends AbstractListBase
{
    public final NegativeClickListener source;
    
    public KeyArrayList(final NegativeClickListener source) {
        super(source);
        this.source = source;
    }
    
    @Override
    public final Object get(final int index) {
        // Calling getClass throws NullPointerException when the keys array is null.
        this.source.keys.getClass();
        return this.source.keys[index];
    }
}
