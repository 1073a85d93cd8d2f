/*
 * Entry view over an ImmutableMap. Membership checks go through the map, while iteration and
 * copying go through a MapEntryList that is built on first use and kept in cachedList.
 */
package app.encoding;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ImmutableCollection
{
    public final transient ImmutableMap map;
    public final transient int count;
    public final transient Object[] entries;
    
    public MapEntrySet(final ImmutableMap map, final Object[] entries, final int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }
    
    @Override
    public final boolean contains(final Object o) {
        // An entry counts only if its value is non-null and equals the map's value for that key,
        // so entries with null values never match.
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int copyIntoArray(final Object[] array) {
        if (this.cachedList == null) {
            this.cachedList = new MapEntryList(this);
        }
        return this.cachedList.copyIntoArray(array);
    }
    
    @Override
    public final Iterator iterator() {
        if (this.cachedList == null) {
            this.cachedList = new MapEntryList(this);
        }
        return this.cachedList.listIterator(0);
    }
    
    @Override
    public final int size() {
        // The size comes from the stored count, not from the map.
        return this.count;
    }
}
