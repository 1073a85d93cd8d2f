package imagehistory;

import android.app.Dialog;
import android.view.View;

import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function2;

/**
 * Cancel button of the region dialog (DialogFactory.createRegionSettingDialog, kind 3): the dialog
 * closes and the callback hears the region that is still stored, with false for "changed", the
 * same two arguments that the OK button's listener passes after a change.
 */
public final class DialogCallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function2 callback;
    public final Dialog dialog;

    public DialogCallbackClickListener(int kind, Function2 callback, Dialog dialog) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        callback.invoke(AppPreferences.Companion.getInstance().getCurrentAppRegion(), Boolean.FALSE);
    }
}
