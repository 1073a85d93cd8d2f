package com.elsadex.weldevikUP.ui.location_tag;

import androidx.lifecycle.d_2;
import androidx.lifecycle.o_2;

import analytics.AnalyticsLogger;

import settings.AppSettingsCompanion;

/**
 * Logs a "PickLocation" screen view to analytics each time b is called for the lifecycle owner.
 */
public final class PickLocationObserver implements d_2 {
    @Override
    public final void b(o_2 owner) {
        AppSettingsCompanion appSettingsCompanion = AnalyticsLogger.lazyInstance;
        AnalyticsLogger.logScreen(AnalyticsLogger.InstanceAccessor.get(), "PickLocation");
    }
}
