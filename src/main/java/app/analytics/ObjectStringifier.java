/*
 * Turns values into short strings for logging, recursing into lists and maps and hiding defaults:
 * null, empty strings, zero numbers and false all become "". Lists join items with commas and maps
 * list their non-empty entries in key order; brackets and braces appear only when nested. Past ten
 * levels of nesting an error marker is returned instead of recursing further.
 */
package app.analytics;

import android.text.TextUtils;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@VisibleForTesting
public abstract class ObjectStringifier {
    public static String toSafeString(Object obj) {
        return buildString(obj, 0);
    }

    private static String buildString(Object obj, int i) {
        String str;
        int length;
        // Depth starts at 0 and rises by one per nested list or map, so the eleventh level returns
        // the marker; a list containing itself therefore stops here instead of overflowing the
        // stack.
        if (i > 10) {
            return "ERROR: Recursive toString calls";
        }
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            String strObj = obj.toString();
            if (TextUtils.isEmpty(strObj)) {
                return "";
            }
            return strObj;
        }
        if (obj instanceof Integer) {
            String strObj2 = obj.toString();
            if (((Integer) obj).intValue() == 0) {
                return "";
            }
            return strObj2;
        }
        if (obj instanceof Long) {
            String strObj3 = obj.toString();
            if (((Long) obj).longValue() == 0) {
                return "";
            }
            return strObj3;
        }
        if (obj instanceof Double) {
            String strObj4 = obj.toString();
            if (((Double) obj).doubleValue() == 0.0d) {
                return "";
            }
            return strObj4;
        }
        // Only true is printed; false counts as a default and is hidden.
        if (obj instanceof Boolean) {
            String strObj5 = obj.toString();
            if (((Boolean) obj).booleanValue()) {
                return strObj5;
            }
            return "";
        }
        if (obj instanceof List) {
            StringBuilder sb = new StringBuilder();
            // A top-level list (depth 0) gets no brackets, while a nested one always does, even
            // when empty: [[]] gives "[]".
            if (i > 0) {
                sb.append("[");
            }
            int length2 = sb.length();
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                // A separator is added only after something has been written, so leading empty
                // items leave no comma: [0, 2] gives "2", but [1, 0, 2] gives "1, , 2".
                if (sb.length() > length2) {
                    sb.append(", ");
                }
                sb.append(buildString(it.next(), i + 1));
            }
            if (i > 0) {
                sb.append("]");
            }
            return sb.toString();
        }
        if (obj instanceof Map) {
            StringBuilder sb2 = new StringBuilder();
            // the opening brace is only written once a non-empty entry appears
            boolean z = false;
            int i2 = 0;
            // Copying into a TreeMap visits keys in sorted order whatever the map's own order;
            // keys must be mutually comparable, and each is later cast to String.
            for (Map.Entry entry : new TreeMap<Object, Object>((Map) obj).entrySet()) {
                String strBuildString = buildString(entry.getValue(), i + 1);
                // An entry whose value renders empty is dropped with its key: {a=0, b=2} gives
                // "b=2".
                if (!TextUtils.isEmpty(strBuildString)) {
                    String str2 = (String) entry.getKey();
                    // i2 holds where entry text starts (0, or just after the "{" once written), so
                    // a comma goes only before the second and later kept entries; nested, {b=2,
                    // c=x} gives "{b=2, c=x}".
                    if (i <= 0 || z) {
                        str = strBuildString;
                        length = i2;
                    } else {
                        sb2.append("{");
                        length = sb2.length();
                        z = true;
                        str = strBuildString;
                    }
                    if (sb2.length() > length) {
                        sb2.append(", ");
                    }
                    sb2.append(str2);
                    sb2.append('=');
                    sb2.append(str);
                    i2 = length;
                }
            }
            // A nested map with no kept entries returns "" without braces, unlike a nested empty
            // list.
            if (z) {
                sb2.append("}");
            }
            return sb2.toString();
        }
        // Any other type uses its own toString, which this depth limit does not cover.
        return obj.toString();
    }
}
