/*
 * Parcelable pair of a float and an int. TextLimiter writes them as fields 1 and 2, and
 * FloatIntParcelableCreator reads them back by those same ids.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatIntParcelable extends parcelable.ParcelableBase {
    public static final Parcelable.Creator<FloatIntParcelable> CREATOR = new FloatIntParcelableCreator();

    public final float floatValue;

    public final int intValue;

    public FloatIntParcelable(float floatValue, int intValue) {
        this.floatValue = floatValue;
        this.intValue = intValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must reach finishHeader, so every field write has
        // to stay between these two calls.
        int headerPosition = serial.TextLimiter.beginHeader(20293, parcel);
        serial.TextLimiter.writeFloat(parcel, 1, this.floatValue);
        serial.TextLimiter.writeInt(parcel, 2, this.intValue);
        serial.TextLimiter.finishHeader(headerPosition, parcel);
    }
}
