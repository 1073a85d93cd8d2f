/*
 * Lets the user choose a background for a framed photo preview and export the result. The
 * background can be a solid palette colour, an HSV-edited gradient colour, a gallery image, or a
 * cut from the photo's own film frame. Palette taps arrive through onItemClick, and layout click
 * handlers swap panels with showAll and hideAll. The shared fields editMode, lastSelectionMode,
 * the three colour indices and hasEdits decide which branch later taps take. shareData records the
 * choices for export. Image decoding and blurring run on worker threads, and window touch is
 * blocked until touch is enabled again.
 */
package com.elsadex.weldevikUP.ui.edit_background

import adapter.ManualTagAdapter
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import app.bellenor.BelleNorActivity2
import app.color.BgColorProperties
import app.color.ColorOption
import app.entity.WeldevikImageEntity
import com.elsadex.weldevikUP.ui.components.customviews.CropBitmapHandler
import com.elsadex.weldevikUP.ui.customviews.ShadowImageView
import com.elsadex.instaxup.R
import common.ImageLoadRunnable
import common.ShareResultCallback
import databinding.ActivityEditImageBackgroundBinding
import editbackground.BlurUpdateRunnable
import app.editbackground.NoOpAction
import app.editbackground.SaveImageResultHandler
import app.film.ColorFilter
import app.film.FilmType
import listeners.TouchFeedbackListener
import logging.Logger2
import orientation.RotationUtils
import picker.ImagePicker
import runnables.AutoFilterResultRunnable
import weldevik.model.ShareOrSaveImageData
import uriutils.UriConverter
import app.backup2.ImageUtils
import app.backup2.PhotoUtils
import app.backup2.BlurHelper
import app.backup2.DialogFactory
import app.backup2.ImageUtils2
import app.backup2.ImageSaver
import utils.resolveThemeAttribute
import java.io.File
import java.util.Date
import java.util.UUID

class EditImageBackgroundActivity : EditBackgroundBase(), ManualTagAdapter.ValueListener<ColorOption> {

    /**
     * Assigned in onCreate before setContentView. All view access goes through it, so nothing may
     * run against it before onCreate.
     */
    lateinit var binding: ActivityEditImageBackgroundBinding
    /**
     * URI of the loaded background image; null means none. onAlbumClicked and pickImage's cancel
     * path branch on it, restoreColorPanel counts it as an edit, and it is cleared whenever the
     * previous lastSelectionMode was 3.
     */
    var originalUri: Uri? = null
    /**
     * Holds the unblurred bitmap that loadPreview decoded last, kept separate from the possibly
     * blurred copy the view shows.
     */
    var currentBitmap: Bitmap? = null
    var zoomProgress: Int = 0
    /**
     * Set by updateBlur. applyBlur only blurs when the value is above 0 and at most 25, so 0 means
     * no blur.
     */
    var blurRadius: Float = 0f
    /**
     * URI of the auto-filtered image. While null, filterAutoClick computes it; once set, it is
     * reused until resetFilter clears it. reloadPreview shows it only while currentFilter is AUTO.
     */
    var filteredUri: Uri? = null
    lateinit var blurBuilder: BlurHelper
    /**
     * The blur worker that is running. updateBlur will not start a second one while this one is
     * alive.
     */
    var blurThread: Thread? = null
    /**
     * Palette position that was selected before the latest onItemClick. closeGradientEdit returns
     * to it when the gradient panel closes.
     */
    var previousColorIndex: Int = 0
    /**
     * Decides whether discard and replace ask for confirmation first. Many handlers set or clear
     * it, and restoreColorPanel recomputes it from the URIs and savedColorIndex.
     */
    var hasEdits: Boolean = false
    /**
     * When true, cancelling the gradient panel asks for confirmation. Both exits from the panel
     * reset it to false.
     */
    var gradientEdited: Boolean = false
    var isImageReady: Boolean = false

    /**
     * Comes from the "imageEntity" extra. It supplies the orientation used for the preview
     * rotation and the fallback cardType when no "cardType" extra is given.
     */
    var imageEntity: WeldevikImageEntity? = null
    /**
     * Film number that FilmType.FilmTypes.fromFilmNumber turns into the frame used for the preview
     * and for the frame-cut geometry.
     */
    var cardType = 0
    /**
     * Degrees derived from the entity's orientation in onCreate. They are applied to the preview
     * view and its shadow, and again when the frame cut is rotated.
     */
    var rotation: Float = 0f

    /**
     * Created in onCreate. pickImage replaces its onImagePicked callback before each launch, so
     * the latest call decides how the result is handled.
     */
    lateinit var imagePicker: ImagePicker

    /**
     * Stays 0 unless the "previousActivity" extra is present; see the mapping in onCreate.
     */
    var previousActivity = 0
    lateinit var colorListAdapter: ManualTagAdapter<ColorOption>

    /**
     * Last plain-colour palette position. Only the plain-colour branch of onItemClick sets it, and
     * the first layout pass in onCreate sets it to 1. restoreColorPanel re-selects it.
     */
    var savedColorIndex: Int = 0
    /**
     * URI string of the photo from the "photoPath" extra. It feeds the preview, the frame cut and
     * the saved file's base name.
     */
    var imagePath: String = ""
    /**
     * 1 while a colour background is active; 2 is set by showEditState and 3 by the adjustment OK
     * path. Saving and sharing take the image-crop route for 2 or 3 and the colour merge route
     * otherwise.
     */
    var editMode: Int = 1

    /**
     * Filter applied to the background image. reloadPreview picks filteredUri over originalUri
     * only for AUTO.
     */
    var currentFilter: ColorFilter = ColorFilter.NONE

    /**
     * Tab set by updateEditTabs: 1 edit, 2 filter, 3 correction. onImageCorrectionResetClick only
     * acts on 1 and 3.
     */
    var editTab: Int = 1
    /**
     * 1 after a colour or gradient selection and 2 after the album button. It is 3 after the frame
     * cut, the gradient OK button or the adjustment OK button. A value of 3 makes the next plain
     * colour or album tap clear originalUri, and any value but 2 sends the adjustment OK button
     * into image mode.
     */
    var lastSelectionMode: Int = 2
    /**
     * Starts at 1, the no-colour entry, and onDiscardButtonClick treats any other value in mode 1
     * as an edit.
     */
    var currentColorIndex: Int = 1

