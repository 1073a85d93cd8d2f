/*
 * Sets the menu activity's isActive flag back to false, which lets the guarded settings buttons
 * open another dialog. SettingsDialogClickListener hands it to the close button of the OSS dialog.
 */
package app.menu.listeners;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegionDialogResetAction extends Lambda implements Function0 {

  public final MenuActivity activity;

  @Override
  public final Object invoke() {
    this.activity.isActive = false;
    return Unit.INSTANCE;
  }

  public RegionDialogResetAction(final MenuActivity activity) {
    // super(0) gives the lambda an arity of zero arguments.
    super(0);
    this.activity = activity;
  }
}
