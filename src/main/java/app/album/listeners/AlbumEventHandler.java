/*
 * Turns each AlbumEvent raised on the album list screen into database changes, in-place edits to
 * AlbumListActivity's album list and adapter, and analytics events. invoke tests the event's
 * subtype in a fixed order and runs only the first matching branch. Most branches first find the
 * album's position by matching albumEntity uid in activity.albumItems, then apply that position to
 * adapter.dataSet, so both lists are expected to hold the albums in the same order. Database work
 * goes through the shared WeldevikDatabaseClient, and Unit is returned for every event to satisfy
 * the Kotlin function contract.
 */
package app.album.listeners;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsLogger;
import tracking.BundleBuilder;

import app.album.WeldevikDatabaseClient;
import app.album.events.AlbumEvent;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;
import app.db.dao.AlbumDao;

import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;
import com.elsadex.weldevikUP.ui.album.AlbumAdapter;
import com.elsadex.weldevikUP.ui.album.AlbumListActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AlbumEventHandler extends Lambda implements Function1 {
    /**
     * The screen whose albumItems list and albumAdapter the branches below read and change.
     */
    public final AlbumListActivity activity;

    public AlbumEventHandler(AlbumListActivity albumListActivity) {
        // The 1 is the function's arity, matching the single AlbumEvent that invoke takes.
        super(1);
        this.activity = albumListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for an argument that is not an AlbumEvent; an
        // AlbumEvent of none of the listed subtypes matches no branch and only returns Unit.
        AlbumEvent albumEvent = (AlbumEvent) obj;
        // Position of the event's album in albumItems; it stays -1 when albumItems is null,
        // because only the lookup loops assign it.
        int index = -1;
        AlbumListActivity albumListActivity = this.activity;
        if (albumEvent instanceof AlbumEvent.DeleteAlbum) {
            // makes sure the shared client instance is created
            WeldevikDatabaseClient.Companion.get();
            AlbumEvent.DeleteAlbum deleteAlbum = (AlbumEvent.DeleteAlbum) albumEvent;
            Long albumUid = deleteAlbum.albumListItem.albumEntity.uid;
            // Loads the album with its images and backgrounds; a null result skips all database
            // deletes, but the list removal and analytics below still run.
            AlbumImageEntitiesModel albumData = WeldevikDatabaseClient.getAlbumDetails(albumUid);
            if (albumData != null) {
                WeldevikDataBase albumDataBase = WeldevikDatabaseClient.Companion.get().weldevikDataBase;
                // weldevikDataBase is a lateinit property, so reading it before it is set throws
                // UninitializedPropertyAccessException.
                if (albumDataBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                    throw null;
                }
                AlbumDao albumDao = albumDataBase.albumDao();
                AlbumEntity albumEntity = albumData.albumEntity;
                // Removal order: the album row, then the album-image links by album id, then the
                // box and list view backgrounds, then the image rows collected below.
                albumDao.delete(albumEntity);
                long albumId = albumEntity.uid;
                WeldevikDataBase contentDataBase = WeldevikDatabaseClient.Companion.get().weldevikDataBase;
                if (contentDataBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                    throw null;
                }
                contentDataBase.albumAndAlbumImagesDao().deleteByAlbumId(albumId);
                Iterable<AlbumImageModel> albumImageList = albumData.albumImageList;
                // Gathers the album's image entities for one batch delete; collectionSizeOrDefault
                // presizes to the source size, or 10 when the source is not a Collection.
                ArrayList albumImageEntityList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(albumImageList, 10));
                for (AlbumImageModel albumImageModel : albumImageList) {
                    albumImageEntityList.add(albumImageModel.albumImageEntity);
                }
                WeldevikDatabaseClient.deleteBackground(albumData.boxViewBackground);
                WeldevikDatabaseClient.deleteBackground(albumData.listViewBackground);
                WeldevikDataBase imageDataBase = WeldevikDatabaseClient.Companion.get().weldevikDataBase;
                if (imageDataBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                    throw null;
                }
                imageDataBase.albumImagesDao().deleteAlbumImages(albumImageEntityList);
            }
            List<AlbumListItem> list = albumListActivity.albumItems;
            AlbumListItem albumListItem = deleteAlbum.albumListItem;
            Intrinsics.checkNotNullParameter(albumListItem, "item");
            AlbumEntity deletedEntity = albumListItem.albumEntity;
            if (list != null) {
                AlbumListItem target = null;
                // Matches by uid rather than equals, because AlbumListItem.equals also compares
                // image lists and backgrounds, which can differ between the event's item and the
                // stored one; indexOf then turns the match into a position.
                for (AlbumListItem item : list) {
                    if (item.albumEntity.uid == deletedEntity.uid) {
                        target = item;
                        break;
                    }
                }
                index = list.indexOf(target);
            }
            // Removes the row from the adapter's own dataSet and reports only that position, so
            // RecyclerView animates a single removal instead of rebinding every row.
            AlbumAdapter adapter = albumListActivity.albumAdapter;
            if (adapter != null) {
                adapter.dataSet.remove(index);
                adapter.notifyItemRemoved(index);
            }
            AnalyticsLogger.Companion.get();
            // Analytics identifies the album by its uuid, not its numeric uid;
            // checkNotNullParameter throws if the uuid is null, before anything is logged.
            String albumId = deletedEntity.uuid;
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            // The same album_id value goes into both the Bundle and the BundleBuilder handed to
            // logEvent.
            Bundle bundle = new Bundle();
            bundle.putString("album_id", albumId);
            BundleBuilder params = new BundleBuilder();
            params.put(albumId, "album_id");
            AnalyticsLogger.logEvent("album_delete_album", bundle, params);
        } else if (albumEvent instanceof AlbumEvent.RenameAlbum) {
            WeldevikDatabaseClient.Companion.get();
            AlbumEvent.RenameAlbum renameAlbum = (AlbumEvent.RenameAlbum) albumEvent;
            Long albumUid = renameAlbum.albumListItem.albumEntity.uid;
            String newAlbumName = renameAlbum.newAlbumName;
            // The new name is written to the database first; the shown title is then patched in
            // place rather than reloading the album.
            WeldevikDatabaseClient.updateAlbumName(albumUid, newAlbumName);
            AlbumAdapter adapter2 = albumListActivity.albumAdapter;
            AlbumListItem albumListItem2 = renameAlbum.albumListItem;
            if (adapter2 != null) {
                List<AlbumListItem> list2 = albumListActivity.albumItems;
                Intrinsics.checkNotNullParameter(albumListItem2, "item");
                if (list2 != null) {
                    AlbumListItem target = null;
                    for (AlbumListItem item : list2) {
                        if (item.albumEntity.uid == albumListItem2.albumEntity.uid) {
                            target = item;
                            break;
                        }
                    }
                    index = list2.indexOf(target);
                }
                // A null name leaves the row untouched, but the null check before logging then
                // throws, so a rename is expected to carry a name.
                if (newAlbumName != null) {
                    adapter2.dataSet.get(index).albumEntity.title = newAlbumName;
                    adapter2.notifyItemChanged(index);
                }
            }
            AnalyticsLogger.Companion.get();
            String albumId = albumListItem2.albumEntity.uuid;
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            Intrinsics.checkNotNullParameter(newAlbumName, "albumName");
            Bundle bundle = new Bundle();
            bundle.putString("album_id", albumId);
            bundle.putString("album_name", newAlbumName);
            BundleBuilder params = new BundleBuilder();
            params.put(albumId, "album_id");
            params.put(newAlbumName, "album_name");
            AnalyticsLogger.logEvent("album_edit_album", bundle, params);
        } else if (albumEvent instanceof AlbumEvent.RemoveFromAlbum) {
            List<AlbumListItem> list3 = albumListActivity.albumItems;
            AlbumEvent.RemoveFromAlbum removeFromAlbum = (AlbumEvent.RemoveFromAlbum) albumEvent;
            AlbumListItem albumListItem3 = removeFromAlbum.albumListItem;
            Intrinsics.checkNotNullParameter(albumListItem3, "item");
            if (list3 != null) {
                AlbumListItem target = null;
                for (AlbumListItem item : list3) {
                    if (item.albumEntity.uid == albumListItem3.albumEntity.uid) {
                        target = item;
                        break;
                    }
                }
                index = list3.indexOf(target);
            }
            // Images chosen for removal; when null, neither the album's list nor analytics change.
            ArrayList<AlbumImageModel> list4 = removeFromAlbum.weldevikImages;
            if (list4 != null) {
                AlbumAdapter albumAdapter = albumListActivity.albumAdapter;
                if (albumAdapter != null && !list4.isEmpty()) {
                    // Each removed image is matched by its image entity uuid, since the event's
                    // models need not be the same objects as those in the album's list; the first
                    // match is the one removed.
                    for (AlbumImageModel removedImage : list4) {
                        List<AlbumListItem> dataSet = albumAdapter.dataSet;
                        List<AlbumImageModel> list5 = dataSet.get(index).albumImageList;
                        AlbumImageModel element;
                        if (list5 != null) {
                            element = null;
                            for (AlbumImageModel image : list5) {
                                if (Intrinsics.areEqual(image.albumImageEntity.uuid, removedImage.albumImageEntity.uuid)) {
                                    element = image;
                                    break;
                                }
                            }
                        } else {
                            element = null;
                        }
                        List<AlbumImageModel> list6 = dataSet.get(index).albumImageList;
                        if (list6 != null) {
                            // asMutableCollection lets the list held by the dataSet entry be
                            // edited in place, so the change lands on the shared AlbumListItem
                            // itself.
                            TypeIntrinsics.asMutableCollection(list6).remove(element);
                        }
                    }
                    // One change notification covers the whole batch, since all removed images
                    // belong to the same row.
                    albumAdapter.notifyItemChanged(index);
                }
                AlbumListItem albumListItem5 = removeFromAlbum.albumListItem;
                Integer albumType = albumListItem5.albumEntity.type;
                String albumUuid = albumListItem5.albumEntity.uuid;
                // Favorite albums (type 1) are logged under the fixed id fav; other albums use
                // their uuid, which becomes the text null when the uuid is null.
                String albumId2 = albumType == null || albumType.intValue() != 1 ? String.valueOf(albumUuid) : "fav";
                AnalyticsLogger.Companion.get();
                // The logged count is the size of the requested list, e.g. 3 when three images
                // were passed, however many were actually found.
                int removedCount = list4.size();
                AnalyticsLogger.logAlbumRemoveImage(removedCount, albumId2);
            }
        } else if (albumEvent instanceof AlbumEvent.AddToAlbum) {
            List<AlbumListItem> list7 = albumListActivity.albumItems;
            AlbumEvent.AddToAlbum addToAlbum = (AlbumEvent.AddToAlbum) albumEvent;
            AlbumListItem albumListItem6 = addToAlbum.albumListItem;
            Intrinsics.checkNotNullParameter(albumListItem6, "item");
            if (list7 != null) {
                AlbumListItem target = null;
                for (AlbumListItem item : list7) {
                    if (item.albumEntity.uid == albumListItem6.albumEntity.uid) {
                        target = item;
                        break;
                    }
                }
                index = list7.indexOf(target);
            }
            // Images picked for adding; when null the album is left unchanged and the handler is
            // never called.
            Iterable selectedImages = addToAlbum.weldevikImages;
            if (selectedImages != null) {
                List<AlbumImageModel> existingList = albumListActivity.albumItems.get(index).albumImageList;
                // Built with the activity, the position and the original event, and invoked once
                // below with the images that remain to be added.
                AlbumImagesAddedHandler future = new AlbumImagesAddedHandler(albumListActivity, index, albumEvent);
                Collection<AlbumImageModel> existingImages = existingList;
                // only images that are not in the album yet are added
                if (existingImages != null && !existingImages.isEmpty()) {
                    // Filters out images already in the album by image uid: album uids 5 and 7
                    // with a selection of 5, 8 and 9 give newImageIds [5, 8, 9] and addedImageIds
                    // [8, 9], so only the models for 8 and 9 go on.
                    ArrayList newImageIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedImages, 10));
                    for (AlbumImageModel albumImageModel : (Iterable<AlbumImageModel>) selectedImages) {
                        newImageIds.add(Long.valueOf(albumImageModel.weldevikImageEntityModel.weldevikImageEntity.uid));
                    }
                    Iterable<AlbumImageModel> existingIterable = existingList;
                    ArrayList existingIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(existingIterable, 10));
                    for (AlbumImageModel albumImageModel : existingIterable) {
                        existingIds.add(Long.valueOf(albumImageModel.weldevikImageEntityModel.weldevikImageEntity.uid));
                    }
                    // distinct drops uids repeated among the album's own images before the
                    // membership checks.
                    Collection existingIdSet = CollectionsKt.convertToListIfNotCollection(CollectionsKt.distinct(existingIds));
                    List addedImageIds;
                    if (existingIdSet.isEmpty()) {
                        addedImageIds = CollectionsKt.toList(newImageIds);
                    } else {
                        ArrayList filteredIds = new ArrayList<>();
                        for (Object imageId : newImageIds) {
                            if (!existingIdSet.contains(imageId)) {
                                filteredIds.add(imageId);
                            }
                        }
                        addedImageIds = filteredIds;
                    }
                    // Maps the surviving uids back to the selected models, keeping their selection
                    // order.
                    ArrayList addedImages = new ArrayList<>();
                    for (Object image : selectedImages) {
                        if (addedImageIds.contains(((AlbumImageModel) image).weldevikImageEntityModel.weldevikImageEntity.uid)) {
                            addedImages.add(image);
                        }
                    }
                    selectedImages = addedImages;
                }
                // Receives all selected images when the album's list is null or empty, otherwise
                // only the new ones.
                future.invoke(selectedImages);
            }
        } else if (albumEvent instanceof AlbumEvent.AlbumCoverImageChanged) {
            List<AlbumListItem> list8 = albumListActivity.albumItems;
            AlbumEvent.AlbumCoverImageChanged coverImageChanged = (AlbumEvent.AlbumCoverImageChanged) albumEvent;
            AlbumListItem albumListItem7 = coverImageChanged.albumListItem;
            Intrinsics.checkNotNullParameter(albumListItem7, "item");
            if (list8 != null) {
                AlbumListItem target = null;
                for (AlbumListItem item : list8) {
                    if (item.albumEntity.uid == albumListItem7.albumEntity.uid) {
                        target = item;
                        break;
                    }
                }
                index = list8.indexOf(target);
            }
            WeldevikDatabaseClient.Companion.get();
            Long albumUid = coverImageChanged.albumListItem.albumEntity.uid;
            // Reloads the album from the database and replaces its list entry with a freshly
            // sorted model so the new cover shows; if the album no longer loads, the row stays as
            // it was.
            AlbumImageEntitiesModel albumImageEntitiesModel = WeldevikDatabaseClient.getAlbumDetails(albumUid);
            if (albumImageEntitiesModel != null) {
                AlbumListItem albumModel = albumImageEntitiesModel.toSortedModel();
                // Only albumItems receives the new model; the adapter is just told that this
                // position changed.
                albumListActivity.albumItems.set(index, albumModel);
                RecyclerView.Adapter adapter3 = albumListActivity.albumAdapter;
                if (adapter3 != null) {
                    adapter3.notifyItemChanged(index);
                }
            }
        } else if (albumEvent instanceof AlbumEvent.AlbumSelectedViewChanged) {
            List<AlbumListItem> list9 = albumListActivity.albumItems;
            AlbumEvent.AlbumSelectedViewChanged selectedViewChanged = (AlbumEvent.AlbumSelectedViewChanged) albumEvent;
            AlbumListItem albumListItem8 = selectedViewChanged.albumListItem;
            Intrinsics.checkNotNullParameter(albumListItem8, "item");
            if (list9 != null) {
                AlbumListItem target = null;
                for (AlbumListItem item : list9) {
                    if (item.albumEntity.uid == albumListItem8.albumEntity.uid) {
                        target = item;
                        break;
                    }
                }
                index = list9.indexOf(target);
            }
            AlbumAdapter adapter4 = albumListActivity.albumAdapter;
            if (adapter4 != null) {
                // A null selectedView leaves the row as it is; otherwise the entity's view mode is
                // changed in place and only that row rebinds.
                Integer newSelectedView = selectedViewChanged.selectedView;
                if (newSelectedView != null) {
                    newSelectedView.intValue();
                    adapter4.dataSet.get(index).albumEntity.selectedView = newSelectedView;
                    adapter4.notifyItemChanged(index);
                }
            }
        } else if (albumEvent instanceof AlbumEvent.RefreshAlbumList) {
            // clear() empties the old list object itself, so any other holder of that same list
            // sees it emptied before albumItems is pointed at the freshly loaded list;
            // notifyDataSetChanged then rebinds all rows.
            albumListActivity.albumItems.clear();
            albumListActivity.albumItems = albumListActivity.loadAlbumList();
            RecyclerView.Adapter adapter5 = albumListActivity.albumAdapter;
            if (adapter5 != null) {
                adapter5.notifyDataSetChanged();
            }
        }
        // Kotlin's Function1 needs a return value; Unit stands for none.
        return Unit.INSTANCE;
    }
}
