/*
 * Key view over an ImmutableMap: contains and size ask the map, while iteration and copying go
 * through the key list.
 */
package app.encoding;

import java.util.Iterator;

public final class MapKeySet extends ImmutableCollection
{
    public final transient ImmutableList keyList;
    public final transient ImmutableMap map;
    
    public MapKeySet(final ImmutableMap map, final OffsetArrayList keyList) {
        this.map = map;
        this.keyList = keyList;
    }
    
    @Override
    public final boolean contains(final Object o) {
        // A key whose lookup returns null counts as absent.
        return this.map.get(o) != null;
    }
    
    @Override
    public final int copyIntoArray(final Object[] array) {
        return this.keyList.copyIntoArray(array);
    }
    
    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }
    
    @Override
    public final int size() {
        // The size comes from the map, not from keyList.
        return this.map.size();
    }
}
