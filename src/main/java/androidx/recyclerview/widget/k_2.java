package androidx.recyclerview.widget;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * R8's merged helper methods, called under this name across the app. Only the members the build
 * calls so far: b converts a dimension in the given unit to pixels with the system display metrics,
 * e stores one boolean preference.
 */
public final class k_2 {
    private k_2() {
    }

    public static float b(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    public static void e(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
