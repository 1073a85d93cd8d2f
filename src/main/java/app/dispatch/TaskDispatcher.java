/*
 * Implements five callback interfaces in one class. In methods with several branches opcode picks
 * the body, while apply ignores opcode entirely. attachCompleter either schedules ActionRunnable
 * case 1 on a CameraZoomController's executor or stores the completer in an AtomicReference,
 * returning a tag string either way. invoke forwards one analytics payload to a listener; run
 * either notifies message-click listeners or caches a campaign response; then either clears a
 * pending request key or passes the task to a config handler. target and argument are cast per
 * branch, so an opcode paired with the wrong objects fails with ClassCastException.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Several small callbacks share this class; the opcode selects which one runs.
public final class TaskDispatcher implements concurrent.FutureAdapter.CompleterListener, persistence.EventRepository.CursorHandler, ListenerSet.Event, functions.RunAction, tasks.Continuation {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int n, Object t, Object a) {
        this.opcode = n;
        this.target = t;
        this.argument = a;
    }

    @Override
    public final Object apply(Object sqLiteDatabase) {
        final persistence.EventRepository eventRepository = (persistence.EventRepository) this.target;
        final transport.TransportContext transportContext = (transport.TransportContext) this.argument;
        final SQLiteDatabase sqLiteDatabase2 = (SQLiteDatabase) sqLiteDatabase;
        encoding.Encoding defaultEncoding = persistence.EventRepository.DEFAULT_ENCODING;
        eventRepository.getClass();
        final Long contextId = persistence.EventRepository.findContextId(sqLiteDatabase2, transportContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 keeps this an existence check; the id is bound as a string parameter rather than
        // concatenated into the SQL.
        final Cursor rawQuery = eventRepository.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { contextId.toString() });
        return persistence.EventRepository.withCursor((rawQuery), new scheduling.CursorPredicate(4));
    }

    @Override
    public final String attachCompleter(final concurrent.FutureAdapter.Completer completer) {
        switch (this.opcode) {
            // The zoom change runs on the controller's executor, not the caller's thread, and the
            // completer goes into ActionRunnable so that case completes or fails the future.
            case 0: {
                CameraZoomController camera2Controller = (CameraZoomController) this.target;
                final cameracore.ZoomState zoomState = (cameracore.ZoomState) this.argument;
                camera2Controller.getClass();
                final ActionRunnable runnable = new ActionRunnable(1, camera2Controller, completer, zoomState);
                camera2Controller.executor.execute(runnable);
                return "setZoomRatio";
            }
            default:
                final AtomicReference atomicReference = (AtomicReference) this.target;
                final String str = (String) this.argument;
                // The completer is kept for later completion; for example, an argument of "upload"
                // returns the tag "upload-status".
                atomicReference.set(completer);
                return str + "-status";
        }
    }

    @Override
    public final void invoke(final Object o) {
        // Opcodes 3, 4 and 5 forward track-selection parameters, decoder counters and video size;
        // any other opcode takes the cue-group branch.
        switch (this.opcode) {
            case 3:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.argument, (AnalyticsListener) o);
                break;
            case 4:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.argument, (AnalyticsListener) o);
                break;
            case 5:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.target, (VideoSize) this.argument, (AnalyticsListener) o);
                break;
            default:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.target, (CueGroup) this.argument, (AnalyticsListener) o);
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            // The default branch is written first but catches every opcode except 7: it replaces
            // the cache's value with CachedValue.of(response).
            default: {
                final messaging.ResponseCache responseCache = (messaging.ResponseCache) this.target;
                final messaging.CampaignResponse response = (messaging.CampaignResponse) this.argument;
                final messaging.CampaignResponse emptyResponse = messaging.ResponseCache.EMPTY;
                responseCache.getClass();
                responseCache.cached = reactive.CachedValue.of(response);
                break;
            }
            case 7: {
                final messaging.MessageDisplayCallbacks displayCallbacks = (messaging.MessageDisplayCallbacks) this.target;
                final messaging.MessageAction action = (messaging.MessageAction) this.argument;
                final messaging.MetricsLogger metricsLogger = displayCallbacks.metricsLogger;
                metricsLogger.getClass();
                final messaging.InAppMessage message = displayCallbacks.message;
                // Test messages skip the id fetch and the fiam_action event, but the click
                // listeners below are still notified.
                if (!message.metadata.testMessage) {
                    final tasks.CompletableTask idTask = metricsLogger.installationIds.getId();
                    final events.LogSuccessCallback successCallback = new events.LogSuccessCallback(8, metricsLogger, message);
                    // LogSuccessCallback runs on the logger's executor once the installation id is
                    // available; the logEvent call after it does not wait for that.
                    idTask.addOnSuccessListener(metricsLogger.executor, successCallback);
                    metricsLogger.logEvent(message, "fiam_action", true);
                }
                final messaging.ListenerManager listenerManager = metricsLogger.listenerManager;
                final Iterator iterator = listenerManager.clickListeners.values().iterator();
                while (iterator.hasNext()) {
                    final messaging.ListenerManager.ExecutorListener entry = (messaging.ListenerManager.ClickListenerEntry) iterator.next();
                    Executor executor = entry.executor;
                    // A listener registered without its own executor runs on the manager's default
                    // executor, and each listener gets its own ListenerJob.
                    if (executor == null) {
                        executor = listenerManager.defaultExecutor;
                    }
                    executor.execute(new jobs.ListenerJob(3, entry, message, action));
                }
                break;
            }
        }
    }

    @Override
    public final Object then(final tasks.Task task) {
        switch (this.opcode) {
            case 9: {
                final requests.RequestDeduplicator deduplicator = (requests.RequestDeduplicator) this.target;
                final String key = (String) this.argument;
                // The key is removed under the deduplicator's lock so a later request with the
                // same key starts fresh; the task is returned unchanged, so the continuation
                // yields the original result.
                synchronized (deduplicator) {
                    deduplicator.pending.remove(key);
                    return task;
                }
            }
            default: {
                final com.google.firebase.remoteconfig.internal.b_2 configHandler = (com.google.firebase.remoteconfig.internal.b_2) this.target;
                final Map map = (Map) this.argument;
                final int[] durations = com.google.firebase.remoteconfig.internal.b_2.j;
                // Every opcode other than 9 lands here and returns whatever the handler produces
                // for this task and map with a 0L argument.
                return configHandler.c(0L, task, map);
            }
        }
    }
}
