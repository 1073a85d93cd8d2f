package tasks

import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity

/**
 * Task [id] 8 of the history background editor: puts the saved gradient colour (hue 0-360,
 * saturation and brightness 0-100) back on the sliders, keeps it as the colour the gradient
 * editor starts from, and shows it.
 */
class ColorRestoreRunnable(
    private val id: Int,
    private val activity: EditImageHistoryBackgroundActivity,
    private val details: EditBackgroundBase.ColorModeGradientDetails?
) : Runnable {
    override fun run() {
        val saved = details ?: return
        val adjustments = activity.colorAdjustments
        adjustments.initialHue = (saved.hue ?: 0).toFloat()
        adjustments.initialSaturation = (saved.saturation ?: 0).toFloat()
        adjustments.initialBrightness = (saved.brightness ?: 0).toFloat()
        activity.setAdjustmentProgress(saved.hue ?: 0, saved.saturation ?: 0, saved.brightness ?: 0)
        activity.updateColorFromSliders(true)
        adjustments.initialColor = adjustments.color
        adjustments.pickedColor = adjustments.color
    }
}
