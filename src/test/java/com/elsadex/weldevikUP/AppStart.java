package com.elsadex.weldevikUP;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): resolves the manifest's launcher, runs it through its real
 * lifecycle under Robolectric, follows each screen that it starts and writes a PNG of each
 * screen (and of each dialog shown on it) to target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // Remote Config's values (the top screen's carousel and version codes), unless the command
        // names its own file with -Dremoteconfig.values=<file>.
        if (System.getProperty(FirebaseRemoteConfig.PROPERTY) == null) {
            System.setProperty(FirebaseRemoteConfig.PROPERTY, new File("src/test/resources/remoteconfig-start.json").getPath());
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("the manifest names no launcher");
        Intent next = main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        for (int step = 1; next != null && step <= 12; step++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Activity a = c.get();
            String name = String.format("%02d-%s", step, cls.getSimpleName());
            shot(a.getWindow().getDecorView(), new File(dir, name + ".png"));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) shot(d.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
            System.out.println("screen " + step + ": " + cls.getName());
            next = shadowOf(a).getNextStartedActivity();
        }
    }

    private static void shot(View v, File out) throws Exception {
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
