/*
 * Turns each card-detection result into a CardDetectorUpdater built from the activity, the corner
 * points and the detected flag.
 */
package com.elsadex.weldevikUP.ui.scanner

import app.film.FilmType
import app.scanner.actions.CardDetectorUpdater
import com.elsadex.weldevikUP.util.wrapper.Points

// Card-detection callback → updates card-detection UI
internal class CardDetectionCallback(
    private val activity: BelleNorActivity
) : Function3<Boolean, Points, FilmType, Unit> {
    override fun invoke(isDetected: Boolean, points: Points, type: FilmType) {
        // Posted through runOnUiThread so that the updater touches views only on the UI thread.
        activity.runOnUiThread(
            CardDetectorUpdater(
                activity,
                points,
                isDetected
            )
        )
    }
}
