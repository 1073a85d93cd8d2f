/*
 * Stores images and reads bundled data in app-specific storage. Images live under external-files
 * directories: getTempDirectory gives ".Temp" and getImagesDirectory gives ".Images/<name>".
 * saveBitmap writes a bitmap into such a directory, and copyImageToDir copies a file-path URI into
 * an images directory. scaleImage and rotateAndSaveImage chain these: they decode and transform a
 * bitmap, save it as the temp "scannedImage.png", then copy or hand off that file. readAssetJson
 * and loadProfileDeviceData read UTF-8 JSON, and the alias methods forward to the methods they
 * name.
 */
package app.backup2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Pair;
import android.util.Size;

import androidx.fragment.app.FragmentActivity;

import com.elsadex.weldevikUP.api.profile.models.ProfileDeviceData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.UUID;

import app.film.FilmType;
import kotlin.io.FilesKt;
import kotlin.io.CloseableKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import logging.Logger2;
import app.preferences.AppPreferences;
import app.bellenor.BelleNorActivity2;
import app.profile.cache.FileStore;
import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;

public final class PhotoUtils {
    /**
     * Copies the file at the URI's path into the images subdirectory named by directoryName, under the
     * given file name. Returns null when that source file does not exist, so only file-path URIs
     * work.
     */
    public static Uri copyImageToDir(Context context, Uri uri, String fileName, String directoryName) {
        Uri file;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(uri, "uri");
        File imagesDirectory = getImagesDirectory(context, directoryName);
        if (!imagesDirectory.exists()) {
            imagesDirectory.mkdirs();
        }
        File file2 = new File(imagesDirectory, fileName);
        File file3 = new File(uri.getPath());
        if (file3.exists()) {
            // Overwrite is true, so an existing file with the same name is replaced; 1024 is the
            // copy buffer size in bytes.
            FilesKt.copyTo(file3, file2, true, 1024);
            file = Uri.fromFile(file2);
        } else {
            Logger2.logMessage(32, "Context:" + PhotoUtils.class.getSimpleName()
                    + ",inputFile not exist inputFilePath =" + uri.getPath());
            // The caller gets null rather than an exception and must check for it.
            file = null;
        }
        return file;
    }

    /**
     * copyImageToDir under the name the backup restore uses.
     */
    public static Uri copyToFolder(Context context, Uri uri, String fileName, String folderName) {
        return copyImageToDir(context, uri, fileName, folderName);
    }

