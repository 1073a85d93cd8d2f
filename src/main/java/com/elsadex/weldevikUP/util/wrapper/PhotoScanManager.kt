/*
 * Runs a camera card-scanning flow. Preview frames and captured photos are turned into bitmaps, a
 * TensorFlow Lite classifier finds and labels the card, and PhotoScanWrapper's rectangle detection
 * on OpenCV Mats finds four corners and deskews the card, with a segmentation model used when no
 * corners are found. The one shared instance holds UI-driven state (isScanning, isCaptureEnabled,
 * isCapturing) and two busy flags, isTensorFlowRunning and stopDetection; a call that finds a flag
 * set backs off instead of waiting. Preview frames follow outputImageProxy, startTensorFlow,
 * continueRectDetection and processPreviewImage, while captured photos follow
 * processCapturedImage, detectCapturedImage and processCapturedImageCompleted, which stores
 * weldevikScanResult. Glare-correction mode collects four corner shots in a fixed order, passes
 * them with the original image to removeGlare, and runs detection again on the result.
 */
package com.elsadex.weldevikUP.util.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.Image
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.Size

import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.core.graphics.toPoint

import com.elsadex.weldevikUP.WeldevikUpApplication
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity

import app.film.FilmType
import app.film.ImageCorner

import geometry.cropPoints

import imaging.BitmapFiles
import app.backup2.ImageCropper
import app.backup2.ImageCropper.CroppedImage

import app.classify.Classifier
import tflite.ImageSegmentationHelper
import app.classify.StringCollector
import app.classify.TfLiteClassifier

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Date

import kotlin.math.pow
import kotlin.math.sqrt

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.task.vision.segmenter.Segmentation

/**
 * The constructor is private, so HOLDER.INSTANCE, reached through shared, is the only instance.
 * The manager is also the listener for its own ImageSegmentationHelper, and it routes segmentation
 * results to whichever segmentationInterface is pending.
 */
class PhotoScanManager private constructor() : ImageSegmentationHelper.SegmentationListener {

    object Constant {

        /**
         * Applied only when runTensorFlow is called with rotateImage = true. A detection must
         * score strictly above 0.9 to pass, so a confidence of exactly 0.9, or a null one, is
         * rejected.
         */
        const val tensorFlowThreshold = 0.9f
        /**
         * Both asset names are read once in init. The model is memory-mapped and the label file is
         * read line by line.
         */
        const val tensorFlowModelFile = "classification_model.tflite"
        const val tensorFlowLabelFile = "classification_labelmap.txt"

    }

    /**
     * Status codes handed to the capture completion callbacks. OK means a deskewed image came
     * back, 830 means neither rectangle detection nor segmentation found corners, and 831 means
     * deskewImage produced no file or, on the capture path, threw.
     */
    object ResultCode {

        const val OK = 800
        /**
         * Reported by processCapturedImage when runTensorFlow returns null, for example when the
         * classifier is busy or nothing passes the threshold.
         */
        const val TENSORFLOW_CARD_DETECTION_FAILED = 820
        /**
         * Reported when cropping or detection throws inside the task that processCapturedImage
         * posts to handler, unless the scan has been stopped.
         */
        const val TENSORFLOW_CARD_DETECTION_EXCEPTION = 822
        const val TENSORFLOW_POOR_CONFIDANCE = 821
        const val PHOTOSCAN_RECT_DETECTION_FAILED = 830
        const val PHOTOSCAN_DESKEW_FAILED = 831
    }

    companion object {
        /**
         * Side length of the square image fed to the classifier. Detected boxes come back in this
         * 320 × 320 space, and runTensorFlow scales them up to the source bitmap.
         */
        const val INPUT_IMAGE_SIZE = 320
        /**
         * Lazy access to HOLDER.INSTANCE. The first access builds the manager, and that
         * construction loads both models.
         */
        val shared by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        /**
         * Building this instance reads WeldevikUpApplication.appContext, so it must not be touched
         * before the application context is set.
         */
        val INSTANCE = PhotoScanManager()
    }

    /**
     * Backed by the "inference" thread started in init. Posted capture and glare-correction work
     * runs there one task at a time, in posting order.
     */
    private var handler: Handler
    /**
     * Set by startTensorFlow just before continueRectDetection. It picks the mask layout there and
     * is passed on as the card type for preview rectangle detection.
     */
    var recognizedCardType = FilmType.NON_WELDEVIK
    /**
     * NON_WELDEVIK means automatic detection in startTensorFlow. Any other value requires the
     * classifier, or the OpenCV aspect check, to agree with it.
     */
    var userSelectedCardType = FilmType.MINI
    /**
     * Rewritten by continueRectDetection in scan-frame coordinates. In glare mode,
     * outputImageProxy reads it as the mask for processPreviewImage.
     */
    var previewMaskRect = Rect(0, 0, 0, 0)
    var checkGlare = false
    var isScanning = false
    var isCapturing = false
    var isCaptureEnabled = true
    var isTensorFlowRunning = false
    /**
     * Queried through inRange by isValidEdge to decide whether the detected corner for the current
     * step lies in its expected zone.
     */
    var cornerFrames = WeldevikScanCornerFrame()
    /**
     * File paths of the glare-correction corner shots, in the order TOP_RIGHT, BOTTOM_LEFT,
     * TOP_LEFT, BOTTOM_RIGHT. Its size is the index of the next corner. Once it reaches four,
     * glare removal starts, and outputImageProxy and isValidEdge stop accepting frames.
     */
    var cornerImages = ArrayList<String>()
    /**
     * Holds the Mat of each stored corner shot, appended right after its path, so the two lists
     * stay index-aligned.
     */
    var cornerImagesMat = ArrayList<Mat>()
    var isGlareCorrectionMode = false
    /**
     * Latest scan result, written by both completion helpers. continueGlareCorrection rescales its
     * originalImage and requires it to be non-null once four corners are collected.
     */
    var weldevikScanResult: WeldevikScanResult? = null

    private var classifier: Classifier
    private var imageSegmentationHelper: ImageSegmentationHelper
    /**
     * Holds the single pending receiver for segmentation output. A flow sets it just before
     * calling segment() and clears it in onComplete, so starting a second segmentation before the
     * first reports replaces the first receiver.
     */
    private var segmentationInterface: SegmentationInterface? = null

    /**
     * Minimum gap between two accepted preview frames. Glare mode uses the longer
     * delayBetweenGlareMs gap instead.
     */
    private val delayBetweenInferencesMs = 200L
    private val delayBetweenGlareMs = 400L
    /**
     * Time of the last preview frame that passed the throttle. Rejected frames do not move it.
     */
    private var previousTimeInference: Long = Date().time
    /**
     * Busy flag around detectRectInImage. A call that finds it set returns at once, or reports a
     * null type in detectCardTypeUsingOpenCV. The guarded paths clear it once their detection
     * completes.
     */
    private var stopDetection = false
    private var lastDetectedTime = Date()

    //region Scan capture logic

