/*
 * Adapts a Kotlin no-argument function to a Runnable, so Handler.postDelayed can run it by calling
 * invoke.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedCallbackRunnable implements Runnable {
    public final Function0<Unit> callback;

    public DelayedCallbackRunnable(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
