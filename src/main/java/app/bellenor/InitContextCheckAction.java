/*
 * Kotlin no-argument function that reads the stored activity's application context and asserts it
 * is non-null, throwing if it is null; it returns Unit.
 */
package app.bellenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InitContextCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final BelleNorActivity2 activity;

    public InitContextCheckAction(BelleNorActivity2 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Intrinsics.checkNotNullExpressionValue(this.activity.getApplicationContext(), "applicationContext");
        return Unit.INSTANCE;
    }
}