    init {
        // The !! throws if the application context is not available yet.
        val context = WeldevikUpApplication.appContext.get()!!
        val assetManager = context.assets
        // openFd works only for an asset stored uncompressed in the package, because the model is
        // mapped directly from the package file.
        val fileDescriptor = assetManager.openFd(Constant.tensorFlowModelFile)
        val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
        val fileChannel = inputStream.channel
        val startOffset = fileDescriptor.startOffset
        val declaredLength = fileDescriptor.declaredLength
        // Maps just the model's byte range, startOffset to startOffset + declaredLength,
        // read-only. A mapped buffer stays valid after its channel is closed, which is why the
        // stream and the descriptor can be closed on the next lines.
        val mappedByteBuffer =
            fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        inputStream.close()
        fileDescriptor.close()

        classifier = TfLiteClassifier().also {
            val interpreter = Interpreter(mappedByteBuffer)

            // The list has one entry. For each label file, every line is passed to
            // StringCollector(labels) on a fresh list, and that list then becomes the classifier's
            // labels.
            for (labelFile in listOf(Constant.tensorFlowLabelFile)) {
                val labels = arrayListOf<String>().also { labels ->
                    context.assets.open(labelFile).use { inputStream ->
                        inputStream.reader().use { reader ->
                            reader.readLines().forEach(StringCollector(labels))
                        }
                    }
                }
                it.labels = labels
            }

            it.interpreter = interpreter
            it.inputSize = INPUT_IMAGE_SIZE
            // Scratch pixel array for one 320 × 320 input, which is 102,400 ints.
            it.intValues = IntArray(INPUT_IMAGE_SIZE * INPUT_IMAGE_SIZE)
            // Output buffers hold up to 10 detections: four floats of location each, one class and
            // one score each, plus a one-element detection count.
            it.outputLocations = arrayOf(Array(10) {
                FloatArray(4)
            })
            it.outputClasses = arrayOf(FloatArray(10))
            it.outputScores = arrayOf(FloatArray(10))
            it.numDetections = FloatArray(1)
        }

//        Handler Initialization
        val handlerThread = HandlerThread("inference")
        handlerThread.start()
        handler = Handler(handlerThread.looper)

//        Segmentation model Initialization
        imageSegmentationHelper = ImageSegmentationHelper(context, this)
    }

    /**
     * Maps four corners from image pixels to preview pixels. cropPoints is first applied to the
     * input with cropXYPoints. The image is then scaled so its height matches the preview's, and
     * half of the width overhang is subtracted, as for a centre-cropped preview.
     * processPreviewImage calls this with the two sizes in the opposite roles.
     */
    fun convertImagePointsToPreviewPoints(
        points: Points,
        previewSize: Size,
        imageSize: Size,
        cropXYPoints: Point
    ): Points {
        points.cropPoints(cropXYPoints)
        val scaleFactor = previewSize.height.toFloat() / imageSize.height
        // Example: image 1080 × 1440 and preview 1080 × 1920 give scaleFactor 1.333 and croppingX
        // (1440 − 1080) / 2 = 180. An image x of 500 maps to 666.7 − 180 = 486.7.
        val croppingX = (imageSize.width * scaleFactor - previewSize.width) / 2
        val bl_x = points.bottomLeft.x * scaleFactor
        val tl_x = points.topLeft.x * scaleFactor
        val bl_y = points.bottomLeft.y * scaleFactor
        val tl_y = points.topLeft.y * scaleFactor
        val br_x = points.bottomRight.x * scaleFactor
        val tr_x = points.topRight.x * scaleFactor
        val br_y = points.bottomRight.y * scaleFactor
        val tr_y = points.topRight.y * scaleFactor
        // toPoint rounds to the nearest integer, so the example x of 486.7 becomes 487.
        val br = PointF((br_x - croppingX), br_y).toPoint()
        val bl = PointF((bl_x - croppingX), bl_y).toPoint()
        val tl = PointF((tl_x - croppingX), tl_y).toPoint()
        val tr = PointF((tr_x - croppingX), tr_y).toPoint()
        val newPoints = Points()
        newPoints.topLeft = tl
        newPoints.topRight = tr
        newPoints.bottomLeft = bl
        newPoints.bottomRight = br
        return newPoints
    }

    /**
     * Converts a YUV_420_888 frame to ARGB row by row with integer arithmetic, then rotates the
     * bitmap by rotationDegree. The chroma planes have half the resolution in both directions, so
     * each 2 × 2 block of pixels shares one U/V sample.
     */
    private fun convertYuvImageToBitmap(rotationDegree: Int, input: Image): Bitmap {
        val width = input.width
        val height = input.height

        val yuvBytes = arrayOfNulls<ByteArray>(3)
        val planes = input.planes
        fillBytes(planes, yuvBytes)

        // Row strides can exceed the width because of padding, so every row offset uses the stride
        // and not the width.
        val yRowStride = planes[0].rowStride
        val uvRowStride = planes[1].rowStride

        val rgb = IntArray(width * height)
        var yp = 0
        for (j in 0 until height) {
            // Chroma row for image row j is j / 2. For example, rows 6 and 7 both read chroma row
            // 3.
            val uvp = (j shr 1) * uvRowStride

            for (i in 0 until width) {
                // Chroma column i / 2 is scaled by plane 1's pixel stride. The same offset indexes
                // both the U and the V buffers, so both planes are taken to share that stride.
                val uvOffset = (i shr 1) * planes[1].pixelStride

                val y = (0xff and (yuvBytes[0]!![yRowStride * j + i].toInt()))
                val u = (0xff and (yuvBytes[1]!![uvp + uvOffset].toInt()))
                val v = (0xff and (yuvBytes[2]!![uvp + uvOffset].toInt()))

                // Fixed-point conversion with 10 fractional bits. Luma has 16 subtracted and is
                // floored at 0, each channel is then clamped to 0..262143 (18 bits), and the top 8
                // of those 18 bits become the channel value.
                val y1192 = 1192 * Integer.max(y - 16, 0)
                var r = (y1192 + 1634 * (v - 128))
                var g = (y1192 - 833 * (v - 128) - 400 * (u - 128))
                var b = (y1192 + 2066 * (u - 128))
                r = if (r > 262143) 262143 else if (r < 0) 0 else r
                g = if (g > 262143) 262143 else if (g < 0) 0 else g
                b = if (b > 262143) 262143 else if (b < 0) 0 else b
                // Alpha is forced to 0xFF. r shl 6 masked with 0xff0000 puts r >> 10 into bits
                // 16–23, g shr 2 masked with 0xff00 puts g >> 10 into bits 8–15, and b shr 10
                // gives the blue byte. For example, r = 262143 gives 0xFF red.
                rgb[yp++] = -0x1000000 or (r shl 6 and 0xff0000) or
                        (g shr 2 and 0xff00) or (b shr 10 and 0xff)
            }
        }
        var bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bmp.setPixels(rgb, 0, width, 0, 0, width, height)
        val matrix = Matrix()
        matrix.postRotate((rotationDegree).toFloat())
        // Returns a new rotated bitmap created with filtering. For 90 or 270 degrees, width and
        // height swap.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        return bmp
    }

    /**
     * Copies each plane's buffer into yuvBytes. A byte array sized to the buffer's capacity is
     * allocated only for slots that are still null.
     */
    private fun fillBytes(planes: Array<Image.Plane>, yuvBytes: Array<ByteArray?>) {
        for (i in planes.indices) {
            val buffer = planes[i].buffer
            if (yuvBytes[i] == null) {
                yuvBytes[i] = ByteArray(buffer.capacity())
            }
            buffer[yuvBytes[i]]
        }
    }

    fun convertImageProxyToBitmap(
        image: ImageProxy,
        flipX: Boolean = false,
        context: Context
    ): Bitmap {
        // Plane 0 is treated as a complete compressed image that BitmapFactory can decode. The
        // decoded bitmap is then rotated by the frame's rotationDegrees.
        val buffer: ByteBuffer = image.planes[0].buffer
        val limit = buffer.remaining()
        val data = ByteArray(limit)
        buffer.get(data)

        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)

