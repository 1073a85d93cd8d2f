/*
 * Runs the actual camera permission request for the top screen. It is built by
 * CameraPermissionRationale with the permissions and the result callback.
 */
package app.topscreen;

import app.permissions.PermissionManager;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

public final class CameraPermissionRequester extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final TopScreenActivity activity;
  public final String[] permissions;
  public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;

  public CameraPermissionRequester(TopScreenActivity activity, String[] permissions, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
    super(0);
    this.activity = activity;
    this.permissions = permissions;
    this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) callback;
  }

  @Override
  public final Object invoke() {
    // Set before the request starts. CameraPermissionResultHandler clears it on every result, so
    // it stays true only while a request is open.
    this.activity.isRequestingPermission = true;
    // The result arrives in CameraPermissionResultHandler, which forwards true or false to
    // callback.
    PermissionManager.PermissionHelper.requestWithFragment(this.activity, permissions, new CameraPermissionResultHandler(activity, callback));
    return kotlin.Unit.INSTANCE;
  }
}
