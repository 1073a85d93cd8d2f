/*
 * Dismisses the activity's privacy policy dialog when invoked with one Boolean argument.
 * RegionDialogResultHandler passes it to the privacy dialog it shows.
 */
package app.menu.listeners;

import android.app.Dialog;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyDialogDismissHandler extends Lambda implements Function1 {

  public final MenuActivity activity;

  @Override
  public final Object invoke(final Object value) {
    ((Boolean)value).booleanValue();
    Dialog dialog = this.activity.dialogPrivacyPolicySetting;
    // If the dialog field is unset, this throws with the property name before dismiss is reached.
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogPrivacyPolicySetting");
    }

    dialog.dismiss();
    return Unit.INSTANCE;
  }

  public PrivacyDialogDismissHandler(final MenuActivity activity) {
    // super(1) gives the lambda an arity of one argument.
    super(1);
    this.activity = activity;
  }
}
