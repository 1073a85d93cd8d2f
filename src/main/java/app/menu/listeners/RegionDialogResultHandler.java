/*
 * Handles the result of the region setting dialog, called with a Region and a Boolean in that
 * order. It dismisses the region dialog and clears the activity's isActive flag. When the Boolean
 * is true, it then shows the privacy policy dialog, whose two callbacks can dismiss it again.
 */
package app.menu.listeners;

import android.app.Dialog;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;

import app.backup2.DialogFactory;
import app.film.Region;
import app.preferences.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionDialogResultHandler extends Lambda implements Function2 {

  public final MenuActivity activity;

  @Override
  public final Object invoke(final Object region, final Object confirmed) {
    final Region selectedRegion = (Region)region;
    boolean showPrivacyPolicy = (Boolean)confirmed;
    Dialog regionDialog = this.activity.dialogRegionSetting;
    // dialogRegionSetting is assigned by SettingsDialogClickListener before the dialog is shown.
    // If it is null here, this throws with the property name.
    if (regionDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogRegionSetting");
    }

    regionDialog.dismiss();
    // Clearing the flag lets SettingsDialogClickListener open a dialog again on the next tap.
    this.activity.isActive = false;
    if (showPrivacyPolicy) {
      (this.activity.dialogPrivacyPolicySetting = DialogFactory.createPrivacyPolicyDialog(
          this.activity, AppPreferences.Companion.getInstance().getCurrentAppRegion(), false,
          new PrivacyDialogDismissHandler(this.activity), new PrivacyDialogDismissAction(this.activity))).show();
    }

    return Unit.INSTANCE;
  }

  public RegionDialogResultHandler(final MenuActivity activity) {
    // super(2) gives the lambda an arity of two arguments.
    super(2);
    this.activity = activity;
  }
}
