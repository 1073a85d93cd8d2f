/*
 * Dismisses the privacy policy dialog stored on the menu activity when invoked with no arguments.
 * RegionDialogResultHandler passes it to the privacy dialog it shows.
 */
package app.menu.listeners;

import android.app.Dialog;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyDialogDismissAction extends Lambda implements Function0 {

  public final MenuActivity activity;

  @Override
  public final Object invoke() {
    // The activity field must be set before this runs. If it is null,
    // throwUninitializedPropertyAccessException throws with the property name, so dismiss is never
    // reached with null.
    Dialog dialog = this.activity.dialogPrivacyPolicySetting;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogPrivacyPolicySetting");
    }

    dialog.dismiss();
    return Unit.INSTANCE;
  }

  public PrivacyDialogDismissAction(final MenuActivity activity) {
    // super(0) gives the lambda an arity of zero arguments.
    super(0);
    this.activity = activity;
  }
}
