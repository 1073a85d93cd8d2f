/*
 * List view over a NegativeClickListener whose items are built on demand.
 */
package app.encoding;

import app.cache.AbstractListBase;

public final class EntryArrayList extends AbstractListBase
{
    public final NegativeClickListener source;
    
    public EntryArrayList(final NegativeClickListener source) {
        super(source);
        this.source = source;
    }
    
    @Override
    public final Object get(final int index) {
        // Each call makes a new EntryAt; nothing is cached.
        return new EntryAt(this.source, index);
    }
}
