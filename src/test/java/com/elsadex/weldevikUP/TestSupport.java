package com.elsadex.weldevikUP;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsadex.weldevikUP.ui.menu.profile.SpinnerTextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.Job;

import org.robolectric.shadows.ShadowLooper;

/**
 * What several tests share: the app's one-per-JVM state they reset, its start-up they wait for,
 * screen PNGs, test photos, finding a menu row by its text, and a choice in a profile spinner.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Remote Config is one object per JVM: forgets the values an earlier test fetched, so the next
     * fetch reads this test's file.
     */
    public static void forgetRemoteConfigValues() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        java.lang.reflect.Field fetched = FirebaseRemoteConfig.class.getDeclaredField("fetched");
        fetched.setAccessible(true);
        fetched.set(config, null);
        java.lang.reflect.Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        ((java.util.Map<?, ?>) active.get(config)).clear();
    }

    /**
     * FileProvider keeps each authority's roots in a static map for the JVM, while each test has
     * its own files folders: forgets them, so this test's folders are found.
     */
    public static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Lets the start-up steps that WeldevikUpApplication launched on the database finish. */
    public static void awaitDatabaseInit() throws InterruptedException {
        Job init = WeldevikUpApplication.databaseInit;
        for (int i = 0; i < 1000 && !init.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(init.isCompleted());
    }

    /** Writes a PNG of the view to target/screens/ under the given file name. */
    public static void shot(View v, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File(dir, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** True when the view, or a view under it, shows the text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the spinner as a finger does (it opens its list only when clickable) and picks the row showing text. */
    public static void choose(SpinnerTextView<?> spinner, String text) {
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertTrue("the list did not open", spinner.popupWindow.isShowing());
        for (int i = 0; i < spinner.recyclerView.getChildCount(); i++) {
            TextView row = spinner.recyclerView.getChildAt(i).findViewById(com.elsadex.instaxup.R.id.text);
            if (text.contentEquals(row.getText())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Writes a small photo of one colour to the file (PNG for a .png name, else JPEG) and returns it. */
    public static File writePhoto(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (file.getName().endsWith(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file;
    }
}
