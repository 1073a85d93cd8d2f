/*
 * Holds the constant ZERO and, when the class loads, fetches a logger named after this class.
 */
package app.cache;

import java.util.logging.Logger;

public final class ExternalLinkOpener {

    public static final int ZERO;

    static {
        ZERO = 0;
        Logger.getLogger(ExternalLinkOpener.class.getName());
    }

}
