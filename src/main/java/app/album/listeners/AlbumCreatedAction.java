/*
 * Runs after images have been added to a newly created album; AlbumNameHandler builds it with the
 * new id and the activity. It reads the album back from WeldevikDatabaseClient by id. Only when
 * both the album and its entity exist does it send one analytics event with the uuid, title and
 * image count. The result code and the delayed finish happen whether or not the event was sent.
 */
package app.album.listeners;

import android.content.Intent;
import android.os.Bundle;

import analytics.AnalyticsLogger;

import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import tracking.BundleBuilder;
import app.bellenor.BelleNorActivity2;

import com.elsadex.weldevikUP.ui.album.AlbumListActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

// Logs the album creation, then returns a result and closes the screen shortly after
public final class AlbumCreatedAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final long albumId;
    public final AlbumListActivity activity;

    public AlbumCreatedAction(long j, AlbumListActivity albumListActivity) {
        super(0);
        this.albumId = j;
        this.activity = albumListActivity;
    }

    @Override
    public final Unit invoke() {
        WeldevikDatabaseClient.Companion.getInstance();
        AlbumImageEntitiesModel album = WeldevikDatabaseClient.getAlbumDetails(Long.valueOf(this.albumId));
        AlbumListActivity activity = this.activity;
        if (album != null) {
            AlbumEntity albumEntity = album.albumEntity;
            if (albumEntity != null) {
                AnalyticsLogger.Companion.getInstance();
                String title = albumEntity.title;
                // A missing title is sent as an empty string, so both analytics containers get a
                // non-null name.
                if (title == null) {
                    title = "";
                }
                Intent intent = activity.getIntent();
                // The count comes from the image list carried in the launching intent, not from
                // the database record. For example, three picked images give image_count 3, and a
                // missing list gives 0.
                ArrayList list = AlbumListActivity.getNewAlbumImageList(intent);
                int size;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                String uuid = albumEntity.uuid;
                Bundle bundle = new Bundle();
                bundle.putString("album_id", uuid);
                bundle.putString("album_name", title);
                bundle.putInt("image_count", size);
                BundleBuilder properties = new BundleBuilder();
                // BundleBuilder.put takes the value first and the key second, the reverse of
                // Bundle.putString.
                properties.put(uuid, "album_id");
                properties.put(title, "album_name");
                properties.put(size, "image_count");
                AnalyticsLogger.logEvent("library_create_album", bundle, properties);
            }
        }
        activity.setResult(1111);
        // The result is stored before the finish is scheduled 500 ms later, so the caller receives
        // it when the screen closes.
        BelleNorActivity2.postDelayed2(() -> activity.finish(), 500L);
        return Unit.INSTANCE;
    }
}