    /**
     * Copies the asset at relative path str into the cache directory under the same relative path
     * and returns that file. The copy happens only once: if the cache file already exists it is
     * returned as is. Any throwable reaches the caller unchanged, including checked IOExceptions.
     */
    public static File copyAssetToCache(Context context, String str) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            File file = new File(context.getCacheDir(), str);
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    InputStream open = context.getAssets().open(str);
                    try {
                        Intrinsics.checkNotNullExpressionValue(open, "inputStream");
                        ByteStreamsKt.copyTo(open, fileOutputStream, 8192);
                    } catch (Throwable e) {
                        // closeFinally closes the asset stream and attaches any close failure to e
                        // before e is rethrown.
                        CloseableKt.closeFinally(open, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(open, null);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(fileOutputStream, e);
                    // A failed copy deletes the partial file after closing it, so a later call
                    // retries instead of returning a truncated file.
                    file.delete();
                    throw e;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            }
            return file;
        } catch (Throwable e) {
            // Writing throw rethrow(e) ends the method for the compiler; rethrow itself throws e
            // unchanged, so no wrapping exception appears.
            throw rethrow(e);
        }
    }

    /**
     * Reads a whole asset as UTF-8 text. On any Exception, such as a missing asset, it prints and
     * logs the error and returns null, so callers must handle null.
     */
    public static String readAssetJson(Context context, String jsonPath) {
        String text;
        Intrinsics.checkNotNullParameter(context, "context");
        Exception exc;
        try {
            InputStream open = context.getAssets().open(jsonPath);
            Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(jsonPath)");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return text;
        } catch (Exception e) {
            // The exception is kept so the logging below runs outside the try. Only Exception is
            // caught, so an Error thrown while reading still propagates.
            exc = e;
        }
        exc.printStackTrace();
        StringBuilder sb = new StringBuilder();
        sb.append("error loading json file ");
        sb.append(jsonPath);
        sb.append(". ");
        sb.append(exc.getMessage());
        Logger2.logError(2110, sb.toString());
        return null;
    }

    /**
     * Reads the stored profile file once the isProfileDeviceLoaded flag is set, and the bundled
     * asset otherwise or when that file is missing or unreadable.
     */
    public static ArrayList loadProfileDeviceData(Context context) {
        String str = null;
        Intrinsics.checkNotNullParameter(context, "context");
        Lazy preferencesLazy = AppPreferences.instance;
        SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
        if (preferences.getBoolean("isProfileDeviceLoaded", false)) {
            FileStore fileStore = FileStore.instance;
            String path = FileStore.getProfileFile(context, "profile_data", "json").getPath();
            try {
                File file = new File(path);
                if (file.exists()) {
                    Charset charset = Charsets.UTF_8;
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
                    String text;
                    try {
                        text = TextStreamsKt.readText(inputStreamReader);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(inputStreamReader, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(inputStreamReader, null);
                    str = text;
                }
            } catch (Exception e) {
                // A read failure is only printed; str stays null.
                e.printStackTrace();
            }
        }
        // Without a readable stored file the bundled asset is read, as before the first load.
        if (str == null) {
            str = readAssetJson(context, "profile/profile_data.json");
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProfileDeviceData objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ProfileDeviceData>>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Array…ceData?>?>() {}.getType()");
        // If the asset cannot be read either, str is null and Gson returns null. The check below
        // then throws instead of returning null.
        Object fromJson = new Gson().fromJson(str, type);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(jsonString,groupListType)");
        return (ArrayList) fromJson;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so this and
     * getImagesDirectory throw in that case instead of returning null.
     */
    public static File getTempDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File externalFilesDir = context.getExternalFilesDir(".Temp");
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir;
    }

    public static File getImagesDirectory(Context context, String directoryName) {
        Intrinsics.checkNotNullParameter(context, "context");
        // For example, directoryName "weldevikImages" gives the ".Images/weldevikImages" directory.
        File externalFilesDir = context.getExternalFilesDir(".Images/".concat(directoryName));
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir;
    }

    /**
     * getImagesDirectory under the name the backup restore uses.
     */
    public static File getImageDirectory(Context context, String folderName) {
        return getImagesDirectory(context, folderName);
    }

    /**
     * Decodes the image at uri2's path and scales it with filtering to the film type's pixelWidth
     * by pixelHeight. It saves the result as the temp "scannedImage.png" and copies that into a
     * fixed images subdirectory under a random UUID name. The returned size always equals the film
     * type's pixel dimensions, for example 600 by 800 for a type with those values. The first
     * element is copyImageToDir's result, which may be null. The temp name is fixed, so each call
     * overwrites the previous temp file.
     */
    public static Pair scaleImage(Uri uri, Uri uri2, FilmType filmType, BelleNorActivity2 belleNorActivity2) {
        Intrinsics.checkNotNullParameter(belleNorActivity2, "context");
        Bitmap decodeFile = BitmapFactory.decodeFile(uri2.getPath());
        BitmapFactory.decodeFile(uri.getPath());
        // createScaledBitmap throws if decodeFile returned null, for example when uri2's path
        // holds no readable image.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeFile, filmType.pixelWidth, filmType.pixelHeight, true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(bitmap, width, height, true)");
        Uri saveBitmap = saveBitmap(createScaledBitmap, getTempDirectory(belleNorActivity2), "scannedImage.png");
        int width = createScaledBitmap.getWidth();
        int height = createScaledBitmap.getHeight();
        Uri copyImageToDir = copyImageToDir(belleNorActivity2, saveBitmap, UUID.randomUUID() + ".png", "weldevikImages");
        return new Pair(copyImageToDir, new Size(width, height));
    }

    /**
     * Rotates the image at URI string str by f degrees, saves the result as the temp
     * "scannedImage.png", and passes that path with a fresh UUID string to ImageSaver.saveImage.
     * When str is null, function1 receives false at once and nothing is saved. Otherwise function1
     * is wrapped in a SaveResultCallback given to saveImage.
     */
    public static void rotateAndSaveImage(FragmentActivity fragmentActivity, String str, float f, Function1 function1) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        if (str == null) {
            Logger2.logMessage(3, "Context:" + fragmentActivity.getClass().getSimpleName() + ", Msg:image path is not available");
            function1.invoke(Boolean.FALSE);
            return;
        }
        Bitmap decodeFile = BitmapFactory.decodeFile(Uri.parse(str).getPath());
        // Throws if the file cannot be decoded into a bitmap.
        Intrinsics.checkNotNullExpressionValue(decodeFile, "bitmap");
        Matrix matrix = new Matrix();
        // createBitmap with this matrix returns a bitmap sized to the rotated bounds, for example
        // a 400 by 300 image rotated 90 degrees gives 300 by 400.
        matrix.postRotate(f);
        bitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
        if (bitmap == null) {
            bitmap = decodeFile;
        }
        // saveBitmap's file URI is turned back into a file path string for ImageSaver.
        String valueOf = String.valueOf(Uri.parse(saveBitmap(bitmap, getTempDirectory(fragmentActivity), "scannedImage.png").getPath()).getPath());
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        new ImageSaver(fragmentActivity, valueOf, uuid, 1).saveImage(new SaveResultCallback(fragmentActivity, function1));
    }

    /**
     * Writes the bitmap at quality 100 into the given directory, creating the directory if needed,
     * and returns the file's URI. A name ending in ".png" saves PNG, and a name ending in ".jpg"
     * saves JPEG. Any other name gets ".jpg" appended and saves JPEG, so "scan" becomes
     * "scan.jpg". The suffix test is case sensitive, so "photo.PNG" becomes "photo.PNG.jpg". Write
     * errors are only printed, so the returned URI can point to a missing or partial file.
     */
    public static Uri saveBitmap(Bitmap bitmap, File file, String fileName) {
        boolean isPng;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        if (!file.exists()) {
            file.mkdirs();
        }
        if (StringsKt.endsWith(fileName, ".png", false)) {
            isPng = true;
        } else {
            if (!StringsKt.endsWith(fileName, ".jpg", false)) {
                fileName = fileName.concat(".jpg");
            }
            isPng = false;
        }
        File file2 = new File(file, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                // PNG is lossless, so the quality of 100 only affects JPEG output.
                bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri fromFile = Uri.fromFile(file2);
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(file)");
        return fromFile;
    }

    /**
     * saveBitmap under the name the capture preview uses (a ".png" name saves a PNG).
     */
    public static Uri savePngFile(Bitmap bitmap, File directory, String fileName) {
        return saveBitmap(bitmap, directory, fileName);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
