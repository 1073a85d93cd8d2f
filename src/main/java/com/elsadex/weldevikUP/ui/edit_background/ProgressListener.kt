/*
 * Relays a custom image view's callbacks to the edit activity's sliders. Progress is mirrored into
 * the progress slider. Offset is kept in the shared offsetRef until processing starts, and after
 * that it is shown relative to backgroundIndex.
 */
package com.elsadex.weldevikUP.ui.edit_background

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView
import kotlin.jvm.internal.Ref

class ProgressListener(
    private val activity: EditImageHistoryBackgroundActivity,
    private val offsetRef: Ref.IntRef
) : CustomImageView.ProgressChangeListener {

    override fun onProgressChanged(progress: Int) {
        // A reported value of 99 only lifts a zeroed slider to 1
        if (activity.binding.controls.progressSlider.progress != 0 && progress != 99) {
            activity.binding.controls.progressSlider.progress = progress
        } else if (activity.binding.controls.progressSlider.progress == 0 && progress == 99) {
            activity.binding.controls.progressSlider.progress = 1
        }
    }

    override fun onOffsetChanged(offset: Int) {
        if (activity.isProcessing) {
            // The slider shows the offset relative to the settled base, e.g. offset 12 with
            // backgroundIndex 5 sets the slider to 7.
            activity.binding.controls.offsetSlider.progress = offset - activity.backgroundIndex
        } else {
            offsetRef.element = offset
        }
    }
}
