/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served:
 * only the members the app calls. It serves the in-app defaults, and the values of a properties
 * file (key=value lines) that the system property "remoteconfig.values" names, as the "server".
 * fetch() reads that file, activate() makes the fetched values the active ones.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String VALUES_PROPERTY = "remoteconfig.values";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads the values file; a missing setting fetches nothing, an unreadable file fails the task. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String path = System.getProperty(VALUES_PROPERTY);
        Map<String, String> values = new HashMap<>();
        if (path != null) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                properties.load(in);
            } catch (IOException e) {
                return Tasks.forException(new FirebaseRemoteConfigException("fetch failed: " + e.getMessage()));
            }
            for (String key : properties.stringPropertyNames()) {
                values.put(key, properties.getProperty(key));
            }
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** True when fetched values were made active. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch(0L);
        return fetch.isSuccessful() ? activate() : Tasks.forException(fetch.getException());
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
