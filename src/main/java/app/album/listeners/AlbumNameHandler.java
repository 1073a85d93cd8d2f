/*
 * Takes the entered name as its only argument, builds an AlbumEntity with it and inserts it
 * through WeldevikDatabaseClient. If the insert returns null, nothing more happens. With an id, it
 * applies the list and box backgrounds, stores the id and name as pendingAlbumName, then branches
 * on LayoutMode.ordinal of the new-album flag. An ordinal of 0 opens the image history list
 * screen, 1 adds the intent's images to the new album, and any other value stops here.
 */
package app.album.listeners;

import android.content.Intent;

import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.dispatch.LayoutMode;

import com.elsadex.weldevikUP.ui.album.AlbumListActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

// Creates an album with the entered name and continues according to the screen's mode
public final class AlbumNameHandler extends Lambda implements Function1 {
    public final AlbumListActivity activity;

    public AlbumNameHandler(AlbumListActivity albumListActivity) {
        super(1);
        this.activity = albumListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        AlbumListActivity albumListActivity = this.activity;
        AlbumEntity albumEntity = new AlbumEntity(null, str, 2, null, null, Integer.valueOf(0), null, null, null, 931);
        WeldevikDatabaseClient.Companion.getInstance();
        Number insertAlbumIfAbsent = WeldevikDatabaseClient.insertAlbumIfAbsent(albumEntity);
        if (insertAlbumIfAbsent != null) {
            long longValue = insertAlbumIfAbsent.longValue();
            WeldevikDatabaseClient.Companion.getInstance();
            WeldevikDatabaseClient.applyListBackground(albumListActivity, longValue);
            WeldevikDatabaseClient.applyBoxBackground(longValue);
            // This must be set before branching, because ordinal 1 reads it back and
            // AddAlbumItemAction later clears it.
            albumListActivity.pendingAlbumName = new Pair<>(Long.valueOf(longValue), str);
            int resolve = LayoutMode.ordinal(albumListActivity.getNewAlbumFlag());
            if (resolve != 0) {
                if (resolve == 1) {
                    Pair pending = albumListActivity.pendingAlbumName;
                    Long l = pending != null ? (Long) pending.getFirst() : null;
                    String str2 = pending != null ? (String) pending.getSecond() : null;
                    Intent intent = albumListActivity.getIntent();
                    // The id and name just stored are passed on. The AlbumCreatedAction callback
                    // then logs the creation and closes the screen with a result.
                    albumListActivity.addImagesToAlbum(l, str2, AlbumListActivity.getNewAlbumImageList(intent), true, new AlbumCreatedAction(longValue, albumListActivity));
                }
            } else {
                WeldevikDatabaseClient.Companion.getInstance();
                // Opens the list screen with the source tag "create_album" and the id of the album
                // whose type is 1. Its result returns through albumResultLauncher.
                Intent createListViewIntent = ImageHistoryActivity.IntentFactory.createListViewIntent(albumListActivity, "create_album", WeldevikDatabaseClient.getAlbumIdByType(1), null, null, 100);
                albumListActivity.albumResultLauncher.launch(createListViewIntent);
            }
        }
        return Unit.INSTANCE;
    }
}
