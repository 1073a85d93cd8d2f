/*
 * Adapts a save result to a Boolean callback. invoke unboxes the Boolean it receives and forwards
 * it to callback. When the value is false it also logs a failure message naming the context's
 * class. The callback runs before the log, and a null or non-Boolean argument throws before
 * either.
 */
package app.backup2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class SaveResultCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;
    public final Context context;


    public SaveResultCallback(FragmentActivity fragmentActivity, Function1 function1) {
        super(1);
        this.callback = function1;
        this.context = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        callback.invoke(Boolean.valueOf(booleanValue));
        if (!booleanValue) {
            Logger2.logMessage(4, "Context:" + context.getClass().getSimpleName() + ", Msg:image saving failed");
        }
        return Unit.INSTANCE;
    }
}
