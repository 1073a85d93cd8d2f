package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.albumedit.ListViewFragment;
import app.ui.click.EmptyUnitAction;
import app.binding.CropScreenBinding;
import app.backup2.DialogFactory;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;

import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import app.calendar.jobs.ScreenshotSaveCallback;
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import databinding.ActivityCalendarBinding;

/* imports of the branches that stay out of the build (see run() below)
import binding.EditBackgroundBinding;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;
import androidx.appcompat.widget.c1_2;
import dispatch.DispatchController;
import dispatch.DispatchTask;
import app.dispatch.ListenerRegistry;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
*/

/** Runs one of several deferred actions, chosen by {@code kind}, on {@code target}. */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int defaultIndex = this.kind;
        Object downloadsFragment = this.target;
        // Only the app's kinds 6, 7, 8 and 10 to 12 have branches in the build; any other kind does
        // nothing.
        switch (defaultIndex) {
            /* library branches that R8 merged into this dispatcher (ComponentActivity, ProfileInstaller, a listener registry and two runnables of classes that exist nowhere, dispatch.DispatchController and dispatch.DispatchTask); no app file builds these kinds, so they stay out of the build
            case 0:
                ComponentActivity.O((ComponentActivity) downloadsFragment);
                return;
            case 1:
                ((DispatchController) downloadsFragment).refresh();
                return;
            case 2:
                final DispatchTask task = (DispatchTask) downloadsFragment;
                task.execute(task);
                return;
            case 4:
                final Context context = (Context) downloadsFragment;
                // A new pool is built on every run. Core size 0 with a zero keep-alive lets its
                // single thread end as soon as the queue is empty, so no thread is left behind.
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                tpe.execute(new c1_2(10, context));
                return;
            case 5:
                ListenerRegistry handler = (ListenerRegistry) downloadsFragment;
                handler.getClass();
                throw null;
            */
            case 6:
                final CalendarActivity this$0 = (CalendarActivity) downloadsFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityCalendarBinding calendarLayoutBinding = this$0.layoutBinding;
                // layoutBinding must be set before this runs. If it is null, the branch ends in
                // throw null, which is a NullPointerException.
                if (calendarLayoutBinding != null) {
                    ConstraintLayout parentCons = calendarLayoutBinding.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentCons, "layoutBinding.parentCons");
                    BelleNorActivity2.captureLayoutScreenshot(this$0, parentCons, new ScreenshotSaveCallback(this$0));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
            case 7:
                final ListViewFragment this$02 = (ListViewFragment) downloadsFragment;
                int i5 = ListViewFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.exitMultiSelectionMode(EmptyUnitAction.INSTANCE);
                return;
            case 8:
                final CapturePhotoCropActivity this$03 = (CapturePhotoCropActivity) downloadsFragment;
                int i9 = CapturePhotoCropActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                CropScreenBinding layoutBinding = this$03.binding;
                if (layoutBinding != null) {
                    layoutBinding.polygonView.setPoints(this$03.points);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            /* app branch of another version of EditImageBackgroundActivity (DEFAULT_INDEX, binding.EditBackgroundBinding and setLoading exist nowhere); no app file builds this kind, so it stays out of the build
            case 9:
                final EditImageBackgroundActivity this$04 = (EditImageBackgroundActivity) downloadsFragment;
                int i10 = EditImageBackgroundActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                DialogFactory.showImageNotSupportedDialog(this$04);
                EditBackgroundBinding layoutBinding2 = this$04.binding;
                if (layoutBinding2 != null) {
                    View loadingIndicator = layoutBinding2.loadingIndicator;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingIndicator, "binding.loadingIndicator");
                    // 4 is View.INVISIBLE, so the indicator keeps its layout space.
                    loadingIndicator.setVisibility(4);
                    this$04.setLoading(true);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            */
            case 10:
                final ConstraintLayout this_apply = (ConstraintLayout) downloadsFragment;
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Alpha is set to 0 before the view is made VISIBLE, so it never shows at full
                // opacity first. It then fades in over 800 ms.
                this_apply.setAlpha(0.0f);
                this_apply.setVisibility(View.VISIBLE);
                this_apply.animate().setDuration(800L).alpha(1.0f);
                return;
            case 11:
                Exception ex = (Exception) downloadsFragment;
                float f10 = BelleNorActivity.SCAN_THRESHOLD;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "$ex");
                Logger2.d(21, "Applying Auto filter failed - " + ex.getMessage());
                return;
            case 12:
                final SplashActivity this$05 = (SplashActivity) downloadsFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                kotlin.Lazy preferencesHolder = AppPreferences.lazyInstance;
                // Migration is marked complete before the dialog is checked. It is recorded even
                // when the dialog is not showing and the next screen is not opened.
                AppPreferences.AppPreferencesCompanion.getInstance().setMigrationCompleted();
                Dialog dialog = this$05.migrationProgressDialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("migrationProgressDialog");
                    throw null;
                } else if (dialog.isShowing()) {
                    Dialog dialog2 = this$05.migrationProgressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        this$05.openNextScreenAfterMigration();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("migrationProgressDialog");
                    throw null;
                } else {
                    return;
                }
            /* library branches that R8 merged into this dispatcher (ExoPlayer DashMediaSource, Material timepicker, Firebase Messaging); no app file builds these kinds, so they stay out of the build
            case 13:
                DashMediaSource.a((DashMediaSource) downloadsFragment);
                return;
            case 14:
                ((com.google.android.material.timepicker.c_2) downloadsFragment).i();
                return;
            default:
                xc.g0_2.a_2 request = (xc.g0_2.a_2) downloadsFragment;
                // The warning is logged before request.b.d(null) is called.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " Releasing WakeLock.");
                request.b.d(null);
                return;
            */
        }
    }
}
