/*
 * Saves one PNG print into the images directory and the database, then walks from the top screen
 * to the library, the preview and the editor. Each activity is built from the intent the one
 * before it started. The test checks that the editor loads that same file and applies the chosen
 * background color. Before each hop's clicks, the main looper is idled so posted work runs, and
 * the clock is advanced for the click guard.
 */
package com.elsadex.weldevikUP.ui.edit_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.backup2.PhotoUtils;
import app.database.DateTagEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.WeldevikUpApplication;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/** A saved print's preview, opened from the library, opens Edit background on that print. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditBackgroundFromPreviewTest {

    @After
    public void forgetValues() {
        // The property set in the test is cleared afterwards so that later tests in the same JVM
        // do not read the same JSON file.
        System.clearProperty(FirebaseRemoteConfig.PROPERTY);
    }

    @Test
    public void editBackgroundInThePreviewOpensTheEditorOnThePrint() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The property names a JSON file of start values and is set before any screen is built.
        System.setProperty(FirebaseRemoteConfig.PROPERTY, new File("src/test/resources/remoteconfig-start.json").getPath());
        Job init = WeldevikUpApplication.databaseInit;
        // The loop polls the database start-up job for up to 1000 rounds, about 5 ms each plus
        // idle time. It carries on even if the job has not finished.
        for (int i = 0; i < 1000 && !init.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // There is no @Before here, so the click guard's shared time is reset by hand.
        app.util.ClickDebounce.lastClickTime = 0;
        // A scanned mini print, saved as the capture screen saves it.
        File file = new File(PhotoUtils.getImagesDirectory(context, "weldevikImages"), "print.png");
        Bitmap print = Bitmap.createBitmap(697, 1110, Bitmap.Config.ARGB_8888);
        print.eraseColor(Color.rgb(40, 90, 200));
        // The PNG quality argument has no effect because PNG is lossless. try-with-resources
        // closes the stream before the path is stored.
        try (FileOutputStream out = new FileOutputStream(file)) {
            print.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = file.getPath();
        image.uuid = java.util.UUID.randomUUID().toString();
        image.creationDate = new Date();
        WeldevikImageEntitiesModel model = new WeldevikImageEntitiesModel(image, new DateTagEntity(new Date(), null, 4), null, new ArrayList<>());
        // The album row ties the image to the all-photos album's id. The save's callback ignores
        // the id it receives.
        AlbumImagesEntity albumImage = new AlbumImagesEntity(null, null, null, null, null, 0L, WeldevikDatabaseClient.getAllPhotosAlbumId(), 2 | 4 | 8 | 32);
        WeldevikDatabaseClient.getInstance().saveWeldevikImage(new AlbumImageModel(albumImage, model), false, id -> Unit.INSTANCE);

        // Top screen -> Library -> the print's row -> its preview.
        TopScreenActivity top = Robolectric.buildActivity(TopScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        top.layoutBinding.layoutTopScreenButtons.mainLayoutBtn2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The library is built from the intent the top screen's button started.
        ImageHistoryActivity library = Robolectric.buildActivity(ImageHistoryActivity.class, shadowOf(top).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        androidx.recyclerview.widget.RecyclerView list = library.listFragment.getBinding().recyclerView;
        // The list gets a fixed layout so the holder at position 0 exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(0)).binding.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The library starts the preview for a result, and the preview is built from that same
        // intent.
        ShadowActivity.IntentForResult forResult = shadowOf(library).getNextStartedActivityForResult();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, forResult.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        preview.layoutBinding.btnEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor is started without a result request, so it appears as the preview's next
        // started activity.
        Intent started = shadowOf(preview).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(EditImageBackgroundActivity.class.getName(), started.getComponent().getClassName());

        EditImageBackgroundActivity editor = Robolectric.buildActivity(EditImageBackgroundActivity.class, started).setup().get();
        // The 200 ms idle lets the editor finish loading the image before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(file.getPath(), editor.getImageEntity().imagePath);
        // Choosing color index 5 must show bg_color_05 behind the preview.
        EditImageBackgroundActivityTest.clickColor(editor, 5);
        View background = editor.binding.sublayoutImagePreview.previewBackgroundColor;
        assertEquals(ContextCompat.getColor(editor, R.color.bg_color_05), ((ColorDrawable) background.getBackground()).getColor());
        EditImageBackgroundActivityTest.shot(editor.getWindow().getDecorView(), "EditImageBackgroundActivity-from-preview");
        // getImagePath returns a URI string, so it is parsed to a file path before checking that
        // the file exists.
        assertTrue(new File(android.net.Uri.parse(editor.getImagePath()).getPath()).exists());
    }
}
