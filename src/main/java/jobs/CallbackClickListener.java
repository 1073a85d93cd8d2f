package jobs;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Cancel button of the privacy policy dialog (DialogFactory.createPrivacyPolicyDialog, kind 13):
 * it hands the tap to the caller's onDeclined callback, which closes the dialog.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public CallbackClickListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke();
    }
}