    /**
     * The working background colour. currentBgColorWithHSB is what the gradient panel edits and
     * the colour export merges, and originalBgColor is what the gradient reset returns to.
     */
    val colorState = BgColorProperties(0)
    /**
     * Twelve entries: 0 gradient (fourth flag true), 1 no_color, 2 to 10 solid colours, and 11
     * image (fifth flag true). onItemClick branches on those two flags. Positions 0, 1 and 11 are
     * hard-coded in other handlers, so reordering the list changes their behaviour.
     */
    val colorList: ArrayList<ColorOption> = arrayListOf(
        ColorOption(
            R.drawable.item_gradation,
            R.color.bg_color_01,
            "gradient",
            true, false
        ),
        ColorOption(
            R.drawable.non_color,
            R.color.bg_color_02,
            "no_color", false, false
        ),
        ColorOption(
            R.drawable.item_color_002,
            R.color.bg_color_02,
            "white", false, false
        ),
        ColorOption(
            R.drawable.item_color_003,
            R.color.bg_color_03,
            "black", false, false
        ),
        ColorOption(
            R.drawable.item_color_004,
            R.color.bg_color_04,
            "pink", false, false
        ),
        ColorOption(
            R.drawable.item_color_005,
            R.color.bg_color_05,
            "red", false, false
        ),
        ColorOption(
            R.drawable.item_color_006,
            R.color.bg_color_06,
            "orange", false, false
        ),
        ColorOption(
            R.drawable.item_color_007,
            R.color.bg_color_08,
            "yellow", false, false
        ),
        ColorOption(
            R.drawable.item_color_008,
            R.color.bg_color_13,
            "green", false, false
        ),
        ColorOption(
            R.drawable.item_color_009,
            R.color.bg_color_10,
            "cyan", false, false
        ),
        ColorOption(
            R.drawable.item_color_010,
            R.color.bg_color_11,
            "blue", false, false
        ),
        ColorOption(R.drawable.item_bg, 0, "image", false, true)
    )

    /**
     * Export record that the handlers fill in: background type and colour, filter code, and
     * corrections. The reset methods write 50 back for rotation, brightness, contrast and
     * saturation, and 0 for zoom and blur.
     */
    val shareData = ShareOrSaveImageData(50, 4, 50, 50, 50)

    /**
     * Registered as a property initialiser so registration happens before the activity starts, as
     * the Activity Result API requires. Only the share path launches it.
     */
    val saveLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShareResultCallback(6, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        binding = ActivityEditImageBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Masks out the screen size class. On large and extra-large screens the listed labels
        // auto-size between 10 and 12 sp in 1 sp steps.
        val screenLayout = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            listOf(
                binding.layoutImageEdit.textViewEdit,
                binding.layoutImageEdit.textViewFilter,
                binding.layoutImageEdit.textViewCorrection,
                binding.layoutImageEdit.titleFilterNone,
                binding.layoutImageEdit.titleFilterMono,
                binding.layoutImageEdit.titleFilterSepia,
                binding.layoutImageEdit.titleFilterAuto,
                binding.layoutImageEdit.textRotate,
                binding.layoutImageEdit.textZoom,
                binding.layoutImageEdit.textBrightness,
                binding.layoutImageEdit.textContrast,
                binding.layoutImageEdit.textSaturation,
                binding.layoutImageEdit.textBlur,
                binding.layoutColorEdit.textViewColorMode,
                binding.layoutColorEdit.textViewAlbumMode,
                binding.layoutColorGradientEdit.textHue,
                binding.layoutColorGradientEdit.textSaturation,
                binding.layoutColorGradientEdit.textBrightness
            ).forEach { textView ->
                textView.setAutoSizeTextTypeUniformWithConfiguration(
                    10,
                    12,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
        }
        blurBuilder = BlurHelper(this)
        // The photo URI string that every later image step reads.
        imagePath = intent.getStringExtra("photoPath").toString()

        // Extra values 0 to 4 become 1 to 5, and anything else becomes 0. start stores
        // previousActivity minus 1, so a caller's value round-trips: for example, 3 is stored as 2
        // and read back as 3.
        if (intent.hasExtra("previousActivity")) {
            val previousIntent = intent.getIntExtra("previousActivity", 0)
            previousActivity = when (previousIntent) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }
        if (intent.hasExtra("imageEntity")) {
            imageEntity =
                intent.getSerializableExtra("imageEntity") as WeldevikImageEntity
        }
        // An explicit "cardType" extra wins over the entity's own cardType, and 0 is used when
        // neither exists.
        cardType = if (intent.hasExtra("cardType")) {
            intent.getIntExtra("cardType", 0)
        } else {
            imageEntity?.cardType ?: 0
        }
        // Maps the entity orientation 0, 1, 2, 3 to rotation types 1, 3, 2, 4, with 1 for any
        // other value or a missing entity. RotationUtils then turns the type into degrees.
        val rotationType = when (imageEntity?.orientation ?: 0) {
            0 -> 1
            1 -> 3
            2 -> 2
            3 -> 4
            else -> 1
        }
        rotation = RotationUtils.toDegrees(rotationType)

        val toUri = imagePath.toUri()
        ShadowImageView.loadImage(
            binding.sublayoutImagePreview.printedImagePreview, this,
            toUri,
            FilmType.FilmTypes.fromFilmNumber(cardType),
            true
        )
        binding.sublayoutImagePreview.printedImagePreview.setShadow(
            13f,
            5f,
            5f,
            6f
        )
        // The view and its shadow are rotated by the same angle so the shadow stays aligned with
        // the rotated print.
        binding.sublayoutImagePreview.printedImagePreview.rotation = rotation
        binding.sublayoutImagePreview.printedImagePreview.rotateShadow(rotation)
        binding.sublayoutImagePreview.printedImagePreview.imageView.scaleType =
            ImageView.ScaleType.FIT_XY
        binding.sublayoutImagePreview.printedImagePreview.setMargin(20)
        // The adapter is only built once the RecyclerView has been laid out. colorListAdapter is
        // lateinit and assigned here, so handlers that use it must not run before this first
        // layout.
        binding.layoutColorEdit.colorListRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            TouchFeedbackListener(
                binding.layoutColorEdit.colorListRecyclerView
            ) {
                val manualTagAdapter = ManualTagAdapter(
                    colorList,
                    R.layout.item_color_select_for_bg,
                    binding.layoutColorEdit.colorListRecyclerView,
                    this
                )
                colorListAdapter = manualTagAdapter

                binding.layoutColorEdit.colorListRecyclerView.adapter = manualTagAdapter
                // Six columns lay the twelve palette entries out in two rows.
                binding.layoutColorEdit.colorListRecyclerView.layoutManager = GridLayoutManager(this, 6)
                // Selecting position 1 at start runs the plain-colour branch. That sets
                // savedColorIndex, colorState's colours and shareData's colour for the no-colour
                // background.
                onItemClick(1, colorListAdapter)
            }
        )

        // The activity opens on the colour options panel, with the gradient and image-edit panels
        // hidden.
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.VISIBLE
        binding.layoutColorGradientEdit.gradientEditParentConstraint.visibility = View.GONE
        binding.layoutImageEdit.imageEditParentConstraint.visibility = View.GONE

        val handler = Handler(Looper.getMainLooper())
        // Posted 100 ms later on the main thread, so it runs after onCreate returns.
        handler.postDelayed(SeekBarSetupRunnable(this), 100L)
        imagePicker = ImagePicker(this)
    }

