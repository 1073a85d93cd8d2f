package app.backup;

import com.elsadex.weldevikUP.api.backup.model.sub_models.Album;

import java.io.File;
import java.util.List;

/**
 * Moves album restore on to the index after $stepIndex, or runs $onDone if that was the last
 * album. For example, with 2 albums, finishing step 1 runs $onDone.
 */
public final class NextStepAction extends eh.k_2 implements dh.a_2 {
    public final int $stepIndex;
    public final List<sg.h_2<Boolean, File, Album>> $albums;
    public final dh.a_2<sg.i> $onDone;
    public final BackupRestoreManager screen;
    public final String $email;

    public NextStepAction(int i, BackupRestoreManager backupRestoreManager, String str, List list, dh.a_2 function0) {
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
        List<sg.h_2<Boolean, File, Album>> list = this.$albums;
        int size = list.size();
        dh.a_2<sg.i> function0 = this.$onDone;
        if (i2 >= size) {
            function0.invoke();
        } else {
            this.screen.restoreAlbumFile(i2, this.$email, list, function0);
        }
        return sg.i.a;
    }
}
