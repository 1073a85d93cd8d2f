/*
 * Holds 0 as DEFAULT_FLAGS; loading the class also looks up a logger and discards it.
 */
package app.encoding;

import java.util.logging.Logger;

public final class LoggerHolder {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
