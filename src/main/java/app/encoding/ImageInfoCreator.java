/*
 * Rebuilds an ImageInfo from a parcel by reading headers up to the end position and dispatching on
 * each field id. Ids 1 to 4 are ints and id 5 is a long, matching the ids ImageInfo.writeToParcel
 * uses.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ImageInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.q(parcel);
        // Fields absent from the parcel keep these zero defaults.
        long durationMillis = 0L;
        int modelVersion = 0;
        int inputWidth = 0;
        int inputHeight = 0;
        int rotation = 0;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char)header) {
                default: {
                    // Unknown ids land in this branch and the loop continues, so extra fields do
                    // not stop the read.
                    SafeParcelReader.p(header, parcel);
                    continue;
                }
                case 5: {
                    durationMillis = SafeParcelReader.m(header, parcel);
                    continue;
                }
                case 4: {
                    rotation = SafeParcelReader.l(header, parcel);
                    continue;
                }
                case 3: {
                    inputHeight = SafeParcelReader.l(header, parcel);
                    continue;
                }
                case 2: {
                    inputWidth = SafeParcelReader.l(header, parcel);
                    continue;
                }
                case 1: {
                    modelVersion = SafeParcelReader.l(header, parcel);
                    continue;
                }
            }
        }
        SafeParcelReader.f(end, parcel);
        // The arguments follow the constructor order, with durationMillis ahead of rotation.
        return new ImageInfo(modelVersion, inputWidth, inputHeight, durationMillis, rotation);
    }
    
    @Override
    public final Object[] newArray(final int size) {
        return new ImageInfo[size];
    }
}
