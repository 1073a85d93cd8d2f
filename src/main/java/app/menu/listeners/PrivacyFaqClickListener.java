/*
 * Handles clicks for two menu buttons, chosen by the action code given at construction. Code 0
 * builds the privacy policy dialog for the region currently stored in AppPreferences and shows it.
 * Any other code opens the FAQ page, whose URL comes from a string resource, in a browser, then
 * logs a FAQ event and a screen view.
 */
package app.menu.listeners;

import android.view.View;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.instaxup.R;

import analytics.AnalyticsLogger;
import app.backup2.BrowserUtils;
import app.backup2.DialogFactory;
import app.preferences.AppPreferences;

public final class PrivacyFaqClickListener implements View.OnClickListener {

    public final int action;
    public final MenuActivity activity;

    public PrivacyFaqClickListener(final MenuActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                {
                    (activity.dialogPrivacyPolicySetting = DialogFactory.createPrivacyPolicyDialog(
                            activity, AppPreferences.Companion.getInstance().getCurrentAppRegion(), false,
                            new PrivacyDialogResultHandler(activity), new PrivacyDialogCloseAction(activity))).show();
                    return;
                }
            default:
                {
                    // Here the browser is opened first and analytics are logged afterwards.
                    String faqUrl = activity.getString(R.string.faq_url);
                    BrowserUtils.browseUrl(activity, faqUrl);
                    // Makes sure the shared logger exists before logging.
                    AnalyticsLogger.Companion.getInstance();
                    AnalyticsLogger.logEvent("settings_faq", null, null);
                    AnalyticsLogger.sendScreenView(AnalyticsLogger.Companion.getInstance(), "SettingsFAQ");
                    return;
                }
        }
    }
}
