package app.remoteconfig;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.dispatch.DispatchAdapter;
import app.dispatch.ResponseCallbackAdapter;
import app.dispatch.ResultCallbackAdapter;
import app.topscreen.UpdateAvailableDialog;

import dh.Function2;

import eh.Intrinsics;

import f9.Continuation;
import f9.OnCompleteListener;
import f9.Task;
import f9.Tasks;

import java.util.Date;
import java.util.Map;

import sc.InstallationTokenResult;

/**
 * Shared callback for the remote config version check and for processing a config fetch.
 * The fields hold either the version check values or the fetch arguments, depending on the constructor used.
 */
public final class RemoteConfigFetchTask implements OnCompleteListener, Continuation {

    /**
     * Key names of 'android_app_latest_version_code' and 'android_app_minimum_version_code',
     * or the fetch handler and the installation ID task
     */
    public final Object latestVersionCodeKey;
    public final Object minimumVersionCodeKey;
    /**
     * Callback and url, or the fetch time and the installation auth token task
     */
    public final Object onCompleteCallback;
    public final Object urlOrTokenTask;
    /**
     * RemoteConfig instance, or the custom headers of the fetch
     */
    public final Object remoteConfig;

    /**
     * Holds the arguments needed to fetch from the backend
     */
    public RemoteConfigFetchTask(ConfigFetchHandler fetchHandler,
                                 Task installationIdTask,
                                 Task installationAuthTokenTask,
                                 Date fetchTime,
                                 Map customHeaders) {
        // then() reads these fields back with the same pairing: the ID task is stored in
        // minimumVersionCodeKey, the fetch time in onCompleteCallback and the token task in
        // urlOrTokenTask. Both constructors and both readers must change together.
        this.latestVersionCodeKey = fetchHandler;
        this.minimumVersionCodeKey = installationIdTask;
        this.urlOrTokenTask = installationAuthTokenTask;
        this.onCompleteCallback = fetchTime;
        this.remoteConfig = customHeaders;
    }

    /**
     * Holds the version code keys, the callback, the url and the RemoteConfig instance
     */
    public RemoteConfigFetchTask(UpdateAvailableDialog onComplete,
                                 String url,
                                 RemoteConfig remoteConfig) {
        this.latestVersionCodeKey = "android_app_latest_version_code";
        this.minimumVersionCodeKey = "android_app_minimum_version_code";
        this.onCompleteCallback = onComplete;
        this.urlOrTokenTask = url;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Fetches remote config and then checks the version codes
     */
    @Override
    public final void onComplete(Task task) {

        // These casts only hold for an instance built with the version check constructor. On a
        // fetch instance the first cast throws ClassCastException.
        String androidAppLatestVersionCode = (String) this.latestVersionCodeKey;
        String androidAppMinimumVersionCode = (String) this.minimumVersionCodeKey;
        Function2 onComplete = (Function2) this.onCompleteCallback;
        String url = (String) this.urlOrTokenTask;
        RemoteConfig remoteConfig = (RemoteConfig) this.remoteConfig;
        Intrinsics.g(androidAppLatestVersionCode, "$androidAppLatestVersionCode");
        Intrinsics.g(androidAppMinimumVersionCode, "$androidAppMinimumVersionCode");
        Intrinsics.g(onComplete, "$onComplete");
        Intrinsics.g(url, "$url");
        Intrinsics.g(remoteConfig, "this$0");
        Intrinsics.g(task, "it");
        // The task passed in is only null-checked, and its result is never read.
        // ConfigCheckListener runs when the chained task completes, whatever its outcome.
        RemoteConfig.instanceLazy.getInstance2().firebaseRemoteConfig.f.a(0L)
                .q(DispatchAdapter.INSTANCE, new ResultCallbackAdapter(16))
                .b(new ConfigCheckListener(androidAppLatestVersionCode, androidAppMinimumVersionCode, onComplete, url, remoteConfig));
    }

    /**
     * Fetches from the backend once the installation ID and auth token tasks are done
     */
    @Override
    public final Object then(Task task) {
        // These casts only hold for an instance built with the fetch constructor.
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.latestVersionCodeKey;
        Task installationIdTask = (Task) this.minimumVersionCodeKey;
        Task installationAuthTokenTask = (Task) this.urlOrTokenTask;
        Date fetchTimeLimit = (Date) this.onCompleteCallback;
        Map customHeaders = (Map) this.remoteConfig;
        int[] handlerConstants = ConfigFetchHandler.j;
        // This throws NullPointerException here when fetchHandler is null, before either task is
        // inspected.
        fetchHandler.getClass();

        // The ID check runs before the token check, so when both tasks fail, only the installation
        // ID message is reported.
        if (!installationIdTask.o()) {
            return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.j()));
        }
        if (!installationAuthTokenTask.o()) {
            return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationAuthTokenTask.j()));
        }

        String firebaseInstallationId = (String) installationIdTask.k();
        String firebaseInstallationAuthToken = ((InstallationTokenResult) installationAuthTokenTask.k()).a();

        try {
            ConfigFetchHandler.FetchResponse fetchResponse = fetchHandler.b(firebaseInstallationId, firebaseInstallationAuthToken, fetchTimeLimit, customHeaders);

            // A nonzero a is returned as a completed task at once. Only a zero a goes on to the
            // fetchHandler.e step, with its result continued on fetchHandler.c.
            if (fetchResponse.a != 0) {
                return Tasks.e(fetchResponse);
            } else {
                return fetchHandler.e.c(fetchResponse.b).q(fetchHandler.c, new ResponseCallbackAdapter(13, fetchResponse));
            }
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.d(e);
        }
    }
}
