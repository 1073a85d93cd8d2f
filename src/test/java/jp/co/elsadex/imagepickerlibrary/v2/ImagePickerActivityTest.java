/*
 * Runs the v2 image picker under Robolectric. The first test fills Photos, a content provider
 * registered for MediaStore's authority, with one photo and opens the Camera album from the album
 * list. It then waits for the thumbnail and checks, by pixels and by a tap, that the grid covers
 * the list beneath it. The second test skips the provider: it writes a photo to the cache, calls
 * onPhotoClick with it and reads the activity's result.
 */
package jp.co.elsadex.imagepickerlibrary.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.ImagePickerActivityConfiguration;
import app.media.MediaItem2;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.TestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A calling app's picker: an album's grid covers the album list; with a temp file, the picked photo is copied under the configured name. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /** The device's photos: a row per file, in the Camera album, with the columns asked for. */
    public static class Photos extends android.content.ContentProvider {
        /**
         * The list is static, so the provider instance that Robolectric creates and the test share
         * it. A row's _id is its index plus one, which openFile reverses.
         */
        static final java.util.List<File> files = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return null;
            // Columns follow the caller's projection, so a null projection fails here. A query
            // while the list is empty gives a cursor with no rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = files.get(i).getPath(); break;
                        case "mime_type": row[c] = "image/jpeg"; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "orientation": row[c] = 0; break;
                        // Any column not named above, such as a date column, gets the file's
                        // last-modified time in milliseconds.
                        default: row[c] = files.get(i).lastModified();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // A URI ending in /1 opens files.get(0). A last segment that is not a number throws
            // NumberFormatException, and one past the list throws IndexOutOfBoundsException.
            return android.os.ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumsGridHidesTheAlbumListAndTakesTheTapsInItsGaps() throws Exception {
        // The list is static, so it is emptied before this test's single blue photo goes in.
        Photos.files.clear();
        Photos.files.add(TestSupport.writePhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM_0001.jpg"), Color.BLUE));
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("configuration", new ImagePickerActivityConfiguration());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        View screen = picker.getWindow().getDecorView();
        // getChildAt(3) is the fourth view the album list holds, which the next line checks is the
        // Camera row.
        View camera = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(3);
        assertTrue(TestSupport.hasText(camera, "Camera"));
        camera.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.txtTitle)).getText().toString());
        // Glide loads the photo on its own threads.
        android.widget.ImageView photo = ((RecyclerView) picker.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.imgThumbnail);
        // Polls for up to 5 s of wall time, idling the main looper every 10 ms until the thumbnail
        // holds a BitmapDrawable. On timeout it goes on without failing.
        for (long end = System.currentTimeMillis() + 5000; !(photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
        TestSupport.shot(screen, "picker-v2-album-grid.png");

        // Right of the grid's one photo, the Camera row below is neither seen nor tapped.
        int[] row = new int[2];
        camera.getLocationInWindow(row);
        // Draws the whole window to a bitmap and checks every pixel from the middle to the right
        // edge across the Camera row's height. On a 1080-wide screen, x runs from 540 to 1079, and
        // each pixel must be white, so nothing of the row shows through.
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        for (int x = screen.getWidth() / 2; x < screen.getWidth(); x++) {
            for (int y = row[1]; y < row[1] + camera.getHeight(); y++) {
                assertEquals("the album list shows at " + x + "," + y, Color.WHITE, shown.getPixel(x, y));
            }
        }
        long now = SystemClock.uptimeMillis();
        // A point 20 px in from the right edge, halfway down the Camera row, to the right of the
        // grid's single thumbnail.
        float x = screen.getWidth() - 20, y = row[1] + camera.getHeight() / 2f;
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // Still one back-stack entry: the tap in the gap opened nothing over the grid.
        assertEquals(1, picker.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aPickedPhotoIsCopiedUnderTheConfiguredName() throws Exception {
        ImagePickerActivityConfiguration configuration = new ImagePickerActivityConfiguration();
        // Turning the temp file on makes the picker copy the photo under the name set next; the
        // test then checks that copy.
        configuration.setUseTempFile(true);
        configuration.setFileName("picked.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("configuration", configuration);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();

        // The photo the list hands on when it is tapped.
        File photo = TestSupport.writePhoto(new File(picker.getCacheDir(), "DCIM_0001.jpg"), Color.BLUE);
        MediaItem2 item = new MediaItem2(photo.getPath(), "image/jpeg");
        item.uri = Uri.fromFile(photo);
        // Calling onPhotoClick directly stands for the tap, so this test needs no provider or
        // list.
        picker.onPhotoClick(item);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        File copy = new File(Uri.parse(shadowOf(picker).getResultIntent().getStringExtra(ImagePickerActivity.RESULT_KEY_PATH)).getPath());
        // The copy lands in the external cache dir, not in the cache dir the source was written
        // to.
        assertEquals(new File(picker.getExternalCacheDir(), "picked.jpg"), copy);
        // Equal lengths are the only check that the whole photo was copied; the bytes are not
        // compared.
        assertEquals(photo.length(), copy.length());
        assertTrue(picker.isFinishing());
    }
}
