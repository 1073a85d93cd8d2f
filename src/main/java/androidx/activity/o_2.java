package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.backup.BackupRestoreManager;
import app.backup.DismissDialogsAction;
import app.binding.PreviewBinding;
import app.imagehistory.PrivacyDenyClickListener;

import com.elsadex.weldevikUP.ui.album.AlbumListActivity;
import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.elsadex.instaxup.R;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

import analytics.AnalyticsLogger;

/* imports of the branches that stay out of the build (see run() below)
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity;
import androidx.appcompat.widget.h1_2;
import androidx.camera.core.g_2;
import dispatch.DispatchHost;
import dispatch.TaskDispatcher;
import com.google.firebase.perf.metrics.AppStartTrace;
import kd.h_2;
import l1.p0_2;
import worker.DelayedWorker;
import java.util.WeakHashMap;
*/





/** Runs one of several deferred actions, chosen by {@code kind}, on {@code target}. */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;

    public o_2(int i5, Object target) {
        this.kind = i5;
        this.target = target;
    }

    @Override
    public final void run() {
        int i5 = this.kind;
        Object downloadsFragment = this.target;
        // Only the app's kinds (6 to 8, 10 and 11) have branches in the build; any other kind does nothing.
        switch (i5) {
            /* library branches that R8 merged into this dispatcher (ComponentActivity back press, Core view internals, CameraX, EmojiCompat and two runnables of classes that exist nowhere, dispatch.TaskDispatcher and dispatch.DispatchHost); no app file builds these kinds, so they stay out of the build
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) downloadsFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                try {
                    ComponentActivity.access$onBackPressed$s1027565324(componentActivity);
                } catch (IllegalStateException e) {
                    // Back presses after the state was saved are dropped.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    // Only this exact message is swallowed, because matching is by text. Any other
                    // NullPointerException or IllegalStateException propagates.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                return;
            case 1:
                ((h1_2) downloadsFragment).getClass();
                WeakHashMap<View, p0_2> viewMap = l1.d0_2.a;
                throw null;
            case 2:
                TaskDispatcher.dispatchAll((TaskDispatcher) downloadsFragment);
                return;
            case 3:
                g_2 camera = (g_2) downloadsFragment;
                // M and L change only while camera.K is held. L is cleared before f(L) is called,
                // so a given value is passed on only once, even with concurrent runs.
                synchronized (camera.K) {
                    camera.M = null;
                    final androidx.camera.core.j_2 processingResult = camera.L;
                    if (processingResult != null) {
                        camera.L = null;
                        camera.f(processingResult);
                    }
                }
                return;
            case 4:
                DispatchHost.Callback hostRunnable = (DispatchHost.Callback) downloadsFragment;
                // Only state 2 triggers an update; in any other state this run does nothing.
                if (hostRunnable.host.state == 2) {
                    hostRunnable.host.updateState(false);
                }
                return;
            case 5:
                androidx.emoji2.text.k_2.b_2 callback = (androidx.emoji2.text.k_2.b_2) downloadsFragment;
                callback.c();
                return;
            */
            case 6:
                AlbumListActivity this$0 = (AlbumListActivity) downloadsFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 7:
                final BackupRestoreManager this$02 = (BackupRestoreManager) downloadsFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                Dialog dialog = this$02.loadingDialog;
                // A null loading dialog is skipped rather than treated as an error.
                if (dialog != null) {
                    dialog.dismiss();
                }
                final DismissDialogsAction action = new DismissDialogsAction(this$02);
                Context context = this$02.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.Lazy analyticsHolder = AnalyticsLogger.lazyInstance;
                // The analytics event is logged before the completion dialog is built, so it is
                // recorded even if building the dialog fails.
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(), "RestoreSuccess");
                Dialog restoreDialog = new Dialog(context, R.style.AppTheme_DialogBase);
                restoreDialog.setContentView(R.layout.dialog_data_restore_completed);
                ((TextView) restoreDialog.findViewById(R.id.btnCancel)).setOnClickListener(new PrivacyDenyClickListener(5, action, restoreDialog));
                restoreDialog.show();
                return;
            case 8:
                final CalenderItemViewActivity this$03 = (CalenderItemViewActivity) downloadsFragment;
                int i9 = CalenderItemViewActivity.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                // When viewModel is set, onResume is called directly. Otherwise setCurrentItem(1,
                // false) runs before the pager is made VISIBLE (0). Either null binding read ends
                // in throw null.
                if (this$03.viewModel != null) {
                    this$03.onResume();
                } else {
                    PreviewBinding layoutBinding = this$03.layoutBinding;
                    if (layoutBinding != null) {
                        ((ViewPager2) layoutBinding.vpCalender).setCurrentItem(1, false);
                        PreviewBinding layoutBinding2 = this$03.layoutBinding;
                        if (layoutBinding2 != null) {
                            View vpCalender = (ViewPager2) layoutBinding2.vpCalender;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vpCalender, "layoutBinding.vpCalender");
                            vpCalender.setVisibility(View.VISIBLE);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                }
                return;
            /* app branch of another version of the app for CropImageActivity, a screen that exists nowhere in the tree and that nothing starts (no intent, no manifest entry); no app file builds this kind, so it stays out of the build until that screen is written
            case 9:
                final CropImageActivity this$04 = (CropImageActivity) downloadsFragment;
                Uri DEFAULT_URI = CropImageActivity.DEFAULT_URI;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                View loadingView = this$04.loadingView;
                if (loadingView != null) {
                    // 4 is View.INVISIBLE; a null loadingView is skipped.
                    loadingView.setVisibility(4);
                }
                return;
            */
            case 10:
                final SplashActivity this$05 = (SplashActivity) downloadsFragment;
                int i10 = SplashActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                Dialog dialog2 = this$05.getRegionTermsDialog();
                if (dialog2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogTermsOfUse");
                    throw null;
                } else if (!dialog2.isShowing()) {
                    Dialog dialog3 = this$05.getRegionTermsDialog();
                    if (dialog3 != null) {
                        dialog3.show();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogTermsOfUse");
                    throw null;
                } else {
                    return;
                }
            case 11:
                kotlin.jvm.functions.Function0 pendingAction = (kotlin.jvm.functions.Function0) downloadsFragment;
                // A null target is allowed here and does nothing.
                if (pendingAction != null) {
                    pendingAction.invoke();
                    return;
                }
                return;
            /* library branches that R8 merged into this dispatcher (ExoPlayer analytics, Firebase Messaging and Performance, and a worker of a class that exists nowhere, worker.DelayedWorker); no app file builds these kinds, so they stay out of the build
            case 12:
                DefaultAnalyticsCollector.f((DefaultAnalyticsCollector) downloadsFragment);
                return;
            case 13:
                xc.x_2 logger1 = (xc.x_2) downloadsFragment;
                // d is read under its own lock, so it cannot change mid-join. Every entry is
                // followed by c, including the last: entries "a" and "b" with c = "," store
                // "a,b,". commit() writes synchronously while the lock is still held.
                synchronized (logger1.d) {
                    SharedPreferences.Editor editor = logger1.a.edit();
                    String key = logger1.b;
                    StringBuilder builder = new StringBuilder();
                    for (String s : logger1.d) {
                        builder.append(s);
                        builder.append(logger1.c);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 14:
                AppStartTrace appStartTrace = (AppStartTrace) downloadsFragment;
                // Runs at most once, because E is set on the first pass and later runs skip this
                // block. The metric duration is E.r minus the start's r; for example, 100 and 350
                // give 250.
                if (appStartTrace.E == null) {
                    appStartTrace.s.getClass();
                    appStartTrace.E = new h_2();
                    long startTime = appStartTrace.c().q;
                    ld.m_2.a_2 metric = appStartTrace.u;
                    metric.C(startTime);
                    h_2 start = appStartTrace.c();
                    h_2 end = appStartTrace.E;
                    metric.D(end.r - start.r);
                    appStartTrace.e(metric);
                }
                return;
            default:
                DelayedWorker worker = (DelayedWorker) downloadsFragment;
                worker.getClass();
                try {
                    // Waits 5 ms and then calls process(). Any Exception is printed to stderr and
                    // not rethrown, including an interrupt during the sleep, which also skips
                    // process().
                    Thread.sleep(5L);
                    worker.process();
                } catch (Exception e3) {
                    System.err.println(e3);
                }
                return;
            */
        }
    }
}
