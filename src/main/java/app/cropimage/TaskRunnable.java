/*
 * Runnable that chooses its action by the id given at construction. Id 0 reads
 * CropImageActivity.imageUri, and any other id falls to the default branch, which reads a static
 * int on AlarmManagerSchedulerBroadcastReceiver.
 */
package app.cropimage;

import android.net.Uri;

import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class TaskRunnable implements Runnable {

    public final int id;

    public TaskRunnable(int id) {
        this.id = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case only reads a static field, which loads its class.
        switch (this.id) {
            case 0:
                Uri uri = CropImageActivity.imageUri;
                return;
            default:
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
