/*
 * Finishes a settle: stores the offset that ProgressListener saved as backgroundIndex, enters
 * processing, then runs onComplete.
 */
package com.elsadex.weldevikUP.ui.edit_background

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView
import kotlin.jvm.internal.Ref

class SettleListener(
    private val activity: EditImageHistoryBackgroundActivity,
    private val offsetRef: Ref.IntRef,
    private val onComplete: () -> Unit
) : CustomImageView.SettleChangeListener {

    override fun onSettled(settled: Boolean) {
        if (!settled) {
            activity.originalUri = null
        }
        activity.backgroundIndex = offsetRef.element
        // From here on, ProgressListener shows offsets relative to backgroundIndex instead of
        // storing them.
        activity.isProcessing = true
        onComplete()
    }
}
