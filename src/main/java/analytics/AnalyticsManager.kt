package analytics

import android.os.Bundle
import android.util.Log
import analyticsevent.BackgroundChangeEvent
import tracking.TrackingProperties

/**
 * The app's analytics entry point. Analytics is a service this build does not rebuild: this
 * stand-in only writes each event to the log.
 */
class AnalyticsManager private constructor() {
    fun logEvent(name: String, params: Bundle, properties: TrackingProperties) {
        Log.d(TAG, "$name $params ${properties.values}")
    }

    fun logScreen(name: String) {
        Log.d(TAG, "screen $name")
    }

    fun logBackgroundChange(event: BackgroundChangeEvent) {
        Log.d(TAG, "background_change ${event.action}")
    }

    companion object {
        private const val TAG = "AnalyticsManager"
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = instance
    }
}
