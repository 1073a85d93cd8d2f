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
 * screen (and of each dialog shown on it) to target/screens/; on a first run it accepts each
 * onboarding dialog and screen in turn. Not part of the test run.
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
        // A first run asks for the notification permission last; granting it up front lets the
        // onboarding end as a user who allows it would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        for (int step = 1; next != null && step <= 12; step++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Activity a = c.get();
            String name = String.format("%02d-%s", step, cls.getSimpleName());
            shot(a.getWindow().getDecorView(), new File(dir, name + ".png"));
            System.out.println("screen " + step + ": " + cls.getName());
            // The onboarding: accept each dialog shown in turn, and run each screen started for a
            // result (walkthrough, profile) up to its accept button, handing its result back.
            for (int k = 1; k <= 12; k++) {
                Dialog d = ShadowDialog.getLatestDialog();
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
                if (forResult != null) {
                    Activity child = Robolectric.buildActivity(Class.forName(forResult.intent.getComponent().getClassName()).asSubclass(Activity.class), forResult.intent).setup().get();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    String childName = String.format("%s-%02d-%s", name, k, child.getClass().getSimpleName());
                    shot(child.getWindow().getDecorView(), new File(dir, childName + ".png"));
                    System.out.println("  for a result: " + child.getClass().getName());
                    View accept = find(child.getWindow().getDecorView(), "continueButton", "btnNext", "btnOk");
                    if (accept == null) break;
                    accept.performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    shadowOf(a).receiveResult(forResult.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                } else if (d != null && d.isShowing()) {
                    View root = d.getWindow().getDecorView();
                    shot(root, new File(dir, String.format("%s-%02d-dialog.png", name, k)));
                    View region = find(root, "europe");
                    if (region != null) region.performClick();
                    View accept = find(root, "btnAgree", "btnAllow", "singleBtnAllow", "btnNext", "btnOk");
                    if (accept == null) break;
                    accept.performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                } else {
                    break;
                }
            }
            next = shadowOf(a).getNextStartedActivity();
        }
    }

    /** The first of the named views that is shown and enabled under root, or null. */
    private static View find(View root, String... ids) {
        for (String id : ids) {
            int res = root.getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
            View v = res == 0 ? null : root.findViewById(res);
            if (v != null && v.isShown() && v.isEnabled()) return v;
        }
        return null;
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
