// Stand-in for the client of the app's second analytics back end (an outside library that the
// files name events.EventTracker; an analytics service is not rebuilt here). It keeps the opt-out
// flag and the distinct id in its own preferences and writes each event to logcat (tag
// "EventTracker") on its one worker thread, unless opted out.
package events;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tracking.BundleBuilder;

public final class EventTracker {
    public final SharedPreferences preferences;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public EventTracker(Context context) {
        preferences = context.getSharedPreferences("events.EventTracker", Context.MODE_PRIVATE);
    }

    public void track(String eventName, BundleBuilder properties) {
        executor.submit(() -> send("event " + eventName, properties));
    }

    public void identify(String distinctId, BundleBuilder properties) {
        executor.submit(() -> {
            preferences.edit().putString("distinctId", distinctId).apply();
            send("identify " + distinctId, properties);
        });
    }

    void send(String what, BundleBuilder properties) {
        if (!preferences.getBoolean("opt-out", false)) {
            Log.d("EventTracker", what + " " + properties.values + " as " + preferences.getString("distinctId", null));
        }
    }
}
