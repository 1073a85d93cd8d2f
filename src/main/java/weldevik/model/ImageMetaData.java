/*
 * Holds one image's metadata as an immutable value: an id, three int codes for type, size and
 * location map, an optional timestamp and coordinates, and a tag count with a tag list. The
 * constructor passes the id to a null check and the three int codes to a helper call before
 * storing anything. The other fields are stored without any check. equals, hashCode and toString
 * all read the same nine fields in the same order, so a field added to one must be added to the
 * others to keep equal objects hashing alike.
 */
package weldevik.model;

import androidx.activity.i0_2;
import androidx.activity.q;
import androidx.appcompat.widget.u0_2;

import app.dispatch.LayoutMode;

import java.util.ArrayList;
import java.util.Date;

public final class ImageMetaData {

    public final String imageId;

    public final int imageType;

    public final int imageSize;

    /**
     * May be null; equals treats two null dates as equal, and hashCode counts a null date as 0.
     */
    public final Date dateTime;

    /**
     * Boxed so a missing coordinate can be null; areEqual falls back to Double.equals, so NaN
     * equals NaN while 0.0 and -0.0 differ.
     */
    public final Double locationLatitude;

    public final Double locationLongitude;

    public final int locationMap;

    public final int tagCount;

    /**
     * The constructor stores the reference it is given, so later changes to that list change this
     * object's equality and hash.
     */
    public final ArrayList<String> tagList;

    public ImageMetaData(
            String imageId,
            int imageType,
            int imageSize,
            Date dateTime,
            Double locationLatitude,
            Double locationLongitude,
            int locationMap,
            int tagCount,
            ArrayList tagList
    ) {
        // The null check matters because hashCode calls imageId.hashCode() with no null guard of
        // its own.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageId, "imageId");
        com.google.android.exoplayer2.extractor.mp4.c_2.l(imageType, "imageType");
        com.google.android.exoplayer2.extractor.mp4.c_2.l(imageSize, "imageSize");
        com.google.android.exoplayer2.extractor.mp4.c_2.l(locationMap, "locationMap");
        this.imageId = imageId;
        this.imageType = imageType;
        this.imageSize = imageSize;
        this.dateTime = dateTime;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.locationMap = locationMap;
        this.tagCount = tagCount;
        this.tagList = tagList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ImageMetaData))
            return false;

        ImageMetaData imagemetadata = (ImageMetaData)other;
        // Compares all nine fields: the nullable objects through areEqual, which is true when both
        // are null, and the int codes with ==.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.imageId, imagemetadata.imageId)
                && this.imageType == imagemetadata.imageType
                && this.imageSize == imagemetadata.imageSize
                && kotlin.jvm.internal.Intrinsics.areEqual(this.dateTime, imagemetadata.dateTime)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.locationLatitude, imagemetadata.locationLatitude)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.locationLongitude, imagemetadata.locationLongitude)
                && this.locationMap == imagemetadata.locationMap
                && this.tagCount == imagemetadata.tagCount
                && kotlin.jvm.internal.Intrinsics.areEqual(this.tagList, imagemetadata.tagList);
    }

    @Override
    public final int hashCode() {
        int result;
        // Builds the hash with the usual multiply-by-31 fold in field order; the int codes go
        // through LayoutMode.hashOf, and each nullable field adds 0 when null.
        result = this.imageId.hashCode();
        result = result * 31 + LayoutMode.hashOf(this.imageType);
        result = result * 31 + LayoutMode.hashOf(this.imageSize);
        result = result * 31 + (this.dateTime == null ?
                0 : this.dateTime.hashCode());
        result = result * 31 + (this.locationLatitude == null ?
                0 : this.locationLatitude.hashCode());
        result = result * 31 + (this.locationLongitude == null ?
                0 : this.locationLongitude.hashCode());
        result = result * 31 + LayoutMode.hashOf(this.locationMap);
        // tagCount is folded in by a helper call given the running result times 31, and tagList's
        // hash is then added with no further multiply.
        result = android.support.v4.media.session.a_2.d(this.tagCount, result * 31, 31);
        result += this.tagList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // imageType, imageSize and locationMap are appended as the results of helper calls rather
        // than as raw ints, while a missing date or coordinate prints as null.
        final StringBuilder message = new StringBuilder("ImageMetaData(imageId=");
        message.append(this.imageId);
        message.append(", imageType=");
        message.append(q.g(this.imageType));
        message.append(", imageSize=");
        message.append(u0_2.k(this.imageSize));
        message.append(", dateTime=");
        message.append(this.dateTime);
        message.append(", locationLatitude=");
        message.append(this.locationLatitude);
        message.append(", locationLongitude=");
        message.append(this.locationLongitude);
        message.append(", locationMap=");
        message.append(i0_2.providerLabel(this.locationMap));
        message.append(", tagCount=");
        message.append(this.tagCount);
        message.append(", tagList=");
        message.append(this.tagList);
        message.append(")");
        return message.toString();
    }
}
