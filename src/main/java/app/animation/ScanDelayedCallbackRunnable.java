/*
 * Wraps a Kotlin no-argument function as a Runnable whose run simply invokes it, for posting
 * through Handler.postDelayed.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanDelayedCallbackRunnable implements Runnable {
    public final Function0<Unit> callback;

    public ScanDelayedCallbackRunnable(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
