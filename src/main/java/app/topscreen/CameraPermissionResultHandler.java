/*
 * Receives the outcome of the camera permission request and turns it into a single true or false
 * for callback. A grant gives true. A denial gives false, and a permanent denial also passes the
 * flag under the key that CameraPermissionRationale reads the next time it checks.
 */
package app.topscreen;

import android.content.SharedPreferences;

import app.preferences.AppPreferences;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

// 權限請求結果
public final class CameraPermissionResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final TopScreenActivity activity;
  public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;

  public CameraPermissionResultHandler(TopScreenActivity activity, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
    super(2);
    this.activity = activity;
    this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) callback;
  }

  public final void invoke(boolean isGrantedPermission, boolean isPermissionPermanentlyDenied) {
    // Cleared first, on every branch, to match the true value that CameraPermissionRequester set
    // before asking.
    this.activity.isRequestingPermission = false;

    // A grant wins even if the second argument is also true.
    if (isGrantedPermission) {
      this.callback.invoke(Boolean.TRUE);
    } else if (isPermissionPermanentlyDenied) {
      SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
      // This branch runs only when isPermissionPermanentlyDenied is true, so the value passed with
      // the key is always true.
      androidx.recyclerview.widget.k_2.e(preferences, "isPermissionPermanentlyDenied", isPermissionPermanentlyDenied);
      this.callback.invoke(Boolean.FALSE);
    } else {
      this.callback.invoke(Boolean.FALSE);
    }
  }

  /**
   * This is the generic Function2 entry. Both arguments must be non-null Booleans, or unboxing
   * throws.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    this.invoke(((Boolean) p1).booleanValue(), ((Boolean) p2).booleanValue());
    return kotlin.Unit.INSTANCE;
  }
}
