/*
 * Final step of the camera permission flow. It records "granted" or "denied" through
 * setCameraPermissionForGALog. On a grant it checks the free space in the data directory. If more
 * than 3 MiB is free, it starts the BelleNorActivity screen. Otherwise it shows a storage-full OK
 * dialog.
 */
package app.topscreen;

import android.os.Environment;
import android.os.StatFs;

import app.backup2.DialogFactory;
import app.preferences.AppPreferences;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

import java.io.File;

// 權限結果：允許時檢查剩餘空間後開啟掃描畫面
public final class StoragePermissionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final TopScreenActivity activity;

  public StoragePermissionHandler(TopScreenActivity activity) {
    super(1);
    this.activity = activity;
  }

  public final void invoke(boolean isAllow) {
    if (isAllow) {
      AppPreferences.AppPreferencesCompanion.getInstance().setCameraPermissionForGALog("granted");
      // The free space is measured on the device's data directory. The variable name does not
      // match this.
      File externalStorageDirectory = Environment.getDataDirectory();
      StatFs stat = new StatFs(externalStorageDirectory.getPath());
      // The result is free blocks times block size, worked out in long. For example, 1000 blocks
      // of 4096 bytes give 4,096,000 bytes, which passes the check.
      long availableSpace = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();// 單位bytes
      // The limit is 3 * 1024 * 1024 = 3,145,728 bytes. Because the comparison is strict, exactly
      // that amount counts as full.
      if (availableSpace > 3 * 1024 * 1024) {// greater 3MB
        this.activity.startActivity(BelleNorActivity.ZoomHelper.createIntent(this.activity, 0, false, false, 254));
      } else {
        String alertDialogString = this.activity.getString(com.elsadex.instaxup.R.string.storage_full_error);
        String okStr = this.activity.getString(com.elsadex.instaxup.R.string.ok);
        DialogFactory.createOkDialog(this.activity, alertDialogString, okStr, EmptyCallback.INSTANCE).show();
      }
    } else {
      // A denial only logs. No dialog is shown and no screen is started.
      AppPreferences.AppPreferencesCompanion.getInstance().setCameraPermissionForGALog("denied");
    }
  }

  @Override
  public final Object invoke(Object p1) {
    this.invoke(((Boolean) p1).booleanValue());
    return kotlin.Unit.INSTANCE;
  }
}
