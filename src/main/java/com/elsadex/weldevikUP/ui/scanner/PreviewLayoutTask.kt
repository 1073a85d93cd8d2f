/*
 * When BelleNorActivity.isScanStopped is not set, this task sets imgPreview's constraint dimension
 * ratio from the card type's pixel size and pins the view at its measured size. It then applies a
 * rotated shadow, reorders the preview layers, and 50 ms later posts ScannerResultRunnable on the
 * main thread with the scan result and both URIs. If the flag is set, nothing happens and no
 * follow-up step is scheduled.
 */
package com.elsadex.weldevikUP.ui.scanner

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.backup2.ImageUtils2
import app.binding.CameraScreenBinding
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult
import com.elsadex.instaxup.R
import app.camera.util.ScannerResultRunnable

// Fixes the preview's size and aspect ratio, then schedules the next result step
internal class PreviewLayoutTask(
    private val scanResult: WeldevikScanResult,
    private val layoutBinding: CameraScreenBinding,
    private val activity: BelleNorActivity,
    private val imageUri: Uri,
    private val resultUri: Uri
) : Function0<Unit> {
    override fun invoke() {
        if (!BelleNorActivity.isScanStopped) {
            // For example, a card type of 600 by 800 pixels gives the ratio string "600: 800".
            val aspectRatio = "${scanResult.cardType.pixelWidth}: ${scanResult.cardType.pixelHeight}"
            val previewView = listOf(
                layoutBinding.capturePreviewScreen.imgPreview,
            )
            previewView.forEach { view ->
                (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = aspectRatio

                // Copying the measured size into the layout params gives the view fixed pixel
                // dimensions equal to its current size; before the first measure pass both are 0.
                view.layoutParams.width = view.measuredWidth
                view.layoutParams.height = view.measuredHeight

                view.rotation = view.rotation
                view.requestLayout()
                ImageUtils2.setRotatedShadow(
                    view,
                    view.rotation,
                    0f,
                    0f,
                    13f,
                    R.color.shadow_lite, 0f
                )
            }

            // bring to front: imgPreview, resultImageIntermediatePreview, resultImageView, imgPreviewWithoutMask
            with(layoutBinding.capturePreviewScreen) {
                // Each bringToFront moves that view to the top of its own parent's drawing order,
                // so later calls end above earlier ones that share a parent, with
                // imgPreviewWithoutMask last.
                imgPreview.bringToFront()
                layoutBinding.resultImageIntermediatePreview.bringToFront()
                layoutBinding.resultImageView.bringToFront()
                imgPreviewWithoutMask.bringToFront()
                // FIT_XY stretches the drawable to the view's bounds, ignoring the image's own
                // aspect ratio.
                imgPreview.scaleType = ImageView.ScaleType.FIT_XY
            }
            // schedule the next result step
            Handler(Looper.getMainLooper()).postDelayed(
                ScannerResultRunnable(
                    activity,
                    scanResult,
                    imageUri,
                    resultUri,
                    1
                ),
                // delay
                50L
            )
        }
    }
}
