package app.backup2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import analytics.AnalyticsLogger;
import app.preferences.AppPreferences;
import dh.Function1;
import eh.Intrinsics;

/**
 * actionType chooses the behaviour. Type 0 passes a Boolean to the callback; any other value
 * passes the Dialog itself.
 */
public final class DialogClickListener3 implements View.OnClickListener {
    public final int actionType;
    public final Dialog dialog;
    public final Function1 callback;

    public DialogClickListener3(Dialog dialog, Function1 function1, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                Dialog this_apply = this.dialog;
                Intrinsics.g(this_apply, "$this_apply");
                Function1 onBtnClick = this.callback;
                Intrinsics.g(onBtnClick, "$onBtnClick");
                sg.g_2 lazyLogger = AnalyticsLogger.lazyInstance;
                AnalyticsLogger.Companion.getInstance().getClass();
                AnalyticsLogger.logScanHelpAction("dismiss");
                sg.g_2 lazyPreferences = AppPreferences.lazyInstance;
                SharedPreferences preferences = AppPreferences.Companion.getInstance().preferences;
                // If preferences is missing, this throws before anything is logged as saved or the
                // dialog is dismissed.
                if (preferences == null) {
                    Intrinsics.m("preferences");
                    throw null;
                }
                // The flag is saved before the dialog is dismissed, and the callback then receives
                // false.
                preferences.edit().putBoolean("isCaptureGuidance", true).apply();
                this_apply.dismiss();
                onBtnClick.invoke(Boolean.FALSE);
                return;
            default:
                Dialog dialog = this.dialog;
                Intrinsics.g(dialog, "$dialog");
                Function1 btnCancelClick = this.callback;
                Intrinsics.g(btnCancelClick, "$btnCancelClick");
                dialog.dismiss();
                btnCancelClick.invoke(dialog);
                return;
        }
    }
}
