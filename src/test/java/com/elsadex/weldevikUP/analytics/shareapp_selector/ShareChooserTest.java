/*
 * Plays a share from the library as a user does and checks the package the user chose ends up in
 * the app's preferences. It waits for the database start-up job and saves one yellow JPEG to the
 * all-photos album. It then opens the library's list, turns on multiple selection from the toolbar
 * menu, picks that photo and taps Share. It plays the chooser's answer by sending the chooser's
 * IntentSender with a chosen component.
 */
package com.elsadex.weldevikUP.analytics.shareapp_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.preferences.AppPreferences;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.WeldevikUpApplication;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import kotlin.Unit;
import kotlinx.coroutines.Job;

/** Sharing a photo from the library through the system chooser records the app the user picked. */
@RunWith(RobolectricTestRunner.class)
public class ShareChooserTest {

    /**
     * The shared click guard remembers an earlier test's clock, which starts afresh in each test;
     * FileProvider keeps the roots of an earlier test's (deleted) files folders.
     */
    @org.junit.Before
    public void forgetEarlierTests() throws Exception {
        app.util.ClickDebounce.lastClickTime = 0;
        com.elsadex.weldevikUP.TestSupport.forgetFileProviderRoots();
    }

    /**
     * Two seconds of shadow clock before and after each click keep taps apart, and each idle runs
     * what the click posted; assertTrue fails when the view has no click listener to call.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView makes no rows until it is measured and laid out; without this getChildCount
     * is 0 and findViewHolderForAdapterPosition returns null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
    }

    @Test
    public void appPickedInTheLibrarysShareChooserIsRecorded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Job init = WeldevikUpApplication.databaseInit;
        // Up to 1000 rounds, each idling the main looper and sleeping 5 ms, so about 5 s of wall
        // time; the loop then goes on whether or not the job completed.
        for (int i = 0; i < 1000 && !init.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // A photo in the library.
        File file = com.elsadex.weldevikUP.TestSupport.writePhoto(new File(context.getFilesDir(), "shared.jpg"), Color.YELLOW);
        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = file.getPath();
        AlbumImagesEntity albumImage = new AlbumImagesEntity(null, null, null, null, null, 0L, WeldevikDatabaseClient.getAllPhotosAlbumId(), 2 | 4 | 8 | 32);
        // The saved id is not needed here, so the callback ignores it.
        WeldevikDatabaseClient.getInstance().saveWeldevikImage(
                new AlbumImageModel(albumImage, new WeldevikImageEntitiesModel(image, null, null, new ArrayList<>())), false, id -> Unit.INSTANCE);

        // The library: multiple selection, the photo, Share.
        Intent libraryIntent = ImageHistoryActivity.IntentFactory.createListViewIntent(context, null, WeldevikDatabaseClient.getAlbumIdByType(1), null, null, 108);
        ImageHistoryActivity library = Robolectric.buildActivity(ImageHistoryActivity.class, libraryIntent).setup().get();
        View root = library.listFragment.requireView();
        tap(root.findViewById(R.id.btnMenu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = popup.getContentView().findViewById(R.id.recyclerMenu);
        // The popup's list is laid out by hand so its rows exist to be read.
        layout(menu);
        View select = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.menuItemTv);
            // Rows are matched by the string resource's text; if none matches, select stays null
            // and tap throws a NullPointerException.
            if (context.getString(R.string.multiple_selection).contentEquals(title.getText())) select = menu.getChildAt(i);
        }
        tap(select);
        RecyclerView images = root.findViewById(R.id.recyclerView);
        layout(images);
        // Position 0 is the one photo this test saved.
        tap(images.findViewHolderForAdapterPosition(0).itemView);
        tap(library.layoutBinding.bottomMultiSelectionOption.btnShare);

        // Null here, when Share started nothing for a result, fails with a NullPointerException.
        Intent chooser = shadowOf(library).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The user picks an app: the chooser sends its IntentSender with the chosen component.
        // (SDK 35's createChooser files it under CHOOSER_RESULT_INTENT_SENDER.)
        IntentSender sender = null;
        // Every extra is scanned for an IntentSender, so the test does not depend on the key's
        // name; if several match, the last one wins.
        for (String key : chooser.getExtras().keySet()) {
            if (chooser.getExtras().get(key) instanceof IntentSender) sender = (IntentSender) chooser.getExtras().get(key);
        }
        Intent chosen = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.mail", "com.example.mail.Compose"));
        // The fill-in intent carries the chosen component, and the idle that follows runs the
        // delivery on the main looper.
        sender.sendIntent(context, 0, chosen, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.example.mail", AppPreferences.getInstance().preferences.getString("shareAppPackageName", null));
    }
}
