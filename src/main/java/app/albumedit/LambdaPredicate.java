/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate by casting its result to
 * Boolean. Both kind branches are identical, so kind does not change the result. A function
 * returning null makes unboxing throw NullPointerException, and a non-Boolean result fails the
 * cast.
 */
package app.albumedit;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaPredicate implements Predicate {

    public final int kind;
    public final Function1 predicate;

    public LambdaPredicate(int kind, Function1 predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object p) {
        switch (kind) {
            case 0 : {
                Function1 predicate = this.predicate;
                Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean)predicate.invoke(p)).booleanValue();
            }

            default: {
                Function1 predicate = this.predicate;
                Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean)predicate.invoke(p)).booleanValue();
            }
        }
    }
}
