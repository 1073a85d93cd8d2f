/*
 * Reports a failed IntentSender launch to the registry. run passes the stored request code, result
 * code 0 and an Intent carrying the INTENT_SENDER_REQUEST action, with the SendIntentException as
 * an extra, to registry.a.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

public final class m_2 implements Runnable {
    public final IntentSender.SendIntentException exception;
    public final ComponentActivity$f registry;
    public final int requestCode;

    public m_2(ComponentActivity$f componentActivity$f, int i5, IntentSender.SendIntentException sendIntentException) {
        this.registry = componentActivity$f;
        this.requestCode = i5;
        this.exception = sendIntentException;
    }

    @Override
    public final void run() {
        e.e_2 registry = this.registry;
        eh.j_2.g(registry, "this$0");
        IntentSender.SendIntentException e = this.exception;
        eh.j_2.g(e, "$e");
        // Result code 0 equals Activity.RESULT_CANCELED, and the exception travels under the
        // SEND_INTENT_EXCEPTION extra key.
        registry.a(this.requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
    }
}
