/*
 * Keeps one shared Analytics object that forwards events and the user's identity to an
 * EventTracker. Every static method reaches that object through Accessor.getInstance(), which
 * reads a Kotlin lazy that InstanceInitializer fills with SingletonHolder's instance. identify()
 * writes user_id into superProperties, and track() attaches that map under "$set", so events carry
 * the id only once identify() has run. Each method skips the tracker call while the tracker field
 * is null.
 */
package analytics2;

import android.text.TextUtils;

import androidx.recyclerview.widget.k_2;

import app.preferences.AppPreferences;

import events.EventTracker;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import tracking.BundleBuilder;

public final class Analytics {
    /**
     * Kotlin's lazy synchronizes its first initialization by default, so concurrent first calls
     * get the same object.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(InstanceInitializer.instance);
    public EventTracker tracker;
    public final LinkedHashMap superProperties = new LinkedHashMap<>();

    public static final class Accessor {
        public static Analytics getInstance() {
            return (Analytics) instanceLazy.getValue();
        }
    }

    public static final class SingletonHolder {
        public static final Analytics instance = new Analytics();
    }

    public static void setOptOut(boolean trackingEnabled) {
        EventTracker tracker = Accessor.getInstance().tracker;
        if (tracker != null) {
            // The flag is negated because the key expresses opt-out: enabling tracking stores
            // false.
            k_2.e(tracker.preferences, "opt-out", !trackingEnabled);
        }
    }

    public static void track(String eventName, BundleBuilder properties) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (properties != null) {
            properties.putValue(Accessor.getInstance().superProperties, "$set");
        } else {
            properties = new BundleBuilder();
            properties.putValue(Accessor.getInstance().superProperties, "$set");
        }
        EventTracker tracker = Accessor.getInstance().tracker;
        if (tracker != null) {
            tracker.track(eventName, properties);
        }
    }

    public static void identify() {
        Lazy preferencesLazy = AppPreferences.instanceLazy;
        String userId = AppPreferences.AppPreferencesCompanion.getInstance().getOrCreateAnalyticsUserId();
        EventTracker tracker = Accessor.getInstance().tracker;
        if (tracker != null) {
            BundleBuilder properties = new BundleBuilder();
            properties.putValue(userId, "user_id");
            if (TextUtils.isEmpty(userId) && properties.values.isEmpty()) {
                throw new IllegalArgumentException("Either distinctId or some properties must be provided.");
            }
            tracker.identify(userId, properties);
        }
        // Runs even when tracker is null, so later track() calls still carry the id.
        Accessor.getInstance().superProperties.put("user_id", userId);
    }
}
