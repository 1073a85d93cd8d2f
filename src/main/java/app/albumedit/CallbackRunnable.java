/*
 * Wraps a Kotlin callback as a Runnable. Every run invokes the callback exactly once, whatever
 * kind is. kind only selects the parameter name used when the callback is null: 0 reports it as
 * the animation-completed callback, 1 as the delete-completed callback, and any other value as the
 * delay callback.
 */
package app.albumedit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable{

    public final int kind;
    public final Function0 callback;

    public CallbackRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Function0 callback =  this.callback;
                int ignored = BoxViewFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$onAnimationCompleted");
                callback.invoke();
                break;
            }
            case 1: {
                Function0 callback =  this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onDeleteOperationCompleted");
                callback.invoke();
                break;
            }
            default: {
                Function0 callback =  this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onDelayTimeReached");
                callback.invoke();
                break;
            }
        }

    }
}
