/*
 * Parcelable record of a model version, input size, rotation and duration. writeToParcel stores
 * each field under ids 1 to 5, and ImageInfoCreator reads them back by id into the constructor.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;
import serial.TextLimiter;

public final class ImageInfo extends SafeParcelBase
{
    public static final Parcelable.Creator<ImageInfo> CREATOR;
    public final long durationMillis;
    public final int inputHeight;
    public final int inputWidth;
    public final int modelVersion;
    public final int rotation;
    
    static {
        CREATOR = new ImageInfoCreator();
    }
    
    /**
     * The parameter order puts durationMillis before rotation, unlike the parcel ids, where
     * rotation is 4 and duration is 5.
     */
    public ImageInfo(final int modelVersion, final int inputWidth, final int inputHeight, final long durationMillis, final int rotation) {
        this.modelVersion = modelVersion;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.rotation = rotation;
        this.durationMillis = durationMillis;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The returned position is handed to finishObjectHeader once all five fields are written.
        final int beginObjectHeader = TextLimiter.beginObjectHeader(20293, parcel);
        TextLimiter.writeInt(parcel, 1, this.modelVersion);
        TextLimiter.writeInt(parcel, 2, this.inputWidth);
        TextLimiter.writeInt(parcel, 3, this.inputHeight);
        TextLimiter.writeInt(parcel, 4, this.rotation);
        TextLimiter.writeLong(parcel, 5, this.durationMillis);
        TextLimiter.finishObjectHeader(beginObjectHeader, parcel);
    }
}
