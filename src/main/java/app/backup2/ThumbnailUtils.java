/*
 * Makes and locates thumbnails for album images. saveThumbnail deletes any thumbnail lying next to
 * the original image and decodes the edited image. It scales that image to a size derived from
 * screen width, screen size class and film type, saves it into the first external Temp directory,
 * copies it into weldevikImages, and passes the copy's Uri to onComplete. getThumbnailUri derives
 * a thumbnail path from an image path, and toFileUri gives scheme-less paths the file scheme.
 */
package app.backup2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Size;

import app.entity.WeldevikImageEntity;
import app.film.FilmType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.text.StringsKt;

import logging.Logger2;

import kotlin.collections.ArraysKt;

/**
 * Class to provide thumbnail for album images
 *
 */
public final class ThumbnailUtils {
    /**
     * Method to provide thumbnail of album image
     *
     * @param weldevikImageEntity [$VAR: Image entity]
     */
    public static void saveThumbnail(
            Context context,
            WeldevikImageEntity weldevikImageEntity,
            Function1 onComplete) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(weldevikImageEntity, "weldevikImageEntity");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Uri originalImageUri = Uri.parse(weldevikImageEntity.originalImagePath);
        Uri imageUri = Uri.parse(weldevikImageEntity.imagePath);
        Intrinsics.checkNotNullExpressionValue(originalImageUri, "originalImageUri");
        // The old thumbnail is removed first. Its path is the original path with the extension
        // replaced by _thumbnail.png, as built by getThumbnailUri.
        String thumbnailImagePath = getThumbnailUri(originalImageUri).getPath();
        if (thumbnailImagePath != null) {
            File thumbnailImageFile = new File(thumbnailImagePath);
            if (thumbnailImageFile.exists()) {
                thumbnailImageFile.delete();
            }
        }
        String originalImagePath = originalImageUri.getPath();
        String imageFileName = originalImagePath;
        if (originalImagePath != null) {
            // Keeps the part after the last slash, so /a/b/photo.jpg gives photo.jpg, which then
            // becomes photo_thumbnail.png. A path with no slash is kept whole.
            int lastIndexOf = StringsKt.lastIndexOf(originalImagePath, "/", StringsKt.getLastIndex(originalImagePath), false);
            int startIndex = lastIndexOf + 1;
            if (lastIndexOf != -1) {
                imageFileName = originalImagePath.substring(startIndex, originalImagePath.length());
                Intrinsics.checkNotNullExpressionValue(imageFileName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
        }
        // File name without its extension plus the thumbnail suffix
        String thumbnailFileName = ((imageFileName != null && StringsKt.contains(imageFileName, ".",
                false)) ? StringsKt.substringBeforeLast(
                imageFileName, ".", imageFileName) : imageFileName) + "_thumbnail.png";
        float thumbnailRatio = 4.0f;
        // screenLayout & 15 is the screen size class. Classes of 3 and above (large and xlarge)
        // divide the screen width by 4, and smaller screens divide it by 3.3, so thumbnails take a
        // larger share of a small screen.
        if (!((context.getResources().getConfiguration().screenLayout & 15) >= 3)) {
            thumbnailRatio = 3.3f;
        }

        FilmType enumType = FilmType.FilmTypes.fromFilmNumber(weldevikImageEntity.cardType);
        Size displaySize;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        displaySize = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
        float baseWidth;
        // The width depends on the film type's ordinal. The first type scales the base width by
        // 697/929, the second by 1394/929, the third uses it unchanged, and any other type gives
        // 0. For example, a large screen 1080 pixels wide gives 1080 / 4 = 270, and 270 times
        // 697/929 is about 202.6.
        switch (enumType.ordinal()) {
            case 0: {
                baseWidth = ((float) displaySize.getWidth() / thumbnailRatio / 929) * 697;
                break;
            }
            case 1: {
                baseWidth = ((float) displaySize.getWidth() / thumbnailRatio / 929) * 1394;
                break;
            }
            case 2: {
                baseWidth = ((float) displaySize.getWidth() / thumbnailRatio);
                break;
            }
            default: {
                baseWidth = 0;
                break;
            }
        }

        // The height follows the film type's pixel aspect ratio. A width of 0 gives a 0x0 size,
        // which createScaledBitmap rejects.
        float baseHeight = (float) enumType.pixelHeight / enumType.pixelWidth * baseWidth;
        Size thumbnailSize = new Size((int) baseWidth, (int) baseHeight);

        // The thumbnail is made from imagePath, not originalImagePath. If the file cannot be
        // decoded, the failure is logged and onComplete is not called.
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());

        if (bitmap == null) {
            Logger2.logError(2115, "Context:" + context.getClass().getSimpleName() + ", bitmap is null");
            return;
        }

        Bitmap bitmapThumbnail = Bitmap.createScaledBitmap(bitmap, thumbnailSize.getWidth(),
                thumbnailSize.getHeight(), true);
        Intrinsics.checkNotNullExpressionValue(bitmapThumbnail, "createScaledBitmap(bmp, \u2026umbnailSize.height, true)");
        File[] externalFilesDirs = context.getExternalFilesDirs("Temp");
        Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(context,name)");
        // Uses the first of the external files directories for Temp and creates it when it is
        // missing.
        File thumbFile = (File) ArraysKt.first(externalFilesDirs);
        if (!thumbFile.exists()) {
            thumbFile.mkdirs();
        }
        Uri copyImageUri;
        // The bitmap is saved into Temp under the thumbnail name, then copied into weldevikImages.
        // The Uri returned by the copy is what onComplete receives.
        copyImageUri = PhotoUtils.copyImageToDir(context,
                PhotoUtils.saveBitmap(bitmapThumbnail, thumbFile, thumbnailFileName), thumbnailFileName, "weldevikImages");
        onComplete.invoke(copyImageUri);
    }

    /**
     * Makes the thumbnail of an album image anew (from its image file), replacing the old one.
     *
     * @param weldevikImageEntity [$VAR: Image entity]
     */
    public static void regenerateThumbnail(
            Context context,
            WeldevikImageEntity weldevikImageEntity,
            Function1 onComplete) {
        // Passes all arguments unchanged to saveThumbnail, which deletes the old thumbnail before
        // writing a new one.
        saveThumbnail(context, weldevikImageEntity, onComplete);
    }

    /**
     * Method to provide thumbnail of album images with uri
     *
     * @param uri original image uri
     */
    public static Uri getThumbnailUri(Uri uri) {
        String originalImagePath = uri.getPath();
        String originalImagePathWithoutExtension;
        // Strips only the last extension, and keeps a path with no dot whole. For example,
        // /x/photo.jpg gives /x/photo_thumbnail.png.
        originalImagePathWithoutExtension = originalImagePath != null
                ? StringsKt.substringBeforeLast(originalImagePath, ".", originalImagePath) : null;
        Uri parse = Uri.parse(
                originalImagePathWithoutExtension + "_thumbnail.png");
        Intrinsics.checkNotNullExpressionValue(parse, "parse(originalImagePath \u2026l.THUMBNAIL_IMAGE_SUFFIX)");
        return parse;
    }

    /**
     * Method to turn a stored image path (with or without the file scheme) into a file uri
     *
     * @param uri stored image uri
     */
    public static Uri toFileUri(Uri uri) {
        // A Uri that already has a scheme is returned as it is. Only bare paths are wrapped as
        // file Uris.
        if (uri.getScheme() != null) {
            return uri;
        }
        String path = uri.getPath();
        return Uri.fromFile(new File(path != null ? path : ""));
    }
}
