/*
 * A Parcelable holding an int code and a PointF, restored through CREATOR. writeToParcel writes
 * the code as field 1 and the point as field 2 inside an object header.
 */
package app.cache;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;
import serial.TextLimiter;

public final class PointParcel extends SafeParcelBase {
    public final PointF point;
    public final int code;
    public static final Parcelable.Creator<PointParcel> CREATOR = new PointParcelCreator();

    public PointParcel(int code, PointF point) {
        this.code = code;
        this.point = point;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header position returned here is passed back to finishObjectHeader once both fields
        // are written.
        int headerStart = TextLimiter.beginObjectHeader(20293, out);
        TextLimiter.writeInt(out, 1, this.code);
        TextLimiter.writeParcelable(out, 2, this.point, flags);
        TextLimiter.finishObjectHeader(headerStart, out);
    }
}
