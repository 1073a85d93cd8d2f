/*
 * Runs when a filtered scan result is ready: it turns the activity's scan-active state off, sizes
 * both preview images to the card's pixel ratio, and stops there if BelleNorActivity.isScanStopped
 * is set. Otherwise it marks the radio for the detected FilmType and builds a copy of the filtered
 * image whose card area is blurred and covered in translucent white. A second isScanStopped check
 * guards the rest: hiding the scan frame, placing the result image over the detected corners with
 * a Matrix, and fading in the capture flash, whose end hands off to ShowResultImageAction and
 * HidePreviewAction.
 */
package com.elsadex.weldevikUP.ui.scanner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.animation.ScanResultAnimator
import app.backup2.TextFitUtils
import app.film.FilmType
import app.scanner.actions.ShowResultImageAction
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult
import com.elsadex.instaxup.R
import kotlin.math.roundToInt

// Final scan-result handler: shows the filtered result and starts the capture animation
internal class ScanResultHandler(
    private val activity: BelleNorActivity,
    private val imageUri: Uri
) : Function2<Uri, WeldevikScanResult, Unit> {
    override fun invoke(resultUri: Uri, result: WeldevikScanResult) {
        val ctx = activity
        ctx.setScanActive(false)
        val binding = ctx.layoutBinding

        // 1) Adjust aspect ratio on imgPreview and imgPreviewWithoutMask
        val ratioStr = "${result.cardType.pixelWidth}:${result.cardType.pixelHeight}"
        // Both views get the same ratio, e.g. a 600 by 800 card type gives "600:800";
        // requestLayout lets ConstraintLayout apply it on the next layout pass.
        for (view in listOf(
            binding.capturePreviewScreen.imgPreview,
            binding.capturePreviewScreen.imgPreviewWithoutMask
        )) {
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = ratioStr
            view.requestLayout()
        }

        // 2) Once scanning has been stopped, skip the rest (early return)
        if (BelleNorActivity.isScanStopped) {
            // The ratio is applied before this check, so a stopped scan still leaves the preview
            // views resized.
            return
        }

        // 3) Leave the scanning state and block further taps
        ctx.setScanActive(false)
        binding.hintIcon.isClickable = false

        // 4) Update the three radio buttons (Mini / Square / Wide) based on cardType
        run {
            val c = binding.capturePreviewScreen
            // All three radios are set to the off icon first, so exactly one ends up on, or none
            // for a FilmType other than MINI, SQUARE or WIDE.
            c.miniRadio.setImageResource(R.drawable.ic_control_radio_off)
            c.wideRadio.setImageResource(R.drawable.ic_control_radio_off)
            c.squareRadio.setImageResource(R.drawable.ic_control_radio_off)

            // The resolved theme_text_color attribute's data field is used as a packed ARGB colour
            // int.
            @ColorInt
            val onColor = TextFitUtils.resolveThemeAttribute(
                activity,
                R.attr.theme_text_color
            ).data

            c.miniRadio.setColorFilter(onColor)
            c.wideRadio.setColorFilter(onColor)
            c.squareRadio.setColorFilter(onColor)

            when (result.cardType) {
                FilmType.MINI -> {
                    c.miniRadio.setImageResource(R.drawable.ic_control_radio_on)
                    c.miniRadio.setColorFilter(onColor)
                }

                FilmType.SQUARE -> {
                    c.squareRadio.setImageResource(R.drawable.ic_control_radio_on)
                    c.squareRadio.setColorFilter(onColor)
                }

                FilmType.WIDE -> {
                    c.wideRadio.setImageResource(R.drawable.ic_control_radio_on)
                    c.wideRadio.setColorFilter(onColor)
                }

                else -> {}
            }
        }

        // 5) Create a white-translucent mask bitmap with a blurred crop area and show it in the preview views
        run {
            // fallback to resultImage if filterAppliedBitmap is null
            val baseBmp: Bitmap = result.filterAppliedBitmap
                ?: result.resultImage

            // mutable copy
            val imageWithMask = baseBmp.copy(Bitmap.Config.ARGB_8888, true)

            // paint for white-with-95% alpha
            val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // This colour sets the white rectangle drawn below and, through its alpha, how
                // opaque the blurred crop is when drawn with this paint.
                color = ContextCompat.getColor(activity, R.color.white_with_95_transparency)
            }

            // compute scaled crop rect
            val xs = baseBmp.width.toFloat() / result.cardType.pixelWidth
            // Card-type coordinates are scaled to bitmap pixels: for a 1200-pixel-wide bitmap and
            // pixelWidth 600, xs is 2, so innerWidth 30 gives left 60; top uses the height ratio
            // the same way.
            val left = result.cardType.innerWidth * xs

            val ys = baseBmp.height.toFloat() / result.cardType.pixelHeight
            val top = result.cardType.innerHeight * ys

            // The rectangle left, top, width, height must have positive size and lie inside the
            // bitmap, or the crop below throws IllegalArgumentException.
            val width = result.cardType.outerWidth * xs
            val height = result.cardType.outerHeight * ys

            val blurFinal: Bitmap = run {
                // crop the mask area from the mutable bitmap
                val sourceBitmap: Bitmap = Bitmap.createBitmap(
                    imageWithMask,                   // source
                    left.toInt(),                    // x
                    top.toInt(),                     // y
                    width.toInt(),                  // width
                    height.toInt()                   // height
                )
                // A RenderScript context is created for this one blur and destroyed at the end of
                // the block.
                val rs = RenderScript.create(activity)
                val blurScript: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(
                    rs,
                    Element.U8_4(rs)
                )


                // blur a downscaled copy
                val scale = 0.4f

                // With scale 0.4 a 500 by 400 crop is blurred at 200 by 160, which costs less and,
                // once scaled back up, spreads the radius-25 blur over about 62 full-size pixels;
                // a crop side of 1 pixel rounds to 0 and makes this call throw.
                val scaledInput = Bitmap.createScaledBitmap(
                    sourceBitmap,
                    (sourceBitmap.width * scale).roundToInt(),
                    (sourceBitmap.height * scale).roundToInt(),
                    true
                )
                val output: Bitmap = Bitmap.createBitmap(scaledInput)

                val inAlloc: Allocation = Allocation.createFromBitmap(rs, scaledInput)
                val outAlloc: Allocation = Allocation.createFromBitmap(rs, output)


                // 25f is the largest radius ScriptIntrinsicBlur accepts; forEach writes the
                // blurred pixels into outAlloc, and copyTo moves them into output.
                blurScript.setRadius(25f)
                blurScript.setInput(inAlloc)
                blurScript.forEach(outAlloc)
                outAlloc.copyTo(output)
                // The allocations and the script are destroyed before the RenderScript context
                // that owns them.
                inAlloc.destroy()
                outAlloc.destroy()
                blurScript.destroy()
                rs.destroy()


                output
            }

            // draw the blurred crop onto imageWithMask
            val canvasBlur = Canvas(imageWithMask)
            // The target size matches the crop area, which must be positive or createScaledBitmap
            // throws.
            val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                blurFinal,
                (width).toInt(),
                height.toInt(),
                true
            )
            // The blur, scaled back to the crop size, is drawn at left and top, so it covers
            // exactly the area it was cut from.
            canvasBlur.drawBitmap(
                scaledBitmap,
                left,
                top,
                whitePaint
            )

            // finally draw the white mask over that blurred area
            canvasBlur.drawRect(RectF(left, top, width + left, height + top), whitePaint)

            // imageWithMask goes to three views, while imgPreviewWithoutMask gets the unmasked
            // base bitmap; resultImageIntermediatePreview is then made invisible but keeps its
            // bitmap as the animator's source view.
            ctx.showBitmapIn(imageWithMask, binding.resultImageIntermediatePreview)
            ctx.showBitmapIn(imageWithMask, binding.capturePreviewScreen.imgPreview)
            ctx.showBitmapIn(baseBmp, binding.capturePreviewScreen.imgPreviewWithoutMask)


            ctx.showBitmapIn(imageWithMask, binding.resultImageView)

            // hide other elements
            binding.resultImageIntermediatePreview.visibility = View.INVISIBLE
            binding.cardDetectorView.visibility = View.GONE
        }

        // 6) Hide the scanning frame
        if (!BelleNorActivity.isScanStopped) {
            // isScanStopped is read a second time after the mask work; if it is now set, the scan
            // frame stays visible and no placement or flash happens.
            with(binding) {
                topBorder.visibility = View.GONE
                bottomBorder.visibility = View.GONE
                leftborder.visibility = View.GONE
                rightborder.visibility = View.GONE
                previewframe.visibility = View.GONE
                // visible state flag
                ctx.isResultVisible = false

                // 7) Build the ScanResultAnimator and place the result image over the detected card
                val targetView: ImageView = binding.resultImageView

                val source: ImageView = binding.resultImageIntermediatePreview

                val fadeView: ImageView =
                    binding.capturePreviewScreen.imgPreview


                // resultImageView is the target, resultImageIntermediatePreview the source and
                // imgPreview the fade view; the placement below reads the result and originalView
                // back from the animator.
                val animator = ScanResultAnimator(result, targetView, source, fadeView)
                val result1 = animator.weldevikScanResult
                val points = result1.detectedCornerPoints
                val bmpOrig = result1.originalImage
                val alphaResult =
                    (result1.filterAppliedBitmap ?: result1.resultImage)

                val originalView = animator.originalView
                // scaleF fits the original image to the view's width, and transX and transY centre
                // it: for a 1080 by 1920 view and a 3000 by 4000 bitmap, scaleF is 0.36, the
                // scaled height is 1440 and transY is 240.
                val scaleF = originalView.measuredWidth / bmpOrig.width.toFloat()
                val scaledH = bmpOrig.height * scaleF
                val scaledW = bmpOrig.width * scaleF
                val transY = (originalView.height - scaledH) / 2f
                val transX = (originalView.width - scaledW) / 2f

                val baseMatrix = Matrix()
                // Four point pairs give a perspective mapping that puts the result bitmap's
                // corners, clockwise from top-left, on the detected corner points.
                baseMatrix.setPolyToPoly(
                    floatArrayOf(
                        0f,
                        0f,
                        alphaResult.width.toFloat(),
                        0f,
                        alphaResult.width.toFloat(),
                        alphaResult.height.toFloat(),
                        0f,
                        alphaResult.height.toFloat()
                    ),
                    0,
                    floatArrayOf(
                        points.topLeft.x.toFloat(),
                        points.topLeft.y.toFloat(),
                        points.topRight.x.toFloat(),
                        points.topRight.y.toFloat(),
                        points.bottomRight.x.toFloat(),
                        points.bottomRight.y.toFloat(),
                        points.bottomLeft.x.toFloat(),
                        points.bottomLeft.y.toFloat()
                    ),
                    0,
                    4
                )

                // Normalize offsets
                val mvals = FloatArray(9)
                baseMatrix.getValues(mvals)
                val offX = mvals[Matrix.MTRANS_X]
                val offY = mvals[Matrix.MTRANS_Y]
                // The translation that the mapping produced is removed and replaced by the
                // detected top-left corner plus the crop offset cropXYPoints.
                baseMatrix.postTranslate(-offX, -offY)
                baseMatrix.postTranslate(
                    points.topLeft.x + result1.cropXYPoints.x,
                    points.topLeft.y + result1.cropXYPoints.y
                )
                // The same scaleF and centring offsets used to fit the original image then take
                // this position into view coordinates.
                baseMatrix.postScale(scaleF, scaleF)
                baseMatrix.postTranslate(transX, transY)
                originalView.setImageMatrix(baseMatrix)

                // Second step: scale 1.25x around center of resultImage
                val valsScaled = FloatArray(9)
                baseMatrix.getValues(valsScaled)
                // The centre is estimated from the translation and scale entries only, ignoring
                // skew and perspective terms, and uses resultImage's size even when the mapped
                // bitmap was filterAppliedBitmap.
                val cx =
                    valsScaled[Matrix.MTRANS_X] + valsScaled[Matrix.MSCALE_X] * result1.resultImage.width / 2f
                val cy =
                    valsScaled[Matrix.MTRANS_Y] + valsScaled[Matrix.MSCALE_Y] * result1.resultImage.height / 2f
                baseMatrix.postScale(1.25f, 1.25f, cx, cy)


                animator.fadeView.setImageMatrix(baseMatrix)


                binding.cardDetectorView.visibility = View.GONE

                // 8) Step that runs once the capture flash has finished
                val animationEndTask = HidePreviewAction(
                    binding,
                    animator,
                    activity,
                    result,
                    resultUri,
                    imageUri
                )
                // Show the capture flash and fade it in
                val flashView = binding.captureSuccessFlashView
                flashView.visibility = View.VISIBLE
                val showImageTask = ShowResultImageAction(binding, animationEndTask)
                // The flash starts fully transparent and fades to opaque over 500 ms;
                // showImageTask, which carries animationEndTask, runs only when that fade ends.
                flashView.alpha = 0f
                flashView.animate()
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .alpha(1f)
                    .withEndAction { showImageTask.invoke() }
                    .setDuration(500)
                    .start()

            }
        }
    }
}
