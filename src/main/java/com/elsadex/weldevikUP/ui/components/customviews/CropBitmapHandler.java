/*
 * Turns the cropped image written by uCrop into a colour-adjusted copy for a CustomImageView and
 * reports the result to a ResultListener. onBitmapCropped loads the cropped file with its
 * orientation applied and merges the view's colour and filter matrices. If a merged matrix exists,
 * it draws the bitmap through it, then saves the result under the app's "Temp" external files
 * directory. The saved file's path goes to onSuccess, while a missing path, an unreadable bitmap
 * or a crop failure reported by uCrop goes to onError instead.
 */
package com.elsadex.weldevikUP.ui.components.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;

import app.backup2.ImageUtils2;
import app.backup2.PhotoUtils;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundCropCallback;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CropBitmapHandler implements BitmapCropCallback {
    public final CustomImageView.ResultListener listener;
    public final CustomImageView imageView;
    public final boolean deleteOriginal;

    public CropBitmapHandler(CustomImageView imageView, EditImageBackgroundCropCallback callback) {
        this.imageView = imageView;
        this.listener = callback;
        this.deleteOriginal = false;
    }

    @Override
    public final void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        Intrinsics.checkNotNullParameter(resultUri, "resultUri");
        CustomImageView view = this.imageView;
        CustomImageView.ResultListener resultListener = this.listener;
        String path = resultUri.getPath();
        // Stays false unless a bitmap is loaded and saved, so a null path and a failed load both
        // reach the one onError call at the end.
        boolean handled = false;
        if (path != null) {
            Bitmap bitmap = ImageUtils2.loadBitmapWithOrientation(path);
            String fileName = "temp";
            if (bitmap != null) {
                // Combine the colour matrix with the filter matrix, if either is set
                ColorMatrix matrix;
                // postConcat makes the merged matrix apply the colour matrix first and the filter
                // matrix second; when only one is set it is used as is, and when neither is set
                // matrix stays null.
                ColorMatrix colourMatrix = view.colourMatrix;
                if (colourMatrix != null) {
                    ColorMatrix filterMatrix = view.filterMatrix;
                    if (filterMatrix != null) {
                        // postConcat works on a copy, so view.colourMatrix keeps its own values.
                        colourMatrix = new ColorMatrix(colourMatrix);
                        colourMatrix.postConcat(filterMatrix);
                    }

                    matrix = colourMatrix;
                } else {
                    matrix = view.filterMatrix;
                }

                Uri savedUri;
                // With no matrix the loaded bitmap is saved without any colour change.
                if (matrix == null) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    File[] dirs = context.getExternalFilesDirs("Temp");
                    Intrinsics.checkNotNullExpressionValue(dirs, "getExternalFilesDirs(context,name)");
                    // ArraysKt.first throws NoSuchElementException on an empty array; mkdirs then
                    // creates the folder and any missing parents so saveBitmap has somewhere to
                    // write.
                    File dir = ArraysKt.first(dirs);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    savedUri = PhotoUtils.saveBitmap(bitmap, dir, fileName);
                } else {
                    // Bitmap.copy with isMutable set gives a bitmap a Canvas can draw on; the
                    // RGB_565 config keeps no alpha channel.
                    Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                    Canvas canvas = new Canvas(mutableBitmap);
                    Paint paint = new Paint();
                    // The ColorMatrixColorFilter on the paint applies the merged matrix to every
                    // pixel drawn with it.
                    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                    canvas.drawBitmap(mutableBitmap, 0.0F, 0.0F, paint);
                    Intrinsics.checkNotNullExpressionValue(mutableBitmap, "mutableBitmap");
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    File[] dirs = context.getExternalFilesDirs("Temp");
                    Intrinsics.checkNotNullExpressionValue(dirs, "getExternalFilesDirs(context,name)");
                    File dir = ArraysKt.first(dirs);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    savedUri = PhotoUtils.saveBitmap(mutableBitmap, dir, fileName);
                }

                // Reports the path of the saved copy, not the uCrop result path.
                resultListener.onSuccess(savedUri.getPath());
                if (this.deleteOriginal) {
                    Uri sourceUri = view.sourceUri;
                    if (sourceUri != null) {
                        view.setSourceUri(sourceUri);
                    }
                }

                handled = true;
            }
        }

        if (!handled) {
            // Reached when the result URI has no path or the bitmap could not be loaded.
            resultListener.onError("An error occured.");
        }

    }

    @Override
    public final void onCropFailure(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // toString gives the throwable's class name plus its message, sent through the same
        // onError channel as a failed load.
        this.listener.onError(t.toString());
    }
}
