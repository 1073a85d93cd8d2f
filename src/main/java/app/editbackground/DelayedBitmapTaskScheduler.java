/*
 * Zero-argument callback that posts a mode-1 DelayedActivityTask to the main thread's Looper with
 * a 50 ms delay. The activity therefore reapplies blur from the blur slider's progress shortly
 * after this is invoked, not during the call.
 */
package app.editbackground;

import android.os.Handler;
import android.os.Looper;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedBitmapTaskScheduler extends Lambda implements Function0 {
    public final EditImageBackgroundActivity activity;

    public DelayedBitmapTaskScheduler(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(0);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActivityTask(this.activity, 1), 50L);
        return Unit.INSTANCE;
    }
}
