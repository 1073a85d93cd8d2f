/*
 * Decides what to do when the camera permission is checked, and reports the outcome through a
 * StoragePermissionHandler. If a rationale should be shown, the callback gets true straight away
 * and no dialog appears. Otherwise a stored flag chooses the dialog. When the flag is set, a
 * dialog offers to go to settings through DisableCameraAction, or to cancel. When it is not set,
 * an OK dialog leads to CameraPermissionRequester, which makes the request.
 */
package app.topscreen;

import android.content.SharedPreferences;

import app.backup2.DialogFactory;
import app.preferences.AppPreferences;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.elsadex.instaxup.R;

// 相機權限檢查結果處理
public final class CameraPermissionRationale extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
  public final TopScreenActivity activity;

  public CameraPermissionRationale(TopScreenActivity activity, StoragePermissionHandler callback) {
    super(2);
    this.callback = callback;
    this.activity = activity;
  }

  public final void invoke(boolean shouldShowRequestPermissionRationale, String[] requestedPermissions) {
    // The rationale case is reported as allowed without asking the user again.
    if (shouldShowRequestPermissionRationale) {
      this.callback.invoke(Boolean.TRUE);
    } else {
      SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
      // The key is the one CameraPermissionResultHandler passes along after a denial it sees as
      // permanent. It reads false when the key has never been stored.
      boolean isPermissionPermanentlyDenied = preferences.getBoolean("isPermissionPermanentlyDenied", false);
      if (isPermissionPermanentlyDenied) {
        String cameraPermissionRequiredTitle = this.activity.getString(R.string.camera_permission_required);
        String goToSettingStr = this.activity.getString(R.string.go_to_setting);
        String cancelStr = this.activity.getString(R.string.cancel);
        // NoOpCallback and DisableCameraAction are given as the dialog's two actions, after the
        // two button labels.
        DialogFactory.createConfirmationDialogNoTitle(DialogFactory.INSTANCE,
                this.activity, cameraPermissionRequiredTitle, goToSettingStr, cancelStr, NoOpCallback.INSTANCE,
                new DisableCameraAction(this.activity)).show();
      } else {
        String okTitle = this.activity.getString(R.string.camera_permission_required);
        String okStr = this.activity.getString(R.string.ok);
        // The requester receives the permissions and the same callback, so the final answer still
        // reaches the StoragePermissionHandler.
        DialogFactory.createOkDialog(this.activity, okTitle, okStr,
                new CameraPermissionRequester(this.activity, requestedPermissions, this.callback)).show();
      }
    }
  }

  /**
   * This is the generic Function2 entry. p1 must be a Boolean and p2 a String array, or the casts
   * throw.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    this.invoke(((Boolean) p1).booleanValue(), (String[]) p2);
    return kotlin.Unit.INSTANCE;
  }
}
