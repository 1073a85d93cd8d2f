package analytics2;

import androidx.recyclerview.widget.k_2;

import app.preferences.AppPreferences;

import cf.s_2;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import se.d0_2;
import tracking.BundleBuilder;
import se.w_2;
import se.x_2;

import te.b_2;

public final class Analytics {
    /**
     * The instance is created on first access through InstanceInitializer, so every caller shares
     * one tracker field and one superProperties map.
     */
    public static final Lazy instanceLazy = s_2.w(InstanceInitializer.instance);
    public w_2 tracker;
    /**
     * Insertion-ordered; identify stores "user_id" here so that later track calls attach it to
     * each event.
     */
    public final LinkedHashMap superProperties = new LinkedHashMap<>();

    public static final class Accessor {
        public static Analytics getInstance() {
            return (Analytics) instanceLazy.getValue();
        }
    }

    public static final class SingletonHolder {
        public static final Analytics instance = new Analytics();
    }

    /**
     * Does nothing until tracker has been assigned. The flag passed on is the inverse of
     * trackingEnabled.
     */
    public static void setOptOut(boolean trackingEnabled) {
        w_2 tracker = Accessor.getInstance().tracker;
        if (tracker != null) {
            k_2.e(tracker.n.a, "opt-out", !trackingEnabled);
        }
    }

    /**
     * A null properties argument is replaced with a new object so the super properties are still
     * attached. The event is dropped while tracker is null.
     */
    public static void track(String eventName, BundleBuilder properties) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (properties != null) {
            properties.putValue(Accessor.getInstance().superProperties, "$set");
        } else {
            properties = new BundleBuilder();
            properties.putValue(Accessor.getInstance().superProperties, "$set");
        }
        w_2 tracker = Accessor.getInstance().tracker;
        if (tracker != null) {
            tracker.a(eventName, properties);
        }
    }

    public static void identify() {
        Lazy preferencesLazy = AppPreferences.instanceLazy;
        String userId = AppPreferences.AppPreferencesCompanion.getInstance().getOrCreateAnalyticsUserId();
        w_2 tracker = Accessor.getInstance().tracker;
        if (tracker != null) {
            BundleBuilder properties = new BundleBuilder();
            properties.putValue(userId, "user_id");
            if (b_2.d(userId) && b_2.e(properties)) {
                throw new IllegalArgumentException("Either distinctId or some properties must be provided.");
            }
            tracker.m.submit(new x_2(tracker, properties, userId));
            if (tracker.e.b().a("distinctId") != userId) {
                d0_2 state = tracker.p;
                if (!state.b) {
                    state.b = Boolean.TRUE;
                    state.d();
                }
            }
        }
        // Stored even when tracker is null, so events tracked later still carry the id.
        Accessor.getInstance().superProperties.put("user_id", userId);
    }
}
