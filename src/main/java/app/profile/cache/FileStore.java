package app.profile.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the downloaded profile configuration, kept under the app's files/resources folder.
 */
public final class FileStore {
    public static final FileStore instance = new FileStore();

    private FileStore() {
    }

    public static File getProfileFile(Context context, String name, String extension) {
        return new File(new File(context.getFilesDir(), "resources/profile"), name + "." + extension);
    }

    /** Writes bytes to resources/relativePath; false when they can't be written. */
    public static boolean saveBitmap(Context context, byte[] bytes, String relativePath) {
        File file = new File(new File(context.getFilesDir(), "resources"), relativePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes a bitmap as PNG to resources/relativePath; false when it can't be written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String relativePath) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return saveBitmap(context, out.toByteArray(), relativePath);
    }
}
