/*
 * Handles clicks for two menu buttons, chosen by the action code given at construction: code 0
 * finishes the activity, and any other code opens a closable dialog. The activity's isActive flag
 * guards the dialog so that it opens once at a time.
 */
package app.menu.listeners;

import android.view.View;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;

import app.backup2.DialogFactory;

public final class ClosePrivacyClickListener implements View.OnClickListener {

    public final int action;
    public final MenuActivity activity;

    public ClosePrivacyClickListener(final MenuActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                {
                    activity.finish();
                    return;
                }
            default:
                {
                    // Setting isActive before showing the dialog makes repeated taps do nothing.
                    // The SettingsDialogResetAction passed in sets the flag back to false when
                    // invoked.
                    if (!activity.isActive) {
                        activity.isActive = true;
                        DialogFactory.createClosableDialog(activity, new SettingsDialogResetAction(activity)).show();
                    }
                    return;
                }
        }
    }
}
