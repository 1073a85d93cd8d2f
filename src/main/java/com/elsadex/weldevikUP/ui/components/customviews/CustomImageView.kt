/*
 * Shows an image in a uCrop UCropView with the overlay frame and grid hidden, and maps its
 * rotation and zoom to 0–100 progress values in both directions. loadImage re-inflates the layout
 * and wires the fresh crop view to transformListener, which reports load results and progress
 * through the two callback interfaces. Rotation progress 50 means 0 degrees, and each step is 3.6
 * degrees. Zoom progress runs linearly from initialScale, captured by the first zoomToProgress
 * after a load, up to the view's maxScale. The colour adjustment and the filter are kept as
 * separate matrices and combined whenever either one changes.
 */
package com.elsadex.weldevikUP.ui.components.customviews

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.elsadex.instaxup.R
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import app.backup2.PhotoUtils
import java.io.File

/**
 * CustomImageView wrapping a UCropView, used to show an image with colour filters
 * and UCrop cropping with rotation angle and zoom level
 */
@Suppress("MagicNumber", "PropertyName", "UnusedPrivateMember", "JoinDeclarationAndAssignment")
class CustomImageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var scaleType: ImageView.ScaleType? = null
    @JvmField var sourceUri: Uri? = null
    private var outputUri: Uri? = null
    @JvmField var cropView: UCropView? = null
    /**
     * Stays null after each load until the first zoomToProgress captures the current scale; until
     * then onScale reports nothing.
     */
    private var initialScale: Float? = null
    /**
     * Gives each load its own output file name: temp1.jpg, then temp2.jpg, and so on.
     */
    private var fileCounter = 0
    @JvmField var colourMatrix: ColorMatrix? = null
    @JvmField var filterMatrix: ColorMatrix? = null
    /**
     * Copied onto the crop view during each setup; loadImage overwrites it.
     */
    private var targetAspectRatio = 0.75f
    private var angleScaleListener: AngleScaleListener? = null
    private var loadCallback: LoadCallback? = null

    companion object {
        const val ZERO = 0
        private fun wrapCropBounds(customImageView: CustomImageView) {
            // uCrop's setImageToWrapCropBounds(true) animates the image back so that it covers the
            // crop bounds.
            customImageView.cropView?.cropImageView?.setImageToWrapCropBounds(true)
        }
    }

    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // Fades the crop view to full opacity in 100 ms; the bounds are re-wrapped 400 ms
            // later on the main thread.
            cropView?.animate()?.alpha(1f)?.setDuration(100)?.interpolator = AccelerateInterpolator()
            loadCallback?.onLoaded(true)
            Handler(Looper.getMainLooper()).postDelayed({
                wrapCropBounds(this@CustomImageView)
            }, 400)
        }

        override fun onRotate(currentAngle: Float) {
            angleScaleListener?.let { listener ->
                val normalizedRotation = ((currentAngle / 3.6f) + 50).toInt()
                if (normalizedRotation in 0..100) {
                    listener.onRotationChanged(normalizedRotation)
                }
            }
        }

        override fun onScale(currentScale: Float) {
            if (angleScaleListener != null && initialScale != null) {
                // Calculate zoom using the same logic as getCurrentScaling()
                val maxScale = cropView!!.cropImageView.maxScale
                // For initialScale 1 and maxScale 3, increment is 0.02, so a current scale of 1.5
                // reports 25.
                val increment = (maxScale - (initialScale ?: 1.0f)) / 100.0f
                val zoomPercent =
                    ((currentScale - (initialScale ?: 1.0f)) / increment).toInt()
                if (zoomPercent in 0..100) {
                    angleScaleListener?.onScaleChanged(zoomPercent)
                }
            }
        }

        override fun onLoadFailure(e: Exception) {
            loadCallback?.onLoaded(false)
        }
    }

    init {
        val mInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // When the view comes from XML, onFinishInflate runs after this and finds the crop view.
        mInflater.inflate(R.layout.custom_imageview_layout, this)
    }

    private fun setTargetAspectRatio(imageView: GestureCropImageView) {
        imageView.targetAspectRatio = targetAspectRatio
    }

    fun setSourceUri(uri: Uri?) {
        sourceUri = uri
        // Before any loadImage, outputUri is still null.
        cropView?.cropImageView?.setImageUri(sourceUri, outputUri)
    }

    fun setRotationProgress(progress: Int) {
        // For progress 25 the target is -90 degrees; for 75 it is 90.
        var angle = if (progress < 50) {
            -(50 - progress) * 3.6f
        } else if (progress > 50) {
            (progress - 50) * 3.6f
        } else {
            0f
        }
        // postRotate is relative, so the current angle is subtracted: at 30 degrees, target -90
        // becomes postRotate(-120). The !! throws before any load has created a crop view.
        angle -= cropView!!.cropImageView.currentAngle
        cropView?.cropImageView?.postRotate(angle)
        wrapCropBounds(this)
    }

    /** Turns the image to [angle] degrees (absolute); with [wrap] the image is fitted to the crop bounds again. */
    fun setRotationAngle(angle: Int, wrap: Boolean) {
        val imageCrop = cropView?.cropImageView ?: return
        imageCrop.postRotate(angle - imageCrop.currentAngle)
        if (wrap) {
            wrapCropBounds(this)
        }
    }

    /** Moves the image back into the crop bounds, centred, as after a load. */
    fun centerImage() {
        wrapCropBounds(this)
    }

    fun zoomToProgress(scale: Int, image: Boolean) {
        if (initialScale == null) {
            initialScale = cropView?.cropImageView?.currentScale ?: 1f
        }
        val maxScale: Float = cropView!!.cropImageView.maxScale
        val increment = (maxScale - (initialScale ?: 1f)) / 100.0f
        // For initialScale 1 and maxScale 3, progress 50 gives a target scale of 1 + 50 × 0.02 =
        // 2.0.
        val zoomFactor = (initialScale ?: 1f) + (scale * increment)
        cropView?.cropImageView?.zoomInImage(zoomFactor)
        if (image) {
            wrapCropBounds(this)
        }
    }

    fun loadImage(
        uri: Uri,
        aspectRatio: Float,
        angle: AngleScaleListener?,
        listener: LoadCallback?
    ) {
        targetAspectRatio = aspectRatio
        this.loadCallback = listener
        // The fields are set before re-inflating because the setup below reads the aspect ratio,
        // sourceUri and outputUri.
        sourceUri = uri
        angleScaleListener = angle
        initialScale = null
        fileCounter++
        val destinationUri = Uri.fromFile(
            File(
                PhotoUtils.getTempDirectory(context),
                "temp$fileCounter.jpg"
            )
        )
        outputUri = destinationUri
        // Discards the old crop view, so the rotation and scale of the previous image do not carry
        // over.
        removeAllViews()
        val mInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.custom_imageview_layout, this)
        cropView = findViewById(R.id.ucrop)
        val overlay: OverlayView? = cropView?.overlayView
        overlay?.setPadding(-1, -1, -1, -1)
        overlay?.setShowCropFrame(false)
        overlay?.setShowCropGrid(false)
        val imageCrop: GestureCropImageView? = cropView?.cropImageView
        imageCrop?.setTransformImageListener(transformListener)
        imageCrop?.let { setTargetAspectRatio(it) }
        sourceUri?.let { imageCrop?.setImageUri(it, outputUri) }
    }

    fun getCurrentRotation(): Int {
        val progress = ((cropView!!.cropImageView.currentAngle / 3.6f) + 50).toInt()
        // Besides returning the progress, this pushes it to the listener when it lies in 0..100.
        if (progress in 0..100) angleScaleListener?.onRotationChanged(progress)
        return progress
    }

    fun getCurrentScaling(): Int {
        val maxScale: Float = cropView!!.cropImageView.maxScale
        val increment = (maxScale - (initialScale ?: 1.0f)) / 100.0f
        val progress =
            ((cropView!!.cropImageView.currentScale - (initialScale ?: 1.0f)) / increment).toInt()
        if (progress in 0..100) {
            angleScaleListener?.onScaleChanged(progress)
        }
        return progress
    }

    val currentUri: Uri?
        get() = sourceUri

    val imageView: GestureCropImageView
        get() = cropView?.cropImageView!!

    val scaleForResetting: Float
        get() {
            val imageView = imageView
            var minScale = imageView.minScale
            // A negative minimum is clamped to 0.
            if (minScale <= 0f) {
                minScale = 0f
            }
            val ratio = minScale / imageView.currentScale
            // For minScale 1 and currentScale 2: ratio is 0.5, and 2 × 0.5 = 1 ≥ 1, so 1 is
            // returned.
            return if (imageView.currentScale * ratio >= imageView.minScale) {
                minScale
            } else {
                imageView.currentScale * ratio / imageView.minScale + minScale
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        cropView = findViewById(R.id.ucrop)
        val overlay: OverlayView? = cropView?.overlayView
        overlay?.setPadding(-1, -1, -1, -1)
        overlay?.setShowCropFrame(false)
        overlay?.setShowCropGrid(false)
        val imageCrop: GestureCropImageView? = cropView?.cropImageView
        imageCrop?.setTransformImageListener(transformListener)
        imageCrop?.let { setTargetAspectRatio(it) }
        sourceUri?.let { imageCrop?.setImageUri(it, outputUri) }
    }

    fun setColours(colorFilter: ColorMatrix) {
        // Copies are stored, so later changes to the caller's matrix do not alter the saved state.
        colourMatrix = ColorMatrix(colorFilter)
        val combined = ColorMatrix(colorFilter)
        // preConcat puts the filter before the adjustment, so pixels are filtered first and then
        // adjusted; setFilter builds the same order.
        filterMatrix?.let { combined.preConcat(it) }
        val imageCrop: ImageView? = cropView?.cropImageView
        imageCrop?.colorFilter = ColorMatrixColorFilter(combined)
    }

    /** Drops the colour adjustment and the filter, so the image shows unchanged. */
    fun resetAdjustments() {
        colourMatrix = null
        filterMatrix = null
        cropView?.cropImageView?.colorFilter = null
    }

    fun setFilter(colorMatrix: ColorMatrix?) {
        filterMatrix = colorMatrix?.let { ColorMatrix(it) }
        // With a null filter and no adjustment the colour filter is cleared; with only an
        // adjustment, a copy of it is applied.
        var combined = colorMatrix
        colourMatrix?.let {
            val temp = ColorMatrix(it)
            colorMatrix?.let { it1 -> temp.preConcat(it1) }
            combined = temp
        }
        val imageCrop: ImageView? = cropView?.cropImageView
        imageCrop?.colorFilter = combined?.let { ColorMatrixColorFilter(it) }
    }

    /**
     * Only records the type and requests a layout and redraw when it changes; the crop view is not
     * given the type here.
     */
    fun setScaleType(type: ImageView.ScaleType) {
        if (scaleType != type) {
            scaleType = type
            requestLayout()
            invalidate()
        }
    }

    fun setImageMatrix(matrix: Matrix) {
        cropView?.cropImageView?.imageMatrix = matrix
    }

    fun setImageTouchBlocked(blocked: Boolean) {
        // Looked up on every call because loadImage replaces the inflated children.
        val vw: Button? = findViewById(R.id.touchBlockingView)
        vw?.visibility = if (blocked) {
            VISIBLE
        } else {
            GONE
        }
    }

    interface ResultListener {
        fun onSuccess(uri: String?)
        fun onError(errorMessage: String?)
    }

    interface AngleScaleListener {
        /**
         * Both receive 0..100 progress values, never raw degrees or scale factors.
         */
        fun onRotationChanged(angle: Int)
        fun onScaleChanged(percentage: Int)
    }

    interface LoadCallback {
        /**
         * Receives true when the image has loaded and false when loading fails.
         */
        fun onLoaded(complete: Boolean)
    }
}
