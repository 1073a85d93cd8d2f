/*
 * Wraps a native image-processing library behind one shared instance, turning OpenCV Mats, film
 * types and app directories into the raw addresses, ratios and file paths the native calls expect.
 * Each public method passes a Mat by its native address and gets back a native result, usually the
 * path of a written image, which it wraps in a File or Bitmap. Several methods reuse fixed file
 * names in the cache directory, so a later call overwrites the previous call's output. Two
 * converters copy camera YUV frames into a single-channel Mat that native code can read by
 * address.
 */
package com.elsadex.weldevikUP.util.wrapper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image

import androidx.camera.core.ImageProxy

import app.film.FilmType
import app.film.FilmType.FilmTypes

import com.elsadex.weldevikUP.WeldevikUpApplication

import java.io.File
import java.io.FileOutputStream
import java.nio.Buffer

import org.opencv.core.CvType
import org.opencv.core.Mat

import logging.Logger2

/**
 * The constructor is private, so callers reach the instance through shared.
 */
class PhotoScanWrapper private constructor() {

    public fun getOpenCVVersion(): String = PhotoScanNative.getOpenCVVersion()

    companion object {

        // Reading shared first initialises the companion object, whose init loads the native
        // library before HOLDER builds the instance; lazy is synchronized by default.
        val shared: PhotoScanWrapper by lazy { HOLDER.INSTANCE }

        init {
            PhotoScanNative.load()
        }
    }

    /**
     * Being an object, HOLDER creates INSTANCE once, on its first access.
     */
    object HOLDER {
        val INSTANCE = PhotoScanWrapper()
    }

    /**
     * These private overloads pass their arguments unchanged to PhotoScanNative; the public
     * overloads below build those arguments.
     */
    private fun detectRectInImage(imageAddress: Long, visualizeEdge: Boolean, saveEdgeImage: Boolean, x: Int, y: Int, width: Int, height: Int, cardRatio: Float, bSquareKernel: Boolean, isEBTFilm: Boolean, pathToSave: String, experimental: Boolean, scanMode: Int): DetectRectResponse = PhotoScanNative.detectRectInImage(imageAddress, visualizeEdge, saveEdgeImage, x, y, width, height, cardRatio, bSquareKernel, isEBTFilm, pathToSave, experimental, scanMode)

    private fun removeGlare(img: String, m1: String, m2: String, m3: String, m4: String, pathToSave: String): String = PhotoScanNative.removeGlare(img, m1, m2, m3, m4, pathToSave)

    private fun deskewImage(imageAddress: Long, aspectRatio: Float, isEBT: Boolean, rectEdgePoints: IntArray, pathToSave: String): String = PhotoScanNative.deskewImage(imageAddress, aspectRatio, isEBT, rectEdgePoints, pathToSave)

    private fun getEdgesFromMask(arrayInput: ByteArray, width: Int, height: Int): IntArray = PhotoScanNative.getEdgesFromMask(arrayInput, width, height)

    private fun maskImage(imageAddress: Long, path: String, pathToSave: String): String = PhotoScanNative.maskImage(imageAddress, path, pathToSave)

    private fun detectGlare(imageAddress: Long, ratio: Float, bShowPrint: Boolean, pathToSave: Long): Boolean = PhotoScanNative.detectGlare(imageAddress, ratio, bShowPrint, pathToSave)

    private fun resizeImage(imageAddress: Long, newWidth: Int, pathToSaveImage: String): String = PhotoScanNative.resizeImage(imageAddress, newWidth, pathToSaveImage)

    /**
     * The film type becomes its aspect ratio, bIsDestop fills the bShowPrint slot, and the output
     * Mat's native address fills the Long slot named pathToSave.
     */
    fun detectGlare(mat: Mat, type: FilmType, bIsDestop: Boolean, outputMat: Mat): Boolean {
        return detectGlare(mat.nativeObjAddr, FilmTypes.aspectRatio(type), bIsDestop, outputMat.nativeObjAddr)
    }

    fun deskewImage(mat: Mat, type: FilmType, isEBTFilm: Boolean, points: Points): File {
        val cardRatio = FilmTypes.aspectRatio(type)
        // If the context reference returns null, File with a null parent treats "output.png" as a
        // relative path; maskImage writes to the same name.
        val outPutFile = File(WeldevikUpApplication.appContext.get()?.cacheDir, "output.png")
        return File(deskewImage(mat.nativeObjAddr, cardRatio, isEBTFilm, points.toJIntArray(), outPutFile.absolutePath))
    }