    /**
     * Called by the adapter on a palette tap and directly by closeGradientEdit and
     * restoreColorPanel. Position 0 opens the gradient editor, position 11 cuts a background from
     * the photo's own frame, and any other position applies a plain colour. Each branch updates
     * shareData and lastSelectionMode.
     */
    override fun onItemClick(position: Int, adapter: ManualTagAdapter<ColorOption>) {
        previousColorIndex = currentColorIndex
        currentColorIndex = position

        // Every branch starts from the colour layer being visible and the image layer hidden.
        binding.sublayoutImagePreview.previewBackgroundImage.visibility = View.INVISIBLE
        binding.sublayoutImagePreview.previewBackgroundColor.visibility = View.VISIBLE

        val currentColor = colorList[position]
        colorState.selectedColorName = if (currentColor.name == "transparent") {
            "white"
        } else {
            currentColor.name
        }

        // Gradient entry: the stored colour is pushed into the HSV seek bars and preview, and the
        // gradient panel replaces the colour options.
        if (currentColor.defaultSelected) {
            shareData.bgType = 1
            shareData.bgColor = "gradient"
            lastSelectionMode = 1
            applyColorState(colorState.currentBgColorWithHSB)
            hideAll(
                binding.layoutImageEdit.imageEditParentConstraint,
                binding.layoutColorEdit.colorEditOptionsConstraint
            )
            binding.layoutColorGradientEdit.gradientEditParentConstraint.visibility = View.VISIBLE
        } else {
            // Image entry: the inside of the film frame is cut out of the photo file, rotated like
            // the preview, written to a temp PNG, and handed to ImageLoadRunnable on a worker
            // thread.
            if (currentColor.extra) {
                shareData.bgType = 1
                shareData.bgColor = currentColor.name
                lastSelectionMode = 3
                binding.loadingIndicator.visibility = View.VISIBLE
                val path = Uri.parse(imagePath).path
                val filmDimensions = FilmType.FilmTypes.fromFilmNumber(cardType)
                val rotation1 = rotation.toInt()
                val original = BitmapFactory.decodeFile(Uri.parse(path).path)
                val mutableBitmap = original.copy(Bitmap.Config.ARGB_8888, true)
                // Scale factors from the film's design pixels to the decoded bitmap. For example,
                // a bitmap 2000 wide with pixelWidth 1000 gives widthScale 2.
                val widthScale =
                    mutableBitmap.width.toFloat() / filmDimensions.pixelWidth
                val heightScale =
                    mutableBitmap.height.toFloat() / filmDimensions.pixelHeight

                // Inset applied inside the film frame before cropping
                val margin = 22f
                // The film's inner and outer measures, scaled, give the crop box, with the 22 px
                // margin pulled in on all four sides. Continuing the example, innerWidth 40 gives
                // cropLeft 80 + 22 = 102. An outerWidth of 900 gives a right edge of 1800 − 22 =
                // 1778, so the cut is 1676 wide.
                val paddingLeft = filmDimensions.innerWidth * widthScale
                val paddingTop = (filmDimensions.innerHeight * heightScale) + margin
                val paddingRight = (filmDimensions.outerWidth * widthScale) - margin
                val paddingBottom = (filmDimensions.outerHeight * heightScale) - margin

                val cropLeft = (paddingLeft + margin).toInt()
                val cropTop = paddingTop.toInt()

                val croppedBitmap = Bitmap.createBitmap(
                    original,
                    cropLeft,
                    cropTop,
                    paddingRight.toInt() - cropLeft,
                    paddingBottom.toInt() - cropTop
                )

                // Rotates by the preview's angle so the cut background is oriented like the print
                // shown on screen.
                val matrix = Matrix().apply {
                    postRotate(rotation1.toFloat())
                }

                val rotatedBitmap = Bitmap.createBitmap(
                    croppedBitmap,
                    0,
                    0,
                    croppedBitmap.width,
                    croppedBitmap.height,
                    matrix,
                    true
                )

                // The first entry of the app's external "Temp" directories, created if missing.
                // The share path uses the same folder.
                val tempDirs = ContextCompat.getExternalFilesDirs(this, "Temp").first()
                if (!tempDirs.exists()) {
                    tempDirs.mkdirs()
                }

                // A fixed file name, so each frame cut overwrites the previous one.
                val croppedUri = PhotoUtils.saveBitmap(rotatedBitmap, tempDirs, "croppedBitmap1.png")
                // Decodes only the header. Positive width and height mean the file can be decoded,
                // and an exception counts as invalid.
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                val validBitmap = try {
                    BitmapFactory.decodeFile(croppedUri.path, options)
                    options.outWidth > 0 && options.outHeight > 0
                } catch (e: Exception) {
                    Logger2.logError(2115, "isValidBitmap : Bitmap decodeFile exception [${e.message}]")
                    false
                }
                // Returns before setSelectedPosition runs, so the palette highlight stays on the
                // old entry.
                if (!validBitmap) {
                    DialogFactory.showImageNotSupportedDialog(this)
                    binding.loadingIndicator.visibility = View.INVISIBLE
                    return
                }
                // Window touch stays blocked until setTouchEnabled(true) is called again.
                setTouchEnabled(false)
                Thread(
                    ImageLoadRunnable(
                        8,
                        croppedUri,
                        this
                    )
                ).start()
            } else {
                shareData.bgType = 1
                // Switching from a frame cut or gradient OK (mode 3) to a colour drops the image
                // URI, so the album button opens the picker instead of reusing it.
                if (lastSelectionMode == 3) {
                    originalUri = null
                }
                // Only the no-colour entry at position 1 counts as unedited.
                hasEdits = position != 1
                lastSelectionMode = 1

                savedColorIndex = position

                val color = currentColor.getColor(this)
                // Both fields get the palette colour, so the gradient reset returns to the last
                // plain colour picked.
                colorState.currentBgColorWithHSB = color
                colorState.originalBgColor = color
                // The no-colour entry shows a checkerboard drawable instead of a fill and exports
                // under the name "no_color".
                if (currentColor.name == "no_color") {
                    binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundResource(R.drawable.background_transparent_square_checkbox)
                    shareData.bgColor = "no_color"
                } else {
                    binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(color)
                    shareData.bgColor = colorState.selectedColorName
                }
                editMode = 1
            }
        }

        // Reached by every branch except the frame cut's early return.
        adapter.setSelectedPosition(position)
    }

    /**
     * Opens the image panel on the edit tab and lets touch reach the background image so it can be
     * moved.
     */
    override fun onImageAdjustmentClick(view: View) {
        binding.layoutImageEdit.imageEditParentConstraint.visibility = View.VISIBLE
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.GONE
        updateEditTabs(binding.layoutImageEdit.editLayout)
        binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(false)
    }

    override fun onPresetImgClicked(view: View) {
    }

    /**
     * Blocks touch, then takes the crop route for image modes 2 and 3 and the colour merge route
     * otherwise. saveColorBackground enables touch again.
     */
    fun onSaveToGalleryButtonClick(view: View) {
        setTouchEnabled(false)
        val state = editMode
        if (state == 3 || state == 2) {
            saveCroppedImage(true)
        } else {
            saveColorBackground(true)
        }
    }

    /**
     * The same routing as onSaveToGalleryButtonClick with false, which shares the image instead of
     * saving it.
     */
    fun shareEditedImageToGallery(view: View) {
        val state = editMode
        if (state == 3 || state == 2) {
            saveCroppedImage(false)
        } else {
            saveColorBackground(false)
        }
    }

    /**
     * In colour mode, any selection other than no-colour or a set hasEdits asks for confirmation.
     * In image modes only hasEdits matters. Otherwise the activity finishes at once; for example,
     * white at index 2 in mode 1 always shows the dialog.
     */
    override fun onDiscardButtonClick(view: View) {
        when (editMode) {
            1 -> {
                if (currentColorIndex != 1 || hasEdits) {
                    confirmDiscardEdits(this)
                    return
                }
            }

            2, 3 -> {
                if (hasEdits) {
                    confirmDiscardEdits(this)
                    return
                }
            }
        }
        finish()
    }

