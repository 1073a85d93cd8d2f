/*
 * Contract for handing out objects with acquire and taking them back with release.
 */
package app.collect;

public interface Pool<T> {
    T acquire();

    boolean release(T t);
}
