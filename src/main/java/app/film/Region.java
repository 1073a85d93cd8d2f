package app.film;

public enum Region {
    OTHER(0),
    CN(1),
    US(2),
    EU(3);

    /**
     * The code is explicit and does not change if constants are reordered.
     */
    public final int code;

    Region(int code){
        this.code = code;
    }

}
