/*
 * Asks again for a given set of permissions on the capture details screen. The outcome goes
 * through a PermissionResultHandler, so the stored callback receives true on success and false
 * otherwise.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.permissions.PermissionManager;

/**
 * Re-requests location permissions (called after user acknowledges the alert dialog).
 */
public final class RequestLocationPermissionAction extends Lambda implements Function0 {

    public final CaptureDetailsScreenActivity activity;
    public final String[] permissions;
    public final Function1<Boolean, Unit> callback;

    public RequestLocationPermissionAction(
            CaptureDetailsScreenActivity activity,
            String[] permissions,
            Function1<? super Boolean, Unit> callback
    ) {
        super(0);
        this.activity = activity;
        this.permissions = permissions;
        // The unchecked cast holds, because the shown handler only ever calls the callback with
        // Booleans.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Object invoke() {
        PermissionResultHandler handler = new PermissionResultHandler(callback);
        // Each invoke creates a new handler and starts a new request, so invoking twice asks
        // twice.
        PermissionManager.PermissionHelper.requestWithFragment(activity, permissions, handler);
        return Unit.INSTANCE;
    }
}
