/*
 * Completion step that RestoreDownloadCallback passes to processImage for each downloaded file. It
 * shows the progress gathered so far and advances selectedIndex. Then it either invokes
 * onComplete, when the last image is done, or posts the next uploadImage on the main thread.
 */
package app.backup;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;

import java.util.List;

public final class RestoreProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BackupRestoreManager owner;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;
    public final String restoreToken;

    /**
     * The second argument is stored as restoreToken and the third as onComplete.
     */
    public RestoreProgressAction(BackupRestoreManager controller, String owner, kotlin.jvm.functions.Function0 onResult) {
        super(0);
        this.owner = controller;
        this.onComplete = onResult;
        this.restoreToken = owner;
    }

    @Override
    public final Object invoke() {
        ProgressBar progressBar;
        BackupRestoreManager manager = this.owner;
        progressBar = manager.progressBar;
        if (progressBar != null) {
            // touchX is the sum of steps added per received file; a value of 29.6 shows as 30.
            progressBar.setProgress(kotlin.math.MathKt.roundToInt(manager.touchX));
        }

        manager.selectedIndex = manager.selectedIndex + 1;
        BackupDataModel model = manager.backupDataModel;
        List images;
        Integer imageCount;
        if (model != null && (images = model.getWeldevikImages()) != null) {
            imageCount = images.size();
        } else {
            imageCount = null;
        }

        // The backup image list must exist; a null list makes checkNotNull throw.
        kotlin.jvm.internal.Intrinsics.checkNotNull(imageCount);
        int count = imageCount;
        kotlin.jvm.functions.Function0<kotlin.Unit> onResult = this.onComplete;
        // The chain ends once the index reaches the list size: with 3 images, the step from 2 to 3
        // invokes onComplete.
        if (manager.selectedIndex >= count) {
            onResult.invoke();
        } else {
            // Otherwise the next upload is posted to the main looper after 10 ms with the same
            // token and completion, so the next image starts after this call has returned.
            String token = this.restoreToken;
            (new Handler(Looper.getMainLooper())).postDelayed(() -> BackupRestoreManager.uploadImage(manager, token, onResult), (long) 10);
        }

        return kotlin.Unit.INSTANCE;
    }
}
