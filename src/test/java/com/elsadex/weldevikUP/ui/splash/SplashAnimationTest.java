/*
 * Plays the splash APNG once in an ImageView of a real activity and checks two things: that a
 * drawable was set and that the end callback ran exactly once. The main looper's virtual clock is
 * advanced by two seconds, so the animation's posted frames run without real waiting.
 */
package com.elsadex.weldevikUP.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.util.APNGUtils;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash animation: the APNG shows on the view and, played once, reports its end once. */
@RunWith(RobolectricTestRunner.class)
public class SplashAnimationTest {

    @Test
    public void playOnceShowsTheImageAndReportsTheEndOnce() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ImageView view = new ImageView(activity);
        AtomicInteger ended = new AtomicInteger();
        // The lambda counts how many times the end is reported. It returns Unit.INSTANCE because
        // the callback is a Kotlin function type.
        APNGUtils.loadAPNG(activity, R.raw.icon_splash_animation, view, true, activity, () -> {
            ended.incrementAndGet();
            return Unit.INSTANCE;
        });
        // Robolectric's paused main looper runs only the work due within these two seconds of app
        // time, so the animation must finish inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(view.getDrawable());
        // Exactly one means the end was reported and was not repeated.
        assertEquals(1, ended.get());
    }
}
