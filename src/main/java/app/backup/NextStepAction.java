package app.backup;

import com.elsadex.weldevikUP.api.backup.model.sub_models.Album;

import java.io.File;
import java.util.List;

/**
 * Moves album restore on to the index after $stepIndex, or runs $onDone if that was the last
 * album. For example, with 2 albums, finishing step 1 runs $onDone.
 */
public final class NextStepAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $stepIndex;
    public final List<kotlin.Triple<Boolean, File, Album>> $albums;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;
    public final BackupRestoreManager screen;
    public final String $email;

    public NextStepAction(int i, BackupRestoreManager backupRestoreManager, String str, List list, kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.$stepIndex = i;
        this.$albums = list;
        this.$onDone = function0;
        this.screen = backupRestoreManager;
        this.$email = str;
    }

    @Override
    public final Object invoke() {
        int i = this.$stepIndex;
        int i2 = i + 1;
        List<kotlin.Triple<Boolean, File, Album>> list = this.$albums;
        int size = list.size();
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.$onDone;
        if (i2 >= size) {
            function0.invoke();
        } else {
            this.screen.restoreAlbumFile(i2, this.$email, list, function0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