    /**
     * The confirm lambda runs only on OK. Either path clears gradientEdited before closing the
     * panel.
     */
    override fun onGradientColorEditCancelClick(view: View) {
        if (gradientEdited) {
            DialogFactory.createConfirmationDialogNoTitle(
                DialogFactory.INSTANCE, this,
                getString(R.string.edits_will_not_be_saved),
                getString(R.string.ok),
                getString(R.string.cancel),
                EditImageBackgroundEmptyActionTwo
            ) {
                gradientEdited = false
                closeGradientEdit()
            }.show()
        } else {
            gradientEdited = false
            closeGradientEdit()
        }
    }

    /**
     * Stores the seek bars' colour in colorState and returns to the colour options with the
     * gradient entry at 0 highlighted. lastSelectionMode 3 makes a later colour or album tap clear
     * originalUri.
     */
    override fun onGradientColorEditOkClick(view: View) {
        gradientEdited = false
        lastSelectionMode = 3
        applyGradientColor(true)
        hideAll(
            binding.layoutImageEdit.imageEditParentConstraint,
            binding.layoutColorGradientEdit.gradientEditParentConstraint
        )
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.VISIBLE
        colorListAdapter.setSelectedPosition(0)
    }

    /**
     * Restores the colour saved by the last plain-colour selection and pushes it back into the
     * preview and the seek bars.
     */
    override fun onGradientColorResetClick(view: View) {
        hasEdits = false
        colorState.currentBgColorWithHSB = colorState.originalBgColor
        applyColorState(colorState.currentBgColorWithHSB)
    }

    override fun onColorClicked(view: View) {
        restoreColorPanel(false)
    }

    /**
     * If an image is already active (editMode 2 or a loaded originalUri), the image state is shown
     * without picking again. Otherwise the picker opens. Because a previous mode of 3 clears
     * originalUri first, a frame cut is never reused here.
     */
    override fun onAlbumClicked(view: View) {
        shareData.bgType = 2
        shareData.bgColor = "no_color"
        if (lastSelectionMode == 3) {
            originalUri = null
        }
        if (editMode == 2 || originalUri != null) {
            showEditState(false)
            binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(true)
        } else {
            pickImage()
            binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(false)
        }
        lastSelectionMode = 2
    }

    /**
     * Defaults are 50 for brightness, contrast, saturation and rotation, 0 for expansion and
     * bokeh, and no filter. Any difference asks before resetting everything and dropping the
     * image.
     */
    override fun onBackgroundAdjustmentCancelClick(view: View) {
        val isConflict = (binding.layoutImageEdit.brightnessSeekBarSaveToGallery.progress != 50 ||
                binding.layoutImageEdit.contrastSeekBarSaveToGallery.progress != 50 ||
                binding.layoutImageEdit.saturationSeekBarSaveToGallery.progress != 50 ||
                currentFilter != ColorFilter.NONE ||
                binding.layoutImageEdit.rotationSeekBarSaveToGallery.progress != 50 ||
                binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress != 0 ||
                binding.layoutImageEdit.bokehSeekBarSaveToGallery.progress != 0)

        if (isConflict) {
            DialogFactory.createConfirmationDialogNoTitle(
                DialogFactory.INSTANCE, this,
                getString(R.string.edits_will_not_be_saved),
                getString(R.string.ok),
                getString(R.string.cancel),
                EditImageBackgroundEmptyActionOne
            ) {
                showEditState(false)
                restoreColorPanel(false)
                originalUri = null
                resetEdit(true)
                resetFilter()
                resetCorrection()
            }.show()
        } else {
            // Every slider is already at its default, so only the state and panels are reset.
            hasEdits = false
            showEditState(false)
            restoreColorPanel(false)
            originalUri = null
        }
    }

    /**
     * Unless the album was the last choice, the current image becomes the background in mode 3
     * with palette entry 11 selected. From the album it just returns to the image state.
     * showEditState sets editMode 2 and restoreColorPanel sets 1, so the assignment of 3 must come
     * after both calls.
     */
    override fun onBackgroundAdjustmentOkClick(view: View) {
        if (lastSelectionMode != 2) {
            showEditState(true)
            restoreColorPanel(true)
            editMode = 3
            colorListAdapter.setSelectedPosition(11)

            shareData.bgType = 1
            shareData.bgColor = colorList[11].name

            binding.sublayoutImagePreview.previewBackgroundImage.visibility = View.VISIBLE
            binding.sublayoutImagePreview.previewBackgroundColor.visibility = View.INVISIBLE

            lastSelectionMode = 3
        } else {
            showEditState(false)
        }
        hasEdits = true
    }

    /**
     * Tab 2, the filter tab, has no reset because updateEditTabs hides the reset icon there.
     */
    override fun onImageCorrectionResetClick(view: View) {
        when (editTab) {
            1 -> resetEdit(true)
            3 -> resetCorrection()
        }
    }

    /**
     * Replacing asks first only when hasEdits is set; on OK it opens the picker.
     */
    override fun onReplaceImageClick(view: View) {
        if (!hasEdits) {
            pickImage()
        } else {
            DialogFactory.createConfirmationDialogNoTitle(
                DialogFactory.INSTANCE, this,
                getString(R.string.edits_will_not_be_saved),
                getString(R.string.ok),
                getString(R.string.cancel),
                EditImageBackgroundEmptyActionThree
            ) {
                pickImage()
            }.show()
        }
    }

    /**
     * The auto filter is computed once per image. The callback posts AutoFilterResultRunnable to
     * the UI thread, and later taps reuse filteredUri through applyAutoFilter.
     */
    override fun filterAutoClick(view: View) {
        shareData.bgImageFilter = 3
        if (filteredUri == null) {
            binding.loadingIndicator.visibility = View.VISIBLE
            originalUri?.let { uri ->
                ImageUtils.applyAutoFilter(
                    this,
                    uri
                ) {
                    runOnUiThread(
                        AutoFilterResultRunnable(
                            2,
                            it,
                            this,
                            view
                        )
                    )
                }
            }
        } else {
            applyAutoFilter(this, view)
        }
    }

    /**
     * Blocks touch on the image while the filter tab is shown, so taps there do not move it.
     */
    override fun filterClick(view: View) {
        updateEditTabs(view)
        binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(true)
    }

    /**
     * Filter codes written to shareData: mono 1, sepia 2, auto 3, none 4. Each filter handler sets
     * the colour matrix, then reloads the preview from the matching URI.
     */
    override fun filterMonoClick(view: View) {
        shareData.bgImageFilter = 1
        hasEdits = true
        updateFilterSelection(view)
        val e = ColorFilter.MONOCHROME
        binding.sublayoutImagePreview.previewBackgroundImage.setFilter(ImageUtils2.createFilterColorMatrix(e))
        currentFilter = e
        reloadPreview()
    }

    override fun filterSepiaClick(view: View) {
        shareData.bgImageFilter = 2
        hasEdits = true
        updateFilterSelection(view)
        val e = ColorFilter.SEPIA
        binding.sublayoutImagePreview.previewBackgroundImage.setFilter(ImageUtils2.createFilterColorMatrix(e))
        currentFilter = e
        reloadPreview()
    }

