/*
 * When invoked, opens the app settings screen for the given activity. CameraPermissionRationale
 * passes it to the dialog it shows once the permission is marked as permanently denied.
 */
package app.topscreen;

import app.permissions.PermissionManager;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

public final class DisableCameraAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final TopScreenActivity activity;

  public DisableCameraAction(TopScreenActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    PermissionManager.PermissionHelper.openAppSettings(this.activity);
    return kotlin.Unit.INSTANCE;
  }
}
