package app.preferences;

import java.util.HashMap;

import sd.TypeToken;

/**
 * Subclass that captures HashMap<String, String> as a generic type, for reading the device log
 * map.
 */
public final class DeviceLogPropertyType extends TypeToken<HashMap<String, String>> {
}
