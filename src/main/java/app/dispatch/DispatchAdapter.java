package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import app.preferences.AppPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import androidx.activity.result.ActivityResultCallback;

/* imports and supertypes this class had before, for the library callbacks that stay out of the build (see below)
import adapters.AnalyticsAdapter;
import callbacks.Callback;
import camera.Config;
import capture.RepeatingRequest;
import com.google.firebase.perf.config.RemoteConfigManager;
import common.Executors;
import completers.CallbackAdapter.Completer;
import completers.CallbackAdapter.CompleterListener;
import config.Response;
import connector.AnalyticsConnector;
import contexts.ContextUtils;
import crashlytics.CrashlyticsController;
import crashlytics.Listener;
import encoding.Key;
import entries.Entry;
import functions.ValueListener;
import app.callback.ResultProvider;
import inject.DeferredValue;
import inject.Provider;
import listeners.FailureListener;
import logs.ClickDebounce;
import messaging.WakefulIntents;
import persistence.EventRepository;
import persistence.MetricsStore;
import queues.QueueSink;
import results.ActivityResultContract;
import settings.AppSettingsCompanion;
import tasks.CompletionSource;
import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.Tasks;
import timing.Timeout;
import work.Worker;
public final class DispatchAdapter implements CompleterListener, ValueListener, ActivityResultContract, ResultProvider.ResultBlock, EventRepository.CursorHandler, Callback, DeferredValue.Consumer, Continuation, FailureListener, OnCompleteListener, SuccessListener, SuccessContinuation {
*/

/**
 * One adapter object serves many single-method callbacks. Each method casts target to the type it
 * needs, so the target given at construction must match the callback it is used as, or a
 * ClassCastException follows.
 */
public final class DispatchAdapter implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Target must be a SplashActivity and obj a non-null Boolean; a null obj throws when
        // unboxed.
        SplashActivity splashActivity = (SplashActivity) this.target;
        boolean isGranted = (Boolean) obj;
        kotlin.Lazy companion = AppPreferences.instanceLazy;
        // The permission result is stored as "granted" or "denied" before the pending log is
        // handled and the background hidden.
        AppPreferences.AppPreferencesCompanion.getInstance().setNotificationPermissionForGALog(isGranted ? "granted" : "denied");
        splashActivity.handlePendingPermissionLog();
        splashActivity.hideWhiteBackground();
    }

    /* library callbacks that R8 merged into this class (CameraX ProcessCameraProvider setup, datatransport SQLiteEventStore, Firebase Crashlytics, Performance, Remote Config and Messaging, Play Tasks, WorkManager); no app file uses this class as one of them, so they stay out of the build
    @Override // functions.ValueListener, persistence.EventRepository.CursorHandler
    public final Object apply(Object obj) {
        // Only kind 2 takes the camera path; every other kind treats target as an EventRepository
        // and obj as a database.
        switch (this.kind) {
            case 2:
                Context context = (Context) this.target;
                Config config = (Config) obj;
                androidx.camera.lifecycle.d_2 provider = androidx.camera.lifecycle.d_2.f;
                provider.e = config;
                ContextUtils.getApplicationContext(context);
                return provider;
            default:
                EventRepository eventRepository = (EventRepository) this.target;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Key key = EventRepository.DEFAULT_KEY;
                // Clears every dropped-event row, then stamps the metrics upload time from the
                // repository clock in the same database.
                sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventRepository.clock.getTime()).execute();
                return null;
        }
    }

    @Override // tasks.SuccessListener
    public final void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override // app.callback.ResultProvider.ResultBlock
    public final Object execute() {
        return ((MetricsStore) this.target).loadMetrics();
    }

    @Override // inject.DeferredValue.Consumer
    public final void onAvailable(Provider provider) {
        CrashlyticsController crashlyticsController = (CrashlyticsController) this.target;
        ClickDebounce.INSTANCE.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        AnalyticsAdapter analyticsAdapter = new AnalyticsAdapter(analyticsConnector);
        Listener listener = new Listener();
        // Registers under the "clx" origin first and falls back to "crash" only when that returns
        // null.
        AnalyticsConnector.Registration registration = analyticsConnector.register("clx", listener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analyticsConnector.register("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            ClickDebounce.INSTANCE.debug("Registered Firebase Analytics listener.");
            QueueSink queueSink = new QueueSink(5);
            Timeout timeout = new Timeout(analyticsAdapter, TimeUnit.MILLISECONDS);
            // The entries already held are copied into the new sink, and the same sink and timeout
            // go to both listener and controller, all under the controller's lock.
            synchronized (crashlyticsController) {
                for (Entry entry : crashlyticsController.entries) {
                    queueSink.add(entry);
                }
                listener.queueSink = queueSink;
                listener.timeout = timeout;
                crashlyticsController.queueSink = queueSink;
                crashlyticsController.timeout = timeout;
            }
            return;
        }
        // Reached only when both registration attempts returned null.
        ClickDebounce.INSTANCE.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override // completers.CallbackAdapter.CompleterListener
    public final String attachCompleter(Completer completer) {
        RepeatingRequest repeatingRequest = (RepeatingRequest) this.target;
        // Keeps the completer on the request; the returned string only labels it.
        repeatingRequest.completer = completer;
        return "WaitForRepeatingRequestStart[" + repeatingRequest + "]";
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        CompletionSource completionSource = (CompletionSource) this.target;
        ExecutorService executorService = Executors.continuationExecutor;
        // A failed task with a null exception leaves the completion source unset.
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.setException(task.getException());
        }
        return null;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Intent intent = (Intent) this.target;
        // Runs on any completion, success or failure.
        WakefulIntents.complete(intent);
    }

    @Override // tasks.SuccessContinuation
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResult = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        Response response = (Response) obj;
        int[] durations = com.google.firebase.remoteconfig.internal.b_2.j;
        // The response is not used; the result is an already-completed task holding target.
        return Tasks.forResult(fetchResult);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((Worker) this.target).stopped = true;
    }
    */
}
