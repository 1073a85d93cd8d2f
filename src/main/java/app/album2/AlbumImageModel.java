/*
 * Pairs an album image record with its image entity model as one serializable value that compares
 * by content. The constructor rejects null for either part through Kotlin's parameter checks.
 * toString, hashCode and equals all read both fields in the same order, so two instances are equal
 * only when both parts are equal.
 */
package app.album2;

import app.entity.WeldevikImageEntitiesModel;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AlbumImageModel implements Serializable {
    public final AlbumImagesEntity albumImageEntity;
    public WeldevikImageEntitiesModel weldevikImageEntityModel;

    public AlbumImageModel(AlbumImagesEntity albumImageEntity, WeldevikImageEntitiesModel weldevikImageEntityModel) {
        // Each check throws NullPointerException naming the parameter, so both fields start
        // non-null; hashCode depends on that because it calls hashCode on each field without a
        // null test.
        Intrinsics.checkNotNullParameter(albumImageEntity, "albumImageEntity");
        Intrinsics.checkNotNullParameter(weldevikImageEntityModel, "weldevikImageEntityModel");
        this.albumImageEntity = albumImageEntity;
        this.weldevikImageEntityModel = weldevikImageEntityModel;
    }

    public String toString() {
        return "AlbumImageModel(albumImageEntity=" + this.albumImageEntity + ", weldevikImageEntityModel=" + this.weldevikImageEntityModel + ")";
    }

    public int hashCode() {
        // hash = 31 * hash(entity) + hash(model). weldevikImageEntityModel is mutable, so changing
        // it while the object sits in a hash set or map key breaks lookup.
        return (this.albumImageEntity.hashCode() * 31) + this.weldevikImageEntityModel.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumImageModel)) {
            return false;
        }
        AlbumImageModel albumImageModel = (AlbumImageModel) other;
        // The album record is compared first, so the image model is only compared when the records
        // already match.
        if (!Intrinsics.areEqual(this.albumImageEntity, albumImageModel.albumImageEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weldevikImageEntityModel, albumImageModel.weldevikImageEntityModel)) {
            return false;
        }
        return true;
    }
}
