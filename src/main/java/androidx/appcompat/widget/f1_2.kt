/*
 * Runs once and attaches a listener to every editing slider of the history background screen. Each
 * listener writes the new value into the activity's colorAdjustments (and, for colours,
 * imageAdjustState), updates the preview and sets hasUnsavedChanges. The gradient's hue,
 * saturation and brightness bars instead call updateColorFromSliders. listen passes on only
 * changes the user makes, so setting a slider's progress from code changes no state.
 */
package androidx.appcompat.widget

import android.widget.SeekBar
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity
import utils.ColorFilterFactory

/**
 * R8 lambda class of the history background editor (kind 8, posted 100 ms after onCreate): joins
 * the photo's transform, correction and blur sliders and the gradient's HSV sliders to the
 * preview. Only changes made by the user count as edits.
 */
class f1_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // 8 is the only kind handled; any other kind throws.
            8 -> {
                val activity = target as EditImageHistoryBackgroundActivity
                val edit = activity.binding.layoutImageEdit
                val preview = activity.binding.sublayoutImagePreview.previewBackgroundImage
                val adjustments = activity.colorAdjustments
                val state = activity.imageAdjustState
                // The rotation progress is stored as rotateAngle and given to the preview as it
                // is.
                listen(edit.rotationSeekBarSaveToGallery) { progress ->
                    adjustments.rotateAngle = progress
                    preview.setRotationProgress(progress)
                    activity.hasUnsavedChanges = true
                }
                listen(edit.expansionSeekBarSaveToGallery) { progress ->
                    adjustments.zoom = progress
                    preview.zoomToProgress(progress, false)
                    activity.hasUnsavedChanges = true
                }
                // One handler serves all three bars and reads every bar's current progress, not
                // just the one that changed. Moving contrast alone still rebuilds the filter from
                // all three values, and keeps state and adjustments equal.
                val colours = { _: Int ->
                    state.brightness = edit.brightnessSeekBar.progress
                    state.contrast = edit.contrastSeekBar.progress
                    state.saturation = edit.saturationSeekBar.progress
                    adjustments.brightness = state.brightness
                    adjustments.contrast = state.contrast
                    adjustments.saturation = state.saturation
                    preview.setColours(ColorFilterFactory.buildColours(state.brightness, state.contrast, state.saturation))
                    activity.hasUnsavedChanges = true
                }
                listen(edit.brightnessSeekBar, colours)
                listen(edit.contrastSeekBar, colours)
                listen(edit.saturationSeekBar, colours)
                // The radius is stored before applySliderScale runs.
                listen(edit.blurSeekBar) { progress ->
                    adjustments.blurRadius = progress
                    activity.hasUnsavedChanges = true
                    activity.applySliderScale(progress, false)
                }
                val gradient = activity.binding.layoutColorGradientEdit
                // Ignores the progress it is given; it marks the filter as applied and leaves the
                // colour to updateColorFromSliders.
                val hsv = { _: Int ->
                    activity.isFilterApplied = true
                    activity.updateColorFromSliders(false)
                }
                listen(gradient.hueSeekBar, hsv)
                listen(gradient.saturationSeekBar, hsv)
                listen(gradient.brightnessSeekBar, hsv)
            }
            else -> throw IllegalArgumentException("f1_2: no case $kind")
        }
    }

    private fun listen(seekBar: SeekBar, onUserChange: (Int) -> Unit) {
        // A SeekBar holds only one change listener, so this replaces any listener the bar had
        // before.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onUserChange(progress)
            }

            // Touch start and end do nothing; only progress changes matter.
            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }
}
