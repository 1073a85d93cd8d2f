/*
 * Shows a captured photo in a frame shaped like the chosen film card and lets the user switch the
 * card type, rotate, crop, correct or retake the image before going on. onCreate reads the photo
 * path, card type and zoom level from the intent, builds the starting editState, draws the preview
 * through applyCardTypeSelection and wires every button to a listener object that calls back into
 * this activity. The two launchers take results from the screens those listeners open, updating
 * photoPath, previewUri, editState and hasUnsavedEdits. Back handling and showDiscardDialog turn
 * zoomLevel into a LayoutMode to return to the zoom screen. The crop-correction hint gates back
 * navigation through the cropCorrectionShown flag.
 */
package com.elsadex.weldevikUP.ui.scanner

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.scanner.actions.CapturePreviewClickListener
import app.scanner.actions.CapturePreviewDebounceClickListener
import app.scanner.actions.CapturePreviewHomeClickListener
import app.scanner.actions.CapturePreviewRotateClickListener
import com.elsadex.weldevikUP.ui.scanner.ScanZoomMode as LayoutMode
import app.bellenor.BelleNorActivity2
import app.dispatch.CallbackDispatcher2
import app.ui.click.ClickActionHandler
import com.elsadex.instaxup.R
import app.database.DateTagEntity
import app.binding.PhotoEditBinding
import kotlin.jvm.internal.Ref
import app.entity.WeldevikImageEntitiesModel
import app.entity.WeldevikImageEntity
import app.film.ColorFilter
import app.film.FilmType
import app.imagehistory.PrivacyDenyClickListener
import app.calendar.jobs.ViewClickHandler
import app.calendar.jobs.ViewClickListener
import app.listeners.ClickHandler
import kotlinx.coroutines.Job
import app.preferences.AppPreferences
import app.backup2.DialogFactory
import app.backup2.ImageUtils2
import app.backup2.PhotoUtils
import app.backup2.TextFitUtils

import java.util.ArrayList
import java.util.Date
import java.util.UUID

