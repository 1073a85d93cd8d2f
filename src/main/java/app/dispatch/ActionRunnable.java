/*
 * Runs one of nine branches chosen by caseId. Each branch casts the three constructor objects to
 * the types it needs, and any caseId outside 0 through 7 falls to the default branch. The branches
 * register capture callbacks, apply or reject zoom changes, load emoji font metadata on a pool,
 * open the share screen, and forward video, executor, metric and HTTP-response events.
 * TaskDispatcher builds case 1 when a zoom completer is attached and runs it on the controller's
 * executor, so the zoom state is only touched on that executor.
 */
package app.dispatch;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.emoji2.text.EmojiCompatInitializer;

import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity;
import com.elsadex.weldevikUP.ui.imagehistory.SubLayoutShareImageHistoryActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

// Several small tasks share this class; the case id selects which one runs.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). What target, argument and extra mean is set by that branch's
     * casts, so a mismatched combination fails with ClassCastException.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Stores the four values without checking them; nothing is validated until run() casts them.
     */
    public ActionRunnable(final int n, final Object t, final Object a, final Object o) {
        this.caseId = n;
        this.target = t;
        this.argument = a;
        this.extra = o;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                final ListenerRegistry registry = (ListenerRegistry) this.target;
                final Executor executor = (Executor) this.argument;
                final capture.CaptureCallback callback = (capture.CaptureCallback) this.extra;
                final ListenerRegistry.CallbackSet callbackSet = registry.captureCallbacks;
                // Both structures of the same CallbackSet are updated, so a later lookup finds the
                // executor for each listed callback.
                callbackSet.callbacks.add(callback);
                callbackSet.executors.put(callback, executor);
                return;
            }
            case 1: {
                final CameraZoomController camera2Controller = (CameraZoomController) this.target;
                final concurrent.FutureAdapter.Completer completer = (concurrent.FutureAdapter.Completer) this.argument;
                final cameracore.ZoomState zoomState = (cameracore.ZoomState) this.extra;
                // When the camera is inactive, the requested state is discarded: the ratio resets
                // to 1.0 and the completer fails with OperationCanceledException, so the caller's
                // future does not hang.
                if (!camera2Controller.active) {
                    zoom.ImmutableZoomState resetState;
                    // The mutable state is reset and snapshotted under its own lock, so the
                    // published snapshot cannot mix in a concurrent change; publishing happens
                    // after the lock is released.
                    synchronized (camera2Controller.zoomState) {
                        camera2Controller.zoomState.setZoomRatio(1.0f);
                        resetState = zoom.ZoomStates.snapshot(camera2Controller.zoomState);
                    }
                    camera2Controller.updateZoomState(resetState);
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                }
                else {
                    // On the active path, observers see the requested state first, then the
                    // backend receives the ratio together with the completer, and updateSession
                    // pushes the change to the camera.
                    camera2Controller.updateZoomState(zoomState);
                    camera2Controller.zoomBackend.setZoomRatio(zoomState.getZoomRatio(), completer);
                    camera2Controller.camera.updateSession();
                }
                return;
            }
            case 2: {
                final EmojiCompatInitializer.b_2 loader = (EmojiCompatInitializer.b_2) this.target;
                final androidx.emoji2.text.f_2.h_2 loaderCallback = (androidx.emoji2.text.f_2.h_2) this.argument;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                // getClass() only throws NullPointerException when loader is null; it sits before
                // the try, so the catch below does not handle it.
                loader.getClass();
                try {
                    final androidx.emoji2.text.f_2.c_2 config = androidx.emoji2.text.c_2.a(loader.a);
                    // A null configuration becomes a RuntimeException thrown inside the try, so it
                    // takes the same failure route as any other error below.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final androidx.emoji2.text.k_2.b_2 metadataLoader = (androidx.emoji2.text.k_2.b_2) config.a;
                    // The executor is assigned while holding the lock on metadataLoader.d, so code
                    // synchronizing on that object sees the new value.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    // The callback is wrapped together with the executor before loading starts.
                    config.a.a(new androidx.emoji2.text.g_2(loaderCallback, executor));
                }
                catch (final Throwable t) {
                    loaderCallback.a(t);
                    executor.shutdown();
                }
                return;
            }
            case 3: {
                final jobs.JobRunner runner = (jobs.JobRunner) this.target;
                final sync.SyncGate gate = (sync.SyncGate) this.argument;
                final jobs.JobRequest request = (jobs.JobRequest) this.extra;
                runner.getClass();
                gate.release();
                final Object payload = request.payload;
                throw null;
            }
            case 4: {
                final CropImageActivity activity = (CropImageActivity) this.target;
                final Uri uri = (Uri) this.argument;
                final intrinsics.ObjectRef isFromListViewRef = (intrinsics.ObjectRef) this.extra;
                final Uri defaultUri = CropImageActivity.DEFAULT_URI;
                // These checks throw if the captured activity, URI or reference is null, before
                // any UI work is queued.
                intrinsics.NullChecks.checkNotNullParameter(activity, "this$0");
                intrinsics.NullChecks.checkNotNullParameter(uri, "$imageUri");
                intrinsics.NullChecks.checkNotNullParameter(isFromListViewRef, "$isFromListView");
                activity.runOnUiThread(new androidx.activity.o_2(9, activity));
                final String path = uri.getPath();
                // The flag comes from a shared reference, so it is whatever was stored when this
                // runs, and it may be null.
                final Boolean isFromListView = (Boolean) isFromListViewRef.element;
                Object stringExtra = activity.getIntent().getStringExtra("imageHistoryType");
                // A missing history type becomes an empty string, and so does a missing album
                // UUID; a missing albumUid defaults to 0.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                final String stringExtra2 = activity.getIntent().getStringExtra("albumUUid");
                String albumUuid;
                if (stringExtra2 == null) {
                    albumUuid = "";
                }
                else {
                    albumUuid = stringExtra2;
                }
                final long longExtra = activity.getIntent().getLongExtra("albumUid", 0L);
                final Intent intent = new Intent(activity, SubLayoutShareImageHistoryActivity.class);
                intent.putExtra("imagePath", path);
                intent.putExtra("imageHistoryType", (String) stringExtra);
                intent.putExtra("albumUUid", albumUuid);
                intent.putExtra("albumUid", longExtra);
                // The isFromListView extra is added only when the flag is known, so the receiver
                // finds it absent rather than false when the reference held null.
                if (isFromListView != null) {
                    intent.putExtra("isFromListView", isFromListView.booleanValue());
                }
                // The image view is the shared element under the transition name, so the share
                // screen can animate from it; overridePendingTransition(0, 0) then suppresses the
                // default window animation.
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, new Pair<View, String>(activity.imageView, "shareImageTransition")).toBundle());
                activity.overridePendingTransition(0, 0);
                return;
            }
            case 5:
                // Hands the format and the decoder reuse evaluation straight to the dispatcher's
                // static helper.
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.argument, (DecoderReuseEvaluation) this.extra);
                return;
            case 6: {
                final scheduling.DelegatingExecutor delegatingExecutor = (scheduling.DelegatingExecutor) this.target;
                final Runnable runnable = (Runnable) this.argument;
                final scheduling.ScheduledTask.Completion completion = (scheduling.ScheduledTask.Completion) this.extra;
                delegatingExecutor.getClass();
                // The runnable and its completion are bundled into one DelegateRunnable, so the
                // delegate executor runs them as a single task.
                final compat.DelegateRunnable delegateRunnable = new compat.DelegateRunnable(19, runnable, completion);
                delegatingExecutor.delegate.execute(delegateRunnable);
                return;
            }
            case 7: {
                final perf.MetricTransport metricTransport = (perf.MetricTransport) this.target;
                final metrics.GaugeMetric gauge = (metrics.GaugeMetric) this.argument;
                final metrics.ProcessState processState = (metrics.ProcessState) this.extra;
                final logging.LogWriter logger = perf.MetricTransport.LOGGER;
                metricTransport.getClass();
                final metrics.MetricRecord.Builder builder = metrics.MetricRecord.newBuilder();
                // The builder's instance is mutated directly on the next line, so copyOnWrite()
                // runs first.
                builder.copyOnWrite();
                metrics.MetricRecord.setGauge(builder.instance, gauge);
                // The record, which holds only the gauge, is logged together with the process
                // state.
                metricTransport.log(builder, processState);
                return;
            }
            default: {
                final http.RealCall.AsyncCall.ResponseForwarder forwarder = (http.RealCall.AsyncCall.ResponseForwarder) this.target;
                final http.Callback callback = (http.Callback) this.argument;
                final http.Response response = (http.Response) this.extra;
                final http.RealCall.AsyncCall call = forwarder.asyncCall;
                // Cancellation is checked when this runs: a cancelled call reports
                // IOException("Canceled") through onFailure, and the response never reaches
                // onResponse.
                if (call.owner.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                }
                else {
                    callback.onResponse(call, response);
                }
                return;
            }
        }
    }
}
