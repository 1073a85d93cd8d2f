/*
 * Puts a prepared album row into the album list activity's adapter, then hands control to an
 * optional completion callback. It is a Kotlin function with no arguments that runs when invoke()
 * is called. Each call clears the activity's pendingAlbumName, even when no item or adapter is
 * present.
 */
package app.album.listeners;

import com.elsadex.weldevikUP.ui.album.AlbumAdapter;
import com.elsadex.weldevikUP.ui.album.AlbumListActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AddAlbumItemAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final AlbumListItem listItem;
    public final Function0<Unit> onDone;
    public final AlbumListActivity activity;

    public AddAlbumItemAction(AlbumListItem albumListItem, AlbumListActivity albumListActivity, Function0<Unit> function0) {
        super(0);
        this.listItem = albumListItem;
        this.activity = albumListActivity;
        this.onDone = function0;
    }

    @Override
    public final Unit invoke() {
        AlbumListActivity albumListActivity = this.activity;
        AlbumListItem albumListItem = this.listItem;
        if (albumListItem != null) {
            AlbumAdapter albumAdapter = albumListActivity.albumAdapter;
            if (albumAdapter != null) {
                // dataSet must already hold at least two items, or List.add throws
                // IndexOutOfBoundsException. The matching notifyItemInserted(2) lets the
                // RecyclerView animate only that row.
                albumAdapter.dataSet.add(2, albumListItem);
                albumAdapter.notifyItemInserted(2);
            }
        }
        // The pending name is cleared before onDone runs, so the callback already sees null.
        albumListActivity.pendingAlbumName = null;
        Function0<Unit> function0 = this.onDone;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
