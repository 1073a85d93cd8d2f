package app.film;

public enum Region {
    OTHER(0),
    CN(1),
    US(2),
    EU(3),
    // Japan: no stored code maps to it (getCurrentAppRegion knows 1 to 3), so this build never
    // runs in it; the import analytics compare against it.
    JPN(4);

    /**
     * The code is explicit and does not change if constants are reordered.
     */
    public final int code;

    Region(int code){
        this.code = code;
    }

}
