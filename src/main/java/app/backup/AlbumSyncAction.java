/*
 * Writes restored backup data into the local database, then hands off to the calendar album
 * restore. Each backup album is mapped from its type to a local album kind. The LayoutMode ordinal
 * of that kind picks one of three paths. Ordinal 2 merges into the album with the same uuid or
 * inserts a new one. Ordinals 0, 1 and 3 add images to the first local album of that kind. Any
 * other ordinal skips the album. Events are then saved in background coroutines that nothing waits
 * for. After that the manager's calendar restore receives $onDone and the progress bar is set to
 * 100.
 */
package app.backup;

import android.content.Context;
import android.widget.ProgressBar;

import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;
import com.elsadex.weldevikUP.api.backup.model.sub_models.Album;
import com.elsadex.weldevikUP.api.backup.model.sub_models.AlbumImage;
import com.elsadex.weldevikUP.api.backup.model.sub_models.EventsModel;
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.album.WeldevikDatabaseClient;
import app.dispatch.LayoutMode;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;

public final class AlbumSyncAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BackupRestoreManager screen;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;

    /**
     * The done callback is stored as a plain function and is passed on to restoreCalendarAlbums
     * rather than run here.
     */
    public AlbumSyncAction(BackupRestoreManager backupRestoreManager, LogRestoreCountAction restoreDoneAction) {
        super(0);
        this.screen = backupRestoreManager;
        this.$onDone = restoreDoneAction;
    }

    @Override
    public final Object invoke() {
        BackupRestoreManager backupRestoreManager = this.screen;
        BackupDataModel backupDataModel = backupRestoreManager.backupDataModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.$onDone;
        // With no backup data both loops are skipped, but the calendar restore and the 100%
        // progress below still happen.
        if (backupDataModel != null) {
            List<Album> albums = backupDataModel.getAlbums();
            if (albums != null) {
                for (Album album : albums) {
                    kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                    WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.getInstance();
                    Context context = backupRestoreManager.context;
                    client.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(album, "album");
                    // Holding the client's monitor for the whole album keeps the lookup and the
                    // following writes together against other code that synchronizes on the same
                    // client.
                    synchronized (client) {
                        Integer type = album.getType();
                        // Backup album types 0..3 map to local album kinds 1..4; anything else falls back to 1
                        int i;
                        if (type == null || type.intValue() != 0) {
                            if (type != null && type.intValue() == 1) {
                                i = 2;
                            } else if (type != null && type.intValue() == 2) {
                                i = 3;
                            } else if (type != null && type.intValue() == 3) {
                                i = 4;
                            } else {
                                i = 1;
                            }
                        } else {
                            i = 1;
                        }
                        int b = LayoutMode.ordinal(i);
                        // Ordinal 2 takes the uuid path; ordinals 0, 1 and 3 fall through to the
                        // lookup by kind after this block; any other ordinal skips the album.
                        if (b != 0 && b != 1) {
                            if (b == 2) {
                                WeldevikDatabaseClient instance = WeldevikDatabaseClient.Companion.getInstance();
                                // The uuid is trimmed and lower-cased before lookup, so " AB12 "
                                // from the backup matches a stored "ab12".
                                String lowerCase = kotlin.text.StringsKt.trim((CharSequence) album.getUuid()).toString().toLowerCase(Locale.ROOT);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                instance.getClass();
                                WeldevikDataBase weldevikDataBase = WeldevikDatabaseClient.Companion.getInstance().weldevikDataBase;
                                if (weldevikDataBase == null) {
                                    // Throws when the database property has not been initialised,
                                    // before any write for this album.
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                                    throw null;
                                }
                                AlbumImageEntitiesModel existing = weldevikDataBase.albumDao().getAlbumByUuid(lowerCase);
                                // An album whose uuid already exists is updated in place and never
                                // inserted a second time.
                                if (existing != null) {
                                    List<AlbumImage> images = album.getImages();
                                    ArrayList<AlbumImageModel> arrayList;
                                    if (images != null) {
                                        arrayList = new ArrayList<>();
                                        for (AlbumImage albumImage : images) {
                                            // Each backup image is converted against the existing
                                            // album's uid, and images whose conversion yields null
                                            // are dropped.
                                            AlbumImageModel albumImageModel = albumImage.toAlbumImageModel(existing.albumEntity.uid);
                                            if (albumImageModel != null) {
                                                arrayList.add(albumImageModel);
                                            }
                                        }
                                    } else {
                                        arrayList = null;
                                    }
                                    // The list is null only when the backup album had no image
                                    // list, so updateImageHistory then receives null rather than
                                    // an empty list.
                                    ArrayList list = arrayList instanceof ArrayList ? arrayList : null;
                                    kotlin.Lazy databaseLazy1 = WeldevikDatabaseClient.lazyInstance;
                                    // The flag and the last argument differ from the new-album
                                    // call below; both calls take their own constant values.
                                    WeldevikDatabaseClient.updateImageHistory(WeldevikDatabaseClient.Companion.getInstance(), existing.albumEntity.uid, list, false, null, 12);
                                    WeldevikDatabaseClient.Companion.getInstance().getClass();
                                    WeldevikDatabaseClient.applyAlbumBackgrounds(existing, album);
                                    WeldevikDatabaseClient instance2 = WeldevikDatabaseClient.Companion.getInstance();
                                    Long uid = existing.albumEntity.uid;
                                    String title = album.getTitle();
                                    instance2.getClass();
                                    // Passes the backup album's title as the second argument for
                                    // the existing album's uid.
                                    WeldevikDatabaseClient.updateAlbumCoverImage(uid, title);
                                    continue;
                                }
                                WeldevikDatabaseClient instance3 = WeldevikDatabaseClient.Companion.getInstance();
                                AlbumEntity albumEntity = album.toAlbumEntity();
                                instance3.getClass();
                                // A null result means no new id came back, and then no backgrounds
                                // or images are written for this album.
                                Number number = WeldevikDatabaseClient.insertAlbumIfAbsent(albumEntity);
                                if (number != null) {
                                    long longValue = number.longValue();
                                    WeldevikDatabaseClient.Companion.getInstance().getClass();
                                    // The returned id is used for both background calls and as the
                                    // owner of every converted image.
                                    WeldevikDatabaseClient.applyListBackground(context, longValue);
                                    WeldevikDatabaseClient.applyBoxBackground(longValue);
                                    List<AlbumImage> images = album.getImages();
                                    ArrayList<AlbumImageModel> arrayList;
                                    if (images != null) {
                                        arrayList = new ArrayList<>();
                                        for (AlbumImage albumImage : images) {
                                            AlbumImageModel albumImageModel = albumImage.toAlbumImageModel(longValue);
                                            if (albumImageModel != null) {
                                                arrayList.add(albumImageModel);
                                            }
                                        }
                                    } else {
                                        arrayList = null;
                                    }
                                    ArrayList list = arrayList instanceof ArrayList ? arrayList : null;
                                    kotlin.Lazy databaseLazy1 = WeldevikDatabaseClient.lazyInstance;
                                    WeldevikDatabaseClient.updateImageHistory(WeldevikDatabaseClient.Companion.getInstance(), longValue, list, true, null, 8);
                                }
                                // Skips the kind lookup below, which is only for ordinals 0, 1 and
                                // 3.
                                continue;
                            }
                            if (b != 3) {
                                continue;
                            }
                        }
                        WeldevikDatabaseClient.Companion.getInstance().getClass();
                        // Uses the mapped kind, not the ordinal; if no local album of that kind
                        // exists, this backup album's images are not written.
                        List albumByType = WeldevikDatabaseClient.getAlbumByType(i);
                        if (albumByType != null) {
                            AlbumImageEntitiesModel albumImageEntitiesModel = (AlbumImageEntitiesModel) kotlin.collections.CollectionsKt.firstOrNull(albumByType);
                            if (albumImageEntitiesModel != null) {
                                List<AlbumImage> images = album.getImages();
                                ArrayList<AlbumImageModel> arrayList;
                                if (images != null) {
                                    arrayList = new ArrayList<>();
                                    for (AlbumImage albumImage : images) {
                                        // Images are attached to the first local album of the
                                        // kind, so every backup album of that kind adds to the
                                        // same local album.
                                        AlbumImageModel albumImageModel = albumImage.toAlbumImageModel(albumImageEntitiesModel.albumEntity.uid);
                                        if (albumImageModel != null) {
                                            arrayList.add(albumImageModel);
                                        }
                                    }
                                } else {
                                    arrayList = null;
                                }
                                ArrayList list = arrayList instanceof ArrayList ? arrayList : null;
                                kotlin.Lazy databaseLazy1 = WeldevikDatabaseClient.lazyInstance;
                                WeldevikDatabaseClient.updateImageHistory(WeldevikDatabaseClient.Companion.getInstance(), albumImageEntitiesModel.albumEntity.uid, list, true, null, 8);
                                WeldevikDatabaseClient.Companion.getInstance().getClass();
                                WeldevikDatabaseClient.applyAlbumBackgrounds(albumImageEntitiesModel, album);
                            }
                        }
                    }
                }
            }
        }
        if (backupDataModel != null) {
            List<EventsModel> events = backupDataModel.getEvents();
            if (events != null) {
                for (EventsModel eventsModel : events) {
                    // Each event is saved in its own coroutine on the IO dispatcher and nothing
                    // waits for it, so the steps after the loop may run before these saves finish.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SaveRestoredAlbum(eventsModel).invokeSuspend(continuation));
                }
            }
        }
        // The calendar restore receives the done callback; this action never calls it directly.
        backupRestoreManager.restoreCalendarAlbums(function0);
        ProgressBar progressBar = this.screen.progressBar;
        // Unlike the per-step callbacks, this null-checks the bar instead of throwing when it is
        // missing.
        if (progressBar != null) {
            progressBar.setProgress(100);
        }
        return kotlin.Unit.INSTANCE;
    }
}
