/*
 * Holds one location tag, a name with latitude and longitude, linked to an image through
 * weldevikImageFkId, together with a modification time. equals, hashCode and toString cover all
 * six fields, and because five of them are public and mutable, changing one changes the object's
 * hash.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class LocationTagEntity implements Serializable {
    public final int id;
    public String name;
    public double latitude;
    public double longitude;
    public Date lastModifiedDate;
    public long weldevikImageFkId;

    /**
     * Only name and lastModifiedDate are rejected when null; the coordinates and ids accept any
     * value, including NaN latitude or longitude.
     */
    public LocationTagEntity(final int id, final String name, final double latitude, final double longitude, final Date lastModifiedDate, final long weldevikImageFkId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lastModifiedDate, "lastModifiedDate");

        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.lastModifiedDate = lastModifiedDate;
        this.weldevikImageFkId = weldevikImageFkId;
    }

    public LocationTagEntity(final String name, final double latitude, final double longitude, final long weldevikImageFkId) {
        // The id starts at 0 and the timestamp is the moment of construction, so two tags built
        // this way from equal arguments compare equal only if they were created in the same
        // millisecond.
        this(0, name, latitude, longitude, new Date(), weldevikImageFkId);
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationTagEntity)) {
            return false;
        } else {
            final LocationTagEntity entity = (LocationTagEntity) other;
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, entity.name)) {
                return false;
            } else if (Double.compare(this.latitude, entity.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, entity.longitude) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastModifiedDate, entity.lastModifiedDate)) {
                return false;
            } else {
                return this.weldevikImageFkId == entity.weldevikImageFkId;
            }
        }
    }

    public final int hashCode() {
        // Each field is folded in the same order as in equals, and the running total is multiplied
        // by 31 before the next field is added.
        int result = Integer.hashCode(this.id) * 31;
        result = android.support.v4.media.session.a_2.e(this.name, result, 31);
        result = (Double.hashCode(this.latitude) + result) * 31;
        result = (Double.hashCode(this.longitude) + result) * 31;
        result = (this.lastModifiedDate.hashCode() + result) * 31;
        return Long.hashCode(this.weldevikImageFkId) + result;
    }

    /**
     * The output looks like LocationTagEntity(id=3, name=Home, latitude=1.5, longitude=2.0,
     * lastModifiedDate=..., weldevikImageFkId=7), and the date is printed through Date.toString.
     */
    public final String toString() {
        final int id = this.id;
        final String name = this.name;
        final double latitude = this.latitude;
        final double longitude = this.longitude;
        final Date lastModifiedDate = this.lastModifiedDate;
        final long weldevikImageFkId = this.weldevikImageFkId;
        final StringBuilder builder = new StringBuilder();
        builder.append("LocationTagEntity(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(", lastModifiedDate=");
        builder.append(lastModifiedDate);
        builder.append(", weldevikImageFkId=");
        builder.append(weldevikImageFkId);
        builder.append(')');
        return builder.toString();
    }
}
