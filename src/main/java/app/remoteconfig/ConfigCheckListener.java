package app.remoteconfig;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;

import dh.Function2;

import eh.Intrinsics;

import f9.OnCompleteListener;
import f9.Task;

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
        Intrinsics.g(this.latestVersionCodeKey, "$androidAppLatestVersionCode");
        Intrinsics.g(this.minimumVersionCodeKey, "$androidAppMinimumVersionCode");
        Intrinsics.g(this.onCompleteCallback, "$onComplete");
        Intrinsics.g(this.url, "$url");
        Intrinsics.g(this.remoteConfig, "this$0");
        Intrinsics.g(task, "task");
        // firebaseRemoteConfig.a() is only called when task.o() is true. The reads below run
        // either way, using whatever values are already held.
        if (task.o()) {
            RemoteConfig.instanceLazy.getInstance2().firebaseRemoteConfig.a();
        }
        // Integer.parseInt throws on a missing, empty or non-numeric value, and no callback runs
        // then. The required check comes first. With the installed 105: minimum 106 gives
        // invoke(url, true); minimum 100 with latest 110 gives invoke(url, false); latest 105 or
        // lower gives no call.
        try {
//             App latest version code [Key : android_app_latest_version_code]
            int latest_version_code = Integer.parseInt(RemoteConfig.instanceLazy.getInstance2().firebaseRemoteConfig.e(this.latestVersionCodeKey));
//             App minimum version code [Key: android_app_minimum_version_code]
            int minimum_version_code = Integer.parseInt(RemoteConfig.instanceLazy.getInstance2().firebaseRemoteConfig.e(this.minimumVersionCodeKey));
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
