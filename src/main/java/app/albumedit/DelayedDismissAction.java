/*
 * Action that rebuilds the fragment's list with setupRecyclerView(false) and then schedules a
 * DelayedActionRunnable of kind 6 that carries the dialog and the follow-up action.
 */
package app.albumedit;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.dispatch.DelayedActionRunnable;

public final class DelayedDismissAction extends Lambda implements Function0 {
    public final ListViewFragment fragment;
    public final Dialog dialog;
    public final Function0<Unit> action;

    public DelayedDismissAction(ListViewFragment fragment, Dialog dialog, InvokeActionWrapper action) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = ListViewFragment.DEFAULT_INDEX;
        fragment.setupRecyclerView(false);
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        Function0<Unit> action = this.action;
        Dialog dialog = this.dialog;
        // The Handler is created on the main looper, so the runnable runs on the main thread half
        // a second (500 ms) later, whichever thread invoked this action.
        handler.postDelayed(new DelayedActionRunnable(6, dialog, action), 500L);
        return Unit.INSTANCE;
    }
}
