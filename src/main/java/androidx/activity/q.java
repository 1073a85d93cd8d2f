/*
 * Static helpers that turn small int codes into numbers or names, plus two builders for registry
 * pieces. The lookups a, b, g, h and i each compare their argument with fixed values in turn; a
 * and b throw NullPointerException on an unknown code, while g, h and i return the text "null". c
 * builds a one-entry map that a caller can pass to d. The methods share no state.
 */
package androidx.activity;

import java.util.Collections;
import java.util.HashMap;

import factories.InstanceFactory;

import registry.EntryType;
import registry.RegistryEntry;

public final class q {
    /**
     * Codes 1 to 24 and 26 to 32 give 2099 plus the code, so 7 gives 2106; 25 gives 2003, and 33
     * to 35 give 1050 to 1052.
     */
    public static int a(int code) {
        if (code == 1) {
            return 2100;
        }
        if (code == 2) {
            return 2101;
        }
        if (code == 3) {
            return 2102;
        }
        if (code == 4) {
            return 2103;
        }
        if (code == 5) {
            return 2104;
        }
        if (code == 6) {
            return 2105;
        }
        if (code == 7) {
            return 2106;
        }
        if (code == 8) {
            return 2107;
        }
        if (code == 9) {
            return 2108;
        }
        if (code == 10) {
            return 2109;
        }
        if (code == 11) {
            return 2110;
        }
        if (code == 12) {
            return 2111;
        }
        if (code == 13) {
            return 2112;
        }
        if (code == 14) {
            return 2113;
        }
        if (code == 15) {
            return 2114;
        }
        if (code == 16) {
            return 2115;
        }
        if (code == 17) {
            return 2116;
        }
        if (code == 18) {
            return 2117;
        }
        if (code == 19) {
            return 2118;
        }
        if (code == 20) {
            return 2119;
        }
        if (code == 21) {
            return 2120;
        }
        if (code == 22) {
            return 2121;
        }
        if (code == 23) {
            return 2122;
        }
        if (code == 24) {
            return 2123;
        }
        if (code == 25) {
            return 2003;
        }
        if (code == 26) {
            return 2125;
        }
        if (code == 27) {
            return 2126;
        }
        if (code == 28) {
            return 2127;
        }
        if (code == 29) {
            return 2128;
        }
        if (code == 30) {
            return 2129;
        }
        if (code == 31) {
            return 2130;
        }
        if (code == 32) {
            return 2131;
        }
        if (code == 33) {
            return 1050;
        }
        if (code == 34) {
            return 1051;
        }
        // Any code outside 1 to 35 reaches here, and throw null raises NullPointerException.
        if (code != 35) {
            throw null;
        }
        return 1052;
    }

    /**
     * Lower-case name for modes 1 and 2; any other mode throws NullPointerException rather than
     * returning a fallback as g does.
     */
    public static String b(int mode) {
        if (mode == 1) {
            return "scan";
        }
        if (mode != 2) {
            throw null;
        }
        return "import";
    }

    /**
     * Returns a new mutable map holding just the one type-to-factory pair.
     */
    public static HashMap c(Class type, InstanceFactory factory) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(type, factory);
        return hashMap;
    }

    /**
     * The returned entry is built from id and entryType alone; hashMap is copied, but the copy
     * does not reach the result.
     */
    public static RegistryEntry d(HashMap hashMap, int id, EntryType entryType) {
        Collections.unmodifiableMap(new HashMap<>(hashMap));
        return new RegistryEntry(id, entryType);
    }

    public static void e() {
    }

    /**
     * Returns normally only for null; any other object throws ClassCastException.
     */
    public static void f(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Upper-case counterpart of b for modes 1 and 2; other modes give the string "null" instead of
     * throwing.
     */
    public static String g(int mode) {
        return mode != 1 ? mode != 2 ? "null" : "IMPORT" : "SCAN";
    }

    public static String h(int action) {
        // The nested conditionals read from the outside in: 1 gives INITIALIZE, 2 gives
        // SWITCH_TO_SOURCE_SERVICE, 3 gives DECODE_DATA, and anything else gives "null".
        return action != 1 ? action != 2 ? action != 3 ? "null" : "DECODE_DATA" : "SWITCH_TO_SOURCE_SERVICE" : "INITIALIZE";
    }

    public static String i(int state) {
        // States 1 to 8 map in order from UNINITIALIZED to RELEASED, so 4 gives OPENING and 5
        // gives OPENED; any other state gives "null".
        return state != 1 ? state != 2 ? state != 3 ? state != 4 ? state != 5 ? state != 6 ? state != 7 ? state != 8 ? "null" : "RELEASED" : "RELEASING" : "CLOSED" : "OPENED" : "OPENING" : "GET_SURFACE" : "INITIALIZED" : "UNINITIALIZED";
    }
}
