/*
 * Receives the file a calendar screenshot was saved to and builds a share intent for it, passing
 * the calendar source label and the calendar album id. It then starts the share activity with a
 * shared-element transition from the calendar's view pager.
 */
package app.calendar.jobs;

import android.content.Intent;

import android.view.View;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.album.WeldevikDatabaseClient;
import app.utils.ShareIntentFactory;

import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;

import databinding.ActivityCalendarBinding;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenshotSaveCallback extends Lambda implements Function1 {

    public final CalendarActivity calendarActivity;

    public ScreenshotSaveCallback(CalendarActivity activity) {
        super(1);
        calendarActivity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        File it = (File) p1;
        Intrinsics.checkNotNullParameter(it, "screenShotSaveFile");
        CalendarActivity activity = calendarActivity;
        activity.getClass();
        // Sets the pending transition to no enter animation and the platform fade-out on exit.
        activity.overridePendingTransition(0, android.R.anim.fade_out);
        Intent shareIntent = ShareIntentFactory.createShareIntent(
                it,
                activity,
                0,
                "calendar",
                "",
                WeldevikDatabaseClient.getCalendarAlbumId()
        );
        ActivityCalendarBinding layoutBinding = activity.layoutBinding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        // The view pager becomes the shared element named shareImageTransition, so the started
        // activity can animate a view with that transition name from it. A null layoutBinding
        // throws before anything starts.
        View contentLayout = layoutBinding.viewPager;
        activity.startActivity(shareIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair[]{
                new Pair<>(contentLayout, "shareImageTransition")
        }).toBundle());
        return Unit.INSTANCE;
    }
}
