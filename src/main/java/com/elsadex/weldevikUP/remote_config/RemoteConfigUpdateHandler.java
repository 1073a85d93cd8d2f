/*
 * Listens for live Remote Config updates and reacts only when the "ga_log" key changed. It
 * activates the fetched values on the shared Firebase Remote Config instance and passes the result
 * to an AlbumTextWatcher built with the stored InitResultListener. Update errors are logged
 * through Logger2.
 */
package com.elsadex.weldevikUP.remote_config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import mc.AlbumTextWatcher;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;

import logging.Logger2;

public final class RemoteConfigUpdateHandler implements ConfigUpdateListener {
    public final RemoteConfig.InitResultListener configSource;

    public RemoteConfigUpdateHandler(RemoteConfig.InitResultListener configSource) {
        super();
        this.configSource = configSource;
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        // Only react when the "ga_log" key is among the updated keys
        if (configUpdate.getUpdatedKeys().contains("ga_log")) {
            // activate() makes the fetched values visible to getters. The complete listener runs
            // once the activation task finishes, whether it succeeded or failed, so configSource
            // hears about both outcomes.
            RemoteConfig.RemoteConfigHolder.INSTANCE.getInstance2().getFirebaseRemoteConfig().activate().addOnCompleteListener(new AlbumTextWatcher(6, configSource));
        }
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
        String message = error.getMessage();
        String text = message;
        // A null exception message is replaced by a fixed text tagged with the simple class name,
        // giving "(RemoteConfigUpdateHandler) ConfigUpdateListener error".
        if (message == null) {
            String className = RemoteConfigUpdateHandler.class.getSimpleName();
            StringBuilder builder = new StringBuilder();
            builder = builder.append('(');
            builder = builder.append(className);
            builder = builder.append(')');
            builder = builder.append(' ');
            builder = builder.append("ConfigUpdateListener error");
            text = builder.toString();
        }

        Logger2.d(12, text);
    }
}
