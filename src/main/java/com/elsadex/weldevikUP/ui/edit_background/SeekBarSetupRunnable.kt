/*
 * Attaches progress listeners to the editor's sliders. Rotation, zoom, the three colour
 * corrections and blur write their progress into the activity's shareData, update the preview and
 * set hasEdits. The three gradient sliders instead set gradientEdited and call applyGradientColor.
 * Every listener drops changes not flagged fromUser, so progress set from code leaves the stored
 * values untouched.
 */
package com.elsadex.weldevikUP.ui.edit_background

import app.backup2.ImageUtils2

/**
 * Posted by EditImageBackgroundActivity.onCreate: joins the adjustment and gradient sliders to
 * the preview. Only changes made by the user count as edits.
 */
class SeekBarSetupRunnable(private val activity: EditImageBackgroundActivity) : Runnable {
    override fun run() {
        val edit = activity.binding.layoutImageEdit
        val preview = activity.binding.sublayoutImagePreview.previewBackgroundImage
        val data = activity.shareData
        // Rotation is stored as the raw slider progress in bgImageRotation, and the preview turns
        // to match at once.
        EditBackgroundBase.setSeekBarListener(activity, edit.rotationSeekBarSaveToGallery) { progress: Int, fromUser: Boolean ->
            if (fromUser) {
                data.bgImageRotation = progress
                preview.setRotationProgress(progress)
                activity.hasEdits = true
            }
        }
        EditBackgroundBase.setSeekBarListener(activity, edit.expansionSeekBarSaveToGallery) { progress: Int, fromUser: Boolean ->
            if (fromUser) {
                data.bgImageZoom = progress
                preview.zoomToProgress(progress, false)
                activity.hasEdits = true
            }
        }
        // One listener serves all three colour sliders, so it ignores the progress it is handed
        // and reads all three bars. For example, moving contrast to 60 with brightness at 50 and
        // saturation at 40 stores 50, 60 and 40, and rebuilds the colour matrix from that triple.
        val colours = { progress: Int, fromUser: Boolean ->
            if (fromUser) {
                data.bgImageCorrectionBrt = edit.brightnessSeekBarSaveToGallery.progress
                data.bgImageCorrectionCon = edit.contrastSeekBarSaveToGallery.progress
                data.bgImageCorrectionSat = edit.saturationSeekBarSaveToGallery.progress
                preview.setColours(ImageUtils2.createAdjustedColorMatrix(data.bgImageCorrectionBrt, data.bgImageCorrectionCon, data.bgImageCorrectionSat))
                activity.hasEdits = true
            }
        }
        EditBackgroundBase.setSeekBarListener(activity, edit.brightnessSeekBarSaveToGallery, colours)
        EditBackgroundBase.setSeekBarListener(activity, edit.contrastSeekBarSaveToGallery, colours)
        EditBackgroundBase.setSeekBarListener(activity, edit.saturationSeekBarSaveToGallery, colours)
        EditBackgroundBase.setSeekBarListener(activity, edit.bokehSeekBarSaveToGallery) { progress: Int, fromUser: Boolean ->
            if (fromUser) {
                data.bgImageCorrectionBlur = progress
                activity.hasEdits = true
                activity.updateBlur(progress, false)
            }
        }
        val gradient = activity.binding.layoutColorGradientEdit
        // The progress is unused and nothing is written to shareData here; these sliders flag
        // gradientEdited, not hasEdits.
        val hsv = { _: Int, fromUser: Boolean ->
            if (fromUser) {
                activity.gradientEdited = true
                activity.applyGradientColor(false)
            }
        }
        EditBackgroundBase.setSeekBarListener(activity, gradient.gradientHueSeekBarSaveToGallery, hsv)
        EditBackgroundBase.setSeekBarListener(activity, gradient.gradientSaturationSeekBarSaveToGallery, hsv)
        EditBackgroundBase.setSeekBarListener(activity, gradient.gradientBrightnessSeekBarSaveToGallery, hsv)
    }
}
