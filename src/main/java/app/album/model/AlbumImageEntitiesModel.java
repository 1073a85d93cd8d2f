/*
 * Bundles an album entity with its image list and the optional backgrounds for its list, box and
 * calendar views. toSortedModel orders the images by creation date and passes the same album, list
 * and backgrounds into a new AlbumListItem. equals, hashCode and toString cover all five fields.
 */
package app.album.model;

import kotlin.jvm.internal.Intrinsics;

import app.album.listeners.AlbumListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.background.AlbumBackgrounds;
import app.album2.AlbumImageModel;
import kotlin.collections.CollectionsKt;

public final class AlbumImageEntitiesModel implements Serializable {

    public final AlbumEntity albumEntity;
    public final List<AlbumImageModel> albumImageList;
    public final AlbumBackgrounds listViewBackground;
    public final AlbumBackgrounds boxViewBackground;
    public final AlbumBackgrounds calendarViewBackground;

    /**
     * Only albumEntity is checked for null. albumImageList must also be non-null, because hashCode
     * and toSortedModel call methods on it. The list is stored as given, so later changes to the
     * caller's list show up here.
     */
    public AlbumImageEntitiesModel(AlbumEntity albumEntity, ArrayList albumImageList, AlbumBackgrounds listViewBackground, AlbumBackgrounds boxViewBackground, AlbumBackgrounds calendarViewBackground) {
        Intrinsics.checkNotNullParameter(albumEntity, "albumEntity");
        this.albumEntity = albumEntity;
        this.albumImageList = albumImageList;
        this.listViewBackground = listViewBackground;
        this.boxViewBackground = boxViewBackground;
        this.calendarViewBackground = calendarViewBackground;
    }

    public final AlbumListItem toSortedModel() {
        AlbumEntity albumStoryEntity = this.albumEntity;
        List<AlbumImageModel> albumImageList = this.albumImageList;
        // A list of zero or one image is already in order, so the sort is skipped.
        if (albumImageList.size() > 1) {
            // sortWith reorders this model's own list in place, and the returned item shares that
            // same list. Because List.hashCode depends on element order, this model's hash and
            // equality can differ after the call.
            CollectionsKt.sortWith(albumImageList, new AlbumCreationDateComparator<>());
        }
        AlbumBackgrounds listViewBackground = this.listViewBackground;
        AlbumBackgrounds boxViewBackground = this.boxViewBackground;
        AlbumBackgrounds calendarViewBackground = this.calendarViewBackground;
        return new AlbumListItem(albumStoryEntity, albumImageList, listViewBackground, boxViewBackground, calendarViewBackground, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumImageEntitiesModel)) return false;
        AlbumImageEntitiesModel model = (AlbumImageEntitiesModel) other;
        if (!Intrinsics.areEqual(this.albumEntity, model.albumEntity)) return false;
        if (!Intrinsics.areEqual(this.albumImageList, model.albumImageList)) return false;
        if (!Intrinsics.areEqual(this.listViewBackground, model.listViewBackground)) return false;
        if (!Intrinsics.areEqual(this.boxViewBackground, model.boxViewBackground)) return false;
        if (!Intrinsics.areEqual(this.calendarViewBackground, model.calendarViewBackground))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // albumEntity and albumImageList are hashed directly, and each background counts as 0 when
        // it is null.
        int albumEntityHash = this.albumEntity.hashCode();
        int albumImageListHash = this.albumImageList.hashCode();
        int listViewBackgroundHash = this.listViewBackground == null ? 0 : this.listViewBackground.hashCode();
        int boxViewBackgroundHash = this.boxViewBackground == null ? 0 : this.boxViewBackground.hashCode();
        int calendarViewBackgroundHash;
        if (this.calendarViewBackground != null) {
            calendarViewBackgroundHash = this.calendarViewBackground.hashCode();
        } else {
            calendarViewBackgroundHash = 0;
        }
        // The hashes are folded left to right with 31. For example, hashes a and b with all three
        // backgrounds null give (((a*31+b)*31)*31)*31.
        return (((((albumEntityHash * 31 + albumImageListHash) * 31 + listViewBackgroundHash) * 31 + boxViewBackgroundHash) * 31 + calendarViewBackgroundHash));
    }

    @Override
    public String toString() {
        return "AlbumImageEntitiesModel(albumEntity=" + this.albumEntity + ", albumImageList=" + this.albumImageList + ", listViewBackground=" + this.listViewBackground + ", boxViewBackground=" + this.boxViewBackground + ", calendarViewBackground=" + this.calendarViewBackground + ")";
    }
}