        val matrix = Matrix()
        matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())

        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
    }

    fun outputImageProxy(
        image: ImageProxy,
        previewView: PreviewView,
        scanRect: Rect,
        completion: (found: Boolean, rectPoints: Points, cardType: FilmType) -> Unit,
        isValidEdge: (isGlare: Boolean) -> Unit,
        onInvalidInput: () -> Unit,
        onRecognitionFailed: () -> Unit
    ) {

        // While capturing, or once four corner shots exist, the frame is dropped without calling
        // any callback.
        if (shared.isCapturing || cornerImages.size > 3) return

        // A scan rect with no width, or a preview that has not been measured yet, makes the crop
        // math below meaningless, so onInvalidInput is reported instead.
        if (scanRect.width() <= 0 || previewView.measuredWidth <= 0) {
            onInvalidInput()
            return
        }

        val rotation = image.imageInfo.rotationDegrees

        val mediaImage = image.image
        if (mediaImage == null) {
            onInvalidInput()
            return
        }

        var bitmap = convertYuvImageToBitmap(rotation, mediaImage)
        val outputStream = ByteArrayOutputStream()
        var quality = 90
        // The first pass uses quality 100, and the loop then steps 90, 80, … down to 0. Example:
        // 900 KB at 100, 600 KB at 90 and 380 KB at 80 stops the loop with quality already lowered
        // to 70.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        // Lower the JPEG quality until the frame is at most 400 KB
        while (outputStream.toByteArray().size / 1024.0f > 400 && quality >= 0) {
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 10
        }
        val inputStream = ByteArrayInputStream(outputStream.toByteArray())
        // Decoding the JPEG bytes again gives the compressed pixels to the classifier. If decoding
        // fails, the uncompressed bitmap is kept.
        bitmap = BitmapFactory.decodeStream(inputStream, null, null) ?: bitmap

        // The underlying media image is closed only after its pixels have been copied into the
        // bitmap.
        image.image?.close()

        val hitRect = Rect()
        previewView.getHitRect(hitRect)

        val viewBounds = Rect()
        // viewBounds is the preview's hit rectangle in its parent's coordinates. It is used for
        // the aspect ratio and as the frame in glare mode.
        RectF(hitRect).roundOut(viewBounds)

        var croppedBitmap: Bitmap
        val frame: Rect

        // Crops the bitmap to the band that scanRect covers. Example: a 1080 × 1920 view and a
        // 1080 × 1440 bitmap give scale 0.75, so a scan rect with top 400 and height 800 becomes
        // rows 300 to 900 across the full width.
        if (!isGlareCorrectionMode) {
            val previewRatio = viewBounds.width().toFloat() / viewBounds.height()
            val imageRatio = bitmap.width / bitmap.height.toFloat()

            var left = 0
            var top = 0
            var width: Int
            var height: Int

            // A bitmap wider than the preview keeps its full width and cuts rows. Otherwise it
            // keeps its full height and cuts columns, scaled by width.
            if (imageRatio > previewRatio) {
                width = bitmap.width
                val scale = bitmap.height.toFloat() / viewBounds.height()
                height = (scanRect.height() * scale).toInt()
                top = (scanRect.top * scale).toInt()
            } else {
                height = bitmap.height
                val scale = bitmap.width.toFloat() / viewBounds.width()
                width = (scanRect.width() * scale).toInt()
                left = (scanRect.left * scale).toInt()
            }
            croppedBitmap = Bitmap.createBitmap(bitmap, left, top, width, height)
            frame = scanRect
        } else {
            // Glare mode centre-crops to the preview's aspect ratio and uses the whole preview as
            // the frame.
            croppedBitmap =
                ImageCropper.centerCropBitmap(bitmap, previewView.width / previewView.height.toFloat())
            frame = viewBounds
        }

        // Example: with the last accepted frame at 1000 ms and a 200 ms gap, a frame at 1150 ms is
        // rejected through onRecognitionFailed and a frame at 1210 ms proceeds.
        val delay = if (isGlareCorrectionMode) delayBetweenGlareMs else delayBetweenInferencesMs
        if (Date().time - previousTimeInference < delay) {
            onRecognitionFailed()
            return
        }
        previousTimeInference = Date().time

        // The lambda parameter isValidEdge shadows the method, so the method is reached through
        // this@PhotoScanManager. A frame whose corner falls in the expected zone disables capture
        // and then signals a glare edge.
        if (isGlareCorrectionMode) {
            processPreviewImage(
                croppedBitmap, frame, previewMaskRect, { _, points ->
                    if (this@PhotoScanManager.isValidEdge(points)) {
                        shared.isCaptureEnabled = false
                        isValidEdge(true)
                    }
                }, cardType = shared.weldevikScanResult?.cardType ?: FilmType.NON_WELDEVIK
            )
            return
        }

        // Outside glare mode, the frame goes to classification and then to card-type checks.
        startTensorFlow(croppedBitmap, frame, completion, onRecognitionFailed)
    }

    /**
     * Handles one glare-correction capture. It first tries full-image rectangle detection, and if
     * that corner is not in its zone, it falls back to the classifier's box. An accepted corner is
     * stored through continueGlareCorrection. Otherwise scanning and capture are re-enabled so
     * another shot can be taken.
     */
    fun processCapturedImageWithoutTensorFlow(
        context: Context,
        bitmap: Bitmap,
        cardType: FilmType,
        previewView: PreviewView,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit,
        glareCorrectionEdgeCapture: () -> Unit,
        on4CornersDetected: () -> Unit,
        onGlareCorrectionInProgress: () -> Unit
    ) {
        val previewViewSize = Size(previewView.width, previewView.height)
        val imageFrameSize = Size(bitmap.width, bitmap.height)
        val mat = Mat()
        Utils.bitmapToMat(bitmap, mat)

        // Returns without any callback while another detection holds stopDetection.
        if (stopDetection) return
        stopDetection = true
        val result =
            PhotoScanWrapper.shared.detectRectInImage(
                mat, Rect(0, 0, 0, 0), false, false, cardType,
                preProcessImage = false, filterContours = false
            )

        val points = Points()
        points.loadData(result.pointsIntArray)

        val outputImagePath = result.outputImagePath ?: Uri.EMPTY.toString()
        val file = File(outputImagePath)
        // Only the points are needed, so the image file the detector may have written is deleted.
        // The busy flag is cleared right after.
        if (file.exists()) file.delete()
        stopDetection = false

        // With no rectangle found, the flow re-arms scanning and capture so the user can retry.
        if (points.arePointsZero()) {
            Log.e(
                "TAG",
                "processCapturedImageWithoutTensorFlow: points.isZeroPoints() ${points.arePointsZero()} "
            )
            shared.isScanning = true
            shared.isCaptureEnabled = true
            return
        }

        // Point(0, 0) means the crop applies no shift, so the corners are only scaled and
        // centre-cropped into preview space.
        val mappedPreviewPoints = convertImagePointsToPreviewPoints(
            points,
            previewViewSize,
            imageFrameSize,
            Point(0, 0)
        )

        // A detected corner inside its zone is accepted at once, on the calling thread.
        if (isValidEdge(mappedPreviewPoints)) {
            continueGlareCorrection(
                onGlareCorrectionInProgress,
                this,
                bitmap,
                context,
                glareCorrectionEdgeCapture,
                cardType,
                on4CornersDetected,
                completion,
                mat
            )
            return
        }

        // The classifier runs on the calling thread. Turning its box into corners and checking
        // them happens on handler.
        val tensorFlowResult = runTensorFlow(true, bitmap)
        handler.post {
            if (tensorFlowResult != null) {
                val objectBounds = Rect().apply { tensorFlowResult.location.roundOut(this) }

                // Same mapping as convertImagePointsToPreviewPoints, applied to the classifier's
                // axis-aligned box: scale to the preview height, then subtract half the width
                // overhang.
                val scaleFactor =  previewView.height.toFloat()/bitmap.height
                val croppingX = (bitmap.width * scaleFactor - previewView.width) / 2

                val br = PointF(
                    (objectBounds.right * scaleFactor - croppingX),
                    (objectBounds.bottom * scaleFactor)
                ).toPoint()

                val bl = PointF(
                    (objectBounds.left * scaleFactor - croppingX),
                    (objectBounds.bottom * scaleFactor)
                ).toPoint()

                val tl = PointF(
                    (objectBounds.left * scaleFactor - croppingX),
                    (objectBounds.top * scaleFactor)
                ).toPoint()

                val tr = PointF(
                    (objectBounds.right * scaleFactor - croppingX),
                    (objectBounds.top * scaleFactor)
                ).toPoint()
                val newPoints = Points()
                newPoints.topRight = tr
                newPoints.topLeft = tl
                newPoints.bottomRight = br
                newPoints.bottomLeft = bl

                if (isValidEdge(newPoints)) {
                    continueGlareCorrection(
                        onGlareCorrectionInProgress,
                        this,
                        bitmap,
                        context,
                        glareCorrectionEdgeCapture,
                        cardType,
                        on4CornersDetected,
                        completion,
                        mat
                    )
                    return@post
                }
            }
            // Reached when there is no classifier result or the box corner is outside its zone, so
            // another shot is allowed.
            shared.isScanning = true
            shared.isCaptureEnabled = true
        }
    }

    /**
     * Stores one accepted corner shot and, at the fourth, runs glare removal and detection.
     * Callback order: onGlareCorrectionInProgress first, then glareCorrectionEdgeCapture after the
     * path is added, so cornerImages.size already counts the new corner.
     */
    private fun continueGlareCorrection(
        onGlareCorrectionInProgress: () -> Unit,
        instance: PhotoScanManager,
        bitmap: Bitmap,
        context: Context,
        glareCorrectionEdgeCapture: () -> Unit,
        cardType: FilmType,
        on4CornersDetected: () -> Unit,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit,
        mat: Mat
    ) {
        onGlareCorrectionInProgress()

        // Before the first corner is stored, scale the original image to the corner frame size
        if (instance.cornerImages.size == 0) {
            instance.weldevikScanResult?.let {
                it.originalImage = Bitmap.createScaledBitmap(
                    it.originalImage!!, bitmap.width, bitmap.height, false
                )
            }
        }

        // Corner files are named by index, so remove_glare_input_0.jpg to remove_glare_input_3.jpg
        // hold TOP_RIGHT, BOTTOM_LEFT, TOP_LEFT and BOTTOM_RIGHT.
        val cornerImageFile =
            File(context.externalCacheDir, "remove_glare_input_${instance.cornerImages.size}.jpg")
        BitmapFiles.saveBitmap(context, bitmap, cornerImageFile.name)
        instance.cornerImages.add(cornerImageFile.absolutePath)
        glareCorrectionEdgeCapture()
        instance.cornerImagesMat.add(mat)

        // Only the notification is posted to the main looper. Glare removal and the following
        // detection run on the calling thread, and they need weldevikScanResult.originalImage to be
        // non-null.
        if (instance.cornerImages.size == 4) {
            Handler(Looper.getMainLooper()).post { on4CornersDetected() }
            val originalImageFile = File(context.externalCacheDir, "remove_glare_input.jpg")
            // The rescaled originalImage is saved under a fixed name and passed to removeGlare
            // with the four corner paths in the order they were collected.
            BitmapFiles.saveBitmap(context, instance.weldevikScanResult?.originalImage!!, originalImageFile.name)
            val glareCorrectedBitmap = BitmapFactory.decodeFile(
                PhotoScanWrapper.shared.removeGlare(
                    originalImageFile.absolutePath,
                    instance.cornerImages[0],
                    instance.cornerImages[1],
                    instance.cornerImages[2],
                    instance.cornerImages[3]
                ).absolutePath
            )
            // The last corner frame goes in as bitmap and the decoded removeGlare output as the
            // image to detect on.
            instance.processGlareCorrectedImage(cardType, bitmap, glareCorrectedBitmap) { code, result ->
                completion(code, result)
            }
        } else {
            // Fewer than four corners are stored, so the flow re-arms scanning and capture for the
            // next one.
            shared.isScanning = true
            shared.isCaptureEnabled = true
        }
    }

    /**
     * Checks the corner whose turn it is. Example: with one shot stored, the expected corner is
     * BOTTOM_LEFT and array[1] is bottomLeft, so that point is tested with cornerFrames.inRange.
     */
    private fun isValidEdge(mappedPreviewPoints: Points): Boolean {
        if (cornerImages.size > 3) return false

        val corner = when (cornerImages.size) {
            2 -> ImageCorner.TOP_LEFT
            0 -> ImageCorner.TOP_RIGHT
            1 -> ImageCorner.BOTTOM_LEFT
            3 -> ImageCorner.BOTTOM_RIGHT
            else -> ImageCorner.NONE
        }

        // This array's order must match the when above, so that index cornerImages.size selects
        // the same corner the enum names.
        val array = arrayOf(
            mappedPreviewPoints.topRight,
            mappedPreviewPoints.bottomLeft,
            mappedPreviewPoints.topLeft,
            mappedPreviewPoints.bottomRight
        )
        val cornerPoint = array[cornerImages.size]

        return cornerFrames.inRange(corner, cornerPoint)
    }
