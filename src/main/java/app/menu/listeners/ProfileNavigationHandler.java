/*
 * Dismisses the activity's privacy policy dialog when invoked with one Boolean argument. When that
 * argument is true, it then opens the profile screen through ProfileActivity's launcher.
 */
package app.menu.listeners;

import android.app.Dialog;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileNavigationHandler extends Lambda implements Function1 {

  public final MenuActivity activity;

  @Override
  public final Object invoke(final Object value) {
    // Unboxing throws for a null argument, and the cast throws for a non-Boolean argument.
    boolean openProfile = (Boolean)value;
    Dialog dialog = this.activity.dialogPrivacyPolicySetting;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogPrivacyPolicySetting");
    }

    // Dismissal happens before the flag is checked, so the dialog closes whether or not the
    // profile screen opens.
    dialog.dismiss();
    if (openProfile) {
      ProfileActivity.IntentLauncher.launchFromMenu(this.activity);
    }

    return Unit.INSTANCE;
  }

  public ProfileNavigationHandler(final MenuActivity activity) {
    super(1);
    this.activity = activity;
  }
}
