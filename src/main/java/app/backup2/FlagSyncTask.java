/*
 * Logs a privacy-settings analytics event when the enabled value it was built with differs from
 * the stored privacy-policy-agreed flag. It only compares the two values and never writes the
 * flag, so running it when they already match does nothing.
 */
package app.backup2;

import analytics.AnalyticsLogger;
import kotlin.Lazy;
import app.preferences.AppPreferences;

public final class FlagSyncTask implements Runnable {
    public final boolean enabled;


    public FlagSyncTask(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void run() {
        Lazy preferencesLazy = AppPreferences.instance;
        boolean z = enabled;
        // Only reports when the value differs from the stored one.
        if (z != AppPreferences.AppPreferencesCompanion.getInstance().isPrivacyPolicyAgreed()) {
            Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
            AnalyticsLogger.InstanceAccessor.get();
            AnalyticsLogger.logSettingsPrivacy(1);
        }
    }
}
