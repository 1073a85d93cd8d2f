/*
 * Starts the remote config version check once the in-app defaults are set. onComplete does nothing
 * with the task it receives beyond a null check. It fetches the config with a cache age of 0 and
 * hands the result to a ConfigCheckListener built from the two version code keys, the update
 * dialog callback, the url and the RemoteConfig instance. The fields are typed Object and cast
 * back in onComplete, so each must hold the type it is cast to.
 */
package app.remoteconfig;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;

import app.topscreen.UpdateAvailableDialog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Callback for the remote config version check, run once the in-app defaults are set.
 */
public final class RemoteConfigFetchTask implements OnCompleteListener<Void> {

    /**
     * Key names of 'android_app_latest_version_code' and 'android_app_minimum_version_code'
     */
    public final Object latestVersionCodeKey;
    public final Object minimumVersionCodeKey;
    /**
     * Callback and url
     */
    public final Object onCompleteCallback;
    public final Object urlOrTokenTask;
    /**
     * RemoteConfig instance
     */
    public final Object remoteConfig;

    /**
     * Holds the version code keys, the callback, the url and the RemoteConfig instance
     */
    public RemoteConfigFetchTask(UpdateAvailableDialog onComplete,
                                 String url,
                                 RemoteConfig remoteConfig) {
        // The keys are fixed here. ConfigCheckListener reads the values under these keys and
        // compares them with the installed version code.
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
    public final void onComplete(Task<Void> task) {

        String androidAppLatestVersionCode = (String) this.latestVersionCodeKey;
        String androidAppMinimumVersionCode = (String) this.minimumVersionCodeKey;
        // The dialog is stored as Object and cast to Function2 here, so the UpdateAvailableDialog
        // passed in must implement Function2 or this line throws ClassCastException.
        Function2 onComplete = (Function2) this.onCompleteCallback;
        String url = (String) this.urlOrTokenTask;
        RemoteConfig remoteConfig = (RemoteConfig) this.remoteConfig;
        Intrinsics.checkNotNullParameter(androidAppLatestVersionCode, "$androidAppLatestVersionCode");
        Intrinsics.checkNotNullParameter(androidAppMinimumVersionCode, "$androidAppMinimumVersionCode");
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(remoteConfig, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // fetch(0L) accepts cached values no older than 0 seconds, so each check asks the server
        // again. Activation of the fetched values happens later, in ConfigCheckListener, and only
        // when the fetch succeeds.
        RemoteConfig.Companion.getInstance().getFirebaseRemoteConfig().fetch(0L)
                .addOnCompleteListener(new ConfigCheckListener(androidAppLatestVersionCode, androidAppMinimumVersionCode, onComplete, url, remoteConfig));
    }
}
