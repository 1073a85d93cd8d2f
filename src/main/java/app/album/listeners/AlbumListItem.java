/*
 * Holds one row of the album list: the album entity, its images, the list, box and calendar view
 * backgrounds, and whether the row is the new-album button. Two more values, albumType and
 * isFavorite, are computed once from the entity's type when the object is built. Equality, hashing
 * and toString cover only the six constructor inputs.
 */
package app.album.listeners;

import app.album.model.AlbumEntity;
import app.album2.AlbumImageModel;
import app.background.AlbumBackgrounds;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AlbumListItem implements Serializable {

    public final AlbumEntity albumEntity;
    public final List<AlbumImageModel> albumImageList;
    public final AlbumBackgrounds listViewBackground;
    public final AlbumBackgrounds boxViewBackground;
    public final AlbumBackgrounds calendarViewBackground;
    public final boolean isNewAlbumButton;
    public final int albumType;
    public final boolean isFavorite;

    // the mask bits select which arguments fall back to their defaults
    public AlbumListItem(AlbumEntity albumEntity, ArrayList<AlbumImageModel> albumImageList, AlbumBackgrounds listViewBackground, AlbumBackgrounds boxViewBackground, boolean isNewAlbumButton, int mask) {
        // Bit 4 nulls the list-view background, bit 8 the box-view background and bit 0x20 forces
        // isNewAlbumButton false, while the calendar background is always null here; e.g. mask
        // 0x24 keeps only boxViewBackground and gives false.
        this(albumEntity, albumImageList, (mask & 4) != 0 ? null : listViewBackground, (mask & 8) != 0 ? null : boxViewBackground, null, (mask & 0x20) != 0 ? false : isNewAlbumButton);
    }

    public AlbumListItem(AlbumEntity albumEntity, List<AlbumImageModel> albumImageList, AlbumBackgrounds listViewBackground, AlbumBackgrounds boxViewBackground, AlbumBackgrounds calendarViewBackground, boolean isNewAlbumButton) {
        super();
        // albumEntity must be non-null; the other inputs may be null.
        Intrinsics.checkNotNullParameter(albumEntity, "albumEntity");
        this.albumEntity = albumEntity;
        this.albumImageList = albumImageList;
        this.listViewBackground = listViewBackground;
        this.boxViewBackground = boxViewBackground;
        this.calendarViewBackground = calendarViewBackground;
        this.isNewAlbumButton = isNewAlbumButton;

        // Maps the entity type to albumType: null gives 1, 1 gives 2, 2 gives 3, 3 gives 4, and
        // any other value gives 1, so a null type and an unknown type end up equal.
        Integer type = this.albumEntity.type;
        this.albumType = type == null ? 1 :
                type == 1 ? 2 :
                        type == 2 ? 3 : type == 3 ? 4 :
                                1;

        // Only a type of exactly 1 marks a favorite.
        this.isFavorite = type != null && type == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumListItem)) return false;
        AlbumListItem that = (AlbumListItem) o;
        // albumType and isFavorite are left out because both are computed from albumEntity.type
        // rather than passed in.
        return Intrinsics.areEqual(albumEntity, that.albumEntity)
                && Intrinsics.areEqual(albumImageList, that.albumImageList)
                && Intrinsics.areEqual(listViewBackground, that.listViewBackground)
                && Intrinsics.areEqual(boxViewBackground, that.boxViewBackground)
                && Intrinsics.areEqual(calendarViewBackground, that.calendarViewBackground)
                && isNewAlbumButton == that.isNewAlbumButton;
    }

    @Override
    public int hashCode() {
        // albumEntity needs no null check since the constructor rejects null; nullable fields hash
        // as 0, and each step multiplies by 31 over the same fields equals compares.
        int result = albumEntity.hashCode();
        result = 31 * result + (albumImageList == null ? 0 : albumImageList.hashCode());
        result = 31 * result + (listViewBackground == null ? 0 : listViewBackground.hashCode());
        result = 31 * result + (boxViewBackground == null ? 0 : boxViewBackground.hashCode());
        result = 31 * result + (calendarViewBackground == null ? 0 : calendarViewBackground.hashCode());
        result = 31 * result + (isNewAlbumButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AlbumListItem(albumEntity=" + albumEntity + ", albumImageList=" + albumImageList + ", listViewBackground=" + listViewBackground + ", boxViewBackground=" + boxViewBackground + ", calendarViewBackground=" + calendarViewBackground + ", isNewAlbumButton=" + isNewAlbumButton + ")";
    }

}
