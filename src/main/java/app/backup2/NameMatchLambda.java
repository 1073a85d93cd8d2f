/*
 * Predicate over AlbumImageModel that returns true when the item's albumImageEntity.path equals
 * the given name. Intrinsics.areEqual is null-safe, so a null path matches a null name, and an
 * argument of another type throws ClassCastException.
 */
package app.backup2;

import app.album2.AlbumImageModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameMatchLambda extends Lambda implements Function1 {

    public final String name;

    public NameMatchLambda(String str) {
        super(1);
        name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(Intrinsics.areEqual(((AlbumImageModel) obj).albumImageEntity.path, name));
    }
}
