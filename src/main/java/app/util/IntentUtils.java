/*
 * Static helpers for reading a calendar extra from an intent and for building metadata lookup
 * flags.
 */
package app.util;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.util.ArrayList;

public final class IntentUtils {

    public static PackageManager.ApplicationInfoFlags metaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static Serializable getCalendarData(Intent intent) {
        // Reads the extra under the key AddToCalendarData typed as ArrayList; an absent extra
        // gives null.
        Object p = intent.getSerializableExtra("AddToCalendarData", ArrayList.class);
        return (Serializable) p;
    }
}
