/*
 * Fixed key/value pair: both fields are final and setValue always throws
 * UnsupportedOperationException.
 */
package app.encoding;

import java.io.Serializable;

public final class MapEntryImpl extends BgChangeFragment implements Serializable {
    public final Object key;
    public final Object value;

    /**
     * The value parameter is typed AppConfig, so this constructor only accepts AppConfig values.
     */
    public MapEntryImpl(Object key, AppConfig value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
