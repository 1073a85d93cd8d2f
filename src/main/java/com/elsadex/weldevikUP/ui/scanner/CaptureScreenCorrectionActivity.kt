/*
 * Lets the user colour-correct and rotate one captured film image before it is handed back to the
 * caller. onCreate reads the edit properties, film type and optional caller details from the
 * intent. loadPreview then masks the source image to the film shape, stretches it to the film's
 * pixel size and shows it. Four sliders, an auto-correction toggle, rotate and undo change only
 * the preview view; OK renders the preview's colour and filter matrices into a new PNG, may log an
 * analytics event, and returns the file and new ImageEditProperties with result code 104.
 * imagePath, originalUri and selectedFilter are shared by the preview load, the AUTO/NONE switch
 * and the save.
 */
package com.elsadex.weldevikUP.ui.scanner

import analytics.AnalyticsLogger
import analytics.AutoCorrectionMode
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import app.scanner.actions.ColorTemperatureMatrix
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.bellenor.BelleNorActivity2
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper
import com.elsadex.instaxup.R
import app.album.WeldevikDatabaseClient
import app.binding.CaptureCorrectionLayoutBinding
import app.entity.WeldevikImageEntity as InstaxImageEntity
import tracking.BundleBuilder as EventProperties
import extensions.setShadowProperties
import app.film.ColorFilter
import app.film.FilmType
import org.opencv.android.Utils
import org.opencv.core.Mat
import app.backup2.DialogFactory
import utils.FOLDER_TEMP
import app.backup2.ImageUtils
import app.backup2.ImageUtils2
import utils.toFile
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class CaptureScreenCorrectionActivity : BelleNorActivity2() {

    /**
     * When either flag is true, a back press asks for confirmation before discarding the edits.
     */
    private var isCalendarNotFromGallery = false
    /**
     * Mirrors the auto-correction toggle; it is read only by the gallery and calendar analytics
     * events.
     */
    private var isAutoCorrection = false
    private var isAlbumEdit = false

    lateinit var binding: CaptureCorrectionLayoutBinding

    /**
     * Starts as the path from the incoming ImageEditProperties. loadPreview replaces it with the
     * masked, scaled captureCorrection.png, the image that the NONE filter switches back to. While
     * it is null, applyColorFilter only runs onComplete.
     */
    private var imagePath: String? = null
    /**
     * Path of the unedited source. loadPreview prefers it over imagePath, and the save passes it
     * on unchanged, so a later edit starts again from the source rather than from an already
     * corrected file.
     */
    private var originalImagePath: String? = null
    /**
     * Set from the RecognizedCardType extra in onCreate; it must be assigned before loadPreview,
     * which reads its mask shape and pixel size.
     */
    private lateinit var currentSelectedCardType: FilmType
    /**
     * Holds the auto-corrected, masked and scaled image once it has been built. It is null until
     * AUTO is first chosen and is then reused, so the auto filter runs at most once successfully
     * per activity.
     */
    private var originalUri: Uri? = null
    /**
     * Preview rotation in degrees; the rotate button moves it in -90 steps, and the save stores it
     * in the result properties.
     */
    var rotation: Float = 0f
    /**
     * 0 when no previousActivity extra was sent, otherwise 1 or 2 as decoded in onCreate; only 1
     * leads to analytics on save.
     */
    private var previousActivity: Int = DEFAULT_FLAG
    private var imageEntity: InstaxImageEntity? = null
    /**
     * Last filter set through applyColorFilter or applyCorrection; the save reduces it to AUTO or
     * NONE.
     */
    private var selectedFilter: ColorFilter = ColorFilter.NONE


    // Blocks touch input on the window while disabled, restores it when enabled
    private fun setFullScreen(fullscreen: Boolean) {
        if (fullscreen) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }


    /**
     * Wires every control before loading the preview; the window ignores touches until 500 ms
     * after loadPreview has been called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)

        binding = CaptureCorrectionLayoutBinding.inflate(
            layoutInflater,
            null,
            false)
        setContentView(binding.root)



        // Touch stays blocked from here until the delayed runnable at the end of onCreate
        // re-enables it, so the controls cannot be used while the preview is being prepared.
        setFullScreen(false)

        // Runs before loadPreview creates OpenCV Mat objects.
        initOpenCv()
        if (intent.hasExtra("previousActivity"))
            // Decodes the value that createIntent stores as the caller's previousActivity minus
            // one. A caller value of 1 arrives as 0 and becomes 1 here, and 2 arrives as 1 and
            // becomes 2; any other stored value also becomes 2.
            previousActivity = if (intent.getIntExtra("previousActivity", DEFAULT_FLAG) == 0) 1 else 2
        if (intent.hasExtra("imageEntity"))
            imageEntity = intent.getSerializableExtra("imageEntity") as InstaxImageEntity

        // The cast throws if imageEditPropertyValues is missing, so this extra is required;
        // rotation and both paths come from it.
        imageEditProperties = intent.getSerializableExtra("imageEditPropertyValues") as ImageEditProperties
        imagePath = imageEditProperties.imagePath
        originalImagePath = imageEditProperties.originalImagePath
        rotation = imageEditProperties.imageRotation


        // Undo returns every slider to 50, the value the default ImageEditProperties also uses.
        // Each progress change that differs from the current value goes through sliderListener and
        // rebuilds the slider colour matrix. Unchecking the toggle runs its listener only if it
        // was checked, which switches back to NONE. The identity matrix then clears the filter
        // matrix.
        binding.layoutCorrection.imgUndo.setOnClickListener {
            binding.layoutCorrection.seekBarBrightness.progress = 50
            binding.layoutCorrection.seekBarContrast.progress = 50
            binding.layoutCorrection.seekBarSaturation.progress = 50
            binding.layoutCorrection.seekBarColorTemperature.progress = 50
            binding.layoutCorrection.toggleButtonAutoCorrection.isChecked = false
            setPreviewFilter(ColorMatrix())
        }

        // The four sliders colour the preview through ColorTemperatureMatrix, the matrix the capture
        // preview applies to the stored values; the save draws the image through it.
        val colorTemperatureMatrix = ColorTemperatureMatrix(this)
        val sliderListener = object : SeekBar.OnSeekBarChangeListener {
            // Rebuilds the matrix from the current positions of all four sliders, whichever one
            // moved, so the preview always shows their combined effect.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val sliders = binding.layoutCorrection
                binding.imgPreview.setColours(colorTemperatureMatrix.buildColorMatrix(sliders.seekBarBrightness.progress,
                    sliders.seekBarContrast.progress, sliders.seekBarSaturation.progress, sliders.seekBarColorTemperature.progress))
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.layoutCorrection.run {
            listOf(seekBarBrightness, seekBarContrast, seekBarSaturation, seekBarColorTemperature).forEach { it.setOnSeekBarChangeListener(sliderListener) }
        }

        val cancel2 = View.OnClickListener {
            finish()
        }

        binding.btnCancel.setOnClickListener(cancel2)


        binding.layoutCorrection.imgRotate.setOnClickListener {
            // Kotlin's % keeps the sign of the dividend, so starting from 0 the sequence is -90,
            // -180, -270, then -360 % 360 gives 0 and the cycle repeats; updateShadow's cases
            // match these values.
            rotation = (rotation - 90) % 360
            binding.imgPreview.rotation = rotation
            updateShadow(false)
        }



        // Hides the sliders while auto-correction is on; INVISIBLE keeps their space in the
        // layout. It also switches the preview between the AUTO image and the imagePath image,
        // with the identity matrix replacing the filter matrix.
        binding.layoutCorrection.toggleButtonAutoCorrection.setOnCheckedChangeListener { _, isChecked ->
            isAutoCorrection = isChecked

            val controlsVisibility = if (isChecked) View.INVISIBLE else View.VISIBLE
            binding.layoutCorrection.seekBarBrightness.visibility = controlsVisibility
            binding.layoutCorrection.seekBarContrast.visibility = controlsVisibility
            binding.layoutCorrection.seekBarSaturation.visibility = controlsVisibility
            binding.layoutCorrection.seekBarColorTemperature.visibility = controlsVisibility

            applyColorFilter(ColorMatrix(), if (isChecked) ColorFilter.AUTO else ColorFilter.NONE) {
                binding.loader.visibility = View.INVISIBLE
            }
        }


        // Does nothing if the preview has no current URI yet.
        val applyButtonClick = View.OnClickListener {
            binding.imgPreview.currentUri?.let { saveCorrectedImage(binding.imgPreview, it) }
        }

        binding.btnOk.setOnClickListener(applyButtonClick)


        setTouchListeners(binding.btnCancel,
            binding.btnOk,
            binding.layoutCorrection.imgRotate,
            binding.layoutCorrection.imgUndo)

        intent.getIntExtra("RecognizedCardType", 0)
        // Maps the extra, 0 when it is absent, to the film type whose mask and pixel size
        // loadPreview and the auto path use.
        currentSelectedCardType = FilmType.fromFilmNumber(
            intent.getIntExtra("RecognizedCardType", 0))

        // The loader covers the preview while loadPreview decodes, masks and writes files
        // synchronously; the fixed 500 ms runnable below hides it and restores touch input.
        binding.loader.visibility = View.VISIBLE
        loadPreview()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.loader.visibility = View.INVISIBLE
            setFullScreen(true)
        }, 500L)
    }

    /**
     * Decodes the source with its orientation applied, converts it to a Mat and masks it through
     * PhotoScanWrapper for the current film type. It then copies the result to a temporary PNG,
     * stretches it to the film's pixelWidth by pixelHeight, and writes captureCorrection.png in
     * the first external Temp folder, which becomes imagePath. The view's aspect ratio is set to
     * the same size.
     */
    private fun loadPreview() {
        val imgPreview = binding.imgPreview
        imgPreview.visibility = View.INVISIBLE
        val originalImage = originalImagePath ?: imagePath
        val imagePathUri = Uri.parse(originalImage)

        val cardType = currentSelectedCardType
        val mat = Mat()
        val sourcePath = imagePathUri.path
        Utils.bitmapToMat(
            if (sourcePath != null) ImageUtils2.loadBitmapWithOrientation(sourcePath) else null, mat)
        val maskedUri = Uri.fromFile(PhotoScanWrapper.shared.maskImage(mat, cardType))
        val uri = createTempPngUri(this, maskedUri)

        // If createTempPngUri returns null, the unmasked source image is decoded instead.
        var bitmap = BitmapFactory.decodeFile(Uri.parse((uri ?: originalImage).toString()).path)
        // Scaling ignores the source's aspect ratio, so the image is stretched to exactly the
        // film's pixel size.
        bitmap = Bitmap.createScaledBitmap(bitmap, currentSelectedCardType.pixelWidth, currentSelectedCardType.pixelHeight, true)

        imagePath = null
        val folder = ContextCompat.getExternalFilesDirs(this, "Temp").first()
        if (!folder.exists()) folder.mkdirs()
        imagePath = bitmap.toFile(folder, "captureCorrection.png").toString()


        // ConstraintLayout reads dimensionRatio as width:height; with a pixelWidth of 600 and a
        // pixelHeight of 800, the string is 600:800.
        val ratio = "${currentSelectedCardType.pixelWidth}:${currentSelectedCardType.pixelHeight}"
        (binding.imgPreview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
        binding.imgPreview.requestLayout()

        imgPreview.visibility = View.VISIBLE
        // Deferred to the view's message queue, so the source and shadow are applied after the
        // ratio change and requestLayout above.
        imgPreview.post {
            binding.imgPreview.setSourceUri(Uri.parse(imagePath))
            updateShadow(false)
        }
        // Applies the rotation read from the incoming properties.
        imgPreview.rotation = rotation
    }

    /**
     * With clear set, only the view background is removed. Otherwise the shadow offset signs
     * follow the current rotation: 0 gives (4, 4), -90 gives (-4, 4), -180 gives (-4, -4), -270
     * gives (4, -4), and any other angle falls back to (4, 4). The other shadow values stay fixed.
     */
    private fun updateShadow(clear: Boolean) {
        val imgPreview = binding.imgPreview
        if (clear) imgPreview.background = null
        else {
            val currentRotation = imgPreview.rotation
            val (shadowX, shadowY) = when (currentRotation) {
                0.0f -> abs(4.0f) to abs(4.0f)
                -90.0f -> -1 * 4.0f to abs(4.0f)
                -180.0f -> -1 * 4.0f to -1 * 4.0f
                -270.0f -> abs(4.0f) to -1 * 4.0f
                else -> 4.0f to 4.0f
            }
            imgPreview.rotation = currentRotation
            imgPreview.setShadowProperties(14.0f,
                    R.color.shadow_lite,
                    6.0f,
                    0.0f,
                    shadowX,
                    shadowY)
        }
    }

    /**
     * Switches the preview between the AUTO image and the plain imagePath image and sets filter as
     * the view's filter matrix. onComplete runs once the switch is done; on the first AUTO call,
     * that is after the asynchronous auto filter has answered.
     */
    private fun applyColorFilter(filter: ColorMatrix, filterType: ColorFilter, onComplete: () -> Unit) {
        if(imagePath == null){
            onComplete.invoke()
            return
        }
        // The AUTO image is built once and cached in originalUri; later AUTO calls go straight to
        // applyCorrection.
        if (filterType == ColorFilter.AUTO) {
            if (originalUri == null) {
                binding.loader.visibility = View.VISIBLE
                // Reads the source from imageEditProperties, not from the loaded preview, so the
                // auto filter works on the unmasked, unscaled image, and the mask and stretch are
                // applied to its result afterwards.
                val sourcePath = Uri.parse(imageEditProperties.originalImagePath).path
                if (sourcePath != null) {
                    val sourceBitmap = ImageUtils2.loadBitmapWithOrientation(sourcePath)
                    if (sourceBitmap != null) {
                        val folder = getExternalFilesDir(".Temp")!!
                        if (!folder.exists()) folder.mkdirs()
                        // The source is re-encoded as JPEG at quality 80 into autoFilter.jpg, a
                        // fixed name overwritten on each call, and handed to
                        // ImageUtils.applyAutoFilter by URI.
                        val file = File(folder, "autoFilter.jpg")
                        val fOut = FileOutputStream(file)
                        sourceBitmap.setHasAlpha(true)
                        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
                        fOut.flush()
                        fOut.close()
                        val bitmapUri = Uri.fromFile(file)
                        // The callback gets a result URI or null. On null, the loader is hidden
                        // and onComplete runs without changing the preview or originalUri, so the
                        // next AUTO choice tries again. UI changes in both cases go through
                        // runOnUiThread.
                        ImageUtils.applyAutoFilter(this, bitmapUri) { deSkewedUri ->
                            if (deSkewedUri != null) {
                                val cardType = currentSelectedCardType
                                val mask = Mat()
                                val deSkewedPath = deSkewedUri.path
                                Utils.bitmapToMat(
                                    if (deSkewedPath != null) ImageUtils2.loadBitmapWithOrientation(deSkewedPath) else null,
                                    mask)
                                // The auto result gets the same mask and the same stretch to the
                                // film's pixel size that loadPreview applies, so it matches the
                                // preview's aspect ratio.
                                val deSkewMaskedUri = Uri.fromFile(PhotoScanWrapper.shared.maskImage(mask, cardType))
                                var deSkewMaskedBitmap = BitmapFactory.decodeFile(deSkewMaskedUri.path)
                                deSkewMaskedBitmap = Bitmap.createScaledBitmap(deSkewMaskedBitmap, currentSelectedCardType.pixelWidth, currentSelectedCardType.pixelHeight, true)
                                // Saved under FOLDER_TEMP as deSkewAppliedUri.png; storing it in
                                // originalUri is what lets later AUTO choices skip the auto
                                // filter.
                                originalUri = deSkewMaskedBitmap.toFile(
                                    FOLDER_TEMP(),
                                    "deSkewAppliedUri.png")
                                runOnUiThread {
                                    applyCorrection(this@CaptureScreenCorrectionActivity, filterType, filter, onComplete)
                                }
                            } else {
                                runOnUiThread {
                                    binding.loader.visibility = View.INVISIBLE
                                    onComplete.invoke()
                                }
                            }
                        }
                    }
                }
            } else applyCorrection(this@CaptureScreenCorrectionActivity,
                    filterType,
                    filter,
                    onComplete)
        } else {
            // For NONE or any other non-AUTO filter, the preview swaps back to imagePath only if
            // it is showing the AUTO image; a preview already on imagePath is left as it is.
            selectedFilter = filterType
            if (binding.imgPreview.currentUri == originalUri) binding.imgPreview.setSourceUri(
                    Uri.parse(imagePath))
            binding.loader.visibility = View.INVISIBLE
            binding.imgPreview.setFilter(filter)
            onComplete.invoke()
        }


    }

    /**
     * Renders the image at imageUri through the preview's colour and filter matrices into
     * Temp/temp.png. It reports through resultListener: onSuccess with the file path, or onError
     * when the path or the bitmap cannot be obtained.
     */
    private fun saveCorrectedImage(imgPreview: CustomImageView, imageUri: Uri) {
        val resultListener = object : CustomImageView.ResultListener {
            override fun onSuccess(path: String?) {
                // The rendered file path becomes a file URI string, which serves as both the
                // result extra and the imagePath of the returned properties.
                val tmpUri = Uri.fromFile(File(path)).toString()

                // Only AUTO is kept as the stored filter, anything else is saved as NONE
                val savedFilter = if (selectedFilter == ColorFilter.AUTO) ColorFilter.AUTO else ColorFilter.NONE

                // Captures the slider positions, rotation and filter at the moment of saving;
                // originalImagePath is carried over so the next edit can still load the unedited
                // source.
                val properties = ImageEditProperties(
                    binding.layoutCorrection.seekBarBrightness.progress,
                    binding.layoutCorrection.seekBarContrast.progress,
                    binding.layoutCorrection.seekBarSaturation.progress,
                    binding.layoutCorrection.seekBarColorTemperature.progress,
                    rotation,
                    savedFilter,
                    tmpUri,
                    originalImagePath)
                imageEditProperties = properties
                // Analytics runs only when previousActivity decoded to 1 and both an imageEntity
                // and an imageHistoryType were sent; the result is returned in every case.
                when (previousActivity) {
                    1 -> {
                        imageEntity?.let { entity ->
                            val fromPage = intent.getStringExtra("imageHistoryType")
                            fromPage?.let { historyType ->
                                when (historyType) {
                                    "gallery" -> {
                                        val imageId = entity.uuid
                                        // Rotation is held as a negative angle, so the sign is
                                        // flipped for logging: -270 is logged as 270.
                                        val imageRotation = properties.imageRotation.toInt() * -1
                                        val autoCorrection = if (isAutoCorrection) AutoCorrectionMode.ON else AutoCorrectionMode.OFF
                                        val bundle = Bundle().apply {
                                            putString("image_id", imageId)
                                            putInt("image_rotation", imageRotation)
                                            putString("image_auto_correction", autoCorrection.name)
                                            putInt("image_correction_brt", properties.brightness)
                                            putInt("image_correction_con", properties.contrast)
                                            putInt("image_correction_sat", properties.saturation)
                                            putInt("image_correction_color_temp", properties.colorTemperature)
                                        }
                                        // EventProperties takes the value first and the key
                                        // second; it carries the same pairs as the Bundle.
                                        val eventProperties = EventProperties().apply {
                                            put(imageId, "image_id")
                                            put(imageRotation, "image_rotation")
                                            put(autoCorrection.name, "image_auto_correction")
                                            put(properties.brightness, "image_correction_brt")
                                            put(properties.contrast, "image_correction_con")
                                            put(properties.saturation, "image_correction_sat")
                                            put(properties.colorTemperature, "image_correction_color_temp")
                                        }
                                        AnalyticsLogger.logEvent("library_edit_image", bundle, eventProperties)
                                    }

                                    "calendar" -> {
                                        // Without a calendarDate extra, the current time is used;
                                        // it is formatted as yyyyMMdd in the default locale.
                                        val calendarDate = Date(intent.getLongExtra("calendarDate",
                                                Date().time))
                                        val eventName = intent.getStringExtra("eventName")
                                        val imageId = entity.uuid
                                        val imageRotation = properties.imageRotation.toInt() * -1
                                        val autoCorrection = if (isAutoCorrection) AutoCorrectionMode.ON else AutoCorrectionMode.OFF
                                        val bundle = Bundle().apply {
                                            putString("event_date", SimpleDateFormat("yyyyMMdd",
                                                    Locale.getDefault()).format(calendarDate))
                                            putString("event_name", eventName)
                                            putString("image_id", imageId)
                                            putInt("image_rotation", imageRotation)
                                            putString("image_auto_correction", autoCorrection.name)
                                            putInt("image_correction_brt", properties.brightness)
                                            putInt("image_correction_con", properties.contrast)
                                            putInt("image_correction_sat", properties.saturation)
                                            putInt("image_correction_color_temp", properties.colorTemperature)
                                        }
                                        val eventProperties = EventProperties().apply {
                                            put(SimpleDateFormat("yyyyMMdd",
                                                    Locale.getDefault()).format(calendarDate), "event_date")
                                            put(eventName, "event_name")
                                            put(imageId, "image_id")
                                            put(imageRotation, "image_rotation")
                                            put(autoCorrection.name, "image_auto_correction")
                                            put(properties.brightness, "image_correction_brt")
                                            put(properties.contrast, "image_correction_con")
                                            put(properties.saturation, "image_correction_sat")
                                            put(properties.colorTemperature, "image_correction_color_temp")
                                        }
                                        AnalyticsLogger.logEvent("cal_edit_image", bundle, eventProperties)
                                    }
                                    else -> {
                                        val albumId = intent.getLongExtra("albumId", 0L)
                                        val albumWithImages = WeldevikDatabaseClient.getAlbum(albumId)
                                        val albumType = albumWithImages?.albumEntity?.type
                                        val albumUuid = albumWithImages?.albumEntity?.uuid
                                        // Album type 1 is logged as fav; any other album is logged
                                        // by its uuid string, which is the text null when the
                                        // album lookup returns nothing.
                                        val albumName = if (albumType != null && albumType == 1) "fav" else albumUuid.toString()
                                        val imageId = entity.uuid
                                        val imageRotation = properties.imageRotation.toInt() * -1
                                        // Unlike the gallery and calendar branches, this one takes
                                        // the auto-correction flag from entity.isSelected, not
                                        // from the toggle.
                                        val autoCorrection = if (entity.isSelected) AutoCorrectionMode.ON else AutoCorrectionMode.OFF
                                        val bundle = Bundle().apply {
                                            putString("album_id", albumName)
                                            putString("image_id", imageId)
                                            putInt("image_rotation", imageRotation)
                                            putString("image_auto_correction", autoCorrection.name)
                                            putInt("image_correction_brt", properties.brightness)
                                            putInt("image_correction_con", properties.contrast)
                                            putInt("image_correction_sat", properties.saturation)
                                            putInt("image_correction_color_temp", properties.colorTemperature)
                                        }
                                        val eventProperties = EventProperties().apply {
                                            put(albumName, "album_id")
                                            put(imageId, "image_id")
                                            put(imageRotation, "image_rotation")
                                            put(autoCorrection.name, "image_auto_correction")
                                            put(properties.brightness, "image_correction_brt")
                                            put(properties.contrast, "image_correction_con")
                                            put(properties.saturation, "image_correction_sat")
                                            put(properties.colorTemperature, "image_correction_color_temp")
                                        }
                                        AnalyticsLogger.logEvent("album_edit_image", bundle, eventProperties)
                                    }
                                }
                            }


                        }
                    }

                }

                // The caller receives the file URI string and the new properties under result code
                // 104.
                val i = Intent().apply {
                    putExtra("editedImageUri", tmpUri)
                    putExtra("imageEditPropertyValues", imageEditProperties)
                }
                setResult(104, i)
                finish()
            }

            // Shows the error text with code 1023 appended; the activity stays open.
            override fun onError(message: String?) {
                DialogFactory.createOkDialog(this@CaptureScreenCorrectionActivity,
                        getString(R.string.save_image_error_message) + "(1023)",
                        getString(R.string.ok),
                        {}).show()
            }
        }
        // The let chain yields null when the path is missing or the bitmap fails to load, and the
        // trailing also turns that null into onError.
        imageUri.path?.let {
            ImageUtils2.loadBitmapWithOrientation(it)?.let { bitmap ->
                val matrix = (imgPreview.colourMatrix?.let { ColorMatrix(it) }?.run {
                    imgPreview.filterMatrix?.let { this.postConcat(it) }
                    this
                } ?: imgPreview.filterMatrix)
                // With no matrix, the orientation-corrected bitmap is written as it is; either way
                // the output goes to the same temp.png, replacing any earlier file of that name.
                val resultImageUri = if (matrix == null) {
                    val folder = ContextCompat.getExternalFilesDirs(imgPreview.context, "Temp").first()
                    if (!folder.exists()) folder.mkdirs()
                    bitmap.toFile(folder, "temp.png")
                } else {
                    // Canvas needs a mutable bitmap, hence the blank ARGB_8888 bitmap.
                    val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(resultBitmap)
                    val paint = Paint().apply {
                        colorFilter = ColorMatrixColorFilter(matrix)
                    }
                    canvas.drawBitmap(bitmap, 0f, 0f, paint)
                    val folder = ContextCompat.getExternalFilesDirs(imgPreview.context, "Temp").first()
                    if (!folder.exists()) folder.mkdirs()
                    resultBitmap.toFile(folder, "temp.png")
                }
                resultListener.onSuccess(resultImageUri.path!!)
            }
        }.also { if (it == null) resultListener.onError("An error occured.") }

    }

    /**
     * Hands the preview a copy of colorMatrix as its filter matrix, so later changes to the
     * argument do not reach the view; undo passes the identity.
     */
    private fun setPreviewFilter(colorMatrix: ColorMatrix) {
        val imgNewMatrix = ColorMatrix(colorMatrix)
        var imgTempMatrix = ColorMatrix(imgNewMatrix)
        imgTempMatrix = ColorMatrix(imgTempMatrix)
        binding.imgPreview.setFilter(imgTempMatrix)
    }

    /**
     * Ends a filter switch on the given activity: hides the loader, records the filter, shows the
     * cached AUTO image if there is one, sets the filter matrix and runs onComplete. It takes the
     * activity as a parameter so that applyColorMatrix can call it from the companion object.
     */
    private fun applyCorrection(context: CaptureScreenCorrectionActivity, filterType: ColorFilter, colorMatrix: ColorMatrix, onComplete: () -> Unit) {
        context.binding.loader.visibility = View.INVISIBLE
        context.selectedFilter = filterType
        context.originalUri?.let { context.binding.imgPreview.setSourceUri(it) }
        context.binding.imgPreview.setFilter(colorMatrix)
        onComplete.invoke()

    }

    /**
     * The trailing lambda finishes the activity without setting a result, dropping the edits; the
     * empty lambda leaves the screen as it is.
     */
    private fun confirmDiscard() {

        val discardEdits = DialogFactory.createConfirmationDialogNoTitle(DialogFactory.INSTANCE, this,
                getString(R.string.edits_will_not_be_saved),
                getString(R.string.yes),
                getString(R.string.no),
                {}) {
            finish()
        }
        discardEdits.show()

    }


    /**
     * When neither flag is set, back press closes the screen the default way, with no result.
     */
    override fun onBackPressed() {
        if (isAlbumEdit) {
            confirmDiscard()
        } else if (isCalendarNotFromGallery) {
            confirmDiscard()
        } else super.onBackPressed()
    }

    /** createIntent under the name the capture preview and the image history call it by. */
    object IntentBuilder {
        @JvmStatic
        fun createIntent(
            activity: BelleNorActivity2, cardType: FilmType, imageEditPropertyValues: ImageEditProperties,
            imageEntity: InstaxImageEntity?, previousActivity: Int, imageHistoryType: String?, albumId: Long?,
            calendarDate: Date?, eventName: String?
        ): Intent = CaptureScreenCorrectionActivity.createIntent(activity, cardType, imageEditPropertyValues, imageEntity,
            previousActivity, imageHistoryType, albumId, calendarDate, eventName)
    }

    companion object {

        /**
         * Packs everything onCreate reads. previousActivity is stored minus one and only when it
         * is non-zero, so 0 means no extra at all; calendarDate travels as epoch milliseconds, and
         * imageEntity only when it is present.
         */
        fun createIntent(
            activity: BelleNorActivity2,
            cardType: FilmType,
            imageEditPropertyValues: ImageEditProperties,
            imageEntity: InstaxImageEntity?,
            previousActivity: Int,
            imageHistoryType: String?,
            albumId: Long?,
            calendarDate: Date?,
            eventName: String?
        ): Intent {
            val intent = Intent(activity, CaptureScreenCorrectionActivity::class.java)
            intent.putExtra("RecognizedCardType", cardType.id)
            intent.putExtra("imageEditPropertyValues", imageEditPropertyValues)
            intent.putExtra("imageHistoryType", imageHistoryType)
            intent.putExtra("albumId", albumId)
            intent.putExtra("imageEditPropertyValues", imageEditPropertyValues)
            imageEntity?.let { intent.putExtra("imageEntity", it) }
            if (previousActivity != 0) intent.putExtra("previousActivity", previousActivity - 1)
            calendarDate?.let { intent.putExtra("calendarDate", it.time) }
            intent.putExtra("eventName", eventName)
            return intent
        }

      private const val DEFAULT_FLAG = 0

        /** Sets a filter on the activity's preview as its own AUTO/NONE choice does (ScreenshotRunnable kind 2). */
        @JvmStatic
        fun applyColorMatrix(activity: CaptureScreenCorrectionActivity, filterType: ColorFilter, colorMatrix: ColorMatrix, onComplete: () -> Unit) =
            activity.applyCorrection(activity, filterType, colorMatrix, onComplete)
    }


    /**
     * This default holds only until onCreate replaces it with the intent extra, and
     * saveCorrectedImage replaces it again. Because rotation is declared and initialised earlier
     * in the class, it is still 0f here.
     */
    private var imageEditProperties: ImageEditProperties = ImageEditProperties(50, 50, 50, 50, rotation, ColorFilter.AUTO)
}
