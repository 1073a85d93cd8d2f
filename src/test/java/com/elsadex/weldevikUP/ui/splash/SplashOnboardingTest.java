/*
 * Drives SplashActivity through its first-run onboarding with shared static helpers, which
 * SplashLinkageTest reuses. The helpers launch the splash, poll the main looper for the next
 * started screen or the next shown dialog, click views by their id names, and hand results back to
 * the splash as the framework would. Each test seeds AppPreferences' SharedPreferences to choose
 * where the flow starts. It then answers each step in order and reads the stored flags and answers
 * afterwards. The splash's state lives in those preferences, so a second launch in the same test
 * sees what the first run stored.
 */
package com.elsadex.weldevikUP.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import app.film.Region;
import app.preferences.AppPreferences;

import binding.ProfileBinding;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.TestSupport;
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.elsadex.weldevikUP.ui.walkthrough.InitialWalkThroughVideoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher's first run: walkthrough, Terms of Use, region, privacy intro and policy, profile,
 * notification dialog, then the top screen; what each answer stores, and what a later run does
 * with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashOnboardingTest {

    /**
     * setup() moves the activity through create, start and resume, so its onboarding logic begins
     * before this returns.
     */
    static SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * This is the same SharedPreferences instance the app reads, so edits made here before launch
     * decide which steps the splash shows.
     */
    static SharedPreferences prefs() {
        return AppPreferences.Companion.getInstance().preferences;
    }

    /** Prefs as after an onboarding done on an earlier run, under Terms of Use version termsVersion. */
    static void onboardingDone(int termsVersion) {
        // Marks every step as seen and stamps the accepted terms version; with 0 the splash treats
        // the terms as new and shows them again, after which 1 is stored.
        prefs().edit().putBoolean("isWalkthroughShown", true).putBoolean("isTermsOfUseShown", true)
                .putInt("termsOfServiceVersion", termsVersion).putInt("privacyPolicyVersion", 3)
                .putBoolean("isRegionSettingsShown", true).putBoolean("isPrivacyPolicyShown", true)
                .putBoolean("isProfileShown", true).putBoolean("isNotificationShown", true).apply();
    }

    /**
     * The next screen the splash starts, within 20 s of the app's time; real time passes too, for
     * the database's start-up steps on their own thread (until they end, the splash waits).
     */
    static IntentForResult nextStarted(Activity splash) {
        // 200 rounds of 100 ms give 20 s of app time, and the 50 ms sleeps add about 10 s of real
        // time for the database thread.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
            if (started != null) return started;
            // The InterruptedException is wrapped in an AssertionError so that callers need no
            // throws clause.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the splash started no screen");
    }

    /** The next dialog shown after previous, within 5 s of the app's time. */
    static Dialog nextDialog(Dialog previous) {
        // 50 rounds of 100 ms give 5 s of app time; unlike nextStarted, this loop has no real
        // sleep.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            // Skipping the previous dialog and any hidden one means a step's dialog is returned
            // only once; a null previous accepts the first showing dialog.
            if (d != null && d != previous && d.isShowing()) return d;
        }
        throw new AssertionError("no dialog shown");
    }

    static void click(Dialog dialog, String id) {
        View root = dialog.getWindow().getDecorView();
        // The id name is resolved in the app's package, so a misspelt name yields no view and the
        // assertion reports that name.
        View v = root.findViewById(root.getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
        assertNotNull("the dialog has no " + id, v);
        v.performClick();
    }

    /** Runs the screen the splash started for a result, presses its button and hands the result back. */
    static void answer(Activity splash, IntentForResult started, Class<? extends Activity> expected, String button) {
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // Robolectric records a negative request code for a plain startActivity, so this catches a
        // screen that was started without asking for a result.
        assertTrue("not started for a result", started.requestCode >= 0);
        Activity screen = Robolectric.buildActivity(expected, started.intent).setup().get();
        // Idling lets the new screen's posted set-up finish before the button is looked up; the
        // second idle runs the click's posted work before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(screen.getResources().getIdentifier(button, "id", screen.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The splash only moves on when it gets the result back, so this call plays the
        // framework's part of delivering it.
        shadowOf(splash).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Terms of Use, then the region dialog with the given radio button, as on a first run. */
    static Dialog acceptTermsAndPickRegion(String regionRadio) {
        // Passing the dialog that is current at the time means only a dialog shown after this call
        // counts as the terms dialog.
        Dialog terms = nextDialog(ShadowDialog.getLatestDialog());
        click(terms, "btnAgree");
        Dialog region = nextDialog(terms);
        click(region, regionRadio);
        click(region, "btnNext");
        // The region dialog is returned so that callers can wait for whatever is shown after it.
        return region;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void acceptingEachStepReachesTheTopScreenAndALaterRunGoesThereAtOnce() throws Exception {
        // The permission is granted up front, unlike
        // denyingTheNotificationPermissionStillOpensTheTopScreen, which grants nothing and sees
        // the splash ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = launch(launcherIntent());

        // The walkthrough is the first screen a fresh install starts, and its result is handed
        // back through answer.
        answer(splash, nextStarted(splash), InitialWalkThroughVideoActivity.class, "continueButton");
        Dialog region = acceptTermsAndPickRegion("europe");
        Dialog intro = nextDialog(region);
        click(intro, "btnNext");
        Dialog policy = nextDialog(intro);
        click(policy, "btnAllow");
        // The profile: each choice made, then made again (the list reopens), saved by Next.
        IntentForResult toProfile = nextStarted(splash);
        // The profile is built by hand rather than through answer, because its choices must be
        // made before Next is pressed.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toProfile.intent).setup().get();
        ProfileBinding p = profile.binding;
        TestSupport.choose(p.genderSpinner, "Male");
        TestSupport.choose(p.genderSpinner, "Female");
        TestSupport.choose(p.birthMonthSpinner, "January");
        TestSupport.choose(p.birthMonthSpinner, "March");
        TestSupport.choose(p.birthYearSpinner, "1990");
        TestSupport.choose(p.birthYearSpinner, "1991");
        // Models are clicked at positions 0, 1, then 0 again, idling after each so the adapter's
        // updates land before the next view holder is looked up.
        for (int model : new int[] {0, 1, 0}) {
            p.cameraModelsRecyclerView.findViewHolderForAdapterPosition(model).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // on the default screen the birth row lies above the models' text, and the list ends above Next
        int[] year = new int[2];
        int[] text = new int[2];
        // The bottom of the year spinner is its top y plus its height: a spinner at 400 with
        // height 120 ends at 520, which must not pass the text's top.
        p.birthYearSpinner.getLocationInWindow(year);
        profile.findViewById(R.id.txtYourModelPleaseSelect).getLocationInWindow(text);
        assertTrue(year[1] + p.birthYearSpinner.getHeight() <= text[1]);
        assertTrue(p.cameraModelsRecyclerView.getBottom() <= p.bottomLayoutWithOneButton.getTop());
        TestSupport.shot(profile.getWindow().getDecorView(), "profile-first-run.png");
        p.btnNext.performClick();
        // The result is handed back directly, since the profile screen was not run through answer.
        shadowOf(splash).receiveResult(toProfile.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        // The profile is a screen, not a dialog, so the policy dialog is still the one to skip.
        Dialog notification = nextDialog(policy);
        click(notification, "btnOk");

        IntentForResult top = nextStarted(splash);
        assertEquals(TopScreenActivity.class.getName(), top.intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The accepted versions and answers, which a later run reads.
        assertEquals(1, prefs().getInt("termsOfServiceVersion", 0));
        assertEquals(3, prefs().getInt("privacyPolicyVersion", 0));
        assertEquals(Region.EU, AppPreferences.Companion.getInstance().getCurrentAppRegion());
        assertTrue(AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed());
        assertTrue(AppPreferences.Companion.getInstance().isProfileShown());
        // Only the second choice of each pair is stored: "female" in lower case, March as "3", and
        // 1991.
        assertEquals("female", prefs().getString("profileGender", null));
        assertEquals("3", prefs().getString("profileBirthMonth", null));
        assertEquals("1991", prefs().getString("profileBirthYear", null));
        // The stored owned_cameras value must begin with "01" after the three model clicks.
        assertTrue(AppPreferences.Companion.getInstance().getDeviceLogProperty().get("owned_cameras").startsWith("01"));
        assertTrue(AppPreferences.Companion.getInstance().isNotificationShown());

        // A later run shows nothing and opens the top screen.
        SplashActivity again = launch(launcherIntent());
        // The second launch reads the preferences the first run wrote, so it must go straight to
        // the top screen.
        IntentForResult next = nextStarted(again);
        assertEquals(TopScreenActivity.class.getName(), next.intent.getComponent().getClassName());
        // The latest dialog is still the first run's notification dialog, which shows that the
        // second launch opened no dialog.
        assertSame(notification, ShadowDialog.getLatestDialog());
        // Three more seconds of app time would reveal a second, delayed start of the top screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("the top screen was started twice", shadowOf(again).getNextStartedActivityForResult());
    }

    @Test
    public void decliningThePrivacyPolicySkipsTheProfileScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The walkthrough and the current Terms of Use were seen on an earlier run.
        prefs().edit().putBoolean("isWalkthroughShown", true).putBoolean("isTermsOfUseShown", true)
                .putInt("termsOfServiceVersion", 1).apply();
        SplashActivity splash = launch(launcherIntent());

        Dialog region = nextDialog(ShadowDialog.getLatestDialog());
        click(region, "us");
        click(region, "btnNext");
        Dialog intro = nextDialog(region);
        click(intro, "btnNext");
        Dialog policy = nextDialog(intro);
        // Declining is the only difference from the first test's path, and no profile screen
        // follows it.
        click(policy, "btnDoNotAllow");
        Dialog notification = nextDialog(policy);
        click(notification, "btnOk");

        IntentForResult top = nextStarted(splash);
        assertEquals(TopScreenActivity.class.getName(), top.intent.getComponent().getClassName());
        assertFalse(AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed());
        // The default of true means the test passes only if false was actually stored.
        assertFalse(prefs().getBoolean("isPrivacyPolicyAllowClicked", true));
        assertTrue(AppPreferences.Companion.getInstance().isPrivacyPolicyShown());
        // The profile step counts as done without its screen.
        assertTrue(AppPreferences.Companion.getInstance().isProfileShown());
        assertEquals(Region.US, AppPreferences.Companion.getInstance().getCurrentAppRegion());
    }

    @Test
    public void newTermsOfUseAreShownAgainOnALaterRun() {
        // Everything is done except that version 0 is stored, so the splash shows only the terms
        // dialog before the top screen.
        onboardingDone(0);
        SplashActivity splash = launch(launcherIntent());

        Dialog terms = nextDialog(ShadowDialog.getLatestDialog());
        click(terms, "btnAgree");

        IntentForResult top = nextStarted(splash);
        assertEquals(TopScreenActivity.class.getName(), top.intent.getComponent().getClassName());
        assertEquals(1, prefs().getInt("termsOfServiceVersion", 0));
    }

    @Test
    public void denyingTheNotificationPermissionStillOpensTheTopScreen() {
        onboardingDone(1);
        // Only the notification step is left open, and the permission is not granted in this test.
        prefs().edit().putBoolean("isNotificationShown", false).apply();
        SplashActivity splash = launch(launcherIntent());

        // Pressing OK on the notification dialog is what makes the splash request
        // POST_NOTIFICATIONS, which the idle lets happen.
        click(nextDialog(ShadowDialog.getLatestDialog()), "btnOk");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("the permission was not asked for", asked);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // The denial is delivered by calling the callback directly, as the system would after the
        // user refuses.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});

        IntentForResult top = nextStarted(splash);
        assertEquals(TopScreenActivity.class.getName(), top.intent.getComponent().getClassName());
        // The step counts as done even though permission was refused, so a later run will not ask
        // again.
        assertTrue(AppPreferences.Companion.getInstance().isNotificationShown());
    }
}
