/*
 * An immutable pair linking one album id to one album image id. Two instances are equal only when
 * both ids match, and the hash is built from the same two ids, so equal pairs behave as one key in
 * hash-based sets and maps.
 */
package app.album.model;

public final class AlbumAndAlbumImagesRelationEntity {

    public final long albumId;
    public final long albumImageId;

    public AlbumAndAlbumImagesRelationEntity(long albumId, long albumImageId) {
        this.albumId = albumId;
        this.albumImageId = albumImageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumAndAlbumImagesRelationEntity)) return false;
        AlbumAndAlbumImagesRelationEntity entity = (AlbumAndAlbumImagesRelationEntity) other;
        if (this.albumId != entity.albumId) return false;
        return this.albumImageId == entity.albumImageId;
    }

    @Override
    public int hashCode() {
        // For example, albumId 1 and albumImageId 2 give 1 * 31 + 2 = 33.
        int result = Long.hashCode(this.albumId);
        result = result * 31 + Long.hashCode(this.albumImageId);
        return result;
    }

    @Override
    public String toString() {
        return "AlbumAndAlbumImagesRelationEntity(albumId=" + this.albumId + ", albumImageId=" + this.albumImageId + ")";
    }

}