    fun maskImage(mat: Mat, type: FilmType): File {
        val nameImageMask = when (type) {
            FilmType.MINI -> "weldevik_mini_old.png"
            FilmType.SQUARE -> "weldevik_square_old.png"
            FilmType.WIDE -> "weldevik_wide_old.png"
            FilmType.NON_WELDEVIK -> {
                ""
            }
            FilmType.AUTO -> {
                ""
            }
        }

        // copy the mask from the assets into the cache on first use
        val fileMask = File(WeldevikUpApplication.appContext.get()?.cacheDir, nameImageMask)
        if (!fileMask.exists()) {
            // The !! throws a NullPointerException if the context reference is null when the mask
            // is first copied.
            val open = WeldevikUpApplication.appContext.get()?.assets!!.open(nameImageMask)
            open.use { input -> FileOutputStream(fileMask).use { it.write(input.readBytes()) } }
        }

        val outPutFile = File(WeldevikUpApplication.appContext.get()?.cacheDir, "output.png")
        // The native call writes the masked image and returns its path, which is logged before
        // being wrapped.
        return File(maskImage(mat.nativeObjAddr, fileMask.absolutePath, outPutFile.absolutePath).also {
            Logger2.d(32, "context: PhotoScanWrapper - Function name: maskImage, filePath = $it")
        })
    }

    fun removeGlare(originalImage: String, cornerImage1: String, cornerImage2: String, cornerImage3: String, cornerImage4: String): File {
        // Each call reuses glareCorrectedImg.png, replacing any earlier result.
        val outPutFile = File(WeldevikUpApplication.appContext.get()?.cacheDir, "glareCorrectedImg.png").absolutePath
        return File(removeGlare(originalImage, cornerImage1, cornerImage2, cornerImage3, cornerImage4, outPutFile))
    }

    /**
     * Arguments map by position, not name: ignorePointsTest goes to visualizeEdge,
     * saveImageOnlyOnFail to saveEdgeImage, preProcessImage to bSquareKernel and filterContours to
     * isEBTFilm; experimental is always false. For example, Rect(10, 20, 110, 220) yields x=10,
     * y=20, width=100, height=200.
     */
    fun detectRectInImage(mat: Mat, maskRect: Rect, saveImageOnlyOnFail: Boolean, ignorePointsTest: Boolean, cardType: FilmType, preProcessImage: Boolean, filterContours: Boolean, compressionRatio: Int = 1, hintScanMode: Int = 3): DetectRectResponse {
        // Both !! throw if the context is gone or getExternalFilesDir returns null.
        val dirAppRef = WeldevikUpApplication.appContext.get()!!.getExternalFilesDir(".Temp")!!
        val pathFileDestinationTemp = File(dirAppRef, "rectCorrectedImage.png").absolutePath
        return detectRectInImage(mat.nativeObjAddr, ignorePointsTest, saveImageOnlyOnFail, maskRect.left, maskRect.top, maskRect.width(), maskRect.height(), FilmTypes.aspectRatio(cardType), preProcessImage, filterContours, pathFileDestinationTemp, false, hintScanMode)
    }

    /**
     * The resized image exists on disk only long enough to decode; after the file is deleted the
     * Bitmap holds the only copy, and a null decode fails at the non-null assignment.
     */
    fun resizeImage(imageMat: Mat, newWidth: Int): Bitmap {
        val pathFileDestinationTemp = File(WeldevikUpApplication.appContext.get()?.cacheDir, "output.jpg").absolutePath
        val resizePath = resizeImage(imageMat.nativeObjAddr, newWidth, pathFileDestinationTemp)
        val myBitmap: Bitmap = BitmapFactory.decodeFile(resizePath)
        File(resizePath).delete()
        return myBitmap
    }

