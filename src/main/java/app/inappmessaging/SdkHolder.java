/*
 * Provides one shared SdkHolder, created on first access through a Kotlin lazy that reads a nested
 * holder class's static instance.
 */
package app.inappmessaging;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SdkHolder {

    public static final Lazy lazyInstance = LazyKt.lazy(() -> Singleton.instance);

    public static final class Singleton {
        public static final SdkHolder instance = new SdkHolder();
    }

    public static final class Accessor {
        public static SdkHolder getInstance() {
            return (SdkHolder) SdkHolder.lazyInstance.getValue();
        }
    }
}
