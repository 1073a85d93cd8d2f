/*
 * Receives the images just added to an album, appends them to that album's row in the adapter and
 * redraws the row, then reports the addition to analytics. It is a one-argument Kotlin function,
 * and its argument must be an ArrayList. albumIndex picks the row in the adapter's dataSet. The
 * album's identity comes from the AddToAlbum event given at construction.
 */
package app.album.listeners;

import android.os.Bundle;

import analytics.AnalyticsLogger;

import app.album.events.AlbumEvent;
import tracking.BundleBuilder;

import com.elsadex.weldevikUP.ui.album.AlbumAdapter;
import com.elsadex.weldevikUP.ui.album.AlbumListActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class AlbumImagesAddedHandler extends Lambda implements Function1 {
    public final AlbumListActivity activity;
    public final int albumIndex;
    public final AlbumEvent event;

    public AlbumImagesAddedHandler(AlbumListActivity albumListActivity, int i, AlbumEvent albumEvent) {
        super(1);
        this.activity = albumListActivity;
        this.albumIndex = i;
        this.event = albumEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        String str;
        AlbumAdapter albumAdapter = this.activity.albumAdapter;
        // The adapter is left untouched when it is absent or no images came in, but the analytics
        // event below is still logged, with image_count 0 for an empty list.
        if (albumAdapter != null && !arrayList.isEmpty()) {
            List<AlbumListItem> dataSet = albumAdapter.dataSet;
            int index = this.albumIndex;
            // albumIndex must be a valid position in dataSet, or get throws
            // IndexOutOfBoundsException.
            List list = dataSet.get(index).albumImageList;
            if (list != null) {
                list.addAll(arrayList);
            }
            albumAdapter.notifyItemChanged(index);
        }
        // The event must be an AddToAlbum, or this cast throws ClassCastException.
        AlbumEvent.AddToAlbum addToAlbum = (AlbumEvent.AddToAlbum) this.event;
        Integer num = addToAlbum.albumListItem.albumEntity.type;
        String uuid = addToAlbum.albumListItem.albumEntity.uuid;
        // The favourites album is reported as "fav" instead of its id
        if (num == null || num.intValue() != 1) {
            str = String.valueOf(uuid);
        } else {
            str = "fav";
        }
        AnalyticsLogger.Companion.getInstance();
        int size = arrayList.size();
        Bundle bundle = new Bundle();
        bundle.putString("album_id", str);
        bundle.putInt("image_count", size);
        BundleBuilder properties = new BundleBuilder();
        properties.put(str, "album_id");
        properties.put(size, "image_count");
        AnalyticsLogger.logEvent("album_add_album_image", bundle, properties);
        return Unit.INSTANCE;
    }
}
