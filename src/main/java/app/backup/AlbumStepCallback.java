package app.backup;

import android.widget.ProgressBar;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;
import com.elsadex.weldevikUP.api.backup.model.sub_models.Album;

import java.io.File;
import java.util.List;

import app.backup.api.BackupListener;

/**
 * Result of uploading the album at $stepIndex. On success it moves on to the next album, or runs
 * $onDone after the last one.
 */
public final class AlbumStepCallback implements BackupListener {
    public final List<kotlin.Triple<Boolean, File, Album>> $albums;
    public final String $email;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;
    public final int $stepIndex;
    public final BackupRestoreManager screen;

    public AlbumStepCallback(int i, BackupRestoreManager backupRestoreManager, String str, List list, kotlin.jvm.functions.Function0 function0) {
        this.screen = backupRestoreManager;
        this.$stepIndex = i;
        this.$albums = list;
        this.$onDone = function0;
        this.$email = str;
    }

    @Override
    public final void onIndex(int i) {
        BackupRestoreManager backupRestoreManager = this.screen;
        if (i == 0) {
            // Each successful step adds touchY to the running touchX and shows the total on the
            // bar.
            backupRestoreManager.touchX += backupRestoreManager.touchY;
            ProgressBar progressBar = backupRestoreManager.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
            progressBar.setProgress(kotlin.math.MathKt.roundToInt(backupRestoreManager.touchX));
            int i2 = this.$stepIndex;
            int i3 = i2 + 1;
            List<kotlin.Triple<Boolean, File, Album>> list = this.$albums;
            int size = list.size();
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.$onDone;
            // For example, with 3 albums, finishing step 2 makes i3 equal 3, so $onDone runs
            // instead of another upload.
            if (i3 >= size) {
                function0.invoke();
            } else {
                BackupRestoreManager.uploadAlbumFile(i3, backupRestoreManager, this.$email, list, function0);
            }
        } else {
            // Any nonzero code stops the chain: neither the next album nor $onDone runs.
            backupRestoreManager.showBackupFailure(i);
        }
    }

    /**
     * This step does not use completion responses.
     */
    @Override
    public final void onBackupCompleted(BackupCompletedResponse backupCompletedResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupCompletedResponse, "response");
    }
}
