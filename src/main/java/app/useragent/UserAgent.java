package app.useragent;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the User-Agent string that identifies the app build and the device.
 */
public final class UserAgent {
    /**
     * Yields e.g. "WeldevikUp/2.3.0(105) (<manufacturer> <model>; Android <release>)", with the
     * three device values read from Build.
     */
    public static String buildUserAgent() {
        // Release builds use the plain app name, all other builds get the _Dev suffix.
        String appName = (Intrinsics.areEqual("release", "release") || Intrinsics.areEqual("release", "releaseApk")) ? "WeldevikUp" : "WeldevikUp_Dev";
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        return appName + "/2.3.0(105) (" + manufacturer + " " + model + "; Android " + release + ")";
    }
}
