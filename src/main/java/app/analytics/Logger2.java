/*
 * Deprecated logging contract: report an error message and expose a log level.
 */
package app.analytics;

import com.google.android.gms.common.util.VisibleForTesting;

@Deprecated
@VisibleForTesting
public interface Logger2 {
    @Deprecated
    void error(String str);

    @Deprecated
    int getLogLevel();
}
