/*
 * Robolectric tests broadcast the com.google.android.c2dm.intent.RECEIVE action to the app's
 * receivers, with the app's process set to background or foreground through the shadow
 * ActivityManager. Each test then compares the size of the notification table before and after.
 * appInForeground installs a single running process for the app's package, and message builds a
 * broadcast with a redirect_url but no event_url. Counts are taken relative to the starting size,
 * so rows left by other work in the same database do not affect the result.
 */
package com.elsadex.weldevikUP.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.album.WeldevikDatabaseClient;
import app.entity.NotificationEntity;

/**
 * Push news as the system hands it to the app's manifest receivers: a message received while the
 * app is in the background is stored for the news list,
 */
@RunWith(RobolectricTestRunner.class)
public class PushNewsTest {

    /** Makes the app's process foreground or not, as NotificationReceiver checks. */
    private static void appInForeground(Context context, boolean foreground) {
        // The process is described by its package name both as processName and as the single entry
        // of pkgList, so a check by either one finds it.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = context.getPackageName();
        info.pkgList = new String[] {context.getPackageName()};
        // IMPORTANCE_CACHED stands for the background case and IMPORTANCE_FOREGROUND for the
        // foreground case.
        info.importance = foreground
                ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // setProcesses replaces the whole running-process list, so this entry is the only one a
        // check can see.
        shadowOf(am).setProcesses(Collections.singletonList(info));
    }

    private static Intent message(String id, String title) {
        // The notification extras use the gcm.notification prefix, and redirect_url is the only
        // URL the message carries.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", id)
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", "New film in stock")
                .putExtra("redirect_url", "https://example.invalid/news");
    }

    private static ArrayList<?> storedNotifications() {
        return WeldevikDatabaseClient.getInstance().weldevikDataBase.notificationDao().getAll();
    }

    @Test
    public void backgroundMessageIsStoredForTheNewsList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        appInForeground(context, false);
        // The count is taken before sending, so the assertion measures only what this broadcast
        // adds.
        int before = storedNotifications().size();

        context.sendBroadcast(message("m-1", "Spring sale"));
        // Robolectric delivers broadcasts through the main looper, so it must be idled before the
        // receiver has run.
        ShadowLooper.idleMainLooper();

        ArrayList<?> stored = storedNotifications();
        assertEquals(before + 1, stored.size());
        // The newest row is taken to be the last one in getAll's order.
        NotificationEntity entity = (NotificationEntity) stored.get(stored.size() - 1);
        assertEquals("m-1", entity.messageId);
        assertEquals("Spring sale", entity.title);
        assertEquals("New film in stock", entity.content);
        // event_url is absent, so the redirect URL stands in for it.
        assertEquals("https://example.invalid/news", entity.eventUrl);
    }

    @Test
    public void foregroundMessageIsLeftToTheMessagingService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        appInForeground(context, true);
        int before = storedNotifications().size();

        context.sendBroadcast(message("m-2", "Not stored here"));
        ShadowLooper.idleMainLooper();

        // An unchanged count shows that the receiver stored nothing while the app was in the
        // foreground.
        assertEquals(before, storedNotifications().size());
    }
}
