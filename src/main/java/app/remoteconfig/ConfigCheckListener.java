package app.remoteconfig;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger2;

/**
 * App check listener class for version check
 */
public final class ConfigCheckListener implements OnCompleteListener {

    public final String latestVersionCodeKey;
    public final String minimumVersionCodeKey;
    public final Function2 onCompleteCallback;
    public final String url;
    public final RemoteConfig remoteConfig;

    public ConfigCheckListener(String androidAppLatestVersionCode,
                               String androidAppMinimumVersionCode,
                               Function2 onComplete,
                               String url,
                               RemoteConfig remoteConfig
    ) {
        this.latestVersionCodeKey = androidAppLatestVersionCode;
        this.minimumVersionCodeKey = androidAppMinimumVersionCode;
        this.onCompleteCallback = onComplete;
        this.url = url;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Activates the fetched config and compares the version codes
     *
     * @param task finished fetch task
     */
    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(this.latestVersionCodeKey, "$androidAppLatestVersionCode");
        Intrinsics.checkNotNullParameter(this.minimumVersionCodeKey, "$androidAppMinimumVersionCode");
        Intrinsics.checkNotNullParameter(this.onCompleteCallback, "$onComplete");
        Intrinsics.checkNotNullParameter(this.url, "$url");
        Intrinsics.checkNotNullParameter(this.remoteConfig, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // firebaseRemoteConfig.activate() is only called when the task succeeded. The reads below run
        // either way, using whatever values are already held.
        if (task.isSuccessful()) {
            RemoteConfig.Companion.getInstance().getFirebaseRemoteConfig().activate();
        }
        // Integer.parseInt throws on a missing, empty or non-numeric value, and no callback runs
        // then. The required check comes first. With the installed 105: minimum 106 gives
        // invoke(url, true); minimum 100 with latest 110 gives invoke(url, false); latest 105 or
        // lower gives no call.
        try {
//             App latest version code [Key : android_app_latest_version_code]
            int latest_version_code = Integer.parseInt(RemoteConfig.Companion.getInstance().getFirebaseRemoteConfig().getString(this.latestVersionCodeKey));
//             App minimum version code [Key: android_app_minimum_version_code]
            int minimum_version_code = Integer.parseInt(RemoteConfig.Companion.getInstance().getFirebaseRemoteConfig().getString(this.minimumVersionCodeKey));
//             Installed App version is 105
            if (105 < minimum_version_code) {
//                 Update required
                this.onCompleteCallback.invoke(this.url, true);
            } else if (105 < latest_version_code) {
//                 Update optional
                this.onCompleteCallback.invoke(this.url, false);
            }
        } catch (Exception e) {
//             Missing or invalid remote config values
            Logger2.logError(2111, RemoteConfig.class.getSimpleName() + " : " + e.getMessage());
        }
    }
}
