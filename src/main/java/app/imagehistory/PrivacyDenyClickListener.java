package app.imagehistory;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.backup2.DialogFactory;
import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click listener that the code builds with a kind and two values.
 * Kind 4: "do not allow" of the privacy policy dialog (DialogFactory.createPrivacyPolicyDialog);
 * the mirror of the allow button: the refusal is stored first, then the callback hears the stored
 * agreement flag. Kind 5: close button of the restore-completed dialog: the dialog closes, then
 * the action runs.
 */
public final class PrivacyDenyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PrivacyDenyClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                Function1 onPositiveButtonClick = (Function1) first;
                Context context = (Context) second;
                DialogFactory.onPrivacyPolicyDeclined(context);
                onPositiveButtonClick.invoke(AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed());
                return;
            }
            default: {
                Function0 action = (Function0) first;
                Dialog dialog = (Dialog) second;
                dialog.dismiss();
                action.invoke();
                return;
            }
        }
    }
}
