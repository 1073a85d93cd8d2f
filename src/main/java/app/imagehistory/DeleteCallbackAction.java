/*
 * Defers a delete callback: the constructor captures an image model, its position and a
 * two-argument callback, and each invoke() passes that pair to the callback and returns Unit.
 */
package app.imagehistory;

import app.album2.AlbumImageModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteCallbackAction extends Lambda implements Function0 {
    public final AlbumImageModel entry;

    public final Function2<AlbumImageModel, Integer, Unit> callback;
    public final Integer position;

    public DeleteCallbackAction(BottomMultiSelectionBinding positionChangeCallback, AlbumImageModel albumImageModel, Integer num) {
        super(0);
        this.callback = positionChangeCallback;
        this.entry = albumImageModel;
        this.position = num;
    }

    @Override
    public final Object invoke() {
        // The position may be null and is passed on unchanged.
        this.callback.invoke(this.entry, this.position);
        return Unit.INSTANCE;
    }
}
