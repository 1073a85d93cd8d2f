package com.elsadex.weldevikUP.remote_config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import mc.AlbumTextWatcher;

import nd.ConfigUpdate;
import com.elsadex.weldevikUP.remote_config.ConfigUpdateListener;

import va.Logger2;

/**
 * Reacts to remote config pushes: a change to "ga_log" starts a further step with the stored
 * source, and failures are only logged.
 */
public final class RemoteConfigUpdateHandler implements ConfigUpdateListener {
    public final RemoteConfig.InitResultListener configSource;

    public RemoteConfigUpdateHandler(RemoteConfig.InitResultListener configSource) {
        super();
        this.configSource = configSource;
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        // Only react when the "ga_log" key is among the updated keys
        if (configUpdate.updatedKeys.contains("ga_log")) {
            RemoteConfig.RemoteConfigHolder.getInstance2().remoteConfig.a().b(new AlbumTextWatcher(6, configSource));
        }
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
        // Exceptions with no message fall back to a fixed text, so the log line is never null,
        // e.g. "(RemoteConfigUpdateHandler) ConfigUpdateListener error".
        String message = error.getMessage();
        String text = message;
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
