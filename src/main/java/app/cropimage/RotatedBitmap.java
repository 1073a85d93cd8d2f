package app.cropimage;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class RotatedBitmap {
    public Bitmap bitmap;
    /**
     * Rotation in degrees. Only whether rotation / 90 is odd matters, so 90, 270 and -90 swap
     * width and height.
     */
    public int rotation;

    public RotatedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Height of the bitmap as shown after the rotation is applied.
    public final int getDisplayHeight() {
        // For example, 4000x3000 at 90 degrees displays 4000 high. The bitmap must be non-null.
        if (this.rotation / 90 % 2 != 0) {
            Bitmap bitmap = this.bitmap;
            Intrinsics.checkNotNull(bitmap);
            return bitmap.getWidth();
        }
        Bitmap bitmap2 = this.bitmap;
        Intrinsics.checkNotNull(bitmap2);
        return bitmap2.getHeight();
    }

    // Width of the bitmap as shown after the rotation is applied.
    public final int getDisplayWidth() {
        if (this.rotation / 90 % 2 != 0) {
            Bitmap bitmap = this.bitmap;
            Intrinsics.checkNotNull(bitmap);
            return bitmap.getHeight();
        }
        Bitmap bitmap2 = this.bitmap;
        Intrinsics.checkNotNull(bitmap2);
        return bitmap2.getWidth();
    }
}
