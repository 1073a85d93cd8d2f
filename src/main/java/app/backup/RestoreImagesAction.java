/*
 * Completion step that RestoreJsonCallback gives to uploadImage; it links restored data into
 * albums. A model with a version of 2.0.0 or later restores album files in sequence through
 * restoreAlbumFile. A model with no version takes the legacy path: each stored image not yet in
 * the first type-1 album is added to it, with dates from the backup list, before calendar albums
 * are restored and the bar is filled. LogRestoreCountAction is handed to AlbumSyncAction on the
 * first path and to restoreCalendarAlbums on the second.
 */
package app.backup;

import android.widget.ProgressBar;

import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;
import app.entity.WeldevikImageEntity;
import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage;
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RestoreImagesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BackupRestoreManager owner;
    public final String restoreToken;

    public RestoreImagesAction(BackupRestoreManager controller, String owner) {
        super(0);
        this.owner = controller;
        this.restoreToken = owner;
    }

    @Override
    public final Object invoke() {
        BackupRestoreManager manager = this.owner;
        LogRestoreCountAction logCompletion = new LogRestoreCountAction(manager);
        BackupDataModel model = manager.backupDataModel;
        kotlin.Unit handled;
        String version;
        // handled only records that a version string exists; it is set even for versions below
        // 2.0.0, so the legacy block runs only for models with no version.
        if (model != null && (version = model.getVersion()) != null) {
            // Versions are compared as strings, character by character: "2.1.0" and "2.0.0" pass,
            // "1.9.9" does not.
            if (version.compareTo("2.0.0") >= 0) {
                List albumFileKeys = manager.albumEntries;
                AlbumSyncAction progressAndNext = new AlbumSyncAction(manager, logCompletion);
                // Album files are restored starting at index 0 of albumEntries, with
                // AlbumSyncAction wrapping the logging step as the chain's completion.
                manager.restoreAlbumFile(0, this.restoreToken, albumFileKeys, progressAndNext);
            }

            handled = kotlin.Unit.INSTANCE;
        } else {
            handled = null;
        }

        if (handled == null) {
            BackupDataModel legacyModel = manager.backupDataModel;
            if (legacyModel != null) {
                List<WeldevikImage> weldevikImages = legacyModel.getWeldevikImages();
                if (weldevikImages != null) {
                    WeldevikDatabaseClient.Companion.getInstance();
                    // The first album of type 1 is the target; with no such album nothing is
                    // linked and only the progress bar is updated.
                    List albums = WeldevikDatabaseClient.getAlbumByType(1);
                    AlbumImageEntitiesModel album;
                    if (albums != null) {
                        album = (AlbumImageEntitiesModel) kotlin.collections.CollectionsKt.firstOrNull(albums);
                    } else {
                        album = null;
                    }

                    if (album != null) {
                        WeldevikDatabaseClient.Companion.getInstance();
                        AlbumEntity albumEntity = album.albumEntity;
                        Long albumId = albumEntity.uid;
                        AlbumImageEntitiesModel albumWithImages = WeldevikDatabaseClient.getAlbumWithImagesById(albumId);
                        List<AlbumImageModel> albumImages;
                        ArrayList existingImageUuids;
                        // uuids of images already in the target album; null when the album cannot
                        // be reloaded or has no image list.
                        if (albumWithImages != null && (albumImages = albumWithImages.albumImageList) != null) {
                            // collectionSizeOrDefault uses the list size as the initial capacity,
                            // or 10 for an iterable of unknown size.
                            existingImageUuids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(albumImages, 10));
                            for (AlbumImageModel albumImage : albumImages) {
                                existingImageUuids.add(albumImage.weldevikImageEntityModel.weldevikImageEntity.uuid);
                            }
                        } else {
                            existingImageUuids = null;
                        }

                        WeldevikDataBase database = WeldevikDatabaseClient.Companion.getInstance().weldevikDataBase;
                        if (database == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                            throw null;
                        }

                        // When the album has no images yet or could not be read, the filter below
                        // is skipped and every stored image is linked.
                        Iterable availableImages = database.weldevikImageDao().getAll();
                        // Only images that are not linked to the album yet
                        if (existingImageUuids != null && !existingImageUuids.isEmpty()) {
                            ArrayList notInAlbum = new ArrayList<>();
                            for (Object element : availableImages) {
                                if (!existingImageUuids.contains(((WeldevikImageEntity) element).uuid)) {
                                    notInAlbum.add(element);
                                }
                            }

                            availableImages = notInAlbum;
                        }

                        ArrayList albumImageIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(availableImages, 10));
                        for (WeldevikImageEntity image : (Iterable<WeldevikImageEntity>) availableImages) {
                            WeldevikDatabaseClient.Companion.getInstance();
                            String uuid = image.uuid;
                            long imageUid = image.uid;
                            long albumUid = albumEntity.uid;
                            WeldevikImage createdImage = null;
                            // The first backup entry with the same uuid supplies the creation
                            // date; a stored image missing from the backup gets null for both
                            // dates.
                            for (WeldevikImage candidate : weldevikImages) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getUuid(), image.uuid)) {
                                    createdImage = candidate;
                                    break;
                                }
                            }

                            String creationDate;
                            Date createdAt;
                            if (createdImage != null && (creationDate = createdImage.getCreationDate()) != null) {
                                createdAt = app.dates.ParseDateKt.parseDate(creationDate);
                            } else {
                                createdAt = null;
                            }

                            WeldevikImage updatedImage = null;
                            for (WeldevikImage candidate : weldevikImages) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getUuid(), image.uuid)) {
                                    updatedImage = candidate;
                                    break;
                                }
                            }

                            String listUpdatedDate;
                            Date updatedAt;
                            // The list-updated date comes from the same matching entry and is
                            // parsed the same way.
                            if (updatedImage != null && (listUpdatedDate = updatedImage.getListUpdatedDateFromV1Backup()) != null) {
                                updatedAt = app.dates.ParseDateKt.parseDate(listUpdatedDate);
                            } else {
                                updatedAt = null;
                            }

                            // Each insert returns the new row id, which is collected for the
                            // relation save below.
                            albumImageIds.add(Long.valueOf(WeldevikDatabaseClient.insertAlbumImage(uuid, imageUid, albumUid, updatedAt, createdAt, null)));
                        }

                        WeldevikDatabaseClient.Companion.getInstance();
                        // Relations for all new rows are saved in one call after the loop;
                        // calendar albums are restored next, with the logging step as completion.
                        WeldevikDatabaseClient.saveAlbumImageRelations(albumEntity.uid, albumImageIds);
                        manager.restoreCalendarAlbums(logCompletion);
                    }
                }
            }

            // On the legacy path the bar goes to 100 even when no target album was found.
            ProgressBar progressBar = manager.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(100);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
