/*
 * Robolectric tests follow a push message from delivery to the screens that show it. The first
 * test writes a Remote Config file and serves a PNG on a loopback HTTP server. It then opens the
 * top screen and hands a messaging-event intent to the service the manifest resolves. Next it
 * polls the notification manager and the database, checks the badge, the notification's channel
 * and picture and the news list, and follows the notification's content intent through the splash.
 * The second test opens the splash with a message ID that was never stored and expects the news
 * list. The server field links serveImage to the @After method, which stops the server and clears
 * the config property each test sets.
 */
package com.elsadex.weldevikUP.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.album.WeldevikDatabaseClient;
import app.entity.NotificationEntity;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.elsadex.weldevikUP.util.firebase_message.FirebaseMessageReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * A push message delivered to the app's messaging service: it is stored, lights the top screen's
 * badge, shows in the news list, and its notification opens the splash, which opens the news.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Set only by serveImage, so it is null in a test that serves nothing, which is why stop
     * checks it.
     */
    private HttpServer server;

    /**
     * Remote Config is one object per JVM: each test starts with none of the values an earlier
     * test fetched, so the top screen's fetch reads this test's file.
     */
    @org.junit.Before
    public void forgetFetchedValues() throws Exception {
        // Runs before every test, so no screen opened in the test can see a value cached by an
        // earlier test.
        com.elsadex.weldevikUP.TestSupport.forgetRemoteConfigValues();
    }

    @After
    public void stop() {
        // stop(0) closes the server without waiting for exchanges in progress.
        if (server != null) server.stop(0);
        // The property holds a path to this test's temp file, so it is cleared to keep that path
        // from leaking into later tests.
        System.clearProperty(FirebaseRemoteConfig.PROPERTY);
    }

    /** Serves one PNG on this machine, as the message's image URL names it. */
    private String serveImage() throws Exception {
        // The 40 by 30 size is what lets the test recognise this picture later: the notification's
        // bitmap is checked for width 40.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 makes the system choose a free port on the loopback address, and a backlog of 0
        // leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/news.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // A fixed length of body.length is sent before the body, and try-with-resources closes
            // the stream, which ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The chosen port is read back from the bound address, because it is only known after
        // create.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/news.png";
    }

    /** A returning user: the onboarding was done on an earlier start. */
    private static void onboardingDone() {
        // commit writes synchronously, unlike apply, so the flags are in place before the next
        // line builds any screen.
        AppPreferences.getInstance().preferences.edit()
                .putBoolean("isWalkthroughShown", true)
                .putInt("privacyPolicyVersion", 3)
                .putInt("termsOfServiceVersion", 1)
                .putBoolean("isTermsOfUseShown", true)
                .putBoolean("isRegionSettingsShown", true)
                .putBoolean("isPrivacyShown", true)
                .putBoolean("isPrivacyPolicyShown", true)
                .putBoolean("isPrivacyPolicyAllowClicked", true)
                .putBoolean("isProfileShown", true)
                .putBoolean("isNotificationShown", true)
                .commit();
    }

    @Test
    public void deliveredMessageIsStoredListedBadgedAndItsNotificationOpensTheNews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The database is made ready before the top screen, the service or the DAO queries below
        // touch it.
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        onboardingDone();
        // The config maps top_screen_carousel_data to an empty en_US list, so the top screen has
        // no carousel items to load; deleteOnExit removes the file when the JVM ends.
        File config = File.createTempFile("remoteconfig", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), "{\"top_screen_carousel_data\":{\"en_US\":[]}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.PROPERTY, config.getPath());
        String imageUrl = serveImage();

        // setup runs create, start and resume; the idle that follows runs the work those posted,
        // so the badge shows the state of the store before any push arrives.
        TopScreenActivity top = Robolectric.buildActivity(TopScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View badge = top.layoutBinding.imgUnreadNotification;
        // This precondition makes the later VISIBLE check meaningful: the badge changes only
        // because of the push.
        assertEquals(View.GONE, badge.getVisibility());

        // The push arrives as Firebase hands it to the manifest's messaging service.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName())
                .putExtra("google.message_id", "0:news-1")
                .putExtra("gcm.notification.title", "Winter film")
                .putExtra("gcm.notification.body", "A new film is out")
                .putExtra("gcm.notification.image", imageUrl)
                .putExtra("event_url", "https://example.invalid/winter")
                .putExtra("button_title", "Read more");
        // The test confirms the manifest routes the action to FirebaseMessageReceiver, so it
        // drives the same service the system would pick.
        assertEquals(FirebaseMessageReceiver.class.getName(),
                context.getPackageManager().resolveService(push, 0).serviceInfo.name);
        // create followed by startCommand(flags 0, startId 1) hands the intent to the service in
        // the same order the platform uses.
        Robolectric.buildService(FirebaseMessageReceiver.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 1000 × 10 ms, about 10 seconds, because the notification is posted off
        // the main thread after its image is fetched; the loop stops as soon as one notification
        // exists.
        for (int i = 0; i < 1000 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Runs any main-thread work the service queued while the test thread was sleeping.
        shadowOf(Looper.getMainLooper()).idle();

        // The row is looked up by the google.message_id extra, which must be stored as the
        // message's key.
        NotificationEntity stored = WeldevikDatabaseClient.getInstance().weldevikDataBase.notificationDao().findByMessageId("0:news-1");
        assertEquals("Winter film", stored.title);
        assertEquals("A new film is out", stored.content);
        assertEquals("https://example.invalid/winter", stored.eventUrl);
        // The badge follows the message's event, which reaches the main thread on its own time.
        for (int i = 0; i < 300 && badge.getVisibility() != View.VISIBLE; i++) {
            // Each of up to 300 rounds advances the main looper's clock by 50 ms and sleeps 10 ms
            // of real time for background threads. That gives at most 15 simulated seconds and
            // about 3 real seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, badge.getVisibility());

        // The notification, on the channel it names, with the picture fetched from the URL.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("weldevikUp", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("weldevikUp"));
        assertEquals("Winter film", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        // A width of 40 matches the served 40 by 30 PNG, so the picture came from the URL.
        assertEquals(40, picture.getWidth());

        // The news list shows it.
        NewsListingActivity list = Robolectric.buildActivity(NewsListingActivity.class).setup().get();
        RecyclerView news = list.binding.recyclerView;
        // Measuring and laying out at a fixed 1080 by 2000 makes the RecyclerView bind its rows;
        // without it getChildAt(0) would have no child to return.
        news.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 1080, 2000);
        // Exactly one item means the list holds only this message, since no other notification was
        // stored in the test.
        assertEquals(1, news.getAdapter().getItemCount());
        assertTrue(textShown(news.getChildAt(0), "Winter film"));
        // Clicking the row starts the detail screen with the stored entity as a Serializable extra
        // under NOTIFICATION_DATA.
        news.getChildAt(0).performClick();
        Intent fromList = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), fromList.getComponent().getClassName());
        assertEquals("0:news-1", ((NotificationEntity) fromList.getSerializableExtra("NOTIFICATION_DATA")).messageId);

        // Tapping the notification opens the splash, which opens the news.
        PendingIntent tap = notification.contentIntent;
        // getSavedIntent reads the intent wrapped in the PendingIntent without sending it, so the
        // splash is built from the very intent a tap would deliver.
        Intent opened = shadowOf(tap).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        // Five seconds of main-looper time let the splash's delayed routing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The splash's routing opens the stored message's news, and nothing else.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // A second null proves that the splash started no other activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        assertEquals("Winter film", detail.binding.textTitle.getText().toString());
        // The button text is the push's button_title extra, carried through storage into the
        // detail screen.
        assertEquals("Read more", detail.binding.continueButton.getText().toString());
        // Read now: the badge count falls to none.
        assertEquals(0, WeldevikDatabaseClient.getInstance().getWeldevikImageCount());
    }

    @Test
    public void notificationOfAMessageNotStoredOpensTheNewsList() throws Exception {
        // This test opens no top screen and delivers no push; it only needs the database ready and
        // onboarding marked done.
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        onboardingDone();
        // Only google.message_id is set, and no row has this ID, so the splash has no stored
        // message to open.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("google.message_id", "0:never-stored");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(NewsListingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Searches depth first: a TextView matches when its text equals the given string exactly, and
     * a ViewGroup matches when any descendant does. Any other view does not match. For a row laid
     * out as a LinearLayout holding TextViews "Winter film" and a date, the search returns true at
     * the first child.
     */
    private static boolean textShown(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textShown(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
