package app.camera.util;

import app.albumedit.BoxViewFragment;

import android.app.Activity;
import android.database.SQLException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;


import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.instaxup.R;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.messaging.FirebaseMessaging;
import com.skydoves.balloon.Balloon;

/* kind 11 (below, out of the build) names this binding of another screen version
import databinding.AlbumBinding;
*/
import databinding.ActivityCalendarBinding;
import app.binding.ToolbarBinding;
import app.binding.CameraScreenBinding;
import app.binding.CaptureCorrectionLayoutBinding;
/*
import databinding.ToolbarBinding;
*/

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;



/**
 * Runs one deferred action chosen by kind, with two arguments whose types must match that case's
 * casts. Kinds with no case, such as 6 and 9, fall through to the default branch.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            /* library branch that R8 merged into this dispatcher (CameraX internals: capture, surface request, camera state observer); no app file builds this kind, so it stays out of the build
            case 0: {
                ((CameraSession.SessionStateCallback) first).getClass();
                throw null;
            }
            case 1:
                ((y.c_2) first).b((q0.b_2.a_2) second);
                return;
            case 2: {
                androidx.camera.core.h_2 capture = (androidx.camera.core.h_2) first;
                androidx.camera.core.h_2.i callback = (androidx.camera.core.h_2.i) second;
                capture.getClass();
                // Reports the failure through the callback instead of throwing, so the caller's
                // error path runs.
                callback.b(new ImageCaptureException("Not bound to a valid Camera [" + capture + "]", null, 4));
                return;
            }
            case 3: {
                androidx.camera.core.h_2.g_2 request = (androidx.camera.core.h_2.g_2) first;
                androidx.camera.core.j_2 image = (androidx.camera.core.j_2) second;
                request.e.a(image);
                return;
            }
            case 4: {
                androidx.camera.core.m_2.b owner = (androidx.camera.core.m_2.b) first;
                ((e0_2.a_2) second).a(owner.this$0);
                return;
            }
            case 5:
                ((androidx.camera.core.q.e_2) first).a((androidx.camera.core.q.d_2) second);
                return;
            case 7: {
                h0_2.a_2 observer = (h0_2.a_2) first;
                h0_2.b_2 result = (h0_2.b_2) second;
                // Results are ignored once observer.q is false.
                if (observer.q.get()) {
                    Throwable error = result.b;
                    // A result carries either a value in a or an error in b. A null error means a
                    // value is present.
                    int hasValue = error == null ? 1 : 0;
                    PreviewView.f_2 idle = PreviewView.f_2.IDLE;
                    k0_2 target = observer.r;
                    if (hasValue != 0) {
                        if ((error == null ? 1 : 0) == 0) {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                        androidx.camera.view.a_2 stateObserver = (androidx.camera.view.a_2) target;
                        stateObserver.getClass();
                        b0.r_2.a_2 state = (b0.r_2.a_2) result.a;
                        // A closing or released camera resets the state to IDLE and cancels any
                        // pending future started earlier.
                        if (state != b0.r_2.a_2.CLOSING && state != b0.r_2.a_2.CLOSED
                                && state != b0.r_2.a_2.RELEASING && state != b0.r_2.a_2.RELEASED) {
                            if ((state == b0.r_2.a_2.OPENING || state == b0.r_2.a_2.OPEN
                                    || state == b0.r_2.a_2.PENDING_OPEN) && !stateObserver.f) {
                                stateObserver.a(idle);
                                ArrayList list = new ArrayList<>();
                                b0.q camera;
                                // The new future is stored in stateObserver.e so that a later
                                // close or error can cancel it.
                                e0.f_2.a(stateObserver.e = e0.f_2.h(e0.d_2.a(q0.b_2.a(new k0.c_2(stateObserver,
                                        camera = stateObserver.a, list))).c(new k0.b_2(stateObserver), a9.w_2.v()),
                                        new i0_2(4, stateObserver), a9.w_2.v()),
                                        new k0.d_2(stateObserver, list, camera), a9.w_2.v());
                                stateObserver.f = true;
                            }
                        } else {
                            stateObserver.a(idle);
                            if (stateObserver.f) {
                                stateObserver.f = false;
                                Future future = stateObserver.e;
                                if (future != null) {
                                    future.cancel(false);
                                    stateObserver.e = null;
                                }
                            }
                        }
                    } else {
                        // On error, the pending future is cancelled before the state returns to
                        // IDLE.
                        error.getClass();
                        androidx.camera.view.a_2 stateObserver = (androidx.camera.view.a_2) target;
                        Future future = stateObserver.e;
                        if (future != null) {
                            future.cancel(false);
                            stateObserver.e = null;
                        }
                        stateObserver.a(idle);
                    }
                }
                return;
            }
            case 8: {
                PreviewView.a listener = (PreviewView.a) first;
                androidx.camera.core.q surfaceRequest = (androidx.camera.core.q) second;
                listener.this$0.A.a(surfaceRequest);
                return;
            }
            */
            // CalendarActivity posts this on its root once the screen is laid out.
            case 10: {
                CalendarActivity activity = (CalendarActivity) first;
                ActivityCalendarBinding binding = (ActivityCalendarBinding) second;
                activity.getWindow()
                        .setStatusBarColor(activity.getColor(R.color.image_history_screen_toolbar_background_color));
                ToolbarBinding toolbarLayout = binding.toolbarLayout;
                toolbarLayout.titleText.setText(activity.getString(R.string.calendar));
                toolbarLayout.backButton.setImageResource(R.drawable.ic_arrow_back);
                ImageView btnMore = toolbarLayout.menuButton;
                btnMore.setImageResource(R.drawable.ic_more_vert);
                // btn6 stays hidden but keeps its space.
                btnMore.setVisibility(View.VISIBLE);
                View btn6 = toolbarLayout.btn6;
                btn6.setVisibility(View.INVISIBLE);
                return;
            }
            /* app branch of another version of the album screen (databinding.AlbumBinding, which exists nowhere); no app file builds kind 11, so it stays out of the build
            case 11: {
                AlbumBinding binding = (AlbumBinding) first;
                BoxViewFragment fragment = (BoxViewFragment) second;
                // Same toolbar setup as the calendar case, with the album's title.
                ToolbarBinding toolbarLayout = binding.toolbarLayout;
                toolbarLayout.title.setText(fragment.getAlbumTitle(fragment.getAlbum()));
                toolbarLayout.btnBack.setImageResource(R.drawable.ic_arrow_back);
                ImageView btnMore = toolbarLayout.btnMore;
                btnMore.setImageResource(R.drawable.ic_more_vert);
                btnMore.setVisibility(View.VISIBLE);
                View btn6 = toolbarLayout.btn6;
                btn6.setVisibility(View.INVISIBLE);
                return;
            }
            */
            case 12: {
                CaptureScreenCorrectionActivity activity = (CaptureScreenCorrectionActivity) first;
                kotlin.jvm.functions.Function0<?> completion = (kotlin.jvm.functions.Function0<?>) second;
                CaptureCorrectionLayoutBinding binding = activity.binding;
                // A null binding ends the action with an exception, and completion is not invoked.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loader is hidden before completion runs.
                View loader = binding.loader;
                loader.setVisibility(View.INVISIBLE);
                completion.invoke();
                return;
            }
            case 13: {
                BelleNorActivity activity = (BelleNorActivity) first;
                CameraScreenBinding binding = (CameraScreenBinding) second;
                Balloon balloon = (Balloon) activity.balloon.getValue();
                View centerViewGuide = binding.centerViewGuide;
                balloon.showAlignTop(centerViewGuide);
                return;
            }
            case 14: {
                Activity activity = (Activity) first;
                Exception error = (Exception) second;
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            /* library branch that R8 merged into this dispatcher (ExoPlayer, Firebase Messaging/Performance and datatransport internals); no app file builds this kind, so it stays out of the build
            case 15:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) first,
                        (DrmSessionEventListener) second);
                return;
            case 16:
                DownloadHelper.g((DownloadHelper) first, (DownloadHelper.Callback) second);
                return;
            case 17:
                NetworkTypeObserver.a((NetworkTypeObserver) first, (NetworkTypeObserver.Listener) second);
                return;
            case 18:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) first,
                        (VideoSize) second);
                return;
            case 19: {
                Runnable runnable = (Runnable) first;
                eb.h_2.b_2 handler = (eb.h_2.b_2) second;
                try {
                    runnable.run();
                    return;
                } catch (Exception exception) {
                    ((eb.h_2.a) handler).this$0.v(exception);
                    throw exception;
                }
            }
            case 20: {
                pb.c_2 sender = (pb.c_2) first;
                CountDownLatch latch = (CountDownLatch) second;
                sender.getClass();
                try {
                    y6.f_2<b0_2> transport = sender.h;
                    y6.d_2 priority = y6.d_2.HIGHEST;
                    // Only TransportImpl-backed transports are flushed at HIGHEST priority. Others
                    // only log a warning.
                    if (transport instanceof b7.u_2) {
                        b7.j_2 transportContext = ((b7.u_2) transport).a.e(priority);
                        b7.w_2.a().d.a(transportContext, 1);
                    } else {
                        String tag = f7.a_2.c("ForcedSender");
                        // 5 is Log.WARN.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException sqlException) {}
                latch.countDown();
                return;
            }
            case 21: {
                FirebaseMessaging messaging = (FirebaseMessaging) first;
                f9.k_2 taskSource = (f9.k_2) second;
                messaging.getClass();
                // The task source completes exactly once: with the result of messaging.a() or with
                // the exception.
                try {
                    taskSource.b(messaging.a());
                } catch (Exception exception) {
                    taskSource.a(exception);
                }
                return;
            }
            default: {
                // Records the built metric under the FOREGROUND_BACKGROUND application state.
                AppStartTrace trace = (AppStartTrace) first;
                ld.m_2.a_2 builder = (ld.m_2.a_2) second;
                trace.getClass();
                ld.m_2 metric = (ld.m_2) builder.u();
                ld.d_2 appState = ld.d_2.FOREGROUND_BACKGROUND;
                trace.r.c(metric, appState);
                return;
            }
            */
        }
    }
}
