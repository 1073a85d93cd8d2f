/*
 * Groups unrelated static helpers with a Bundleable.Creator whose fromBundle hands its bundle to
 * the DefaultTrackSelector parameters creator. The helpers turn small integer codes into names,
 * build strings and a one-entry map, scale an int, resolve a theme attribute for a fragment, log a
 * warning and complete a network metric. The class has no fields, so the helpers share no state,
 * and each one works only on its arguments.
 */
package androidx.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Log;

import app.backup2.TextFitUtils;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;

import java.util.HashMap;

import com.google.firebase.perf.util.Timer;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

public final class i0_2 implements Bundleable.Creator {
    /**
     * Codes 1 and 2 give lowercase names, and any other code reaches throw null, which raises a
     * NullPointerException.
     */
    public static String providerName(int provider) {
        if (provider == 1) {
            return "google";
        }
        if (provider == 2) {
            return "baidu";
        }
        throw null;
    }

    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplying first keeps precision. For example, (5, 3, 2, 1) gives 15/2 + 1 = 8, where
        // 5*(3/2) + 1 would give 6. A divisor of 0 throws ArithmeticException, and a large
        // value*multiplier overflows int.
        return (value * multiplier) / divisor + offset;
    }

    /**
     * requireContext throws if the fragment is not attached. message is only the text passed to
     * checkNotNullExpressionValue for the context.
     */
    public static TypedValue resolveFragmentAttribute(Fragment fragment, String message, int attr) {
        Context context = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, message);
        return TextFitUtils.resolveThemeAttribute(context, attr);
    }

    /**
     * The int is appended as decimal text, so ("id", 5) gives "id5".
     */
    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatStrings(String prefix, String other) {
        return new StringBuilder(prefix).append(other).toString();
    }

    /**
     * Returns a new raw HashMap with exactly one entry, and HashMap accepts a null key or value.
     */
    public static HashMap createClassMap(Class key, Object val) {
        HashMap map = new HashMap();
        map.put(key, val);
        return map;
    }

    public static void noOp() {
    }

    /**
     * The logged line is message followed by value as decimal text, so ("count=", 3, "T") logs
     * "count=3" under tag "T".
     */
    public static void logWarning(String message, int value, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    /**
     * The four strings are appended in order to sb, which changes in place, and a null string
     * appends the text "null".
     */
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Sets the response-completed time on _this from the duration of source in microseconds, and
     * only then passes receiver, which is a separate parameter, to logError.
     */
    public static void completeWith(Timer source, NetworkRequestMetricBuilder _this, NetworkRequestMetricBuilder receiver) {
        _this.setTimeToResponseCompletedMicros(source.getDurationMicros());
        NetworkRequestMetricBuilderUtil.logError(receiver);
    }

    /**
     * States 1 to 8 map in order to INITIALIZED through RELEASED. internalStateNameOrNull gives
     * the same names for these states.
     */
    public static String internalStateName(int state) {
        if (state == 1) {
            return "INITIALIZED";
        }
        if (state == 2) {
            return "PENDING_OPEN";
        }
        if (state == 3) {
            return "OPENING";
        }
        if (state == 4) {
            return "OPENED";
        }
        if (state == 5) {
            return "CLOSING";
        }
        if (state == 6) {
            return "REOPENING";
        }
        if (state == 7) {
            return "RELEASING";
        }
        // The last code is tested by inequality, so 8 falls through to RELEASED and any value
        // outside 1 to 8 throws a NullPointerException.
        if (state != 8) {
            throw null;
        }
        return "RELEASED";
    }

    /**
     * Uppercase counterpart of providerName, which returns the four-letter text "null" rather than
     * a null reference for codes other than 1 and 2.
     */
    public static String providerLabel(int provider) {
        if (provider == 1) {
            return "GOOGLE";
        }
        if (provider == 2) {
            return "BAIDU";
        }
        return "null";
    }

    /**
     * Unlike internalStateName, an unknown state such as 0 or 9 does not throw here but returns
     * the text "null".
     */
    public static String internalStateNameOrNull(int state) {
        if (state == 1) {
            return "INITIALIZED";
        }
        if (state == 2) {
            return "PENDING_OPEN";
        }
        if (state == 3) {
            return "OPENING";
        }
        if (state == 4) {
            return "OPENED";
        }
        if (state == 5) {
            return "CLOSING";
        }
        if (state == 6) {
            return "REOPENING";
        }
        if (state == 7) {
            return "RELEASING";
        }
        if (state == 8) {
            return "RELEASED";
        }
        return "null";
    }

    /**
     * Codes 1 to 10 map to the token names in the order listed, and 0, negative or larger codes
     * give the text "null".
     */
    public static String jsonTokenName(int token) {
        if (token == 1) {
            return "BEGIN_ARRAY";
        }
        if (token == 2) {
            return "END_ARRAY";
        }
        if (token == 3) {
            return "BEGIN_OBJECT";
        }
        if (token == 4) {
            return "END_OBJECT";
        }
        if (token == 5) {
            return "NAME";
        }
        if (token == 6) {
            return "STRING";
        }
        if (token == 7) {
            return "NUMBER";
        }
        if (token == 8) {
            return "BOOLEAN";
        }
        if (token == 9) {
            return "NULL";
        }
        if (token == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    /**
     * The bundle is passed unchanged, so whatever that creator builds, or throws, is what this
     * returns.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
    }
}
