/*
 * Handles clicks for two menu buttons, chosen by the action code given at construction. Code 0
 * starts the design-change screen. Any other code logs a manual event and a screen view, then
 * opens the manual page, whose URL comes from a string resource, in a browser.
 */
package app.menu.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elsadex.weldevikUP.ui.design.ChangeDesignActivity;
import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.instaxup.R;

import analytics.AnalyticsLogger;
import app.backup2.BrowserUtils;

public final class DesignManualClickListener implements View.OnClickListener {

    public final int action;
    public final MenuActivity activity;

    public DesignManualClickListener(final MenuActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The activity serves as the Context both for building the intent and for looking up the
        // manual URL string.
        Context context = activity;
        switch (action) {
            case 0:
                {
                    context.startActivity(new Intent(context, ChangeDesignActivity.class));
                    return;
                }
            default:
                {
                    // Makes sure the shared logger exists before logging.
                    AnalyticsLogger.Companion.getInstance();
                    // Logs the event with no extra parameters, then records the screen view on the
                    // shared instance before the browser is opened.
                    AnalyticsLogger.logEvent("settings_manual", null, null);
                    AnalyticsLogger.sendScreenView(AnalyticsLogger.Companion.getInstance(), "SettingsManual");
                    String manualUrl = context.getString(R.string.how_to_use_url);
                    BrowserUtils.browseUrl(context, manualUrl);
                    return;
                }
        }
    }
}
