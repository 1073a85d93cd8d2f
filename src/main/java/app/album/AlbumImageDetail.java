/*
 * Value record that ties one image, by uuid and uid, to an album id and three dates, in final
 * fields. equals, hashCode and toString cover all six fields in the same order.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AlbumImageDetail {

    public final String uuid;

    public final long uid;

    public final long albumId;

    public final Date listUpdatedDate;

    public final Date listCreationDate;

    public final Date calenderUpdatedDate;

    /**
     * Only the two list dates are rejected when null; calenderUpdatedDate may be null, and both
     * equals and hashCode allow for that.
     */
    public AlbumImageDetail(String uuid, long uid, long albumId, Date listUpdatedDate, Date listCreationDate, Date calenderUpdatedDate) {
        Intrinsics.checkNotNullParameter(listUpdatedDate, "listUpdatedDate");
        Intrinsics.checkNotNullParameter(listCreationDate, "listCreationDate");
        this.uuid = uuid;
        this.uid = uid;
        this.albumId = albumId;
        this.listUpdatedDate = listUpdatedDate;
        this.listCreationDate = listCreationDate;
        this.calenderUpdatedDate = calenderUpdatedDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AlbumImageDetail) {
            AlbumImageDetail albumImageDetail = (AlbumImageDetail) obj;
            // The ids compare by value and the reference fields through the null-tolerant
            // areEqual, so two details that both have a null calenderUpdatedDate are equal when
            // the rest match.
            if (Intrinsics.areEqual(this.uuid, albumImageDetail.uuid) && this.uid == albumImageDetail.uid && this.albumId == albumImageDetail.albumId && Intrinsics.areEqual(this.listUpdatedDate, albumImageDetail.listUpdatedDate) && Intrinsics.areEqual(this.listCreationDate, albumImageDetail.listCreationDate) && Intrinsics.areEqual(this.calenderUpdatedDate, albumImageDetail.calenderUpdatedDate)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as ((((u*31 + a)*31 + b)*31 + c)*31 + d)*31 + e,
        // where each letter is one field's hash; a null calenderUpdatedDate adds 0 as its final
        // term.
        int hash = this.uuid.hashCode() * 31;
        hash = (Long.hashCode(this.uid) + hash) * 31;
        hash = (Long.hashCode(this.albumId) + hash) * 31;
        hash = (this.listUpdatedDate.hashCode() + hash) * 31;
        hash = (this.listCreationDate.hashCode() + hash) * 31;
        Date date = this.calenderUpdatedDate;
        return hash + (date == null ? 0 : date.hashCode());
    }

    @Override
    public final String toString() {
        // Builds the AlbumImageDetail(uuid=..., uid=..., ...) form with each Date in its own
        // toString form; a null calenderUpdatedDate prints as null.
        String str = this.uuid;
        long uidValue = this.uid;
        long albumIdValue = this.albumId;
        Date date = this.listUpdatedDate;
        Date date2 = this.listCreationDate;
        Date date3 = this.calenderUpdatedDate;
        StringBuilder sb = new StringBuilder("AlbumImageDetail(uuid=");
        sb.append(str);
        sb.append(", uid=");
        sb.append(uidValue);
        sb.append(", albumId=");
        sb.append(albumIdValue);
        sb.append(", listUpdatedDate=");
        sb.append(date);
        sb.append(", listCreationDate=");
        sb.append(date2);
        sb.append(", calenderUpdatedDate=");
        sb.append(date3);
        sb.append(")");
        return sb.toString();
    }
}
