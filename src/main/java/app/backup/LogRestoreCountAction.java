/*
 * Zero-argument lambda that RestoreImagesAction hands on as its completion step: it logs a
 * settings_restore_data event with the manager's selectedIndex as image_count, then posts the
 * runnable built from o_2 with 7 and the manager on the main looper after 1000 ms.
 */
package app.backup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsLogger;

public final class LogRestoreCountAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BackupRestoreManager owner;

    public LogRestoreCountAction(BackupRestoreManager controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        // The returned instance is unused; the event goes through the static logEvent with a
        // Bundle and a BundleBuilder that hold the same count.
        AnalyticsLogger.Companion.getInstance();
        BackupRestoreManager manager = this.owner;
        // selectedIndex counts processed images, because RestoreProgressAction raises it by one
        // per image.
        int imageCount = manager.selectedIndex;
        Bundle bundle = new Bundle();
        bundle.putInt("image_count", imageCount);
        tracking.BundleBuilder properties = new tracking.BundleBuilder();
        properties.put(imageCount, "image_count");
        AnalyticsLogger.logEvent("settings_restore_data", bundle, properties);
        (new Handler(Looper.getMainLooper())).postDelayed(new androidx.activity.o_2(7, manager), (long) 1000);
        return kotlin.Unit.INSTANCE;
    }
}
