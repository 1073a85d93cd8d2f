package app.dispatch;

/**
 * Helpers for the app's enums that are stored as ints, numbered from 1 (0 stands for none).
 */
public final class LayoutMode {
    private LayoutMode() {
    }

    /** The ordinal of an enum stored as its number: 1 gives 0, 2 gives 1. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * The number stored for a rotation type (1 upright, 2 upside down, 3 and 4 the left quarter
     * and three-quarter turns): the type itself.
     */
    public static int fromRotation(int rotationType) {
        return rotationType;
    }

    /** The same ordinal under the name the int-enum callers use: 1 gives 0, 2 gives 1. */
    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    /** The fdia enhancement mode of a print layout stored as its number: its ordinal (LayoutPrintSimple, 2, gives 1). */
    public static int getEnhanceMode(int layout) {
        return ordinal(layout);
    }

    /** The hash of an enum stored as its number: the number itself. */
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    /**
     * The int a stored enum setting keeps: its ordinal (the UI mode: fun, 1, keeps 0 and classic, 2,
     * keeps 1, as AppPreferences.getUiMode reads it back).
     */
    public static int getValue(int value) {
        return ordinal(value);
    }

    /** The numbers of an enum of count constants stored as ints: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