    /**
     * Builds a planar buffer with the full Y plane followed by each chroma plane in plane order.
     * getBitsPerPixel gives 12 for YUV_420_888, so 640x480 needs 12*307200/8 = 460800 bytes.
     */
    fun yuvImageToOpenCvMat(image: Image): Mat {
        val width = image.width
        val height = image.height
        val planes = image.planes

        val ySize2 = image.width * image.height
        val nv = ByteArray(ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * ySize2 / 8)

        // Scratch space for one strided chroma row; the Y row stride is taken as the upper bound.
        val rowData = ByteArray(planes[0].rowStride)
        var offset = 0
        for (i in planes.indices) {
            val numBuffer = planes[i].buffer
            val roffset = planes[i].rowStride

            val pixelStride = planes[i].pixelStride

            // Chroma planes are subsampled in both directions, so 640x480 gives 320x240 per chroma
            // plane.
            val col = if (i == 0) width else (width / 2)
            val row = if (i == 0) height else (height / 2)

            for (j in 0 until row) {
                // Integer division gives 12/8 = 1, so this branch handles planes whose pixel
                // stride is 1.
                val bytesPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8
                if (pixelStride == bytesPerPixel) {
                    val length = bytesPerPixel * col
                    // Advances the buffer by length, so the next step only has to add the row
                    // padding; with rowStride 704 and length 640 it skips 64 bytes.
                    numBuffer.get(nv, offset, length)
                    // skip the row padding, except after the last row
                    if (row - j != 1) {
                        (numBuffer as Buffer).position(numBuffer.position() + roffset - length)
                    }
                    offset += length
                } else {
                    // the last row may be shorter than the row stride
                    if (row - j == 1) {
                        // For pixelStride 2 and width 640 this reads 639 bytes, enough for the
                        // last sampled index (320-1)*2 = 638.
                        numBuffer.get(rowData, 0, width - pixelStride + 1)
                    } else {
                        // Reading the whole row stride also consumes the padding, leaving the
                        // buffer at the next row's start.
                        numBuffer.get(rowData, 0, roffset)
                    }
                    // Taking every pixelStride-th byte separates this plane's samples from the
                    // interleaved bytes.
                    for (k in 0 until col) {
                        nv[offset] = rowData[k * pixelStride]
                        offset++
                    }
                }
            }
        }
        // The Y rows plus half as many chroma rows: 480 + 240 = 720 rows of 640 bytes, matching
        // the 460800-byte buffer.
        val mat =
            Mat(height + height / 2, width, CvType.CV_8UC1) //initialise image container for opencv
        mat.put(0, 0, nv) //read image bytes into the image container
        return mat
    }

    /**
     * Same conversion as the Image overload, for CameraX frames whose planes expose the same
     * buffer, row stride and pixel stride.
     */
    fun yuvImageToOpenCvMat(image: ImageProxy): Mat {
        val width = image.width
        val height = image.height
        val planes = image.planes

        val ySize2 = image.width * image.height
        val nv = ByteArray(ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * ySize2 / 8)

        val rowData = ByteArray(planes[0].rowStride)
        var offset = 0
        for (i in planes.indices) {

            val plane = planes[i]

            val numBuffer = plane.buffer
            val roffset = plane.rowStride

            val pixelStride = plane.pixelStride

            val col = if (i == 0) width else (width / 2)
            val row = if (i == 0) height else (height / 2)

            for (j in 0 until row) {
                val bytesPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8
                if (pixelStride == bytesPerPixel) {
                    val length = bytesPerPixel * col
                    numBuffer.get(nv, offset, length)
                    // skip the row padding, except after the last row
                    if (row - j != 1) {
                        (numBuffer as Buffer).position(numBuffer.position() + roffset - length)
                    }
                    offset += length
                } else {
                    // the last row may be shorter than the row stride
                    if (row - j == 1) {
                        numBuffer.get(rowData, 0, width - pixelStride + 1)
                    } else {
                        numBuffer.get(rowData, 0, roffset)
                    }
                    for (k in 0 until col) {
                        nv[offset] = rowData[k * pixelStride]
                        offset++
                    }
                }
            }
        }
        val mat =
            Mat(height + height / 2, width, CvType.CV_8UC1) //initialise image container for opencv
        mat.put(0, 0, nv) //read image bytes into the image container
        return mat
    }

    /**
     * The native call returns the edge coordinates as an IntArray, which a new Points object takes
     * in through loadData.
     */
    fun getEdgesFromSegmentationMask(array: ByteArray, width: Int, height: Int) = getEdgesFromMask(array, width, height).let { edgesFromMask ->
        Points().apply {
            loadData(edgesFromMask)
        }
    }

}
