/*
 * Handles one downloaded backup file for a BackupRestoreManager. It adds one progress step, saves
 * the body to a file and closes the restore dialog. Then it either processes the matching image
 * from the backup list or reports a failure. The RestoreProgressAction it hands to processImage
 * carries the restore token and completion lambda on to the next image.
 */
package app.backup;

import android.app.Dialog;

import app.backup.api.FileListener;
import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage;

import java.util.List;

public final class RestoreDownloadCallback implements FileListener {
    public final String backupKey;
    public final BackupRestoreManager owner;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;
    public final String restoreToken;

    /**
     * The second argument is stored as backupKey, which is passed to saveResponseToFile, and the
     * fourth as restoreToken.
     */
    public RestoreDownloadCallback(BackupRestoreManager controller, String owner, kotlin.jvm.functions.Function0<kotlin.Unit> onResult, String key) {
        this.owner = controller;
        this.backupKey = owner;
        this.onComplete = onResult;
        this.restoreToken = key;
    }

    @Override
    public void onFileReceived(okhttp3.ResponseBody file) {
        BackupRestoreManager manager = this.owner;
        String key = this.backupKey;
        kotlin.jvm.functions.Function0<kotlin.Unit> onResult = this.onComplete;
        String token = this.restoreToken;

        // Locks on this callback instance, so only calls delivered to the same callback are
        // serialized.
        synchronized (this) {
            // touchX gains one step of size touchY per received file, whether or not the save
            // succeeds; RestoreProgressAction later shows it rounded.
            manager.touchX += manager.touchY;
            String result = null;
            if (file != null) {
                result = manager.saveResponseToFile(file, key);
            }

            Dialog restoreDialog = manager.restoreDialog;
            if (restoreDialog != null && restoreDialog.isShowing()) {
                Dialog shownDialog = manager.restoreDialog;
                kotlin.jvm.internal.Intrinsics.checkNotNull(shownDialog);
                shownDialog.dismiss();
            }

            // Only the exact string "-1" counts as a failed save, which is reported with code
            // 1028; the dialog is closed in both cases.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(result, "-1")) {
                manager.currentPath = result;
                BackupDataModel model = manager.backupDataModel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(model);
                List<WeldevikImage> images = model.getWeldevikImages();
                kotlin.jvm.internal.Intrinsics.checkNotNull(images);
                // selectedIndex selects the backup image this file belongs to; backupDataModel and
                // its image list must be non-null here.
                BackupRestoreManager.processImage(manager, images.get(manager.selectedIndex), manager.currentPath, new RestoreProgressAction(manager, token, onResult));
            } else {
                manager.showRestoreFailure(1028);
            }
        }
    }

    /**
     * Errors pass their response code straight to showRestoreFailure.
     */
    @Override
    public void onError(int responseCode) {
        this.owner.showRestoreFailure(responseCode);
    }
}