class CapturePreviewScreenActivity : BelleNorActivity2() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Maps the position of [currentSelectedCardType] to its numeric card type code. */
    fun getCardTypeCode(): Int = when (currentSelectedCardType.ordinal) {
        0    -> 1
        1    -> 2
        2    -> 3
        4    -> 4
        else -> 1
    }
    var defaultMode = LayoutMode.DEFAULT_SCREEN
    var editModeIndex = 1
    var originalBitmapUri: String? = null
    var resultBitmapWithoutFilterUri: String? = null
    /**
     * Replaced in onCreate by the intent's "cameraZoomLevel", which also defaults to 2f. Where it
     * is null, the back handling falls back to 2f.
     */
    @JvmField var zoomLevel: Float? = 2f
    /**
     * Set twice in onCreate, both times from the intent's card id, before applyCardTypeSelection
     * runs. It is reassigned on each card change.
     */
    lateinit var currentSelectedCardType: FilmType
    @JvmField var editState: WeldevikImageEntitiesModel? = null
    var pendingJob: Job? = null
    /**
     * Once true, back navigation asks through showDiscardDialog instead of leaving at once.
     */
    @JvmField var hasUnsavedEdits: Boolean = false
    @JvmField var rotationAngle = 0
    var cornerCoordinates: IntArray? = null
    lateinit var binding: PhotoEditBinding
    @JvmField var photoPath: String? = null
    var previewUri: String? = null
    /**
     * Read once at construction from the "dontShowCropCorrection" preference, default false. After
     * that, only CropCorrectionShownAction changes it, in memory.
     */
    var cropCorrectionShown =
        AppPreferences.getInstance().preferences.getBoolean("dontShowCropCorrection", false)

    /**
     * Field initializers run in declaration order, so rotationAngle is still 0 here and
     * imageRotation starts at 0f. The four 50 values start on the midpoint of what appears to be a
     * 0–100 scale.
     */
    @JvmField var imageEditProperties =
        ImageEditProperties(50, 50, 50, 50, rotationAngle.toFloat(), ColorFilter.AUTO, "", null)
    /**
     * Registered as a field initializer, so it is in place at construction, before the activity is
     * started, as the Activity Result API requires.
     */
    @JvmField val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { callback ->
        // The crop screen's result (101), which CallbackDispatcher2 kind 9 reads.
        CallbackDispatcher2(9, this).onActivityResult(callback)
        // The details screen hands back the image's model with its date, location and tags.
        if (callback.resultCode == RESULT_OK) (callback.data?.getSerializableExtra("weldevikImageEntitiesModel") as? WeldevikImageEntitiesModel)?.let { editState = it }
        // A cropped image counts only when "status" is true. A missing extra reads as false and
        // leaves previewUri unchanged.
        if (callback.resultCode == RESULT_OK) {
            val status = callback.data?.getBooleanExtra("status", false)
            if (status == true) {
                previewUri = callback.data?.getStringExtra("croppedImageUri")
                hasUnsavedEdits = true
            }
        }
    }

    /**
     * A successful retake swaps in the new photo path and redraws the preview with the card type
     * unchanged. An OK result without a URI changes nothing.
     */
    @JvmField val retakeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The correction screen's result (104), which CallbackDispatcher2 kind 9 reads.
        CallbackDispatcher2(9, this).onActivityResult(result)
        if (result.resultCode == RESULT_OK) {
            val uriString = result.data?.getStringExtra("retakenPhotoUri")
            if (uriString != null) {
                photoPath = uriString
                applyCardTypeSelection(currentSelectedCardType.id)
            }
        }
    }

    /**
     * Needs binding to be inflated and photoPath to be set, because it redraws the preview from
     * photoPath each time.
     */
    fun applyCardTypeSelection(cardTypeId: Int) {
        val newCardType = FilmType.fromFilmNumber(cardTypeId)
        currentSelectedCardType = newCardType

        binding.apply {

            // Reset all radio buttons to OFF
            miniRadio.setImageResource(R.drawable.ic_control_radio_off)
            wideRadio.setImageResource(R.drawable.ic_control_radio_off)
            squareRadio.setImageResource(R.drawable.ic_control_radio_off)
                // Every radio gets the same theme text tint. The selected one differs only by its
                // "on" drawable, which it gets after the preview has been redrawn.
                miniRadio.setColorFilter(
                    TextFitUtils.resolveThemeAttribute(
                        this@CapturePreviewScreenActivity,
                        R.attr.theme_text_color
                    ).data
                )
            wideRadio.setColorFilter(
                TextFitUtils.resolveThemeAttribute(
                    this@CapturePreviewScreenActivity,
                    R.attr.theme_text_color
                ).data
            )
            squareRadio.setColorFilter(
                TextFitUtils.resolveThemeAttribute(
                    this@CapturePreviewScreenActivity,
                    R.attr.theme_text_color
                ).data
            )

            // --- INVISIBLE UPDATE PIPELINE ---
            imgPreview.apply {
                // The preview stays hidden while its aspect ratio and image change, then is shown
                // again once both are set.
                visibility =
                    View.INVISIBLE
                val params =
                    layoutParams as ConstraintLayout.LayoutParams
                // A card type of width 600 and height 800 would give the ratio string "600:800".
                // ConstraintLayout then sizes the preview to that shape.
                params.dimensionRatio =
                    "${newCardType.width}:${newCardType.height}"
                layoutParams = params
            }

            ImageUtils2.setRotatedShadow(
                imgPreview,
                rotationAngle.toFloat(),
                0f,
                0f,
                13f, R.color.shadow_lite, 0f
            )
            // ImageView does not reload when handed a URI equal to its current one. Clearing it
            // first makes a retake saved under the same path show its new contents.
            imgPreview.setImageURI(null) // Reset source

            imgPreview.setImageURI(Uri.parse(photoPath))

            binding.imgPreview.rotation = rotationAngle.toFloat()
            imgPreview.visibility = View.VISIBLE
            // Brought forward so the preview, and then the rotate button on top of it, draw above
            // their siblings.
            imgPreview.bringToFront()
            rotateImage.bringToFront()

            // Only MINI, WIDE and SQUARE have radios. Any other film type leaves all three showing
            // "off".
            when (newCardType) {
                FilmType.MINI -> {
                    miniRadio.setImageResource(R.drawable.ic_control_radio_on)
                    miniRadio.setColorFilter(
                        TextFitUtils.resolveThemeAttribute(
                            this@CapturePreviewScreenActivity,
                            R.attr.theme_text_color
                        ).data
                    )
                }
                FilmType.WIDE -> {
                    wideRadio.setImageResource(R.drawable.ic_control_radio_on)
                    wideRadio.setColorFilter(
                        TextFitUtils.resolveThemeAttribute(
                            this@CapturePreviewScreenActivity,
                            R.attr.theme_text_color
                        ).data
                    )
                }
                FilmType.SQUARE -> {
                    squareRadio.setImageResource(R.drawable.ic_control_radio_on)
                    squareRadio.setColorFilter(
                        TextFitUtils.resolveThemeAttribute(
                            this@CapturePreviewScreenActivity,
                            R.attr.theme_text_color
                        ).data
                    )
                }
                else -> {}
            }
        }
    }

    /** Scales the bitmap to the card size, stores it as a temporary PNG and copies it into the cache directory. */
    fun saveScaledBitmapToUri(originalBitmap: Bitmap, selectedCardType: FilmType): Uri {
        // Scales straight to the card's width and height with filtering, so an image of another
        // aspect ratio is stretched, not cropped.
        val resizedBitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            selectedCardType.width,
            selectedCardType.height,
            true
        )
        // Uses the first directory ContextCompat returns, creating it if needed.
        val tempDir = ContextCompat.getExternalFilesDirs(this, "Temp").first()
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        // The fixed file name means each call overwrites the previous temporary PNG. The UUID copy
        // below keeps each result apart.
        val savedUri = PhotoUtils.saveBitmap(
            resizedBitmap,
            tempDir,
            "filteredBitmap.png"
        )
        val newFileName = "${UUID.randomUUID()}.png"
        val savedFilePath =
            PhotoUtils.copyImageToDir(
                this,
                savedUri,
                newFileName, cacheDir?.path ?: externalCacheDir?.path.toString()
            )
        return savedFilePath
    }

    override fun onBackPressed() {
        // While cropCorrectionShown is false, back presses are ignored entirely, and super is not
        // called.
        if (cropCorrectionShown) {
            val zoomLevelDouble = zoomLevel ?: 2f
            // Picks the layout mode whose starting zoom equals the current level exactly. With no
            // match, for instance a level no mode starts at, it goes back to DEFAULT_SCREEN.
            val currentMode = LayoutMode.entries.firstOrNull {
                it.startingZoomValue == zoomLevelDouble
            } ?: LayoutMode.DEFAULT_SCREEN

            if (hasUnsavedEdits)
                showDiscardDialog()
            else {
                startActivity(
                    BelleNorActivity.ZoomHelper.createIntent(
                        this,
                        currentMode,
                        false,
                        true
                    )
                )
                finish()
            }
        }
    }

    fun showDiscardDialog() {
        val zoomLevelDouble = zoomLevel ?: 2f
        val currentMode = LayoutMode.entries.find { mode ->
            mode.startingZoomValue == zoomLevelDouble
        } ?: LayoutMode.DEFAULT_SCREEN

        // One callback is the empty lambda, which leaves the user here. The trailing lambda goes
        // back to the zoom screen in the matched mode and closes this one.
        DialogFactory.INSTANCE.createDialog(
            this,
            getString(R.string.edits_will_not_be_saved),
            getString(R.string.yes),
            getString(R.string.no),
            {}
        ) {
            startActivity(
                BelleNorActivity.ZoomHelper.createIntent(
                    this,
                    currentMode,
                    false,
                    true
                )
            )
            finish()
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        binding = PhotoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The masked size class is compared as a number, so large and xlarge screens both get the
        // uniform 10–12 sp text autosizing, in 1 sp steps.
        val isLargeScreen = (resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        if (isLargeScreen) {
                binding.cornerEditText.setAutoSizeTextTypeUniformWithConfiguration(
                    10,
                    12,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
                binding.registerDateTimePlaceText.setAutoSizeTextTypeUniformWithConfiguration(
                    10,
                    12,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
                binding.correctionText.setAutoSizeTextTypeUniformWithConfiguration(
                    10,
                    12,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
        }

        photoPath = intent.getStringExtra("photoPath")
        // A missing "RecognizedCardType" extra gives id 0, which is passed to
        // FilmType.fromFilmNumber as is.
        val cardTypeId = intent.getIntExtra("RecognizedCardType", 0)
        currentSelectedCardType = FilmType.fromFilmNumber(cardTypeId)

        // The starting model holds the photo path, the card id and a date tag for now. The details
        // screen can replace it through cropLauncher.
        editState = WeldevikImageEntitiesModel(
            WeldevikImageEntity().apply {
                cardType  = cardTypeId
                imagePath = intent.getStringExtra("photoPath")
            },
            DateTagEntity(Date(), null, 4),
            null,
            ArrayList()
        )

        originalBitmapUri = intent.getStringExtra("originalBitmapUri")
        resultBitmapWithoutFilterUri = intent.getStringExtra("resultBitmapPathWithoutFilter")
        zoomLevel = intent.getFloatExtra("cameraZoomLevel", 2f)

        currentSelectedCardType = FilmType.fromFilmNumber(cardTypeId)

        // Runs only after binding is inflated and photoPath is read, both of which the preview
        // redraw needs.
        applyCardTypeSelection(currentSelectedCardType.id)

        // One mutable flag shared with the OK button's listener, so the listener can keep state
        // between clicks.
        val clickState = Ref.BooleanRef()
        val privacyDenyClickListener = PrivacyDenyClickListener(
            2,
            clickState,
            this
        )
        val showAlertDeleteDialogListener = ViewClickListener(3, this, binding)
        val showAlertDeleteDialogListener2 =
            CapturePreviewHomeClickListener(this, 0)
        val showAlertDeleteDialogListener3 =
            CapturePreviewClickListener(this, 1)
        val showAlertDeleteDialogListener4 =
            ViewClickHandler(9, this)
        val clickHandler =
            ClickHandler(10, this)
        val showAlertDeleteDialogListener5 =
            CapturePreviewClickListener(this, 0)
        val showAlertDeleteDialogListener6 =
            CapturePreviewRotateClickListener(this, 0)
        val showAlertDeleteDialogListener7 =
            CapturePreviewDebounceClickListener(this, 1)
        val clickActionHandler =
            ClickActionHandler(9, this)
        val showAlertDeleteDialogListener8 =
            CapturePreviewHomeClickListener(this, 1)
        val clickViewHandler =
            CapturePreviewRotateClickListener(this, 1)
        val showAlertDeleteDialogListener9 =
            CapturePreviewDebounceClickListener(this, 0)
        binding.apply {

            // Set click listeners for the buttons
            okButton.setOnClickListener(privacyDenyClickListener)
            backText.setOnClickListener(showAlertDeleteDialogListener)
            cancelButton.setOnClickListener(showAlertDeleteDialogListener2)
            shareImage.setOnClickListener(clickViewHandler)
            glareRemovalButton.setOnClickListener(showAlertDeleteDialogListener4)
            cornerEditButton.setOnClickListener(clickHandler)
            registerDateTimePlaceButton.setOnClickListener(showAlertDeleteDialogListener3)
            correctionButton.setOnClickListener(showAlertDeleteDialogListener5)
            rotateImage.setOnClickListener(showAlertDeleteDialogListener6)
            miniRadio.setOnClickListener(showAlertDeleteDialogListener7)
            squareRadio.setOnClickListener(clickActionHandler)
            wideRadio.setOnClickListener(showAlertDeleteDialogListener8)
        }
        setTouchListeners(
            binding.okButton,
            binding.backText,
            binding.cancelButton,
            binding.glareRemovalButton,
            binding.cornerEditButton,
            binding.registerDateTimePlaceButton,
            binding.shareImage,
            binding.correctionButton,
            binding.rotateImage,
            binding.btnDownload
        )
        binding.btnDownload.setOnClickListener(showAlertDeleteDialogListener9)
        // The whole layout stays hidden for 400 ms after creation and is then shown on the main
        // thread.
        binding.root.visibility = View.INVISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            binding.root.visibility = View.VISIBLE
        }, 400)

        // Needs photoPath to name a file BitmapFactory can decode. The decoded bitmap is scaled to
        // the card size and saved as "scaledImage.png", and that file's URI string becomes
        // imagePath.
        var bitmap = BitmapFactory.decodeFile(Uri.parse(photoPath).path)
        val properties = imageEditProperties
        val cardType = FilmType.fromFilmNumber(currentSelectedCardType.id)
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            cardType.width,
            cardType.height,
            true
        )
        properties.imagePath = PhotoUtils.saveBitmap(
            scaledBitmap,
            PhotoUtils.getTempDirectory(this),
            "scaledImage.png"
        ).toString()
        // The unfiltered result from the intent is turned into a temporary PNG, and only that
        // URI's path is kept, as originalImagePath.
        val tempPngUri = createTempPngUri(this@CapturePreviewScreenActivity, Uri.parse(resultBitmapWithoutFilterUri))
        imageEditProperties.originalImagePath = tempPngUri?.path
        // Until the crop-correction hint is marked shown, it opens with the preview; closing it
        // lets Retake and Back leave.
        if (!cropCorrectionShown) {
            DialogFactory.createCropCorrectionDialog(this, CropCorrectionShownAction(this)).show()
        }
    }

    /** Marks the crop correction hint as shown. */
    class CropCorrectionShownAction(private val activity: CapturePreviewScreenActivity) :
        () -> Unit {
        override fun invoke() {
            activity.cropCorrectionShown = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutine this screen stored, so it does not run on after the activity is
        // gone.
        pendingJob?.cancel(null)
    }
}
