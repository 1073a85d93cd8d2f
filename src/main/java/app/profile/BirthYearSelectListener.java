/*
 * Click listener that records the user property "ProfileBirthYearSelection" on the analytics
 * logger's shared instance each time its view is tapped.
 */
package app.profile;

import android.view.View;

import analytics.AnalyticsLogger;

import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;

import kotlin.Lazy;

public final class BirthYearSelectListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        // These reads are unused; they only force class initialization.
        int initMarker = ProfileActivity.DEFAULT_FLAG;
        Lazy lazyInstance = AnalyticsLogger.lazyInstance;
        // The clicked view is ignored, so every click sends the same property name.
        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "ProfileBirthYearSelection");
    }
}
