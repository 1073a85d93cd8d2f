/*
 * Holds the image and file helpers for the scanner. applyAutoFilter decodes an image on a
 * background thread, scales it so its upright height is at most 800 pixels, turns it upright from
 * its EXIF orientation and runs ImageEnhancement on it. It then scales the result back to the
 * upright original size and saves it in .Temp as autoFilter_img.jpg, reporting that file's uri
 * through the callback. readExifSegment supplies raw EXIF bytes to the enhancer only when the
 * orientation reads 0. The saving, loading and directory helpers delegate to PhotoUtils and
 * ImageUtils2. unzip extracts an archive while isWithinDirectory keeps every written entry inside
 * the target folder.
 */
package app.backup2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import app.camera.util.DispatchRunnable
import app.encoding.AppUtils
import app.exif.ExifReader
import app.imaging.JpegConstants
import app.imaging.JpegSegmentParser
import com.elsadex.instaxshare.i2fdia.ImageEnhancement
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.apache.commons.imaging.ImageReadException
import org.apache.commons.imaging.common.bytesource.ByteSourceFile
import org.apache.commons.imaging.formats.jpeg.segments.GenericSegment

object ImageUtils {
    private val TAG = ImageUtils::class.java.name

    /**
     * Reads the APP2 segments of the JPEG and keeps those whose data starts with the EXIF
     * identifier. Read or parse errors are logged and give null.
     */
    fun ImageUtils.readExifSegment(imgFilePath: String): ByteArray? {
        val byteSource = ByteSourceFile(File(imgFilePath))
        val jpegSegmentReader = JpegSegmentParser()
        try {
            // APP2 marker (0xFFE2)
            val segments = jpegSegmentReader.findSegments(
                byteSource,
                intArrayOf(65506)
            )
            if (segments.size < 1) return null
            val exifSegments: MutableList<GenericSegment> = mutableListOf()
            segments.forEach {
                val segment = it as GenericSegment
                if (AppUtils.startsWithMagicBytes(segment.segmentData.clone(), JpegConstants.EXIF_IDENTIFIER)) {
                    exifSegments.add(segment)
                }
            }
            // Exactly one matching segment is required; zero matches and several matches both
            // return null.
            if (exifSegments.size < 1 || exifSegments.size > 1) return null
            // clone hands the caller its own array, separate from the parser's segment data.
            return exifSegments[0].segmentData.clone()
        } catch (e: ImageReadException) {
            Log.e(TAG, "getExifData [Exception Happen]", e)
        } catch (e: IOException) {
            Log.e(TAG, "getExifData [Exception Happen]", e)
        }

        return null
    }

    @JvmStatic
    fun applyAutoFilter(activity: Activity, imageUri: Uri, callback: (Uri?)->Unit?) {
        val tempLocation = activity.getExternalFilesDir(".Temp")
        var imageOut =
            Uri.parse(File(tempLocation!!, "autoFilter_img.jpg").absolutePath)
        if (imageOut != null && imageOut.path != null) {
            if (!imageOut.path!!.startsWith("file://")) {
                imageOut = Uri.parse("file://" + imageOut.path)
            }
        }

        object : Thread() {
            override fun run() {
                try {
                    var finalPreview: Bitmap
                    val enhancer = ImageEnhancement()
                    //Get exif meta data, and read exif orientation
                    val o = ExifReader(imageUri.path ?: "").readIntAttribute(1, "Orientation")
                    //Bitmap setup
                    val orgImg = BitmapFactory.decodeFile(imageUri.path)
                    // Orientations 5 to 8 turn the image a quarter turn, so its stored width
                    // becomes the upright height. Thus defaultWidth is always the upright height
                    // and defaultHeight the upright width.
                    val defaultWidth = ImageUtils.run {
                        val scale = if (o == 6 || o == 8 || o == 5 || o == 7) orgImg.width else {
                            orgImg.height
                        }
                        scale
                    }
                    val defaultHeight =
                        if (o == 6 || o == 8 || o == 5 || o == 7) orgImg.height else {
                            orgImg.width
                        }

                    // Limit the working image to 800 pixels
                    val scaledImg: Bitmap
                    // For an unrotated 1200x1600 bitmap: defaultWidth is 1600 and the factor is
                    // 0.5, so scaledHeight is 600 and the bitmap becomes 600 wide by 800 tall. For
                    // orientation 6 with a stored 1600x1200 bitmap, it becomes 800x600 and is
                    // 600x800 after rotation.
                    if (defaultWidth > 800) {
                        val scaleFactor = 800.toFloat() / defaultWidth.toFloat()
                        val scaledHeight = (defaultHeight * scaleFactor).toInt()
                        scaledImg =
                            if (o == 6 || o == 8 || o == 5 || o == 7) Bitmap.createScaledBitmap(
                                orgImg,
                                800,
                                scaledHeight,
                                true
                            ) else Bitmap.createScaledBitmap(
                                orgImg,
                                scaledHeight,
                                800,
                                true
                            )
                    } else {
                        scaledImg = orgImg.copy(orgImg.config, true)
                    }
                    // The original is recycled because only scaledImg, a separate bitmap, is used
                    // from here on.
                    orgImg.recycle()

                    var aImg: Bitmap? = null
                    var imgParamsJpegData: ByteArray? = null
                    // Any nonzero orientation goes through the matrix, and 1 yields no rotation
                    // and no flip. Only orientation 0 reads the EXIF segment; otherwise
                    // imgParamsJpegData stays null.
                    if (o != 0) {
                        val matrix = Matrix()

                        val rotateParam = when (o) {
                            3 -> 180
                            5 -> -270
                            6 -> 90
                            7 -> -270
                            8 -> 270
                            else -> 0
                        }

                        matrix.preRotate(rotateParam.toFloat())
                        // preScale after preRotate makes the flip act on the pixels before the
                        // rotation. Orientations 2 and 7 mirror horizontally; 4 and 5 mirror
                        // vertically.
                        if (o == 2 || o == 7) matrix.preScale(-1.0f, 1.0f) else if (o == 4 || o == 5) matrix.preScale(
                            1.0f,
                            -1.0f
                        )
                        aImg = Bitmap.createBitmap(
                            scaledImg,
                            0,
                            0,
                            scaledImg.width,
                                scaledImg.height,
                            matrix,
                            true
                        )
                    }
                    else {
                        //Get exif meta data
                        imgParamsJpegData = ImageUtils.readExifSegment(imageUri.path!!)
                        aImg = scaledImg.copy(scaledImg.config, true)
                    }
                    scaledImg.recycle()

                    //Create directory for the enhancement data
                    val rootOfFonts = activity.getDir("temp", Context.MODE_PRIVATE)
                    val rootParentFile = File(rootOfFonts?.absolutePath, "data")
                    val parentOfFonts = File(rootParentFile.absolutePath + "/ffaipii")

                    if (parentOfFonts.exists()) {
                        if (parentOfFonts.exists() && !parentOfFonts.isDirectory) {
                            val files = parentOfFonts.list()
                            if (files != null) {
                                for (file in files) {
                                    if (!deleteRecursively(File(parentOfFonts, file))) break
                                }
                            }
                        }
                    }
                    // This makes sure data/ffaipii exists under the app-private "temp" directory.
                    // The enhancer is given its parent data folder.
                    parentOfFonts.mkdirs()

                    //Invoke enhanceImage to create the enhanced image
                    val outImage = enhancer.enhanceImage(
                        activity.applicationContext,
                        rootParentFile.absolutePath,
                        imgParamsJpegData,
                        aImg
                    )
                    // Passing defaultHeight as width and defaultWidth as height restores the
                    // upright original size. In the 1200x1600 example, the enhanced 600x800 result
                    // becomes 1200x1600.
                    finalPreview = Bitmap.createScaledBitmap(
                        outImage,
                        defaultHeight,
                        defaultWidth,
                        true
                    )
                    saveBitmap(finalPreview, activity.getExternalFilesDir(".Temp")!!, "autoFilter_img.jpg")
                    outImage.recycle()
                    callback?.invoke(imageOut)
                }
                catch (e: Exception) {
                    Log.e("I2Error", e.message.toString())
                    // A failure posts a DispatchRunnable carrying the exception to the UI thread.
                    // The callback is then given null on the worker thread.
                    activity.runOnUiThread(
                        DispatchRunnable(
                            14,
                            activity,
                            e
                        )
                    )
                    callback?.invoke(null)
                }
            }
        }.start()
    }

