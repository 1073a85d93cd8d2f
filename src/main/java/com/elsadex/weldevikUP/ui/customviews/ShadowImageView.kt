/*
 * Wraps an ImageView inside a ConstraintLayout and keeps the current shadow settings, which are
 * pushed to ViewRotator.applyShadow whenever they change. The constructor builds both views, and
 * every other method relies on imageView already being assigned. setShadow stores new values and
 * draws them with the light shadow color. rotateShadow flips the offset signs for quarter turns
 * and redraws, and refreshShadow redraws the stored values unchanged. loadImage sets the image's
 * aspect ratio from the film type before Glide loads the file into the inner image view.
 */
package com.elsadex.weldevikUP.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.elsadex.instaxup.R
import app.film.FilmType
import app.ui.listeners2.ImageLoadListener
import app.shadow.ViewRotator
import kotlin.math.abs

/**
 * This is used to embed an image view with a shadow in it
 */

class ShadowImageView : RelativeLayout {

    /**
     * This is the only constructor and attrs must be non-null, so the view is made by layout
     * inflation or with an explicit attribute set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        container = ConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Lets the image draw past its own bounds into the surrounding margin.
            clipChildren = false
            background = ContextCompat.getDrawable(context, R.color.transparent)
        }

        imageView = ImageView(context).apply {
            id = View.generateViewId()
            // Zero width and height with all four edges constrained means match constraints: the
            // image fills the container minus its margins, or follows dimensionRatio once
            // loadImage sets it.
            layoutParams = ConstraintLayout.LayoutParams(
                0, 0
            )
            scaleType = ImageView.ScaleType.FIT_XY

            (this.layoutParams as ConstraintLayout.LayoutParams).topToTop = container.id
            (this.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = container.id
            (this.layoutParams as ConstraintLayout.LayoutParams).startToStart = container.id
            (this.layoutParams as ConstraintLayout.LayoutParams).endToEnd = container.id
            (this.layoutParams as ConstraintLayout.LayoutParams).setMargins(12, 12, 12, 12)

            adjustViewBounds = true
            requestLayout()
        }

        // Clears any existing children, so the layout holds exactly the container with the image
        // view inside it.
        removeAllViews()

        // add view to container
        this.addView(container)

        // add image view
        container.addView(imageView)
    }

    /**
     * Mutable fields changed in place; the color stays shadow_box_view until setShadow replaces it
     * with shadow_lite.
     */
    data class ShadowProperties(
        var radius: Float = 10f,
        var dx: Float = 2f,
        var dy: Float = 2f,
        var blur: Float = 3f,
        var colorResId: Int = R.color.shadow_box_view
    )

    /**
     * A single shared instance, so rotateShadow and refreshShadow redraw whatever setShadow last
     * stored.
     */
    private val shadowProperties = ShadowProperties()

    private lateinit var container: ConstraintLayout
    lateinit var imageView: ImageView

    /**
     * Only 0, -90, -180 and -270 are matched, by exact float equality, so positive angles such as
     * 90f or 270f fall into the unchanged case.
     */
    fun rotateShadow(angle: Float) {

        // Each quarter turn sets the offset signs. For example, dx 2 and dy 2 at -180
        // give -2 and -2. Any other angle keeps the current signs, but they are still reapplied.
        when (angle) {
            0f -> {
                shadowProperties.dx = abs(shadowProperties.dx)
                shadowProperties.dy = abs(shadowProperties.dy)
            }
            -90f -> {
                // The sign is set from the magnitude, so repeated -90 calls keep dx negative.
                shadowProperties.dx = -abs(shadowProperties.dx)
                shadowProperties.dy = abs(shadowProperties.dy)
            }
            -180f -> {
                shadowProperties.dx = -abs(shadowProperties.dx)
                shadowProperties.dy = -abs(shadowProperties.dy)
            }
            -270f -> {
                // For example, dx -2 and dy 2 become 2 and -2.
                shadowProperties.dx = abs(shadowProperties.dx)
                shadowProperties.dy = -abs(shadowProperties.dy)
            }
        }

        // this is to update shadow values after image rotations
        ViewRotator.applyShadow(
            imageView,
            shadowProperties.radius,
            shadowProperties.colorResId,
            shadowProperties.blur,
            0.0f,
            shadowProperties.dx,
            shadowProperties.dy
        )
    }

    /** setShadow, under the name the drag-and-drop list calls (radius, offsets, blur). */
    fun setShadowOffsets(radius: Float, dx: Float, dy: Float, blur: Float) = setShadow(radius, dx, dy, blur)

    /** Draws the shadow again with the current values, for example after a new image loaded. */
    fun refreshShadow() {
        ViewRotator.applyShadow(
            imageView,
            shadowProperties.radius,
            shadowProperties.colorResId,
            shadowProperties.blur,
            0.0f,
            shadowProperties.dx,
            shadowProperties.dy
        )
    }

    /**
     * Always overwrites the color with shadow_lite, so the default shadow_box_view is not used
     * again after the first call.
     */
    fun setShadow(radius: Float, dx: Float, dy: Float, blur: Float) {
        shadowProperties.radius = radius
        shadowProperties.dx = dx
        shadowProperties.dy = dy
        shadowProperties.blur = blur
        shadowProperties.colorResId = R.color.shadow_lite

        ViewRotator.applyShadow(imageView, radius, R.color.shadow_lite, blur, 0f, dx, dy)
    }

    fun setMargin(margin: Int) {

        // Margins below 12 are ignored and the current margin is kept; for example, setMargin(8)
        // leaves the constructor's 12 and setMargin(20) sets 20.
        if (margin >= 12) {
            // apply the margin on all sides of the image
            imageView.apply {
                (this.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
                requestLayout()
            }
        }
    }

    companion object {
        /**
         * The ratio "pixelWidth:pixelHeight", for example "600:800", works with the image's 0x0
         * constrained size to keep that shape inside the container. skipMemoryCache lets callers
         * reload a path whose content may have changed.
         */
        @JvmStatic
        fun loadImage(
            imageView: ShadowImageView,
            context: Context,
            imageUrl: Uri,
            filmType: FilmType,
            skipMemoryCache: Boolean
        ) {
            (imageView.imageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "${filmType.pixelWidth}:${filmType.pixelHeight}"

            val path = imageUrl.path
            Glide.with(context).load(Uri.parse(path).path).set(
                GifOptions.DISABLE_ANIMATION, true
            ).priority(
                Priority.IMMEDIATE
            ).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).skipMemoryCache(skipMemoryCache).listener(
                ImageLoadListener(
                    ShadowLoadListener(imageView, null)
                )
            ).into(imageView.imageView)
        }
    }
}
