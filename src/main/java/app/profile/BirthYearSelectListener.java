package app.profile;

import android.view.View;

import analytics.AnalyticsLogger;

import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;

import sg.g_2;

public final class BirthYearSelectListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        // These reads are unused; they only force class initialization.
        int initMarker = ProfileActivity.initMarker;
        g_2 lazyInstance = AnalyticsLogger.lazyInstance;
        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "ProfileBirthYearSelection");
    }
}