    /**
     * Choosing no filter clears hasEdits.
     */
    override fun filterNoneClick(view: View) {
        shareData.bgImageFilter = 4
        hasEdits = false
        updateFilterSelection(view)
        val e = ColorFilter.NONE
        binding.sublayoutImagePreview.previewBackgroundImage.setFilter(ImageUtils2.createFilterColorMatrix(e))
        currentFilter = e
        reloadPreview()
    }

    override fun correctionClick(view: View) {
        binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(true)
        updateEditTabs(view)
    }

    override fun editClick(view: View) {
        binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(false)
        updateEditTabs(view)
    }

    /**
     * model.uid is the icon drawable. The tick shows only on the entry the adapter reports as
     * selected.
     */
    override fun onBindItem(view: View, model: ColorOption, isSelected: Boolean) {
        val colorImage = view.findViewById<ImageView>(R.id.colorIcon)
        val tickImage = view.findViewById<ImageView>(R.id.focusTickIcon)
        colorImage.setImageResource(model.uid)
        tickImage.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets the picker callback, then launches the image-only picker. A picked file is checked by a
     * bounds-only decode before ImageLoadRunnable loads it on a worker with touch blocked. On
     * cancel the image state is kept if an image exists; otherwise colour mode is highlighted.
     */
    fun pickImage() {
        imagePicker.onImagePicked = { uri: Uri? ->
            if (uri != null) {
                binding.loadingIndicator.visibility = View.VISIBLE
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                val validBitmap = try {
                    BitmapFactory.decodeFile(uri.path, options)
                    options.outWidth > 0 && options.outHeight > 0
                } catch (e: Exception) {
                    Logger2.logError(2115, "isValidBitmap : Bitmap decodeFile exception [${e.message}]")
                    false
                }
                if (!validBitmap) {
                    DialogFactory.showImageNotSupportedDialog(this@EditImageBackgroundActivity)
                    binding.loadingIndicator.visibility = View.INVISIBLE
                } else {
                    setTouchEnabled(false)
                    Thread(
                        ImageLoadRunnable(
                            8,
                            uri,
                            this@EditImageBackgroundActivity
                        )
                    ).start()
                }
            } else if (originalUri != null) {
                showEditState(false)
            } else {
                selectColorMode()
            }
        }
        imagePicker.launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Snapshots the background view and the whole preview layout before cropping. The crop is
     * compressed as JPEG at quality 80, and the callback receives both snapshots and z, which is
     * true when saving and false when sharing.
     */
    fun saveCroppedImage(z: Boolean) {
        val backgroundImageView = binding.sublayoutImagePreview.previewBackgroundImage
        val backgroundBitmap = backgroundImageView.drawToBitmap()
        val previewLayout = binding.sublayoutImagePreview.imagePreviewLayout
        val previewBitmap = previewLayout.drawToBitmap()

        val callback = EditImageBackgroundCropCallback(backgroundBitmap, previewBitmap, this@EditImageBackgroundActivity, z)

        backgroundImageView.imageView.let { cropView ->
            cropView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG,
                80,
                CropBitmapHandler(backgroundImageView, callback)
            )
        }
    }

    /**
     * Clearing filteredUri forces the next auto-filter tap to recompute. The preview is not
     * reloaded here.
     */
    fun resetFilter() {
        // Reset filter to NONE and update the UI
        updateFilterSelection(binding.layoutImageEdit.imageFilterNone)
        filteredUri = null
        val selectedFilter = ColorFilter.NONE
        binding.sublayoutImagePreview.previewBackgroundImage.setFilter(ImageUtils2.createFilterColorMatrix(selectedFilter))
        currentFilter = selectedFilter
    }

    fun resetCorrection() {
        // Reset all color adjustments
        hasEdits = false

        // Set default colour matrix (brightness, contrast, saturation)
        binding.sublayoutImagePreview.previewBackgroundImage
            .setColours(ImageUtils2.createAdjustedColorMatrix(50, 50, 50))

        // Reset seek bars
        binding.layoutImageEdit.brightnessSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.contrastSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.saturationSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.bokehSeekBarSaveToGallery.progress = 0

        // Reset internal state
        blurRadius = 0f
        shareData.bgImageCorrectionBrt = 50
        shareData.bgImageCorrectionCon = 50
        shareData.bgImageCorrectionSat = 50
        shareData.bgImageCorrectionBlur = 0

        // blurRadius is now 0, so applyBlur returns the decoded bitmap unchanged.
        reloadPreview()
    }

    fun resetEdit(fullReset: Boolean) {
        // Reset rotation and expansion sliders
        binding.layoutImageEdit.rotationSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress = 0

        // Reset internal crop state
        shareData.bgImageRotation = 50
        shareData.bgImageZoom = 0

        val backgroundImage = binding.sublayoutImagePreview.previewBackgroundImage
        // The rotation slider is 3.6 degrees per step. With offset 0 the delta is minus the
        // current angle, bringing the crop view back to 0°; for example, currentAngle 36 gives
        // postRotate(-36). The crop view must be loaded here, or imageView throws.
        val angle = 0 * 3.6f - backgroundImage.imageView.currentAngle
        backgroundImage.imageView.postRotate(angle)
        // fullReset true resets zoom and position and clears hasEdits. False only zeroes the
        // zoom and counts as an edit.
        if (fullReset) {
            hasEdits = false
            val imageView = backgroundImage.imageView
            // Zooms back to the reset scale around the view's pivot, then fits the image to the
            // crop bounds again.
            backgroundImage.imageView.zoomInImage(
                backgroundImage.scaleForResetting,
                imageView.pivotX,
                imageView.pivotY
            )
            backgroundImage.imageView.setImageToWrapCropBounds(true)
        } else {
            hasEdits = true
            backgroundImage.zoomToProgress(0, true)
        }
    }

    /**
     * Highlights the colour mode button and tints the album button with the plain icon colour.
     * Both tints use MULTIPLY with colours resolved from theme attributes. It also points
     * shareData at the selected colour.
     */
    fun selectColorMode() {
        shareData.bgType = 1
        shareData.bgColor = colorState.selectedColorName

        binding.layoutColorEdit.colorModeButton.setBackgroundResource(R.drawable.edit_button)
        binding.layoutColorEdit.textViewColorMode.setTextColor(
            resolveThemeAttribute(this, R.attr.color_selection_icon_color).data
        )
        val colorModeIcon = binding.layoutColorEdit.imageViewColorMode
        val selectedResId = resolveThemeAttribute(this, R.attr.color_selection_icon_color).resourceId
        colorModeIcon.setColorFilter(
            ContextCompat.getColor(colorModeIcon.context, selectedResId),
            PorterDuff.Mode.MULTIPLY
        )
        binding.layoutColorEdit.imageModeButton.setBackgroundResource(R.drawable.bg_photo_edit_operations)
        binding.layoutColorEdit.textViewAlbumMode.setTextColor(
            resolveThemeAttribute(this, R.attr.icon_color).data
        )
        val albumModeIcon = binding.layoutColorEdit.imageViewAlbumMode
        val iconResId = resolveThemeAttribute(this, R.attr.icon_color).resourceId
        albumModeIcon.setColorFilter(
            ContextCompat.getColor(albumModeIcon.context, iconResId),
            PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * Disables all four mode labels and icons, then enables and highlights the pair for the
     * current editMode. Mode 1 goes through selectColorMode; modes 2 and 3 highlight the album
     * pair. Any other mode leaves both pairs disabled and unhighlighted.
     */
    fun updateModeButtons(z: Boolean) {
        // Reset top mode button background
        binding.layoutColorEdit.colorModeButton.setBackgroundResource(R.drawable.bg_photo_edit_operations)

        // Disable all mode-related UI
        listOf(
            binding.layoutColorEdit.textViewColorMode, binding.layoutColorEdit.imageViewColorMode,
            binding.layoutColorEdit.textViewAlbumMode, binding.layoutColorEdit.imageViewAlbumMode
        ).forEach {
            it.isEnabled = false
        }

        binding.layoutColorEdit.imageModeButton.setBackgroundResource(R.drawable.bg_photo_edit_operations)

        when (editMode) {
            1 -> {
                selectColorMode()
                enableAll(
                    binding.layoutColorEdit.textViewColorMode,
                    binding.layoutColorEdit.imageViewColorMode
                )
            }
            2, 3 -> {
                binding.layoutColorEdit.imageModeButton.setBackgroundResource(R.drawable.edit_button)
                binding.layoutColorEdit.textViewAlbumMode.setTextColor(
                    resolveThemeAttribute(this, R.attr.color_selection_icon_color).data
                )
                val albumModeIcon = binding.layoutColorEdit.imageViewAlbumMode
                val selectedResId =
                    resolveThemeAttribute(this, R.attr.color_selection_icon_color).resourceId
                albumModeIcon.setColorFilter(
                    ContextCompat.getColor(albumModeIcon.context, selectedResId),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.layoutColorEdit.colorModeButton.setBackgroundResource(R.drawable.bg_photo_edit_operations)
                binding.layoutColorEdit.textViewColorMode.setTextColor(
                    resolveThemeAttribute(
                        this,
                        R.attr.icon_color
                    ).data
                )
                val colorModeIcon = binding.layoutColorEdit.imageViewColorMode
                val iconResId = resolveThemeAttribute(this, R.attr.icon_color).resourceId
                colorModeIcon.setColorFilter(
                    ContextCompat.getColor(colorModeIcon.context, iconResId),
                    PorterDuff.Mode.MULTIPLY
                )
                enableAll(
                    binding.layoutColorEdit.textViewAlbumMode,
                    binding.layoutColorEdit.imageViewAlbumMode
                )
            }
        }
    }

    /**
     * Restores the four filter icons and hides all focus overlays, then shows the overlay for the
     * clicked filter. A view id that matches none of the four leaves no overlay visible.
     */
    fun updateFilterSelection(view: View) {
        val imageFilterIcons = listOf(
            binding.layoutImageEdit.imageFilterNone,
            binding.layoutImageEdit.imageFilterMono,
            binding.layoutImageEdit.imageFilterSepia,
            binding.layoutImageEdit.imageFilterAuto
        )

        val iconResIds = intArrayOf(
            R.drawable.item_adjustment_original,
            R.drawable.item_adjustment_monochrome,
            R.drawable.item_adjustment_sepia,
            R.drawable.item_adjustment_auto
        )

        imageFilterIcons.forEachIndexed { index, imageView ->
            imageView.setImageResource(iconResIds[index])
        }

        val colorOverlays = listOf(
            binding.layoutImageEdit.imageFilterNoneFocused,
            binding.layoutImageEdit.imageFilterMonoFocused,
            binding.layoutImageEdit.imageFilterSepiaFocused,
            binding.layoutImageEdit.imageFilterAutoFocused
        )

        colorOverlays.forEach { it.visibility = View.INVISIBLE }

        when (view.id) {
            R.id.imageFilterAuto -> binding.layoutImageEdit.imageFilterAutoFocused.visibility = View.VISIBLE
            R.id.imageFilterNone -> binding.layoutImageEdit.imageFilterNoneFocused.visibility =
                View.VISIBLE

            R.id.imageFilterMono -> binding.layoutImageEdit.imageFilterMonoFocused.visibility =
                View.VISIBLE

            R.id.imageFilterSepia -> binding.layoutImageEdit.imageFilterSepiaFocused.visibility = View.VISIBLE
        }
    }

    /**
     * Disables all three tabs, then enables the tab whose layout id matches the view and sets
     * editTab to 1, 2 or 3. Reset applies to the edit and correction tabs but not the filter tab.
     * An unmatched id leaves every tab disabled and editTab unchanged.
     */
    fun updateEditTabs(view: View) {
        val editControls = listOf(
            binding.layoutImageEdit.edit,
            binding.layoutImageEdit.textViewEdit,
            binding.layoutImageEdit.filter,
            binding.layoutImageEdit.textViewFilter,
            binding.layoutImageEdit.correction,
            binding.layoutImageEdit.textViewCorrection
        )

        editControls.forEach { it.isEnabled = false }

        val backgroundResId = R.drawable.bg_photo_edit_operations
        binding.layoutImageEdit.editLayout.setBackgroundResource(backgroundResId)
        binding.layoutImageEdit.filterLayout.setBackgroundResource(backgroundResId)
        binding.layoutImageEdit.correctionLayout.setBackgroundResource(backgroundResId)

        when (view.id) {
            R.id.correctionLayout -> {
                enableAll(
                    binding.layoutImageEdit.correction,
                    binding.layoutImageEdit.textViewCorrection
                )
                binding.layoutImageEdit.correctionLayout.setBackgroundResource(R.drawable.edit_button)
                editTab = 3
                hideAll(binding.layoutImageEdit.editComponentsLayout, binding.layoutImageEdit.filterComponent)
                showAll(binding.layoutImageEdit.resetIcon, binding.layoutImageEdit.correctionComponent)
            }

            R.id.editLayout -> {
                enableAll(binding.layoutImageEdit.edit, binding.layoutImageEdit.textViewEdit)
                binding.layoutImageEdit.editLayout.setBackgroundResource(R.drawable.edit_button)
                editTab = 1
                showAll(binding.layoutImageEdit.editComponentsLayout, binding.layoutImageEdit.resetIcon)
                hideAll(binding.layoutImageEdit.filterComponent, binding.layoutImageEdit.correctionComponent)
            }

            R.id.filterLayout -> {
                enableAll(binding.layoutImageEdit.filter, binding.layoutImageEdit.textViewFilter)
                binding.layoutImageEdit.filterLayout.setBackgroundResource(R.drawable.edit_button)
                editTab = 2
                hideAll(
                    binding.layoutImageEdit.resetIcon,
                    binding.layoutImageEdit.editComponentsLayout,
                    binding.layoutImageEdit.correctionComponent
                )
                showAll(binding.layoutImageEdit.filterComponent, binding.layoutImageEdit.editIconsLinearLayout)
            }
        }
    }

    /**
     * Nothing loads if the chosen URI is null, for example AUTO before its result has arrived.
     */
    fun reloadPreview() {
        if (currentFilter == ColorFilter.AUTO) {
            filteredUri?.let(::loadPreview)
        } else {
            originalUri?.let(::loadPreview)
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches. Clearing it is the only way input
     * comes back.
     */
    fun setTouchEnabled(enabled: Boolean) {
        window?.apply {
            if (enabled) {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        }
    }

    /**
     * Always sets editMode 2 and shows the image preview with the replace and adjust buttons,
     * hiding the colour layer, palette and edit panel.
     */
    fun showEditState(z: Boolean) {
        binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(true)
        editMode = 2
        updateModeButtons(z)
        showAll(
            binding.layoutColorEdit.btnLayoutImageReplaceAndAdjustment,
            binding.sublayoutImagePreview.previewBackgroundImage,
            binding.layoutColorEdit.colorEditOptionsConstraint
        )
        hideAll(
            binding.sublayoutImagePreview.previewBackgroundColor,
            binding.layoutColorEdit.colorListContainer,
            binding.layoutImageEdit.imageEditParentConstraint
        )
    }

    /**
     * Returns from the gradient panel. If the palette position changed when the panel opened, the
     * previous one is re-applied through onItemClick; otherwise it is only highlighted. For
     * example, white (2) then gradient (0) gives previous 2 and current 0, so onItemClick(2) runs.
     */
    fun closeGradientEdit() {
        hideAll(
            binding.layoutImageEdit.imageEditParentConstraint,
            binding.layoutColorGradientEdit.gradientEditParentConstraint
        )
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.VISIBLE
        applyColorState(colorState.currentBgColorWithHSB)
        lastSelectionMode = 1
        val previous = previousColorIndex
        if (previous != currentColorIndex) {
            onItemClick(previous, colorListAdapter)
        } else {
            colorListAdapter.setSelectedPosition(previous)
        }
    }

    /**
     * Re-applies the last plain colour, shows the colour layer and palette, and hides the image
     * layer. hasEdits stays set while any image URI exists or the colour is not no-colour.
     */
    fun restoreColorPanel(z: Boolean) {
        onItemClick(savedColorIndex, colorListAdapter)
        showAll(
            binding.sublayoutImagePreview.previewBackgroundColor,
            binding.layoutColorEdit.colorListContainer
        )
        hideAll(
            binding.layoutColorEdit.btnLayoutImageReplaceAndAdjustment,
            binding.sublayoutImagePreview.previewBackgroundImage
        )
        editMode = 1
        updateModeButtons(z)
        hasEdits = originalUri != null || filteredUri != null || savedColorIndex != 1
    }

    /**
     * Hue progress is taken as degrees; saturation and brightness progress are divided by 100 to
     * give 0–1. For example, 200, 50 and 80 give HSV (200, 0.5, 0.8).
     */
    fun applyGradientColor(keepColor: Boolean) {
        hasEdits = true
        val hue = binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.progress.toFloat()
        val saturation = binding.layoutColorGradientEdit.gradientSaturationSeekBarSaveToGallery.progress / 100f
        val brightness = binding.layoutColorGradientEdit.gradientBrightnessSeekBarSaveToGallery.progress / 100f
        val hsv = floatArrayOf(hue, saturation, brightness)

        val color = Color.HSVToColor(hsv)

        // With keepColor false the color is only previewed and colorState keeps its previous value.
        if (keepColor) {
            colorState.currentBgColorWithHSB = color
        }

        binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(color)
    }

    /**
     * Converts the colour to HSV with saturation and brightness scaled to 0–100, then moves the
     * seek bars. For black, hue and saturation are meaningless, so colorState's stored ones are
     * kept; for grey only the hue is kept. A null colour does nothing.
     */
    fun applyColorState(integer: Int?) {
        val colorInt = integer ?: return

        val hsv = FloatArray(3)
        Color.colorToHSV(colorInt, hsv)

        val colorProperties = BgColorProperties(0)
        colorProperties.colorHue = hsv[0]
        colorProperties.colorSaturation = hsv[1] * 100
        colorProperties.colorBrightness = hsv[2] * 100

        binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(colorInt)

        val state = colorState

        when {
            colorProperties.colorBrightness == 0f -> applyColorValues(
                colorProperties, this,
                state.colorHue, state.colorSaturation
            )

            colorProperties.colorSaturation == 0f -> applyColorValues(colorProperties, this, state.colorHue)

            else -> applyColorValues(colorProperties, this)
        }
    }

    // Recomputes the blur radius and starts a blur worker unless one is still running; with
    // retryLater the same call is then posted again to the main thread
    fun updateBlur(progress: Int, retryLater: Boolean): Boolean {
        // Maps the seek bar range onto 0–25. For example, a max of 100 gives a divisor of 4, so
        // progress 40 becomes radius 10.
        blurRadius = progress.toFloat() / (binding.layoutImageEdit.bokehSeekBarSaveToGallery.max / 25f)
        val thread = blurThread
        if (thread != null && thread.isAlive) {
            if (retryLater) {
                Handler(Looper.getMainLooper()).post { updateBlur(progress, retryLater) }
            }
            return true
        }
        // The worker receives this activity and reads the new blurRadius from it.
        blurThread = Thread(BlurUpdateRunnable(this, 0)).also { it.start() }
        return false
    }

    /**
     * Merges the colour layer with the preview snapshot and scales the result to a 1080×1080
     * square. That bitmap is then saved to storage or written to a temp PNG and shared.
     */
    fun saveColorBackground(saveToGallery: Boolean) {
        // Prepare the bitmap for saving
        var finalBitmap = binding.sublayoutImagePreview.previewBackgroundColor.drawToBitmap()

        val previewBitmap = binding.sublayoutImagePreview.imagePreviewLayout.drawToBitmap()

        if (colorState.selectedColorName == "no_color") {
            // The colour 0 is a fully transparent ARGB value, so no fill is added under the
            // preview.
            finalBitmap = ImageUtils2.mergeBitmaps(finalBitmap, 0, previewBitmap)
        } else {
            // When colorState.currentBgColorWithHSB is null the unmerged background bitmap is exported.
            colorState.currentBgColorWithHSB?.let { colorValue ->
                finalBitmap = ImageUtils2.mergeBitmaps(finalBitmap, colorValue, previewBitmap)
            }
        }

        // Scale to the export size
        val scaledBitmap = Bitmap.createScaledBitmap(finalBitmap, 1080, 1080, true)

        // Re-enable touch input
        setTouchEnabled(true)

        // Save to gallery or share based on parameter
        if (saveToGallery) {
            saveToStorage(this, scaledBitmap)
        } else {
            val tempDirs = ContextCompat.getExternalFilesDirs(this, "Temp").first()
            if (!tempDirs.exists()) {
                tempDirs.mkdirs()
            }
            // A fixed file name, so each share overwrites the last one. The result comes back
            // through saveLauncher's ShareResultCallback.
            val filePath = PhotoUtils.saveBitmap(scaledBitmap, tempDirs, "saveToGallery.png").path
            if (filePath != null) {
                val uris = arrayListOf(Uri.parse(filePath))
                val shareIntent = ImageUtils2.createShareIntent(this, uris)
                saveLauncher.launch(shareIntent)
            } else {
                showSaveError(this)
            }
        }
    }

    /**
     * Decodes the file behind the URI with rotation applied, keeps it in currentBitmap, and shows
     * the blurred copy. A failed decode only logs a warning and leaves the current image.
     */
    fun loadPreview(uri: Uri) {
        val bitmap = ImageUtils2.getRotatedBitmap(UriConverter.toFile(uri))
        bitmap?.let {
            currentBitmap = it
            val modifiedBitmap = applyBlur(it)
            binding.sublayoutImagePreview.previewBackgroundImage.imageView.setImageBitmap(modifiedBitmap)
        } ?: run {
            Logger2.logWarning(14, "context: EditImageBackgroundActivity-set the bitmap to background edit image preview failed")
        }
    }

    /**
     * Blurs only for radii in (0, 25]. The blurred result is scaled back to the source size so the
     * view's geometry does not change.
     */
    fun applyBlur(bitmap: Bitmap): Bitmap {
        val radius = blurRadius
        if (radius > 0f && radius <= 25f) {
            val blurred = blurBuilder.blurBitmap(bitmap, radius)
            return Bitmap.createScaledBitmap(blurred, bitmap.width, bitmap.height, true)
        }
        return bitmap
    }

    companion object {

        /** The edit mode a new editor starts in (editMode's first value: colour). */
        const val DEFAULT_MODE = 1

        /**
         * The parameters default to the values' own fields. applyColorState overrides hue or
         * saturation to keep colorState's values for black and grey. Each value is truncated to an
         * Int progress.
         */
        @JvmStatic
        fun applyColorValues(
            values: BgColorProperties,
            activity: EditImageBackgroundActivity,
            hue: Float = values.colorHue,
            saturation: Float = values.colorSaturation,
            brightness: Float = values.colorBrightness
        ) {
            activity.binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.progress = hue.toInt()
            activity.binding.layoutColorGradientEdit.gradientSaturationSeekBarSaveToGallery.progress = saturation.toInt()
            activity.binding.layoutColorGradientEdit.gradientBrightnessSeekBarSaveToGallery.progress = brightness.toInt()
        }

        /**
         * Shared end of the auto-filter path: it marks an edit, highlights the auto icon, hides
         * the spinner and reloads from filteredUri.
         */
        @JvmStatic
        fun applyAutoFilter(activity: EditImageBackgroundActivity, view: View) {
            activity.hasEdits = true
            activity.updateFilterSelection(view)
            val e = ColorFilter.AUTO
            activity.binding.sublayoutImagePreview.previewBackgroundImage.setFilter(ImageUtils2.createFilterColorMatrix(e))
            activity.currentFilter = e
            activity.binding.loadingIndicator.visibility = View.GONE
            activity.reloadPreview()
        }

        @JvmStatic
        fun saveToStorage(activity: EditImageBackgroundActivity, bitmap: Bitmap) {
            // Checks the data partition's free bytes against 3 × 1048576, which is 3 MiB. Less
            // free space shows the storage-full dialog instead of saving.
            val statFs = StatFs(Environment.getDataDirectory().path)
            val availableBytes = statFs.blockSizeLong * statFs.availableBlocksLong

            if (availableBytes > 3 * 1048576) {
                val cachePath = activity.externalCacheDir?.absolutePath
                if (cachePath != null) {
                    val cacheDir = File(cachePath)
                    val savedPath =
                        PhotoUtils.saveBitmap(bitmap, cacheDir, "${UUID.randomUUID()}.png").path
                    if (savedPath != null) {
                        // The saved image is named after the source photo. For example,
                        // ".../photo_1.jpg" gives "photo_1".
                        val sourcePath = File(activity.imagePath).nameWithoutExtension
                        val imageSaver = ImageSaver(activity, savedPath, sourcePath, 1)
                        imageSaver.saveImage { SaveImageResultHandler(activity).invoke(it) }
                    } else {
                        Logger2.logWarning(
                            4,
                            "context: EditImageBackgroundActivity- printGalleryEntity?.imagePath  is not available"
                        )
                    }
                } else {
                    Logger2.logWarning(
                        15,
                        "context: EditImageBackgroundActivity-externalCacheDir?.absolutePath  is not available"
                    )
                }
            } else {
                DialogFactory.createSingleButtonDialog(
                    activity,
                    activity.getString(R.string.storage_full_error),
                    activity.getString(R.string.ok),
                    NoOpAction.INSTANCE
                ).show()
            }
        }

        /**
         * Builds the intent whose extras onCreate reads. A previousActivity of 0 is left out, so
         * the field stays 0, and other values are stored minus 1. albumId, imageHistoryType and
         * eventName are put even when null, while calendarDate is only put when set, as epoch
         * milliseconds.
         */
        @JvmStatic
        fun start(
            context: BelleNorActivity2,
            photoPath: String,
            cardType: Int,
            imageEntity: WeldevikImageEntity?,
            previousActivity: Int = 0,
            imageHistoryType: String? = null,
            albumId: Long? = null,
            calendarDate: Date? = null,
            eventName: String? = null
        ) {
            val intent = Intent(context, EditImageBackgroundActivity::class.java)
            intent.putExtra("photoPath", photoPath)
            intent.putExtra("cardType", cardType)
            if (imageEntity != null) {
                intent.putExtra("imageEntity", imageEntity)
            }
            if (previousActivity != 0) {
                intent.putExtra("previousActivity", previousActivity - 1)
            }
            intent.putExtra("albumId", albumId)
            intent.putExtra("imageHistoryType", imageHistoryType)
            if (calendarDate != null) {
                intent.putExtra("calendarDate", calendarDate.time)
            }
            intent.putExtra("eventName", eventName)
            context.startActivity(intent)
        }
    }

    /**
     * The entry the preview screens call: [Companion.start] with the trailing arguments whose bit
     * is set in [defaults] left at their defaults (32 imageHistoryType, 64 albumId, 128
     * calendarDate, 256 eventName), as the compiled calls pass them.
     */
    object Launcher {
        /**
         * calendarDate and eventName are never passed, so they always take their defaults here.
         * For example, defaults 96 (32 + 64) sends both imageHistoryType and albumId as null.
         */
        @JvmStatic
        fun start(
            context: BelleNorActivity2,
            photoPath: String,
            cardType: Int,
            imageEntity: WeldevikImageEntity?,
            previousActivity: Int,
            imageHistoryType: String?,
            albumId: Long?,
            defaults: Int
        ) = Companion.start(
            context, photoPath, cardType, imageEntity, previousActivity,
            if (defaults and 32 != 0) null else imageHistoryType,
            if (defaults and 64 != 0) null else albumId
        )

        /**
         * Same as start with the same defaults mask.
         */
        @JvmStatic
        fun launch(
            context: BelleNorActivity2,
            photoPath: String,
            cardType: Int,
            imageEntity: WeldevikImageEntity?,
            previousActivity: Int,
            imageHistoryType: String?,
            albumId: Long?,
            defaults: Int
        ) = start(context, photoPath, cardType, imageEntity, previousActivity, imageHistoryType, albumId, defaults)

        /** [Companion.start] with every argument given. */
        @JvmStatic
        fun launch(
            context: BelleNorActivity2,
            photoPath: String,
            cardType: Int,
            imageEntity: WeldevikImageEntity?,
            previousActivity: Int,
            imageHistoryType: String?,
            albumId: Long?,
            calendarDate: Date?,
            eventName: String?
        ) = Companion.start(context, photoPath, cardType, imageEntity, previousActivity, imageHistoryType, albumId, calendarDate, eventName)
    }
}
