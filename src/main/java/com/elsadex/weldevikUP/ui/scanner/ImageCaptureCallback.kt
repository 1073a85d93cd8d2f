/*
 * Handles the result of a CameraX still capture for the scanner. A successful frame is turned into
 * a bitmap, centre-cropped to the preview's aspect ratio, optionally downscaled for glare
 * correction, handed to the activity and then passed to PhotoScanManager.shared for recognition.
 * The checkGlare and isGlareCorrectionMode flags on the manager choose which processing call and
 * result handler are used. The static BelleNorActivity.isScanStopped flag is read at the start and
 * again before each processing call.
 */
package com.elsadex.weldevikUP.ui.scanner

import app.scanner.actions.GlareCorrectionRunnable
import app.scanner.actions.BelleNorRunnable
import app.scanner.actions.BelleNorTask
import app.scanner.actions.ScanResultHandler
import app.scanner.actions.ScanResultHandler2
import app.scanner.actions.ScannerUiLambda
import app.scanner.actions.ScannerUiLambdaThree
import app.scanner.actions.ScannerUiLambdaTwo
import app.scanner.actions.ScannerViewUpdater
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import app.backup2.ImageCropper
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager
import app.scanner.actions.ScaledBitmapRunnable
import app.imagehistory.RevealOrPlayRunnable
import java.math.RoundingMode
import java.text.DecimalFormat
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult
import logging.Logger2

class ImageCaptureCallback (val activity: BelleNorActivity) : ImageCapture.OnImageCapturedCallback() {

    /**
     * Converts the captured frame to a bitmap cropped to the preview's aspect ratio,
     * scales it down in glare correction mode and passes it to the scan manager.
     */
    override fun onCaptureSuccess(image: ImageProxy) {
        // Once the scanner has been stopped the frame is only closed, skipping the conversion and
        // the processing below.
        if (BelleNorActivity.isScanStopped) {
            image.close()
            return
        }

        var soundPlayer = activity.soundPlayer
        if (soundPlayer != null) {
            Thread(RevealOrPlayRunnable(soundPlayer, 0, 0)).start()
        }

        activity.runOnUiThread(BelleNorTask(activity, 2))
        val photoScanManager = PhotoScanManager.shared

        var scaledBitmap = photoScanManager.convertImageProxyToBitmap(image, context = activity)
        // The frame is closed right after conversion because CameraX keeps its buffer until close
        // is called, and only the bitmap is used from here on.
        image.close()

        // Preview size in pixels at capture time, so the crop keeps width divided by height equal
        // to this ratio; for example, a 1080x1920 preview gives 0.5625.
        var previewWidth =  activity.layoutBinding.previewView.width.toFloat()
        var previewHeight =  activity.layoutBinding.previewView.height.toFloat()

        // Expected aspect ratio
        val desiredAspect = previewWidth / previewHeight

        // Crop image to match aspect ratio
        scaledBitmap = ImageCropper.centerCropBitmap(scaledBitmap, desiredAspect)

        /* Scale the image for the glare correction */
        if (photoScanManager.isGlareCorrectionMode) {
            var maxResolution: Int = 0

            // Smaller target resolution when less than 1 GB of storage is free
            if (Environment.getExternalStorageDirectory().freeSpace / 1073741824 < 1)
                maxResolution = 2840
            else
                maxResolution = 3400

            // Because of this cap, a bitmap no taller than the limit falls into the else branch
            // further down and keeps its own height.
            if (maxResolution > scaledBitmap.height)
                maxResolution = scaledBitmap.height

            val internalStorage: Double = scaledBitmap.height.toDouble()
            val memInfo = ActivityManager.MemoryInfo()
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            activityManager.getMemoryInfo(memInfo)
            // Total RAM in GiB. The "#" pattern with RoundingMode.UP rounds it up to a whole
            // number, so 3.7 becomes 4 and deviceRAM = 6 / 4 = 1.5.
            val totalMemory: Double = memInfo.totalMem.toDouble() / 1073741824
            val twoDigitDecimalFormat = DecimalFormat("#")
            twoDigitDecimalFormat.roundingMode = RoundingMode.UP
            val formatTotalMemory = twoDigitDecimalFormat.format(totalMemory)?.toDouble()!!
            val deviceRAM = 6.0 / formatTotalMemory

            // Worked cases for a 4000-pixel-high bitmap with at least 1 GB free, so the limit is
            // 3400. About 8 GiB of RAM gives 0.75, so the else branch keeps 4000. About 2 GiB
            // gives 3, so the limit stays 3400. About 3.7 GiB gives 1.5, so the inner step raises
            // the limit.
            if (deviceRAM > 1 && internalStorage > maxResolution.toDouble()) {
                if (deviceRAM < 3) {
                    val memInfo = ActivityManager.MemoryInfo()
                    val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                    activityManager.getMemoryInfo(memInfo)
                    // Here the Long is divided by whole GiB and truncates, so 3.7 GiB yields 3
                    // rather than 4 as above. The limit then becomes 3400 + (600 / 4 * (3 - 2.0))
                    // = 3550.
                    val totalMemory = memInfo.totalMem / 1073741824
                    val twoDigitDecimalFormat = DecimalFormat("#")
                    twoDigitDecimalFormat.roundingMode = RoundingMode.UP
                    val formatTotalMemory = twoDigitDecimalFormat.format(totalMemory).toInt()
                    maxResolution = maxResolution + ((internalStorage - maxResolution) / 4 * (formatTotalMemory - 2.0)).toInt()
                }
            } else {
                maxResolution = internalStorage.toInt()
            }

            var width = 0
            var height = 0

            // The limit goes to the longer side, and the other side keeps the ratio through
            // integer division; for example, 3000x4000 with a limit of 3550 gives 2662x3550.
            if (scaledBitmap.width > scaledBitmap.height) {
                width = maxResolution
                height = scaledBitmap.height * width / scaledBitmap.width
            } else {
                height = maxResolution
                width = scaledBitmap.width * height / scaledBitmap.height
            }

            // Scale down the captured image for the glare correction
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, width, height, true)
        }

