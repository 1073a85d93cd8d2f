package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Saving an image to the gallery: ImageSaver writes it into MediaStore's Pictures/WELDEVIK UP/ with the app's EXIF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaverTest {

    /** The device's MediaStore: keeps each inserted row and the file written to it. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static and never cleared, so rows from every instance add up in one list; the size check
         * of 1 relies on exactly one insert in this class.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        /**
         * Kept parallel to rows: files.get(i) backs the row at rows.get(i), and each file is named
         * media plus the row count at insert time.
         */
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override public String getType(Uri uri) { return null; }

        /**
         * Stores a copy, so later changes to the caller's ContentValues don't alter the recorded
         * row. The returned URI ends in the 1-based row number: the first insert yields .../1,
         * backed by cacheDir/media1.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            files.add(new File(getContext().getCacheDir(), "media" + rows.size()));
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        /**
         * Reports one row changed for any update, so an update of the inserted row counts as a
         * success.
         */
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }

        /**
         * Maps the URI's last segment back to its file: segment "1" gives files.get(0). parseMode
         * turns a mode such as "w" or "rw" into flags, so the caller gets a descriptor it can
         * write through.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void savedJpegLandsInPicturesWithExif() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Registered before ImageSaver runs, so its content resolver calls for MediaStore URIs
        // land in this provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        File source = new File(context.getCacheDir(), "edited.jpg");
        // An 8x8 red bitmap compressed at quality 90 gives ImageSaver a real JPEG file to read.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // Stays null if the callback never runs, which also fails the TRUE check below.
        AtomicReference<Boolean> saved = new AtomicReference<>();
        // 2 is the JPEG image type (1 is PNG).
        new ImageSaver(context, source.getPath(), "photo_1", 2).saveImage(ok -> {
            saved.set(ok);
            return Unit.INSTANCE;
        });

        assertEquals(Boolean.TRUE, saved.get());
        assertEquals(1, FakeMediaStore.rows.size());
        ContentValues row = FakeMediaStore.rows.get(0);
        assertEquals("Pictures/WELDEVIK UP/", row.getAsString("relative_path"));
        assertEquals("photo_1", row.getAsString("_display_name"));
        assertEquals("image/jpeg", row.getAsString("mime_type"));
        File written = FakeMediaStore.files.get(0);
        assertEquals(source.length(), written.length());
        try (FileInputStream in = new FileInputStream(written)) {
            // Reads the tags from the written copy, so they show what ImageSaver stored rather
            // than what the source held.
            ExifInterface exif = new ExifInterface(in);
            assertEquals("Northwind Imaging", exif.getAttribute(ExifInterface.TAG_ARTIST));
            assertNotNull(exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
            assertTrue(exif.getAttribute(ExifInterface.TAG_COPYRIGHT).endsWith("(C) Northwind Imaging"));
        }
    }
}
