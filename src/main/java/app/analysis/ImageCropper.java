/*
 * Prepares two images from a captured photo and saves each as a PNG in the app's first external
 * Temp directory. cropImage cuts out a fixed fraction of the image, while maskImage keeps the
 * whole image but paints the same rectangle white. Both first rotate the decoded bitmap through
 * applyExifRotation, pick the CropRatio from the film type's id, and rotate again by
 * currentRotation before saving.
 */
package app.analysis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import app.backup2.PhotoUtils;
import app.film.FilmType;
import app.bellenor.BelleNorActivity2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;

public final class ImageCropper {

    /**
     * Fractions of the rotated bitmap's width and height: left and top give the rectangle's
     * corner, and width and height give its size. All three formats share the same values, so the
     * film type does not change the area.
     */
    public enum CropRatio {
        MINI(0.1F, 0.12F, 0.8F, 0.65F),
        SQ(0.1F, 0.12F, 0.8F, 0.65F),
        WIDE(0.1F, 0.12F, 0.8F, 0.65F);

        public static final CropRatio.Companion companion = new CropRatio.Companion();
        public final float left;
        public final float top;
        public final float width;
        public final float height;

        CropRatio(float left, float top, float width, float height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public static final class Companion {
        }
    }

    /**
     * For example, with a 1000 by 1500 bitmap after rotation, the crop starts near x 100, y 180
     * and is about 800 wide and 975 tall. The int cast truncates each value.
     */
    public static Uri cropImage(BelleNorActivity2 activity, String imageFromFilePath, FilmType filmType, int currentRotation) {
        Bitmap bm = BitmapFactory.decodeFile(Uri.parse(imageFromFilePath).getPath())
                .copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(bm,
                "bm.copy(Bitmap.Config.ARGB_8888, true)"
        );
        Bitmap bm1 = applyExifRotation(bm, currentRotation);
        CropRatio cropRatio;
        CropRatio.companion.getClass();
        // Ids 1 and 2 pick SQ and WIDE. Any other id, including 0, falls back to MINI.
        switch (filmType.id) {
            case 1:
                cropRatio = CropRatio.SQ;
                break;
            case 2:
                cropRatio = CropRatio.WIDE;
                break;
            default:
                cropRatio = CropRatio.MINI;

        }


        Bitmap croppedImage = Bitmap.createBitmap(bm1,
                (int) (bm1.getWidth() * cropRatio.left),
                (int) (bm1.getHeight()
                * cropRatio.top),
                (int) (bm1.getWidth()
                * cropRatio.width),
                (int) (bm1.getHeight()
                * cropRatio.height)

        );


        Intrinsics.checkNotNullExpressionValue(croppedImage,
                "createBitmap(\n          …tHeight.toInt()\n        )"
        );

        // Rotates the crop again by currentRotation degrees, on top of the rotation already
        // applied by applyExifRotation.
        Bitmap withPixelErasing = rotate(croppedImage, currentRotation);

        // Only the first of the returned directories is used, and it is created if absent.
        File[] externalFilesDirs = activity.getExternalFilesDirs("Temp");
        Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(context,name)");
        File directory = kotlin.collections.ArraysKt.first(externalFilesDirs);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // The file is saved under the same name on every call.
        return PhotoUtils.saveBitmap(withPixelErasing, directory, "croppedBitmap.png");
    }

    public static Uri maskImage(BelleNorActivity2 activity, String imageFromFilePath, FilmType filmType, int currentRotation) {
        Bitmap bm = BitmapFactory.decodeFile(Uri.parse(imageFromFilePath).getPath());
        Intrinsics.checkNotNullExpressionValue(bm, "bm");
        Bitmap bm1 = applyExifRotation(bm, currentRotation);
        // The copy gives a mutable bitmap, which the Canvas needs in order to draw on it.
        Bitmap bm2 = bm1.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(bm2,
                "bm1.copy(Bitmap.Config.ARGB_8888, true)"
        );
        android.graphics.Canvas canvas = new android.graphics.Canvas(bm2);
        Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setColor(Color.WHITE);


        CropRatio cropRatio;
        CropRatio.companion.getClass();
        switch (filmType.id) {
            case 0:
                cropRatio = CropRatio.MINI;
                break;
            case 1:
                cropRatio = CropRatio.SQ;
                break;
            case 2:
                cropRatio = CropRatio.WIDE;
                break;
            default:
                cropRatio = CropRatio.MINI;
        }

        // This is the same rectangle that cropImage cuts out, given as left, top, right and
        // bottom. For a 1000 by 1500 bitmap it spans about 100,180 to 900,1155, so only the border
        // around the photo area stays visible.
        float left = bm1.getWidth() * cropRatio.left;
        float top = bm1.getHeight() * cropRatio.top;
        float right = bm1.getWidth() * cropRatio.width + left;
        float bottom = bm1.getHeight() * cropRatio.height + top;

        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawRect(rect, eraser);

        Bitmap withPixelErasing =
                rotate(
                        bm2,
                currentRotation
        );

        File[] externalFilesDirs = activity.getExternalFilesDirs("Temp");
        Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(context,name)");
        File directory = kotlin.collections.ArraysKt.first(externalFilesDirs);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        return PhotoUtils.saveBitmap(withPixelErasing, directory, "maskedBitmap.png");
    }

    /**
     * Unknown rotations, such as positive values, fall back to orientation 1, the same as 0.
     */
    public static Bitmap applyExifRotation(Bitmap $this$applyExifRotation, int currentRotation) {

        float angle = 0.0F;

        // Maps the camera rotation to an orientation, then to the angle applied to the bitmap
        int orientation;
        if (currentRotation == 0) {
            orientation = 1;
        } else if (currentRotation == -90) {
            orientation = 3;
        } else if (currentRotation == -180) {
            orientation = 2;
        } else if (currentRotation == -270) {
            orientation = 4;
        } else {
            orientation = 1;
        }

        // The switch result picks the angle: 0 leaves the bitmap as is, 1 gives 180 degrees, 2
        // gives 90, 3 gives 270, and any other value throws.
        switch(app.dispatch.LayoutMode.ordinal(orientation)) {
            case 0:
                break;
            case 1:
                angle = (float)-180 * (float)-1;
                break;
            case 2:
                angle = (float)-90 * (float)-1;
                break;
            case 3:
                angle = (float)-270 * (float)-1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }


        return rotate($this$applyExifRotation, angle);
    }

    /**
     * Rotates about the origin through a Matrix. createBitmap sizes the output to the rotated
     * bounds, so 90 or 270 degrees swaps width and height, and filtering smooths the resampling.
     */
    public static Bitmap rotate(Bitmap $this$rotate, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bm = Bitmap.createBitmap($this$rotate, 0, 0,
                $this$rotate.getWidth(),
                $this$rotate.getHeight(),
                matrix, true
        );

        Intrinsics.checkNotNullExpressionValue(bm,
                "createBitmap(this, 0, 0,…his.height, matrix, true)"
        );

        return bm;
    }
}
