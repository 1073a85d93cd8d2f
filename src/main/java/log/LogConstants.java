/*
 * Defines level 0 and fetches a Logger for this class on load.
 */
package log;

import java.util.logging.Logger;

public final class LogConstants {

    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LogConstants.class.getName());
    }

}
