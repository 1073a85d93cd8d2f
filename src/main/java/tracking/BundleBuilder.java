package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The event properties that go to the second analytics back end beside the Firebase Bundle.
 * Both setters take the value first and the key second; insertion order is kept.
 */
public final class BundleBuilder {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public BundleBuilder put(Object value, String key) {
        values.put(key, value);
        return this;
    }

    public BundleBuilder putValue(Object value, String key) {
        return put(value, key);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
