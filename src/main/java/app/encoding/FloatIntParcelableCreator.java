/*
 * Rebuilds a FloatIntParcelable by reading field headers up to the end offset from
 * SafeParcelReader.q. Field 1 becomes the float and field 2 becomes the int; these ids must match
 * writeToParcel.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FloatIntParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        // A field missing from the parcel keeps its default, so a parcel with no fields yields
        // (0.0f, 0).
        float floatValue = 0.0f;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    // Any id other than 1 or 2 is handed to SafeParcelReader.p together with its
                    // header. A repeated id 1 or 2 overwrites the earlier value, so the last one
                    // wins.
                    SafeParcelReader.p(header, parcel);
                } else {
                    intValue = SafeParcelReader.l(header, parcel);
                }
            } else {
                floatValue = SafeParcelReader.i(header, parcel);
            }
        }
        SafeParcelReader.f(end, parcel);
        return new FloatIntParcelable(floatValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FloatIntParcelable[size];
    }
}
