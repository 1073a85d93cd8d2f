/*
 * Opens the menu activity under Robolectric and checks where each entry leads. Screens are
 * identified by class name, web pages by their URL, and dialogs by a view they contain. For
 * profile, news, region and design, the checks look at what was written to app preferences or the
 * database. The click helper moves the clock forward before each tap and idles the main looper
 * after it. Each started() call consumes one recorded activity start, so checks must follow the
 * order of the taps. Follow-on screens are built from the intents the menu or news list recorded.
 */
package com.elsadex.weldevikUP.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import androidx.recyclerview.widget.RecyclerView;

import app.album.WeldevikDatabaseClient;
import app.binding.MenuBinding2;
import app.db.dao.NotificationDao;
import app.entity.NotificationEntity;
import app.preferences.AppPreferences;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.TestSupport;
import com.elsadex.weldevikUP.ui.design.ChangeDesignActivity;
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;

/**
 * The menu, as the top screen's menu icon opens it: each entry opens its screen, page or dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Assigned by each test before any helper runs, since started, dialogOf and openProfile all
     * read it.
     */
    private MenuActivity menu;

    private void click(View entry) {
        // Every tap lands at least two seconds after the previous one by the system clock, however
        // quickly the test makes them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        entry.performClick();
        // Idling runs the work the tap posted, such as starting an activity or showing a dialog,
        // before the caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started(View entry) {
        click(entry);
        // Each call removes the intent from the shadow's queue, so successive calls see successive
        // starts; null means the tap started nothing.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Screen entries carry an explicit component and yield its class name; the how-to and FAQ
        // entries have none and yield their data URI, which is why those are compared with URL
        // strings.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Opens a dialog through the entry, checks it shows the view, and closes it again. */
    private Dialog dialogOf(View entry, int viewId) {
        click(entry);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        assertNotNull(dialog.findViewById(viewId));
        // Closing both the menu's dialogs and this one matters: if the next entry opened nothing,
        // getLatestDialog would return this dismissed dialog, and the isShowing check fails
        // instead of passing on a stale dialog.
        menu.dismissDialogs();
        dialog.dismiss();
        return dialog;
    }

    @Test
    public void eachEntryOpensItsScreen() {
        AppPreferences.getInstance().preferences.edit().putBoolean("isPrivacyPolicyAgreed", true).commit();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MenuBinding2 entries = menu.binding;

        assertEquals(NewsListingActivity.class.getName(), started(entries.txtNews));
        assertEquals(ProfileActivity.class.getName(), started(entries.txtProfile));
        assertEquals(ChangeDesignActivity.class.getName(), started(entries.txtChangeDesign));
        assertEquals(menu.getString(R.string.how_to_use_url), started(entries.txtHowToUse));
        assertEquals(menu.getString(R.string.faq_url), started(entries.txtFaq));
        dialogOf(entries.txtPrivacyPolicy, R.id.webView);
        dialogOf(entries.txtRegion, R.id.btnOk);
        Dialog oss = dialogOf(entries.txtOss, R.id.webView);
        // The open-source notices come from a page bundled in the app's assets, not from the web.
        assertEquals("file:///android_asset/OSS/OSS.html",
                shadowOf((android.webkit.WebView) oss.findViewById(R.id.webView)).getLastLoadedUrl());
        // the entry is named after the dialog it opens
        Dialog terms = dialogOf(entries.txtPrivacySettings, R.id.btnAgree);
        assertEquals(((TextView) terms.findViewById(R.id.txtTitle)).getText(), entries.txtPrivacySettings.getText());
        dialogOf(entries.txtBackupRestore, R.id.btnBackup);

        // The back arrow finishes the menu rather than starting another screen.
        click(entries.imgBack);
        assertTrue(menu.isFinishing());
    }

    private ProfileActivity openProfile() {
        click(menu.binding.txtProfile);
        // The profile screen is built from the exact intent the menu recorded, so it receives
        // whatever extras the menu added.
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileSavedFromTheMenuIsReadBackAndChosenAgain() throws Exception {
        AppPreferences.getInstance().preferences.edit().putBoolean("isPrivacyPolicyAgreed", true).commit();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ProfileActivity profile = openProfile();
        TestSupport.choose(profile.binding.genderSpinner, "Other");
        TestSupport.choose(profile.binding.birthMonthSpinner, "May");
        TestSupport.choose(profile.binding.birthYearSpinner, "1985");
        click(profile.binding.btnOk);

        // opened again, it shows the stored profile, and each choice can be made again
        ProfileActivity again = openProfile();
        // Reopening shows the stored choices by their labels, e.g. "Other", "May", "1985".
        assertEquals("Other", again.binding.genderSpinner.getText().toString());
        assertEquals("May", again.binding.birthMonthSpinner.getText().toString());
        assertEquals("1985", again.binding.birthYearSpinner.getText().toString());
        TestSupport.shot(again.getWindow().getDecorView(), "profile-from-menu.png");
        TestSupport.choose(again.binding.genderSpinner, "Male");
        TestSupport.choose(again.binding.birthMonthSpinner, "June");
        TestSupport.choose(again.binding.birthYearSpinner, "1986");
        click(again.binding.btnOk);
        // Stored values are codes, not labels: choosing "Male" stores "male", and "June" stores
        // month number "6", while the year stays "1986".
        assertEquals("male", AppPreferences.getInstance().getProfileGender());
        assertEquals("6", AppPreferences.getInstance().getProfileBirthMonth());
        assertEquals("1986", AppPreferences.getInstance().getProfileBirthYear());
    }

    @Test
    public void newsOpenedFromTheListIsMarkedRead() throws Exception {
        // Waits for the database to finish initialising so the insert below does not run before it
        // is ready.
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        NotificationDao news = WeldevikDatabaseClient.get().weldevikDataBase.notificationDao();
        WeldevikDatabaseClient.get().insertNotification(new NotificationEntity(0, "2026-12-01", "Winter sale",
                "Films at half price", null, "info", null, null, false, "m-9"));
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The single inserted notification makes the unread marker visible when the menu starts.
        assertEquals(View.VISIBLE, menu.binding.imgUnreadNotification.getVisibility());

        click(menu.binding.txtNews);
        NewsListingActivity list = Robolectric.buildActivity(NewsListingActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView items = list.binding.recyclerView;
        // Without a measure and layout pass the RecyclerView has no child views and
        // findViewHolderForAdapterPosition(0) returns null; 1080 by 1920 leaves room for the first
        // row.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        assertEquals("Winter sale", detail.binding.textTitle.getText().toString());
        // Opening the detail marks the notification read, so the unread count drops from 1 to 0.
        assertEquals(0, news.countUnread());
        // The list's back arrow closes it.
        list.binding.iconView.performClick();
        assertTrue(list.isFinishing());
        // A freshly built menu reads the unread state again, so its marker is now hidden.
        MenuActivity back = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(View.GONE, back.binding.imgUnreadNotification.getVisibility());
    }

    @Test
    public void regionChosenFromTheMenuIsKept() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        click(menu.binding.txtRegion);
        Dialog region = ShadowDialog.getLatestDialog();
        region.findViewById(R.id.europe).performClick();
        click(region.findViewById(R.id.btnOk));

        // Picking the Europe option and confirming stores Region.EU and closes the dialog.
        assertEquals(app.film.Region.EU, AppPreferences.getInstance().getCurrentAppRegion());
        assertTrue(!region.isShowing());
    }

    @Test
    public void classicDesignChosenIsKept() {
        // UI mode is 1 before any choice; picking classic and confirming stores 2 and closes the
        // design screen.
        assertEquals(1, AppPreferences.getInstance().getUiMode());
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        click(menu.binding.txtChangeDesign);
        ChangeDesignActivity design = Robolectric.buildActivity(ChangeDesignActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        click(design.binding.btnClassicMode);
        click(design.binding.btnOk);

        assertEquals(2, AppPreferences.getInstance().getUiMode());
        assertTrue(design.isFinishing());
    }
}
