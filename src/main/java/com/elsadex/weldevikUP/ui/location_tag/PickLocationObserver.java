/*
 * Lifecycle observer that, each time its owner resumes, logs a screen view named PickLocation
 * through the shared AnalyticsLogger instance.
 */
package com.elsadex.weldevikUP.ui.location_tag;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsLogger;


public final class PickLocationObserver implements DefaultLifecycleObserver {
    @Override
    public final void onResume(LifecycleOwner owner) {
        AnalyticsLogger.logScreenView(AnalyticsLogger.InstanceAccessor.get(), "PickLocation");
    }
}
