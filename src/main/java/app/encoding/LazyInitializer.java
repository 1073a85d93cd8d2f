/*
 * Creates the shared instance once; synchronized so concurrent callers cannot create two.
 */
package app.encoding;

public final class LazyInitializer {
    public static LazyInitializer sInstance;
 
    public static synchronized void ensureInstance() {
        if (sInstance == null) {
            sInstance = new LazyInitializer();
        }
    }
}
