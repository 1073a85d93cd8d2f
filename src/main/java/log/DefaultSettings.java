/*
 * Adds nothing to v1_2 beyond fixing its constructor argument at 0.
 */
package log;

import app.cache.v1_2;

public final class DefaultSettings extends v1_2 {
    public DefaultSettings() {
        super(0);
    }
}
