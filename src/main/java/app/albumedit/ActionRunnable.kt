package app.albumedit

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity
import com.elsadex.weldevikUP.ui.splash.SplashActivity
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import common.ImageLoadRunnable
import com.skydoves.balloon.Balloon
import android.net.Uri
import app.backup.RestoreDispatchRunnable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import app.film.FilmType
import org.opencv.core.Mat
import app.dispatch.DispatchAdapter
import app.dispatch.LayoutMode

/**
 * type の値に応じて、保持した 3 つの引数で処理を振り分ける Runnable。
 */
class ActionRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Runnable {
    override fun run() {
        // Any type other than 0 to 8 falls to the popup-arrow branch. Each branch casts its three
        // arguments and throws ClassCastException if they don't match.
        when (type) {
            0 -> {
                val selectedImageList = first as ArrayList<app.album2.AlbumImageModel>
                val view = second as ListViewFragment
                val onDeleteOperationCompleted = third as () -> Unit
                @Suppress("UNUSED_EXPRESSION")
                ListViewFragment.DEFAULT_INDEX
                ListViewFragment.deleteImagesSequentially(selectedImageList, kotlin.jvm.internal.Ref.IntRef(), view, onDeleteOperationCompleted)
            }

            1 -> {
                val croppedMatBitmap = first as Mat
                val capturePhotoCropActivity = second as CapturePhotoCropActivity
                val filmType = third as FilmType
                @Suppress("UNUSED_EXPRESSION")
                CapturePhotoCropActivity.defaultIndex
                val shared = PhotoScanWrapper.shared
                val emptyRect = Rect(0, 0, 0, 0)
                // Detection runs on the cropped Mat with an empty starting rect, before the
                // captured image is shown.
                val detectRectInImage =
                    shared.detectRectInImage(croppedMatBitmap, emptyRect, false, false, filmType, false, false)
                val binding = capturePhotoCropActivity.binding
                binding.cropView.setImageBitmap(capturePhotoCropActivity.originalBitmap)
                val layoutParams = binding.cropView.layoutParams
                val layoutParams1 = layoutParams as ConstraintLayout.LayoutParams
                val bitmap = capturePhotoCropActivity.originalBitmap
                val width = bitmap.width
                val bitmap2 = capturePhotoCropActivity.originalBitmap
                // Sets the view's aspect ratio to the bitmap's, e.g. a 4000x3000 bitmap gives
                // "4000:3000".
                layoutParams1.dimensionRatio = "$width:${bitmap2.height}"
                val bitmap3 = capturePhotoCropActivity.originalBitmap
                val imgCaptured = capturePhotoCropActivity.binding.cropView
                // Posted so the restore runs on a later UI-thread pass, after the new ratio has
                // been applied to the view.
                imgCaptured.post(RestoreDispatchRunnable(1, capturePhotoCropActivity, bitmap3, detectRectInImage))
            }


            2 -> {
                val uri = first as Uri?
                val activity = second as EditImageBackgroundActivity
                val view = third as View
                // A null uri only hides the loading indicator and leaves imageUri
                // as it was.
                if (uri != null) {
                    activity.originalUri = uri
                    ImageLoadRunnable(8, uri, activity).run()
                } else {
                    val progressBar = activity.binding.loadingIndicator
                    progressBar.visibility = View.GONE
                }
            }


            3 -> {
                val imageUris = first as ArrayList<Uri>
                val context = second as SplashActivity
                val sharedImageBitmap = third as Ref.ObjectRef<Bitmap>
                @Suppress("UNUSED_EXPRESSION")
                SplashActivity.DEFAULT_INDEX
                // Only the first uri is shown. An empty list skips straight to the next screen.
                if (!imageUris.isEmpty()) {
                    val imageData = imageUris[0]
                    context.binding.splashGiffImage.setImageURI(imageData)
                    // The bitmap is read back from the view's drawable after setImageURI and
                    // shared through the ObjectRef.
                    val bitmap = (context.binding.splashGiffImage.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
                    if (bitmap != null) sharedImageBitmap.element = bitmap
                } else {
                    context.openNextScreenAfterMigration()
                }
            }


            /* library branch that R8 merged into this dispatcher (ExoPlayer's audio and media-source event dispatch, Guava's future chaining, Firebase Performance's gauge and trace metrics, Balloon's arrow placement internals); no app file builds this kind, so it stays out of the build
            4 -> {
                AudioRendererEventListener.EventDispatcher.e(
                    first as AudioRendererEventListener.EventDispatcher,
                    second as Format,
                    third as DecoderReuseEvaluation,
                )
            }

            5 -> {
                MediaSourceEventListener.EventDispatcher.d(
                    first as MediaSourceEventListener.EventDispatcher,
                    second as MediaSourceEventListener,
                    third as MediaLoadData,
                )
            }

            6 -> {
                val callable = first as Callable<*>
                val executor = second as Executor
                val outputFuture = third as f9.k_2<*>
                val sharedExecutor = jb.k0_2.a
                // The cast of the callable's result is inside the try, so a wrong result type
                // fails the output future too.
                try {
                    val innerFuture = callable.call() as f9.j_2<*>
                    // The inner future's completion is relayed to outputFuture on the given
                    // executor.
                    innerFuture.g(executor, DispatchAdapter(8, outputFuture))
                } catch (exception: Exception) {
                    // Failures go to the output future instead of escaping run().
                    outputFuture.a(exception)
                }
            }

            7 -> {
                val gaugeManager = first as GaugeManager
                val components = second as String
                val session = third as ld.d_2
                GaugeManager.c(gaugeManager, components, session)
            }

            8 -> {
                val manager = first as jd.d_2
                val traceMetric = second as ld.m_2
                val session = third as ld.d_2
                val taskExecutor = jd.d_2.H
                val metricBuilder = ld.i.O()
                // The builder is filled with the trace metric after w() and before it is handed to
                // manager.d with the session.
                metricBuilder.w()
                ld.i.K(metricBuilder.r, traceMetric)
                manager.d(metricBuilder, session)
            }

            else -> {
                val popup = first as Balloon
                val anchor = second as View
                val imageView = third as AppCompatImageView
                val builder = popup.r
                // Orientation is only recomputed when a0 is not 2.
                if (builder.a0 != 2) {
                    val visibleRect = Rect()
                    anchor.getGlobalVisibleRect(visibleRect)
                    val popupLocation = intArrayOf(0, 0)
                    popup.u.contentView.getLocationOnScreen(popupLocation)
                    // Swaps b0 between 1 and 2 when the popup's top crosses the anchor's visible
                    // bottom or top edge.
                    if (builder.b0 == 2 && popupLocation[1] < visibleRect.bottom) {
                        builder.b0 = 1
                    } else if (builder.b0 == 1 && popupLocation[1] > visibleRect.top) {
                        builder.b0 = 2
                    }
                    // Swaps b0 between 3 and 4 in the same way on the horizontal axis.
                    if (builder.b0 == 3 && popupLocation[0] < visibleRect.right) {
                        builder.b0 = 4
                    } else if (builder.b0 == 4 && popupLocation[0] > visibleRect.left) {
                        builder.b0 = 3
                    }
                    popup.s()
                }
                var arrowMode = builder.b0
                // When U is set, ordinal 2 maps to mode 4 and ordinal 3 to mode 3. Other ordinals
                // keep b0.
                if (builder.U) {
                    when (LayoutMode.ordinalOf(arrowMode)) {
                        2 -> arrowMode = 4
                        3 -> arrowMode = 3
                    }
                }
                val arrowBinding = popup.s
                // Each case rotates the arrow to face the anchor. The +1 or -1 shifts it one pixel
                // into the content's edge so no gap shows.
                when (LayoutMode.ordinalOf(arrowMode)) {
                    1 -> {
                        imageView.rotation = 0.0f
                        imageView.x = popup.k(anchor)
                        imageView.y = arrowBinding.e.y - builder.l + 1
                        imageView.foreground = popup.m(imageView, imageView.x, 0.0f)
                    }

                    2 -> {
                        imageView.rotation = -90.0f
                        imageView.x = arrowBinding.e.x - builder.l + 1
                        imageView.y = popup.l(anchor)
                        imageView.foreground = popup.m(imageView, 0.0f, imageView.y)
                    }

                    3 -> {
                        imageView.rotation = 90.0f
                        imageView.x = arrowBinding.e.x + arrowBinding.e.width - 1
                        imageView.y = popup.l(anchor)
                        imageView.foreground = popup.m(imageView, arrowBinding.e.width.toFloat(), imageView.y)
                    }

                    0 -> {
                        imageView.rotation = 180.0f
                        imageView.x = popup.k(anchor)
                        imageView.y = arrowBinding.e.y + arrowBinding.e.height - 1
                        androidx.core.view.ViewCompat.setElevation(imageView, 0.0f)
                        imageView.foreground = popup.m(imageView, imageView.x, arrowBinding.e.height.toFloat())
                    }
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                imageView.visibility = if (builder.i) 0 else 8
            }
            */

        }
    }
}
