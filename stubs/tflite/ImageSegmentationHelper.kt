package tflite

import android.content.Context
import android.graphics.Bitmap
import org.tensorflow.lite.task.vision.segmenter.Segmentation

/**
 * Plain stand-in for the card segmentation helper (a TensorFlow Lite task-vision segmenter whose
 * model is not in the tree and whose natives are Android-only): it segments nothing and reports
 * so through onError, so a caller falls back as on a failed segmentation.
 */
class ImageSegmentationHelper(val context: Context, val imageSegmentationListener: SegmentationListener?) {

    fun segment(image: Bitmap) {
        imageSegmentationListener?.onError("Image segmentation model is not available")
    }

    interface SegmentationListener {
        fun onError(error: String)
        fun onResults(results: List<Segmentation>?, inferenceTime: Long, height: Int, width: Int)
    }
}
