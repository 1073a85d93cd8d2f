/*
 * Receives the result of uploading one image during backup and chains the next one. Code 0
 * advances the shared progress counter. The callback then compares the manager's imageIndex with
 * the size of the snapshot's image list. It finishes by running $onDone or asks the manager to
 * back up the next image. Any other code shows a backup failure and stops.
 */
package app.backup;

import android.widget.ProgressBar;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;
import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage;

import java.util.List;

import app.backup.api.BackupListener;

public final class ImageStepCallback implements BackupListener {
    public final String $email;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;
    public final BackupRestoreManager screen;

    public ImageStepCallback(BackupRestoreManager backupRestoreManager, String str, kotlin.jvm.functions.Function0 function0) {
        this.screen = backupRestoreManager;
        this.$onDone = function0;
        this.$email = str;
    }

    @Override
    public final void onIndex(int i) {
        BackupRestoreManager backupRestoreManager = this.screen;
        if (i == 0) {
            backupRestoreManager.touchX += backupRestoreManager.touchY;
            ProgressBar progressBar = backupRestoreManager.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
            // touchX grows by touchY per finished image and the bar shows the rounded total.
            progressBar.setProgress(kotlin.math.MathKt.roundToInt(backupRestoreManager.touchX));
            // The position comes from the manager's shared imageIndex, not from a field of this
            // callback, so whatever sets that index controls when the chain ends.
            int imageIndex = backupRestoreManager.imageIndex;
            BackupDataModel backupDataModel = backupRestoreManager.backupDataModel;
            // Throws if the snapshot or its image list is gone by the time an upload reports back.
            kotlin.jvm.internal.Intrinsics.checkNotNull(backupDataModel);
            List<WeldevikImage> weldevikImages = backupDataModel.getWeldevikImages();
            kotlin.jvm.internal.Intrinsics.checkNotNull(weldevikImages);
            int size = weldevikImages.size();
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.$onDone;
            // With 5 images and imageIndex 5 the chain ends with $onDone; with imageIndex 3
            // another image is backed up.
            if (imageIndex >= size) {
                function0.invoke();
            } else {
                BackupRestoreManager.backupNextImage(backupRestoreManager, this.$email, function0);
            }
        } else {
            // Any non-zero code stops the chain without calling $onDone.
            backupRestoreManager.showBackupFailure(i);
        }
    }

    @Override
    public final void onBackupCompleted(BackupCompletedResponse backupCompletedResponse) {
        // The completed response is only null-checked; this step acts only through onIndex.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupCompletedResponse, "response");
    }
}
