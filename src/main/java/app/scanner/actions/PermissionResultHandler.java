/*
 * Turns a permission request result into a single Boolean for a callback: success reports true,
 * and every other outcome reports false.
 */
package app.scanner.actions;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the permission request result to the callback.
 */
public final class PermissionResultHandler extends Lambda implements Function2 {

    public final Function1<Boolean, Unit> callback;

    public PermissionResultHandler(Function1<? super Boolean, Unit> callback) {
        super(2);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        boolean success = (Boolean) arg1;
        boolean permanentlyDenied = (Boolean) arg2;
        // Both flags are logged at error level under the tag "TAG".
        Log.e("TAG", "isRequestPermissionSuccess=" + success + "  ,  isPermissionPermanentlyDenied=" + permanentlyDenied);
        if (success) {
            callback.invoke(Boolean.TRUE);
        } else if (permanentlyDenied || !success) {
            callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
