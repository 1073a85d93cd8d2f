/*
 * A one-argument Kotlin function object that takes a Uri, ignores it and returns Unit. INSTANCE
 * serves as the placeholder for callbacks that receive a Uri. The cast in invoke throws for an
 * argument that is not a Uri.
 */
package app.backup2;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Fun no operation  for uri action
 *
 */
public final class NoOpUriAction extends Lambda implements Function1 {
    public static final NoOpUriAction INSTANCE = new NoOpUriAction();

    public NoOpUriAction() {
        super(1);
    }

    /**
     * @return Unit
     *
     */
    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri)value;
        return Unit.INSTANCE;
    }
}
