/*
 * Captures the HashMap<String, String> type at runtime so Gson can rebuild the stored device log
 * map.
 */
package app.preferences;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class DeviceLogPropertyType extends TypeToken<HashMap<String, String>> {
}
