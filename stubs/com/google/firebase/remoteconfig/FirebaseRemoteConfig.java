// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (Remote Config is not served; its
// server can't be had here): serves the in-app defaults, and the values that a fetch reads from
// the JSON object file (key -> value) named by the system property "remoteconfig.values". A fetch
// with no such file fails as an offline one would; activate makes the fetched values active, and
// listeners hear of fetched keys whose values differ from the active ones.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseRemoteConfig {
    public static final String PROPERTY = "remoteconfig.values";
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private final CopyOnWriteArrayList<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    private FirebaseRemoteConfig() {
    }

    /**
     * Unlike Firebase, which throws when no default FirebaseApp has been initialized, this stub
     * makes its instance unconditionally.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The fetch timeout in these settings is never used here, though Firebase applies it to the
     * fetch connection.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** Reads the values file, unless the last fetch is younger than the given interval. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (fetched != null && lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null);
        }
        String path = System.getProperty(PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("The client is offline: no values file (-D" + PROPERTY + "=<json file>)"));
        }
        Map<String, String> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                values.put(key, String.valueOf(json.get(key)));
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Fetch failed: " + e.getMessage(), e));
        }
        fetched = values;
        lastFetchMillis = now;
        Set<String> changed = new HashSet<>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (!Objects.equals(active.get(e.getKey()), e.getValue())) changed.add(e.getKey());
        }
        for (String key : active.keySet()) if (!values.containsKey(key)) changed.add(key);
        if (!changed.isEmpty()) {
            ConfigUpdate update = new ConfigUpdate(changed);
            for (ConfigUpdateListener l : listeners) l.onUpdate(update);
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; true when that changed them. */
    public synchronized Task<Boolean> activate() {
        // Firebase returns true for any newer fetch, even one with unchanged values; here fetched
        // values equal to the active ones give false.
        if (fetched == null || fetched.equals(active)) return Tasks.forResult(false);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) return Tasks.forException(Objects.requireNonNull(fetch.getException()));
        return activate();
    }

    private synchronized String value(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    public String getString(String key) {
        String v = value(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        try {
            String v = value(key);
            // An active value that does not parse gives 0 here, as in getDouble, while Firebase
            // first falls back to the key's in-app default.
            return v != null ? Long.parseLong(v.trim()) : DEFAULT_VALUE_FOR_LONG;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            String v = value(key);
            return v != null ? Double.parseDouble(v.trim()) : DEFAULT_VALUE_FOR_DOUBLE;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        v = v.trim().toLowerCase();
        // Firebase also takes "t" as true and sends an active value it reads as neither true nor
        // false on to the default; here those give false.
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
