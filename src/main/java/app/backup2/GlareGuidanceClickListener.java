/*
 * Handles the button click of a dialog with a checkbox footer. When skipPreference is false and
 * the box is checked, it passes the shared preferences, the key dontShowGlareCorrectionGuidance
 * and true to k_2.e. In every case it then dismisses the dialog and calls onBtnClick with true.
 */
package app.backup2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.binding.CheckBoxFooterBinding;
import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GlareGuidanceClickListener implements View.OnClickListener {
    public final boolean skipPreference;
    public final CheckBoxFooterBinding binding;
    public final Dialog dialog;
    public final Function1 onBtnClick;

    public GlareGuidanceClickListener(boolean skipPreference, CheckBoxFooterBinding checkBoxFooterBinding, Dialog dialog, Function1 function1) {
        this.skipPreference = skipPreference;
        this.binding = checkBoxFooterBinding;
        this.dialog = dialog;
        this.onBtnClick = function1;
    }

    @Override
    public final void onClick(View view) {
        CheckBoxFooterBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Dialog this_apply = this.dialog;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Function1 onBtnClick = this.onBtnClick;
        Intrinsics.checkNotNullParameter(onBtnClick, "$onBtnClick");
        // With skipPreference true the checkbox is ignored, so the preference is left untouched
        // however the user set the box.
        if (!this.skipPreference && binding.checkBox.isChecked()) {
            kotlin.Lazy lazyPreferences = AppPreferences.instance;
            SharedPreferences preferences = AppPreferences.Companion.getInstance().preferences;
            // preferences is late-initialized on the shared AppPreferences instance; if it was
            // never set, this throws before the dialog is dismissed or the callback runs.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            androidx.recyclerview.widget.k_2.e(preferences, "dontShowGlareCorrectionGuidance", true);
        }
        // The dialog is dismissed before the callback, so onBtnClick runs with the dialog already
        // closed; it always receives TRUE, while the help listener sends FALSE.
        this_apply.dismiss();
        onBtnClick.invoke(Boolean.TRUE);
    }
}
