/*
 * Receives the result of uploading one album file during backup and either chains the next upload
 * or finishes. Code 0 advances the shared progress counter. The callback then calls
 * uploadAlbumFile for $stepIndex + 1, or runs $onDone once the index passes the end of the list.
 * Any other code shows a backup failure and stops the chain.
 */
package app.backup;

import android.widget.ProgressBar;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;
import com.elsadex.weldevikUP.api.backup.model.sub_models.Album;

import java.io.File;
import java.util.List;

import app.backup.api.BackupListener;

public final class AlbumStepCallback implements BackupListener {
    public final List<kotlin.Triple<Boolean, File, Album>> $albums;
    public final String $email;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;
    public final int $stepIndex;
    public final BackupRestoreManager screen;

    /**
     * Captures the step context so the next uploadAlbumFile call gets the same manager, email,
     * album list and done callback.
     */
    public AlbumStepCallback(int stepIndex, BackupRestoreManager backupRestoreManager, String email, List albums, kotlin.jvm.functions.Function0 onDone) {
        this.screen = backupRestoreManager;
        this.$stepIndex = stepIndex;
        this.$albums = albums;
        this.$onDone = onDone;
        this.$email = email;
    }

    @Override
    public final void onIndex(int code) {
        BackupRestoreManager backupRestoreManager = this.screen;
        if (code == 0) {
            // Same accumulator as the restore path: touchX grows by touchY per finished step and
            // the bar shows it rounded.
            backupRestoreManager.touchX += backupRestoreManager.touchY;
            ProgressBar progressBar = backupRestoreManager.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
            progressBar.setProgress(kotlin.math.MathKt.roundToInt(backupRestoreManager.touchX));
            int nextIndex = this.$stepIndex + 1;
            List<kotlin.Triple<Boolean, File, Album>> albums = this.$albums;
            int size = albums.size();
            kotlin.jvm.functions.Function0<kotlin.Unit> onDone = this.$onDone;
            // For example, with 3 albums, finishing step 2 makes nextIndex equal 3, so $onDone runs
            // instead of another upload.
            if (nextIndex >= size) {
                onDone.invoke();
            } else {
                // The next upload gets a fresh callback of this class, so each finished step
                // schedules exactly one following step.
                BackupRestoreManager.uploadAlbumFile(nextIndex, backupRestoreManager, this.$email, albums, onDone);
            }
        } else {
            // Non-zero codes stop the chain; neither the next upload nor $onDone runs.
            backupRestoreManager.showBackupFailure(code);
        }
    }

    @Override
    public final void onBackupCompleted(BackupCompletedResponse backupCompletedResponse) {
        // The completed response is only null-checked; this step acts only through onIndex.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupCompletedResponse, "response");
    }
}