    /** Decodes the image file at path upright (its EXIF orientation applied); null when it can't be decoded. */
    @JvmStatic
    fun loadOrientedBitmap(path: String): Bitmap? = ImageUtils2.loadBitmapWithOrientation(path)

    /** Where the scanner writes its working images: the app's .Temp folder. */
    @JvmStatic
    fun outputDirectory(context: Context): File = PhotoUtils.getTempDirectory(context)

    /** Saves the bitmap in directory under fileName (PNG or JPEG by its extension) and gives its file uri. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, directory: File, fileName: String): Uri =
        PhotoUtils.saveBitmap(bitmap, directory, fileName)

    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        if (file.exists()) {
            if (file.isDirectory) {
                val files = file.list()
                for (i in files.indices) {
                    val deleted = deleteRecursively(File(file, files[i]))
                    if (!deleted) return false
                }
            }
            return file.delete()
        }
        return false
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
     * keeps "/data/app" from matching "/data/apples/x" while still matching "/data/app/x" or the
     * base itself.
     */
    private fun isWithinDirectory(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath == basePath || filePath.startsWith(prefix)
    }

    @JvmStatic
    fun unzip(_location: File, inputStream: InputStream) {
        var zin: ZipInputStream? = null
        try {
            var raw: FileOutputStream
            zin = ZipInputStream(inputStream)
            var ze: ZipEntry?
            try {
                // Backslash separators in entry names are turned into the platform separator
                // before the path is built.
                while (zin!!.nextEntry.also { ze = it } != null) {
                    val fileName = ze!!.name
                        .replace('\\', File.separatorChar)
                    val file = File(_location, fileName)
                    // An entry whose path resolves outside _location, such as "../x", is skipped
                    // without being written.
                    if (!isWithinDirectory(_location, file)) {
                        continue
                    }
                    if (ze!!.isDirectory) {
                        file.mkdirs()
                    } else {
                        // Make sure the parent directory structure exists.
                        if (file.parentFile != null && !file.parentFile!!.exists()) {
                            file.parentFile!!.mkdirs()
                        }
                        raw = FileOutputStream(file.absolutePath, false)
                        try {
                        val buffer = ByteArray(1024)
                        var count: Int
                        // Copies in 1 KB chunks until read returns -1 at the end of the current
                        // entry; the stream is closed even if a write throws.
                        while (zin.read(buffer, 0, 1024)
                                .also { count = it } > -1
                        ) {
                            raw.write(buffer, 0, count)
                        }
                        } finally {
                            raw.close()
                        }
                        zin.closeEntry()
                    }
                }
            } catch (fe: FileNotFoundException) {
                fe.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } finally {
            // The zip stream and the caller's input stream are both closed here, so the caller
            // must not reuse inputStream afterwards.
            if (zin != null) {
                try {
                    zin.close()
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