//endregion

    //region Capture Image Processing
    fun processCapturedImage(
        bitmap: Bitmap,
        cardType: FilmType,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit
    ) {
        // croppedImage starts as the full bitmap, so a failure reported before cropping still
        // carries an image.
        var croppedImage: Bitmap? = bitmap
        // The classifier runs on the caller's thread with the 0.9 threshold applied. Null also
        // comes back when another classification is already running.
        val classificationResult = runTensorFlow(true, bitmap)

        if (classificationResult == null) {
            processCapturedImageCompleted(
                bitmap, croppedImage, cardType, completion, ResultCode.TENSORFLOW_CARD_DETECTION_FAILED, bitmap,
                DetectRectResponse(), PointF(0f, 0f)
            )
            return
        }

        // Cropping and rectangle detection run on the inference thread, and completion is called
        // from there.
        handler.post {
            try {
                val croppedBitmap = ImageCropper.cropBitmap(
                    bitmap, classificationResult.location, bitmap.height / 1920.0f * 80.0f
                )
                croppedImage = croppedBitmap.bitmap
                val offset = PointF(croppedBitmap.offset)
                detectCapturedImage(
                    this@PhotoScanManager, cardType, bitmap, croppedImage, completion, croppedBitmap.bitmap,
                    true, offset
                )

            } catch (e: Exception) {
                e.printStackTrace()
                // A stopped scan suppresses the failure callback entirely.
                if (BelleNorActivity.isScanStopped) return@post
                processCapturedImageCompleted(
                    bitmap, croppedImage, cardType, completion, ResultCode.TENSORFLOW_CARD_DETECTION_EXCEPTION, bitmap,
                    DetectRectResponse(), PointF(0f, 0f)
                )
            }

        }
    }

    /**
     * Finds and deskews the card in croppedBitmap. If rectangle detection finds points, it deskews
     * the detector's output image. Otherwise, when completeRectDetection is set, it segments a
     * 1026 × 1026 copy and deskews using the mask corners. isScanStopped is checked between
     * stages, so a stopped scan produces no callback.
     */
    private fun detectCapturedImage(
        instance: PhotoScanManager,
        cardType: FilmType,
        bitmap: Bitmap,
        croppedImage: Bitmap?,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit,
        croppedBitmap: Bitmap,
        completeRectDetection: Boolean,
        offset: PointF
    ) {
        val croppedMat = Mat()
        Utils.bitmapToMat(croppedBitmap, croppedMat)

        if (BelleNorActivity.isScanStopped) return
        val result = detectRectWithCompressionRatio(croppedMat, cardType)
        val points = Points()
        points.loadData(result.pointsIntArray)

        // An output image from the detector is loaded into outputMat for deskewing and its file is
        // deleted. When none exists, outputMat stays empty.
        val outputImagePath = result.outputImagePath ?: Uri.EMPTY.toString()
        val file = File(outputImagePath)
        var outputMat = Mat()
        if (file.exists()) {
            val bmp = BitmapFactory.decodeFile(file.absolutePath)
            Utils.bitmapToMat(bmp, outputMat)
            file.delete()
        }

        if (BelleNorActivity.isScanStopped) return

        if (points.arePointsZero()) {
            // Without completeRectDetection, the flow just resumes scanning and reports nothing.
            if (!completeRectDetection) {
                shared.isScanning = true
                return
            }
            val scaledBitmap = Bitmap.createScaledBitmap(
                croppedBitmap,
                1026,
                1026,
                false
            )
            // The receiver is called from onResults or onError once segment() finishes. It clears
            // itself after reporting so later results are not sent to it.
            instance.segmentationInterface = object : SegmentationInterface {
                override fun onComplete(points: Points) {
                    if (BelleNorActivity.isScanStopped) return
                    if ((points.arePointsZero())) {
                        processCapturedImageCompleted(
                            bitmap, croppedImage, cardType, completion, ResultCode.PHOTOSCAN_RECT_DETECTION_FAILED,
                            croppedBitmap, result, offset
                        )
                        instance.segmentationInterface = null
                        return
                    }
                    // Mask corners are in 1026 × 1026 space. Example: a 2052 × 1539 crop gives
                    // factors 2 and 1.5, so (500, 400) becomes (1000, 600).
                    val widthModification: Float = croppedBitmap.width / scaledBitmap.width.toFloat()
                    val heightModification: Float = croppedBitmap.height / scaledBitmap.height.toFloat()

                    points.bottomLeft.x = (points.bottomLeft.x * widthModification).toInt()
                    points.bottomLeft.y = (points.bottomLeft.y * heightModification).toInt()
                    points.bottomRight.x = (points.bottomRight.x * widthModification).toInt()
                    points.bottomRight.y = (points.bottomRight.y * heightModification).toInt()
                    points.topLeft.x = (points.topLeft.x * widthModification).toInt()
                    points.topLeft.y = (points.topLeft.y * heightModification).toInt()
                    points.topRight.x = (points.topRight.x * widthModification).toInt()
                    points.topRight.y = (points.topRight.y * heightModification).toInt()

                    val bitmapMat = Mat()
                    Utils.bitmapToMat(croppedBitmap, bitmapMat)

                    // Deskews the full-resolution crop with the rescaled corners.
                    val deskewImageFile = PhotoScanWrapper.shared.deskewImage(
                        bitmapMat, cardType, true, points,
                    )
                    if (BelleNorActivity.isScanStopped) return
                    if (deskewImageFile.exists()) {
                        val correctedImage = BitmapFactory.decodeFile(deskewImageFile.absolutePath)
                        if (BelleNorActivity.isScanStopped) return
                        processCapturedImageCompleted(
                            bitmap, croppedImage, cardType, completion, ResultCode.OK,
                            correctedImage, result, offset
                        )
                    } else {
                        if (BelleNorActivity.isScanStopped) return
                        processCapturedImageCompleted(
                            bitmap, croppedImage, cardType, completion, ResultCode.PHOTOSCAN_DESKEW_FAILED,
                            croppedBitmap, result, offset
                        )
                    }
                    instance.segmentationInterface = null
                }

            }
            // Returns now. The result arrives asynchronously through segmentationInterface.
            instance.imageSegmentationHelper.segment(scaledBitmap)
            return
        }

        try {
            if (BelleNorActivity.isScanStopped) return
            // Deskews the detector's output image, loaded above, with the points it found.
            val file = PhotoScanWrapper.shared.deskewImage(outputMat, cardType, true, points)
            if (file.exists()) {
                val correctedImage = BitmapFactory.decodeFile(file.absolutePath)
                if (BelleNorActivity.isScanStopped) return
                processCapturedImageCompleted(
                    bitmap, croppedImage, cardType, completion, ResultCode.OK,
                    correctedImage, result, offset
                )
            } else {
                if (BelleNorActivity.isScanStopped) return
                processCapturedImageCompleted(
                    bitmap, croppedImage, cardType, completion, ResultCode.PHOTOSCAN_DESKEW_FAILED,
                    croppedBitmap, result, offset
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            processCapturedImageCompleted(
                bitmap, croppedImage, cardType, completion, ResultCode.PHOTOSCAN_DESKEW_FAILED,
                croppedBitmap, result, offset
            )
            return
        }

    }

    /**
     * Runs detection on the crop with contour filtering on and compression ratio 3.
     */
    private fun detectRectWithCompressionRatio(
        croppedMat: Mat,
        cardType: FilmType
    ): DetectRectResponse {
        var compressionRatio = 3
        val result = PhotoScanWrapper.shared.detectRectInImage(
            croppedMat, Rect(0, 0, 0, 0),
            saveImageOnlyOnFail = false, ignorePointsTest = false, cardType = cardType,
            preProcessImage = false, filterContours = true, compressionRatio = compressionRatio
        )
        return result
    }

    private fun processCapturedImageCompleted(
        bitmap: Bitmap,
        croppedImage: Bitmap?,
        cardType: FilmType,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit,
        status: Int,
        croppedBitmap: Bitmap,
        result: DetectRectResponse,
        offset: PointF
    ) {
        if (BelleNorActivity.isScanStopped) return
        val points = Points()
        points.loadData(result.pointsIntArray)
        val cornerPoints = Points()
        cornerPoints.loadData(result.detectedCornerPoints)
        // The status and the scan's points, corner points, rotation angle and crop offset are
        // packaged together. The result is stored on shared before completion runs, so code
        // reached from the callback can read it back.
        val weldevikScanResult = WeldevikScanResult(
            null,
            croppedBitmap,
            bitmap,
            croppedImage,
            cardType,
            false,
            points,
            result.rotationAngle,
            cornerPoints,
            offset
        )
        shared.weldevikScanResult = weldevikScanResult
        if (BelleNorActivity.isScanStopped) return
        completion(status, weldevikScanResult)
    }

    private fun runTensorFlow(
        rotateImage: Boolean,
        bitmap: Bitmap
    ): Classifier.Recognition? {

        // Busy guard: a concurrent call returns null. If the scan has been stopped meanwhile, the
        // flag is cleared so a later scan is not blocked.
        if (shared.isTensorFlowRunning) {
            if (BelleNorActivity.isScanStopped) {
                shared.isTensorFlowRunning = false
            }
            return null
        }

        shared.isTensorFlowRunning = true

        val inputMat = Mat()
        Utils.bitmapToMat(bitmap, inputMat)
        // The classifier always receives an image resized to 320, whatever the source size.
        val resizedBitmap = PhotoScanWrapper.shared.resizeImage(inputMat, INPUT_IMAGE_SIZE)
        val classifierResult = classifier.recognizeImage(resizedBitmap)

        if (classifierResult == null) {
            shared.isTensorFlowRunning = false
            return null
        }

        // The highest-confidence result whose type is not NON_WELDEVIK wins. A null confidence sorts
        // as lowest.
        val sortedClass = classifierResult.sortedByDescending { it?.confidence }
        val detectedClass =
            sortedClass.firstOrNull { it?.filmType != FilmType.NON_WELDEVIK }

        if (detectedClass == null) {
            shared.isTensorFlowRunning = false
            return null
        }

        val confidence = detectedClass.confidence
        // Threshold check: with rotateImage false (glare path) any positive match passes. A null
        // confidence counts as 0 and fails.
        if (rotateImage && (confidence ?: 0.0f) <= Constant.tensorFlowThreshold) {
            shared.isTensorFlowRunning = false
            return null
        }

        // The flag is cleared before mapping, because nothing below returns early.
        shared.isTensorFlowRunning = false
        val rectBounds = Rect()
        detectedClass.location.roundOut(rectBounds)

        val detectedRect = RectF()
        // Half the difference between the sides is removed on the shorter axis. Example: a 1920 ×
        // 1080 bitmap gives scale 6 and offset 420, so a box top of 100 maps to 600 − 420 = 180.
        val yWidthRatio = kotlin.math.abs((bitmap.height - bitmap.width) / 2.0f)

        if (bitmap.width > bitmap.height) {
            val scaleFactor = bitmap.width.toFloat() / INPUT_IMAGE_SIZE
            detectedRect.left = rectBounds.left * scaleFactor
            detectedRect.right = rectBounds.right * scaleFactor
            detectedRect.top = (rectBounds.top * scaleFactor) - yWidthRatio
            detectedRect.bottom = (rectBounds.bottom * scaleFactor) - yWidthRatio
        } else {
            val scaleFactor = bitmap.height.toFloat() / INPUT_IMAGE_SIZE
            detectedRect.left = (rectBounds.left * scaleFactor) - yWidthRatio
            detectedRect.right = (rectBounds.right * scaleFactor) - yWidthRatio
            detectedRect.top = rectBounds.top * scaleFactor
            detectedRect.bottom = rectBounds.bottom * scaleFactor
        }

        // Returns a new Recognition whose location is in source-bitmap pixels instead of 320-pixel
        // space.
        return Classifier.Recognition(
            detectedClass.id,
            detectedClass.title,
            detectedClass.confidence,
            detectedRect
        )

    }

    /**
     * Classifies the frame, crops around the box with 50 pixels of padding, decides
     * recognizedCardType, and only then continues to rectangle detection. Every rejection reports
     * onRecognitionFailed.
     */
    private fun startTensorFlow(
        bitmap: Bitmap,
        mPreviewMaskRect: Rect,
        completion: (found: Boolean, rectPoints: Points, cardType: FilmType) -> Unit,
        onRecognitionFailed: () -> Unit
    ) {
        val croppedImage: CroppedImage

        val result = runTensorFlow(true, bitmap)
        if (result == null) {
            onRecognitionFailed()
            return
        }

        croppedImage = ImageCropper.cropBitmap(bitmap, result.location, 50.0f)

        // NON_WELDEVIK here means automatic detection. A WIDE result from the classifier is taken as
        // is, and any other type is decided by the aspect ratio measured with OpenCV.
        if (userSelectedCardType == FilmType.NON_WELDEVIK) {
            if (result.filmType == FilmType.WIDE) {
                recognizedCardType = FilmType.WIDE
                continueRectDetection(
                    mPreviewMaskRect,
                    this,
                    bitmap,
                    croppedImage,
                    completion
                )
                return
            }

            detectCardTypeUsingOpenCV(croppedImage, result, this) {
                if (it == null) {
                    onRecognitionFailed()
                } else {
                    recognizedCardType = it
                    continueRectDetection(mPreviewMaskRect, this, bitmap, croppedImage, completion)
                }
            }
            return
        }

        // The classifier agreeing with the user's choice is accepted without the aspect check.
        if (result.filmType == userSelectedCardType) {
            recognizedCardType = result.filmType
            continueRectDetection(
                mPreviewMaskRect,
                this,
                bitmap,
                croppedImage,
                completion
            )
            return
        }

        // WIDE must match exactly in both directions. A disagreement involving WIDE fails at once,
        // because the aspect check below only yields MINI or SQUARE.
        if (result.filmType == FilmType.WIDE) {
            onRecognitionFailed()
            return
        }

        if (userSelectedCardType == FilmType.WIDE) {
            onRecognitionFailed()
            return
        }

        // For MINI against SQUARE, the measured aspect ratio decides, and it must equal the user's
        // choice.
        detectCardTypeUsingOpenCV(croppedImage, result, this) {
            if (it == userSelectedCardType) {
                recognizedCardType = userSelectedCardType
                continueRectDetection(mPreviewMaskRect, this, bitmap, croppedImage, completion)
            } else {
                onRecognitionFailed()
            }
        }

    }
    //endregion

    //region Glare Correction Logic
    private fun processGlareCorrectedImage(
        cardType: FilmType,
        bitmap: Bitmap,
        originalImage: Bitmap,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit
    ) {
        // rotateImage false skips the confidence threshold for the glare-corrected image.
        val classificationResult = runTensorFlow(false, originalImage)

        // With no box, detection runs on the whole image on the caller's thread, with segmentation
        // disabled.
        if (classificationResult == null) {
            detectGlareCorrectedImage(cardType, this, bitmap, completion, originalImage, false)
            return
        }
        // Same height-scaled padding as on the capture path. For example, a 1920-pixel-tall image
        // gets 80 pixels.
        val scaledPadding = originalImage.height / 1920.0f * 80.0f
        val croppedImage2 =
            ImageCropper.cropBitmap(originalImage, classificationResult.location, scaledPadding)
        handler.post {
            detectGlareCorrectedImage(
                cardType,
                this,
                bitmap,
                completion,
                croppedImage2.bitmap,
                true
            )
        }
    }

    /**
     * Glare-path counterpart of detectCapturedImage. It runs rectangle detection, falls back to
     * segmentation, then deskews. Every reported outcome goes through
     * glareCorrectedImageCompleted, which also clears stopDetection.
     */
    private fun detectGlareCorrectedImage(
        cardType: FilmType,
        instance: PhotoScanManager,
        bitmap: Bitmap,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit,
        croppedBitmap: Bitmap,
        completeRectDetection: Boolean,
    ) {
        val croppedMat = Mat()
        Utils.bitmapToMat(croppedBitmap, croppedMat)

        // Set here and cleared in glareCorrectedImageCompleted or in the branch without
        // segmentation below.
        if (shared.stopDetection) return
        shared.stopDetection = true

        val result = PhotoScanWrapper.shared.detectRectInImage(
            croppedMat,
            Rect(0, 0, 0, 0),
            false,
            false,
            cardType = cardType,
            preProcessImage = false,
            filterContours = true
        )

        val points = Points()
        points.loadData(result.pointsIntArray)
        val file = File(result.outputImagePath!!)
        var outputMat = Mat()
        if (file.exists()) {
            val bmp = BitmapFactory.decodeFile(file.absolutePath)
            Utils.bitmapToMat(bmp, outputMat)
            file.delete()
        }

        if (points.arePointsZero()) {
            // Without segmentation enabled, the flag is released and scanning resumes without a
            // callback.
            if (!completeRectDetection) {
                shared.stopDetection = false
                shared.isScanning = true
                return
            }
            val scaledBitmap = Bitmap.createScaledBitmap(
                croppedBitmap,
                1026,
                1026,
                false
            )
            instance.segmentationInterface = object : SegmentationInterface {
                override fun onComplete(points: Points) {
                    if ((points.arePointsZero())) {
                        // No corners from segmentation either. The cropped image is reported as is
                        // with status 830.
                        shared.isScanning = true
                        glareCorrectedImageCompleted(
                            bitmap,
                            cardType,
                            completion,
                            ResultCode.PHOTOSCAN_RECT_DETECTION_FAILED,
                            croppedBitmap,
                            croppedBitmap
                        )
                    } else {
                        val widthModification: Float =
                            croppedBitmap.width / scaledBitmap.width.toFloat()
                        val heightModification: Float =
                            croppedBitmap.height / scaledBitmap.height.toFloat()

                        points.bottomLeft.x = (points.bottomLeft.x * widthModification).toInt()
                        points.bottomLeft.y = (points.bottomLeft.y * heightModification).toInt()
                        points.bottomRight.x = (points.bottomRight.x * widthModification).toInt()
                        points.bottomRight.y = (points.bottomRight.y * heightModification).toInt()
                        points.topLeft.x = (points.topLeft.x * widthModification).toInt()
                        points.topLeft.y = (points.topLeft.y * heightModification).toInt()
                        points.topRight.x = (points.topRight.x * widthModification).toInt()
                        points.topRight.y = (points.topRight.y * heightModification).toInt()

                        val bitmapMat = Mat()
                        Utils.bitmapToMat(croppedBitmap, bitmapMat)

                        val file = PhotoScanWrapper.shared.deskewImage(
                            bitmapMat, cardType, true, points
                        )
                        if (file.exists()) {
                            val correctedImage = BitmapFactory.decodeFile(file.absolutePath)

                            glareCorrectedImageCompleted(
                                bitmap,
                                cardType,
                                completion,
                                ResultCode.OK,
                                croppedBitmap,
                                correctedImage
                            )
                        } else {
                            glareCorrectedImageCompleted(
                                bitmap,
                                cardType,
                                completion,
                                ResultCode.PHOTOSCAN_DESKEW_FAILED,
                                croppedBitmap,
                                croppedBitmap
                            )
                        }
                    }
                    instance.segmentationInterface = null
                }

            }
            instance.imageSegmentationHelper.segment(scaledBitmap)
            return
        }

        // Deskews the detector's output image with the points it found.
        val deskewImageFile = PhotoScanWrapper.shared.deskewImage(outputMat, cardType, true, points)
        if (deskewImageFile.exists()) {
            val correctedImage = BitmapFactory.decodeFile(deskewImageFile.absolutePath)
            glareCorrectedImageCompleted(
                bitmap, cardType, completion, ResultCode.OK, croppedBitmap,
                correctedImage
            )
        } else {
            glareCorrectedImageCompleted(
                bitmap, cardType, completion, ResultCode.PHOTOSCAN_DESKEW_FAILED, croppedBitmap,
                croppedBitmap
            )
        }
    }

    /**
     * Builds the final glare-path result. The points, corner points and rotation angle come from
     * running detection again on bitmap, the last corner frame, not on deskewedImage. The offset
     * is zero.
     */
    private fun glareCorrectedImageCompleted(
        bitmap: Bitmap,
        cardType: FilmType,
        completion: (code: Int, detectedPoints: WeldevikScanResult) -> Unit,
        status: Int,
        croppedBitmap: Bitmap,
        deskewedImage: Bitmap
    ) {
        val croppedMat = Mat()
        Utils.bitmapToMat(bitmap, croppedMat)
        // Taking and releasing stopDetection around this detection also clears the flag that
        // detectGlareCorrectedImage left set.
        shared.stopDetection = true
        val result = PhotoScanWrapper.shared.detectRectInImage(
            croppedMat, Rect(0, 0, 0, 0), false, false,
            cardType = cardType, preProcessImage = false, filterContours = false
        )
        shared.stopDetection = false
        val points = Points()
        points.loadData(result.pointsIntArray)
        val points1 = Points()
        points1.loadData(result.detectedCornerPoints)

        val outputImagePath = result.outputImagePath ?: Uri.EMPTY.toString()
        val file = File(outputImagePath)
        if (file.exists()) file.delete()
        val weldevikScanResult = WeldevikScanResult(
            null,
            deskewedImage,
            bitmap,
            croppedBitmap,
            cardType,
            false,
            points,
            result.rotationAngle,
            points1,
            PointF(0f, 0f)
        )

        shared.weldevikScanResult = weldevikScanResult
        completion(status, weldevikScanResult)
    }
    //endregion

    //region Perspective Rectangle Detection
    private fun processPreviewImage(
        bitmap: Bitmap,
        frame: Rect,
        mPreviewMaskRect: Rect,
        completion: (found: Boolean, rectPoints: Points) -> Unit,
        cardType: FilmType,
        preProcessBitmap: Bitmap = bitmap,
        offset: Point = Point(0, 0),
    ) {

        // The detector reads preProcessBitmap, which may be a crop, while sizes are taken from
        // bitmap. offset carries the crop's position into the corner mapping.
        val bitmapMat = Mat()
        Utils.bitmapToMat(preProcessBitmap, bitmapMat)

        // previewSize holds the bitmap size and imageFrameSize the frame size. The two conversions
        // below use them in opposite roles, frame to bitmap for the mask and bitmap to frame for
        // the points.
        val previewSize = Size(bitmap.width, bitmap.height)
        val imageFrameSize = Size(frame.width(), frame.height())
        val bitmapRect = convertPreviewMaskRectToImageMaskRect(
            imageFrameSize, mPreviewMaskRect, previewSize
        )

        // Skips the frame without calling completion while another detection runs.
        if (stopDetection) return
        stopDetection = true

        // The third argument is true here, unlike the other detection calls, and the mask rect
        // limits the search.
        val result = PhotoScanWrapper.shared.detectRectInImage(
            bitmapMat, bitmapRect, true, false,
            cardType = cardType, preProcessImage = false, filterContours = false
        )
        lastDetectedTime = Date()

        val points = Points()
        points.loadData(result.pointsIntArray)

        val outputImagePath = result.outputImagePath ?: Uri.EMPTY.toString()
        val file = File(outputImagePath)
        if (file.exists()) file.delete()
        if (points.arePointsZero()) {
            completion(false, points)
        } else {
            val mappedPreviewPoints = convertImagePointsToPreviewPoints(
                points,
                imageFrameSize,
                previewSize,
                offset
            )

            // Shifts the frame-space corners by the frame's top-left.
            mappedPreviewPoints.cropPoints(Point(frame.left, frame.top))
            completion(true, mappedPreviewPoints)
        }

        stopDetection = false
    }

    /**
     * Example: a 600 × 800 frame and a 1200 × 1600 bitmap give factor 2, so a mask of (72, 120,
     * 520, 680) becomes (144, 240, 1040, 1360).
     */
    private fun convertPreviewMaskRectToImageMaskRect(
        imageSize: Size,
        previewMaskRest: Rect,
        bitmapSize: Size
    ): Rect {
        val scaleFactorHeight: Float = bitmapSize.height.toFloat() / imageSize.height
        val scaleFactorWidth: Float = bitmapSize.width.toFloat() / imageSize.width

        return Rect(
            (previewMaskRest.left * scaleFactorWidth).toInt(),
            (previewMaskRest.top * scaleFactorHeight).toInt(),
            (previewMaskRest.right * scaleFactorWidth).toInt(),
            (previewMaskRest.bottom * scaleFactorHeight).toInt()
        )
    }

    /**
     * Builds the card-type mask inside the scan frame, stores it in previewMaskRect, and runs
     * preview detection on the cropped image. recognizedCardType is then reported with the points.
     */
    private fun continueRectDetection(
        frame: Rect,
        instance: PhotoScanManager,
        bitmap: Bitmap,
        croppedImage: CroppedImage,
        completion: (found: Boolean, mappedPreviewPoints: Points, cardType: FilmType) -> Unit
    ) {
        val dimens = Size(frame.width(), frame.height())
        // Mask size and position as fractions of the scan frame
        var widthFactor = 0f
        var heightFactor = 0f
        var topPercentage = 0f
        var leftPercentage = 0f
        // Example for SQUARE on a 600 × 800 frame: left 72, top 120, width 448, height 560, giving
        // (72, 120, 520, 680). A type without a case leaves every factor at 0, so the mask is
        // empty.
        when (recognizedCardType) {
            FilmType.SQUARE -> {
                widthFactor = 448f / 600
                heightFactor = 560f / 800
                topPercentage = 120f / 800
                leftPercentage = 72f / 600
            }

            FilmType.WIDE -> {
                widthFactor = 416f / 600
                heightFactor = 496f / 800
                topPercentage = 148f / 800
                leftPercentage = 92f / 600
            }

            FilmType.MINI -> {
                widthFactor = 414f / 600
                heightFactor = 644f / 800
                topPercentage = 92f / 800
                leftPercentage = 93f / 600
            }

            else -> {
            }
        }
        val maskWidth = dimens.width * widthFactor
        val maskHeight = dimens.height * heightFactor
        val maskTop = (dimens.height * topPercentage).toInt()
        val maskLeft = (dimens.width * leftPercentage).toInt()

        val maskBitmap = Bitmap.createBitmap(dimens.width, dimens.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(maskBitmap)
        canvas.drawColor(Color.parseColor("#aa000000"))

        val rect = Rect(
            maskLeft, maskTop, (maskLeft + maskWidth).toInt(), (maskTop + maskHeight).toInt()
        )
        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas.drawRect(rect, paint)

        // Kept in the frame's coordinates, which processPreviewImage converts to the bitmap's (here
        // and for the glare-correction frames).
        previewMaskRect = rect

        // The full bitmap supplies the sizes, while the crop and its offset supply the pixels and
        // the shift.
        instance.processPreviewImage(
            bitmap,
            frame,
            instance.previewMaskRect,
            { found, points -> completion(found, points, recognizedCardType) },
            recognizedCardType,
            croppedImage.bitmap,
            croppedImage.offset
        )
    }
    //endregion

    // region Auto Card Type Detection
    private fun detectCardTypeUsingOpenCV(
        croppedImage: CroppedImage,
        result: Classifier.Recognition,
        instance: PhotoScanManager,
        onCardTypeDetected: (cardType: FilmType?) -> Unit
    ) {
        // If another detection holds the busy flag, the callback gets null and the caller treats
        // that as a failure.
        if (shared.stopDetection) {
            onCardTypeDetected(null)
            return
        }

        val inputMat = Mat()
        shared.stopDetection = true

        Utils.bitmapToMat(croppedImage.bitmap, inputMat)
        // Detection runs on the padded crop using the classifier's type. The points are used only
        // for their side lengths.
        val bitmap =
            PhotoScanWrapper.shared.detectRectInImage(
                inputMat, Rect(0, 0, 0, 0), false, false, result.filmType,
                preProcessImage = false, filterContours = false
            )

        shared.stopDetection = false

        val points = Points()
        points.loadData(bitmap.pointsIntArray)
        if (points.arePointsZero()) {
            onCardTypeDetected(null)
            return
        }

        val mappedPreviewPoints = points
        // Opposite sides are averaged to reduce perspective skew.
        val baseWidth =
            (instance.distance(mappedPreviewPoints.topLeft, mappedPreviewPoints.topRight) + instance.distance(
                mappedPreviewPoints.bottomLeft,
                mappedPreviewPoints.bottomRight
            )) / 2.0

        val baseHeight =
            (instance.distance(mappedPreviewPoints.topRight, mappedPreviewPoints.bottomRight) + instance.distance(
                mappedPreviewPoints.topLeft,
                mappedPreviewPoints.bottomLeft
            )) / 2.0

        val shortLength = if (baseHeight > baseWidth) baseWidth else baseHeight
        val longLength = if (baseHeight > baseWidth) baseHeight else baseWidth

        // Example: averaged sides of 540 and 860 give 0.63, so MINI, while 720 and 860 give 0.84,
        // so SQUARE. Exactly 0.75 counts as MINI.
        val ratio = shortLength / longLength
        val cardType = if (ratio <= 0.75) {
            FilmType.MINI
        } else {
            FilmType.SQUARE
        }

        onCardTypeDetected(cardType)
    }

    private fun distance(p1: Point, p2: Point): Double {
        // Euclidean distance in doubles, so large coordinates cannot overflow int.
        return sqrt((p2.x.toDouble() - p1.x).pow(2.0) + (p2.y.toDouble() - p1.y).pow(2.0))
    }
    //endregion

    //region Image Segmentation Callbacks
    override fun onError(error: String) {
        // Hands a fresh Points to the pending receiver, which takes its no-corners branch.
        segmentationInterface?.onComplete(Points())
    }

    /**
     * Each missing level (list, first segmentation, masks, first mask, buffer) reports a fresh
     * Points. Otherwise the first mask's bytes are turned into corners by
     * getEdgesFromSegmentationMask with the reported height and width.
     */
    override fun onResults(
        results: List<Segmentation>?,
        inferenceTime: Long,
        height: Int,
        width: Int
    ) {
        if (results == null) {
            segmentationInterface?.onComplete(Points())
            return
        }
        val firstSegmentation = results.firstOrNull()

        if (firstSegmentation == null) {
            segmentationInterface?.onComplete(Points())
            return
        }

        val masks = firstSegmentation.masks
        if (masks == null) {
            segmentationInterface?.onComplete(Points())
            return
        }

        val maskTensorImage = masks.firstOrNull()

        if (maskTensorImage == null) {
            segmentationInterface?.onComplete(Points())
            return
        }

        val bufferBytes = maskTensorImage.buffer
        if (bufferBytes == null) {
            segmentationInterface?.onComplete(Points())
            return
        }
        // array() reads the buffer's backing array, so the mask buffer must be array-backed.
        val points = PhotoScanWrapper.shared.getEdgesFromSegmentationMask(
            bufferBytes.array(), height, width
        )
        segmentationInterface?.onComplete(points)
    }      //endregion

    /**
     * One-shot receiver for segmentation corners. The capture and glare paths install it and clear
     * it themselves.
     */
    interface SegmentationInterface {
        fun onComplete(points: Points)
    }
}
