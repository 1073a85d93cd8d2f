/*
 * Interface for types that expose an int code through getCode, as ProductType does.
 */
package app.cache;

public interface ValueHolder {

    int getCode();
}
