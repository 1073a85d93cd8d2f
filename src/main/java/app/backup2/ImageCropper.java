/*
 * Crops bitmaps in two ways. cropBitmap cuts out a rectangle grown by a margin and clamped to the
 * bitmap, and returns the piece together with its top-left offset in the source. centerCropBitmap
 * trims the longer side equally from both ends to reach a target width/height ratio. CroppedImage
 * pairs the offset with the bitmap, so a caller can place the piece back at its position in the
 * source.
 */
package app.backup2;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCropper {

    /**
     *
     * @param originalImageBitmap source bitmap
     * @param boundRect bound of the crop
     * @param margin margin for crop
     * @return the cropped bitmap with its offset, or the source bitmap at (0, 0) if cropping fails
     */
    public static CroppedImage cropBitmap(Bitmap originalImageBitmap, RectF boundRect, float margin) {

        Intrinsics.checkNotNullParameter(originalImageBitmap, "originalImageBitmap");
        Intrinsics.checkNotNullParameter(boundRect, "boundRect");
//        crop bound
        RectF bound;
//         Bound definition
        float left, top;
        // The margin grows the rectangle on all four sides. Only left and top are clamped at 0
        // here; right and bottom are limited later through width and height.
        left = boundRect.left - margin;
        top = boundRect.top - margin;
//         To prevent margin to cross the given bitmap
        if(left<0){
            left=0;
        }
        if(top<0){
            top=0;
        }
        // When left is clamped, the width still runs to right + margin. For example, left 5,
        // margin 10 and right 100 give a bound from 0 to 110.
        bound = new RectF(left, top, boundRect.right + margin, boundRect.bottom + margin);

        int xAxis1, yAxis1, width, height;
        xAxis1 = (int) bound.left;
        yAxis1 = (int) bound.top;
        width = (int) bound.width();

        // Limits the width so the crop stops at the bitmap's right edge. For example, a bitmap
        // width of 500, x of 400 and bound width of 150 give a width of 100.
        int pixelWidth = originalImageBitmap.getWidth() - xAxis1;
        if (width > pixelWidth) {
            width = pixelWidth;
        }

        height = (int) bound.height();

        // Limits the height in the same way, against the bitmap's bottom edge.
        int pixelHeight = originalImageBitmap.getHeight() - yAxis1;
        if (height > pixelHeight) {
            height = pixelHeight;
        }

        Bitmap croppedBitmap;
        try {
            // createBitmap throws when the bound starts past the bitmap or leaves a width or
            // height of 0 or less, as happens for a rectangle lying outside the image.
            croppedBitmap = Bitmap.createBitmap(originalImageBitmap, xAxis1, yAxis1, width, height);
        } catch (Exception e) {
            // On failure the whole source bitmap is returned at offset (0, 0).
            return new CroppedImage(new Point(0, 0), originalImageBitmap);
        }
        Intrinsics.checkNotNullExpressionValue(croppedBitmap, "try {\n            Bitmap\u2026nalImageBitmap)\n        }");
        return new CroppedImage(new Point(xAxis1, yAxis1), croppedBitmap);
    }

    /**
     *
     * @param bitmap source bitmap
     * @param aspectRatio target aspect ratio
     * @return cropped bitmap
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, float aspectRatio) {

        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        int width, height, pixelHeight;
        float ratio = 0;

//        calculate width according to ratio
        ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        // A bitmap wider than the target ratio keeps its full height and has its width cut.
        // Otherwise it keeps its full width and has its height cut.
        if (ratio > aspectRatio) {

            height = bitmap.getHeight();
            width = (int) (((float) height) * aspectRatio);
            // Centers the cut horizontally. For example, 1200x600 with ratio 1.0 keeps a width of
            // 600 starting at x 300.
            int xAxis1 = (int) (((float) (bitmap.getWidth() - width)) / 2.0f);
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, xAxis1, 0, width, height);
            Intrinsics.checkNotNullExpressionValue(croppedBitmap, "createBitmap(bitmap, x, y, width, height)");
            return croppedBitmap;

        } else {

            width = bitmap.getWidth();
            // Centers the cut vertically. For example, 600x1200 with ratio 0.75 keeps a height of
            // 800 starting at y 200.
            height = (int) (((float) width) / aspectRatio);
            pixelHeight = (int) (((float) (bitmap.getHeight() - height)) / 2.0f);
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, pixelHeight, width, height);
            Intrinsics.checkNotNullExpressionValue(croppedBitmap, "createBitmap(bitmap, x, y, width, height)");
            return croppedBitmap;

        }


    }

    public static final class CroppedImage {
        public final Point offset;
        public final Bitmap bitmap;

        public CroppedImage(Point offset, Bitmap bitmap) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            this.offset = offset;
            this.bitmap = bitmap;
        }

        @Override
        public final boolean equals( Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CroppedImage)) {
                return false;
            }
            CroppedImage other = (CroppedImage) o;
            // Two CroppedImage objects are equal when their offsets and bitmaps compare equal
            // through areEqual.
            return Intrinsics.areEqual(this.offset, other.offset) && Intrinsics.areEqual(this.bitmap, other.bitmap);
        }

        @Override
        public final int hashCode() {
            return 31 * this.offset.hashCode() + this.bitmap.hashCode();
        }

        @Override
        public final String toString() {
            return "CroppedImage(offset=" + this.offset + ", bitmap=" + this.bitmap + ")";
        }
    }
}
