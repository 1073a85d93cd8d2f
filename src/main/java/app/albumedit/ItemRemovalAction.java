/*
 * No-argument callback that records an event for a list item's image entity through
 * ListViewFragment.trackImageEvent and then runs onRemoved. Tracking comes first, so an exception
 * there means onRemoved never runs. invoke returns Unit for Kotlin callers.
 */
package app.albumedit;

import app.album2.AlbumImageModel;
import app.entity.WeldevikImageEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemRemovalAction extends Lambda implements Function0 {

    public final ListViewFragment fragment;
    public final AlbumImageModel item;
    public final Function0<Unit> onRemoved;

    public ItemRemovalAction(ListViewFragment fragment, AlbumImageModel item, Function0<Unit> onRemoved) {
        super(0);
        this.fragment = fragment;
        this.item = item;
        this.onRemoved = onRemoved;
    }

    @Override
    public Object invoke() {
        WeldevikImageEntity entity = item.weldevikImageEntityModel.entity;
        int ignored = ListViewFragment.DEFAULT_INDEX;
        fragment.trackImageEvent(entity);
        onRemoved.invoke();
        return Unit.INSTANCE;
    }
}