        activity.runOnUiThread(ScaledBitmapRunnable(12, activity, scaledBitmap))

        /* Start scanning directly without glare correction */
        if (!photoScanManager.checkGlare) {
            // The stop flag is checked again here because it may have been set while the
            // conversion and scaling ran.
            if (BelleNorActivity.isScanStopped) return
            activity.scanStarted = true
            activity.runOnUiThread(BelleNorRunnable(activity, 2))
            photoScanManager.processCapturedImage(scaledBitmap, photoScanManager.recognizedCardType, ScanResultCallback(activity))

            return
        }

        if (activity.isCameraBusy) {
            activity.resetScanUi()
        }
        activity.runOnUiThread(GlareCorrectionRunnable(activity, 1))

        if (BelleNorActivity.isScanStopped) return

        // Reset the state
        photoScanManager.isScanning = false

        val snap = scaledBitmap

        if (photoScanManager.isGlareCorrectionMode) {
            photoScanManager.isCapturing = false
            val cardType = photoScanManager.recognizedCardType
            val previewView = activity.layoutBinding.previewView
            // The four activity-bound callbacks are cast to Kotlin function types. The first
            // receives an Int and a WeldevikScanResult, and the other three take no arguments.
            photoScanManager.processCapturedImageWithoutTensorFlow(activity, snap, cardType, previewView, ScanResultHandler(activity) as (Int, WeldevikScanResult) -> Unit, ScannerUiLambda(activity) as () -> Unit, ScannerUiLambdaTwo(activity) as () -> Unit, ScannerUiLambdaThree(activity) as () -> Unit)
        } else {
            photoScanManager.processCapturedImage(snap, photoScanManager.recognizedCardType, ScanResultHandler2(activity) as (Int, WeldevikScanResult) -> Unit)
        }
    }

    /**
     * Called by CameraX when a capture fails. It updates the scanner view on the UI thread, logs
     * the exception message and clears the shared manager's capturing and scanning flags.
     */
    override fun onError(exception: ImageCaptureException) {
        activity.runOnUiThread(ScannerViewUpdater(activity, 2))

        Logger2.log(2120, "Image capture exception occur : " + exception.message)

        PhotoScanManager.shared.isCapturing = false
        PhotoScanManager.shared.isScanning = false
    }
}
