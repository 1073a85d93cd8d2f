/*
 * Runs a task and then posts a follow-up action to a Handler, bound to a CropImageActivity2
 * through its listener list. Construction registers it with the activity. When the activity is
 * destroyed, the follow-up runs at once and any copy still queued on the handler is removed.
 */
package com.elsadex.weldevikUP.ui.components.customviews.cropimage;

import android.os.Handler;

import androidx.activity.ActionRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LifecycleBoundRunnable extends CropImageActivity2.EmptyLifecycleListener implements Runnable {
    public final CropImageActivity2 activity;
    public final Runnable task;
    public final ActionRunnable postAction;
    public final Handler handler;

    public LifecycleBoundRunnable(CropImageActivity2 mActivity, Runnable runnable, Handler handler) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.task = runnable;
        this.postAction = new ActionRunnable(10, this);
        this.activity = mActivity;
        ArrayList<CropImageActivity2.LifecycleListener> list = mActivity.listeners;
        // The contains check keeps one instance from being registered twice.
        if (!list.contains(this))
            list.add(this);
        this.handler = handler;
    }

    @Override
    public final void onStop2() {
    }

    @Override
    public final void onDestroy2() {
        // Runs the action directly, then removeCallbacks drops any copy that run posted and that
        // is still queued, so it does not run again after destroy.
        Runnable runnable = this.postAction;
        runnable.run();
        Handler handler = this.handler;
        handler.removeCallbacks(runnable);
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void run() {
        Runnable action = this.postAction;
        Handler handlr = this.handler;
        try {
            this.task.run();
        } finally {
            // The finally block posts the action even when the task throws.
            handlr.post(action);
        }
    }
}
