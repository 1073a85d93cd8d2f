/*
 * Four product types, each carrying a fixed int code from 0 to 3, which getCode returns.
 */
package app.cache;

public enum ProductType implements ValueHolder {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    ProductType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
