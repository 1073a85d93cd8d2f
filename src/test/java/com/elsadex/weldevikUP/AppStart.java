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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): resolves the manifest's launcher, runs it through its real
 * lifecycle under Robolectric, follows each screen that it starts and writes a PNG of each
 * screen (and of each dialog shown on it) to target/screens/; on a first run it accepts each
 * onboarding dialog and screen in turn up to the top screen, then starts the launcher once more,
 * which opens the top screen at once. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        File[] earlier = dir.listFiles((d, n) -> n.endsWith(".png"));
        if (earlier != null) for (File f : earlier) f.delete();
        // Remote Config's values (the top screen's carousel and version codes), unless the command
        // names its own file with -Dremoteconfig.values=<file>.
        if (System.getProperty(FirebaseRemoteConfig.PROPERTY) == null) {
            System.setProperty(FirebaseRemoteConfig.PROPERTY, new File("src/test/resources/remoteconfig-start.json").getPath());
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("the manifest names no launcher");
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // A first run asks for the notification permission last; granting it up front lets the
        // onboarding end as a user who allows it would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The first run: each onboarding step (screen for a result, dialog) in turn, then the
        // screen the launcher opens; a second run of the launcher then opens that screen at once.
        run(new Intent(main), dir, "1");
        run(new Intent(main), dir, "2");
    }

    /**
     * Starts the launcher, accepts each dialog it shows and each screen it starts for a result
     * (a PNG of each), until it starts a screen of its own (a PNG of that, and its dialogs).
     */
    private static void run(Intent launch, File dir, String runName) throws Exception {
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        shot(a.getWindow().getDecorView(), new File(dir, String.format("run%s-00-%s.png", runName, cls.getSimpleName())));
        System.out.println("run " + runName + ": " + cls.getName());
        // A dialog an earlier screen showed is not this run's.
        Dialog handled = ShadowDialog.getLatestDialog();
        int step = 0;
        // At most 60 s of the app's time.
        for (int t = 0; t < 600; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
            Dialog d = ShadowDialog.getLatestDialog();
            if (started != null) {
                Class<? extends Activity> nextCls = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity next = Robolectric.buildActivity(nextCls, started.intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                String name = String.format("run%s-%02d-%s", runName, ++step, nextCls.getSimpleName());
                shot(next.getWindow().getDecorView(), new File(dir, name + ".png"));
                if (started.requestCode < 0) {
                    System.out.println("  screen: " + nextCls.getName());
                    Dialog shown = ShadowDialog.getLatestDialog();
                    if (shown != null && shown != d && shown.isShowing()) {
                        shot(shown.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
                    }
                    return;
                }
                System.out.println("  for a result: " + nextCls.getName());
                View accept = find(next.getWindow().getDecorView(), "continueButton", "btnNext", "btnOk");
                if (accept == null) throw new AssertionError(nextCls.getName() + " shows no accept button");
                accept.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                shadowOf(a).receiveResult(started.intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
            } else if (d != null && d != handled && d.isShowing()) {
                handled = d;
                View root = d.getWindow().getDecorView();
                shot(root, new File(dir, String.format("run%s-%02d-dialog.png", runName, ++step)));
                System.out.println("  dialog " + step);
                View region = find(root, "europe");
                if (region != null) region.performClick();
                View accept = find(root, "btnAgree", "btnAllow", "singleBtnAllow", "btnNext", "btnOk");
                if (accept == null) throw new AssertionError("a dialog without an accept button");
                accept.performClick();
            }
        }
        throw new AssertionError("run " + runName + " stopped after step " + step);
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
