/*
 * Continues the album restore chain after one album file has been handled. It restores the entry
 * at $stepIndex + 1 through the manager, or runs $onDone once that index reaches the list size.
 * For example, with one album and step 0 the next index is 1, which is not below 1, so $onDone
 * runs.
 */
package app.backup;

import com.elsadex.weldevikUP.api.backup.model.sub_models.Album;

import java.io.File;
import java.util.List;

public final class NextStepAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $stepIndex;
    public final List<kotlin.Triple<Boolean, File, Album>> $albums;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;
    public final BackupRestoreManager screen;
    public final String $email;

    public NextStepAction(int stepIndex, BackupRestoreManager backupRestoreManager, String email, List albums, kotlin.jvm.functions.Function0 onDone) {
        super(0);
        this.$stepIndex = stepIndex;
        this.$albums = albums;
        this.$onDone = onDone;
        this.screen = backupRestoreManager;
        this.$email = email;
    }

    @Override
    public final Object invoke() {
        int nextIndex = this.$stepIndex + 1;
        List<kotlin.Triple<Boolean, File, Album>> albums = this.$albums;
        int size = albums.size();
        kotlin.jvm.functions.Function0<kotlin.Unit> onDone = this.$onDone;
        if (nextIndex >= size) {
            onDone.invoke();
        } else {
            // Each restore step creates one new step for the next index, so the albums are
            // restored one after another.
            this.screen.restoreAlbumFile(nextIndex, this.$email, albums, onDone);
        }
        return kotlin.Unit.INSTANCE;
    }
}
