/*
 * Lets the user choose a solid or slider-mixed colour, a preset image or a picked photo as the
 * background behind a printed picture, previews the choice, and returns it to the caller. onCreate
 * maps the previousScreen extra to currentTab, picks the printed-image path, and fills the preset
 * and colour grids when their RecyclerViews report a global layout, restoring any saved selection.
 * editMode and lastEditMode decide which preview and panel are visible; showImageSelectMode,
 * switchToColorEdit and switchToPresetImageMode set them and then call updateModeButtons. A picked
 * photo is bounds-checked and handed to ImageLoadRunnable on a new thread, then filter and
 * adjustment panels change its preview. onSettingBtnClicked checks free space, captures the
 * visible preview into a PNG, and returns its path with an EditBackgroundChangeData through
 * setResult.
 */
package com.elsadex.weldevikUP.ui.edit_background

import adapter.SelectableListAdapter
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.activity.s_2
import androidx.appcompat.widget.f1_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import callbacks.ColorAdapterCallback
import callbacks.PresetAdapterCallback
import com.bumptech.glide.Glide
import com.elsadex.instaxup.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import databinding.ActivityEditBackgroundBinding
import androidx.activity.result.PickVisualMediaRequest
import editing.EditBackgroundChangeData
import enums.EnumNames
import enums.EnumValues
import extensions.IntentExtensions
import androidx.activity.result.contract.ActivityResultContracts
import filter.FilterType
import imaging.ImageLoadRunnable
import listeners.GlobalLayoutCallback
import logging.AppLog
import model.BgColorItem
import model.BgImageItem
import model.ColorAdjustments
import model.ImageFilterState
import com.bumptech.glide.load.resource.gif.GifOptions
import picker.BackgroundPreviewHelper
import settings.AppSettings
import tasks.ColorRestoreRunnable
import tasks.PreviewLoadRunnable
import util.BitmapLoader
import util.ThemeAttrs
import utils.BackgroundImageLoader
import utils.ColorFilterFactory
import utils.ConsumeTouchListener
import utils.DialogHelper
import utils.ImageFileUtils
import utils.resolveThemeAttribute

import java.io.File

import androidx.core.view.drawToBitmap

import androidx.core.net.toFile

/**
 * Implements the click handlers declared by EditBackgroundBase, and keeps all editing state in
 * mutable fields shared by those handlers, the adapter callbacks and the runnables that receive
 * this activity.
 */
class EditImageHistoryBackgroundActivity : EditBackgroundBase() {

    /**
     * Assigned in onCreate from the inflated layout before setContentView; every view access goes
     * through it, so any handler that runs before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditBackgroundBinding


    /**
     * Result object filled only in onSettingBtnClicked: editType becomes 1 for colour, 3 for
     * preset and 4 for photo, with the matching names or adjustment values, and it is put into the
     * result intent as "editBackgroundChangeData".
     */
    val editBackgroundChangeData: EditBackgroundChangeData = EditBackgroundChangeData(0)

    /**
     * Created as the last step of onCreate. openImagePicker replaces its onImagePicked callback
     * before each launch, so the callback set by the most recent call handles the returned Uri.
     */
    lateinit var imagePicker: BackgroundPreviewHelper


    /**
     * Created in onCreate; blurBitmap calls it only for radii in (0, 25], so it is never asked for
     * a zero or negative radius.
     */
    lateinit var blurBuilder: BackgroundImageLoader

    // --- Color Tab State ---
    var colorIndex = 0
    /**
     * Holds the index into imageList of the preset last passed to loadPresetImage;
     * onSettingBtnClicked and onDiscardButtonClick read it in PRESET_IMAGE_EDIT_MODE.
     */
    var pendingColorIndex = 0
    /**
     * Index into colorList of the colour in use. onCreate sets it from the saved colour details,
     * or 9 when there are none; index 0 is the custom slider colour, which onSettingBtnClicked
     * takes from activeOption.
     */
    var selectedColorIndex: Int = 9
    /**
     * Assigned inside the colour grid's global-layout callback, so showColorEditOptions and
     * showColorOptions throw if they run before that first layout.
     */
    lateinit var colorListAdapter: SelectableListAdapter<BgColorItem>
    /**
     * The colour grid's items; indices here are what selectedColorIndex, colorIndex and
     * initialColorIndex refer to.
     */
    val colorList = ColorFilterFactory.getBackgroundColors()


    // --- Image Filter State ---
    var currentFilterType = FilterType.NONE
    /**
     * Cached output of the auto filter. It stays null until filterAutoClick's generator calls
     * back, and resetFilter clears it so the next auto click generates it again.
     */
    var autoImageUri: Uri? = null
    /**
     * ARGB colour last computed from the HSV sliders by updateColorFromSliders; it is returned as
     * the colour when the custom index 0 is selected.
     */
    var activeOption = 0

    // Current edit mode, and the one restored when picking an image is cancelled
    enum class EditMode { COLOR_EDIT_MODE, PRESET_IMAGE_EDIT_MODE, IMAGE_SELECT_MODE, ALBUM_IMAGE_EDIT_MODE, WALL_PAPER_SELECT_MODE }
    /**
     * Drives which preview and which option panel are visible, and which branch
     * onDiscardButtonClick and onSettingBtnClicked take.
     */
    var editMode: EditMode = EditMode.COLOR_EDIT_MODE
    /**
     * Read when the picker is dismissed and when the adjustment panel is cancelled, to return to
     * the preset or colour view the user came from.
     */
    var lastEditMode: EditMode = EditMode.COLOR_EDIT_MODE
    /**
     * Holds whichever printed-image path is on screen: photoPath, or for tab 5 the white or gray
     * calendar path, which showImageSelectMode and switchToColorEdit swap.
     */
    var calendarWhiteBgPath: String = ""

    /**
     * Applies the wallpaper background to all preview-related views.
     *
     * @param withBackgroundColor true → themed (capture) mode, false → transparent edit mode
     */
    fun applyWallpaperTheme(withBackgroundColor: Boolean) {
        // Binding of the image-edit panel; its root gets the same background as the three preview
        // views.
        val viewId = binding.layoutImageEdit
        val cropPreviewView = binding.cropPreviewView
        val albumView = binding.albumView
        val editPreviewView = binding.editPreviewView

        // All four views receive the same resource id in either branch, so the preview area and
        // the edit panel never show different backgrounds.
        if (!withBackgroundColor) {
            // Transparent edit mode
            val transparentAttrId = resolveThemeAttribute(
                this, com.elsadex.instaxup.R.attr.history_wallpaper_layout_transparent_color
            ).resourceId
            editPreviewView.setBackgroundResource(transparentAttrId)
            albumView.setBackgroundResource(transparentAttrId)
            cropPreviewView.setBackgroundResource(transparentAttrId)
            viewId.root.setBackgroundResource(transparentAttrId)
        } else {
            // Themed (capture) mode
            val backgroundAttrId = resolveThemeAttribute(
                this, com.elsadex.instaxup.R.attr.capture_preview_background_color
            ).resourceId
            editPreviewView.setBackgroundResource(backgroundAttrId)
            albumView.setBackgroundResource(backgroundAttrId)
            cropPreviewView.setBackgroundResource(backgroundAttrId)
            viewId.root.setBackgroundResource(backgroundAttrId)
        }
    }

    /** Loads the bitmap from the given Uri and shows its processed version in the preview. */
    fun setBackgroundImage(imageUri: Uri?) {
        // The non-null assertion throws on a null Uri, and toFile accepts only file-scheme Uris,
        // so callers pass local file Uris such as originalUri or autoImageUri.
        val imageBitmap = ColorFilterFactory.decodeBitmap(imageUri!!.toFile())
        if (imageBitmap != null) {
            // The unblurred decode is kept in backgroundBitmap; only the image view receives the
            // blurred copy.
            backgroundBitmap = imageBitmap
            // Uses the current blurRadius, so with a radius of 0 the decoded bitmap itself is
            // shown.
            val blurredBitmap = blurBitmap(imageBitmap)
            binding.sublayoutImagePreview.previewBackgroundImage.imageView.setImageBitmap(blurredBitmap)
        } else {
            // On a failed decode the preview keeps whatever image it showed before; the failure is
            // only logged.
            AppLog.writeLog(14, "context: EditImageHistoryBackgroundActivity-set the bitmap to background edit image preview failed")
        }
    }

    /** Posts a load task for the selected background image onto the preview and hands it [finish]. */
    fun loadImageThen(finish: () -> Unit) {
        // Both counters are reset before the load task is posted, so the task starts from a clean
        // count.
        imageLoadCount = 0
        mIsLongPressNegative = false
        // A fresh reference holding null, shared with the posted PreviewLoadRunnable for this one
        // load.
        val removeBackgroundRunnable = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val uri = selectedBackgroundImageUri
        if (uri != null) {
            // View.post queues the runnable on the UI thread's message queue. finish travels with
            // it, so when selectedBackgroundImageUri is null no task is posted and finish is never
            // called.
            binding.sublayoutImagePreview.previewBackgroundImage.post(PreviewLoadRunnable(this,
                uri,
                removeBackgroundRunnable,
                finish,
                1
            ))
        } else {
            // With no Uri the call only logs; the caller's finish callback is dropped.
            AppLog.writeLog(4, "context: EditImageHistoryBackgroundActivity-selectedBackgroundImageUri IS NOT available")

        }
    }

    /** Resets the image filter to NONE. */
    fun resetFilter() {
        // Passing the None tile view moves the highlight to it and sets
        // imageAdjustState.colorSpace to 4.
        onImageFilterClick(binding.layoutImageEdit.imageFilterNone)
        // Clearing the cache forces filterAutoClick to generate a new auto-filtered image next
        // time.
        autoImageUri = null
        val noFilterMatrix = ColorFilterFactory.getFilterMatrix(FilterType.NONE)
        binding.sublayoutImagePreview.previewBackgroundImage.setFilter(noFilterMatrix)
        // Set after the matrix is applied; reloadSourceImage reads this to choose between
        // autoImageUri and originalUri.
        currentFilterType = FilterType.NONE

    }

    /** Resets color adjustments and blur effect to default values. */
    fun resetColorAdjustment() {
        // A colour reset counts as no pending change for the discard and replace prompts.
        hasUnsavedChanges = false


        // The preview's colours are rebuilt from the neutral midpoint 50 for all three values,
        // matching the slider positions set below.
        binding.sublayoutImagePreview.previewBackgroundImage.setColours(ColorFilterFactory.buildColours(50, 50, 50))
        colorAdjustments.brightness = 50
        colorAdjustments.vignette = 50
        colorAdjustments.saturation = 50
        // A blur radius of 0 makes blurBitmap return the source bitmap unchanged.
        colorAdjustments.blurRadius = 0

        binding.layoutImageEdit.seekBarBrightness.progress = 50
        binding.layoutImageEdit.seekBarVignette.progress = 50
        binding.layoutImageEdit.seekBarSaturation.progress = 50
        binding.layoutImageEdit.seekBarBlur.progress = 0

        // The field blurBitmap reads is reset as well, otherwise the reload below would still blur
        // with the old slider value.
        blurRadius = 0f
        // Redraws the photo from its current source, so the preview is decoded again with blur 0.
        refreshEditState()
    }

    /**
     * Resets the preview editor transform to its default state.
     * @param animate true to also reset zoom and position, false to reset only the rotation.
     */
    fun resetPreview(animate: Boolean) {
        // Zoom 50 is the slider midpoint; rotation resets to 0.
        colorAdjustments.rotateAngle = 0
        colorAdjustments.zoom = 50

        binding.layoutImageEdit.seekBarZoom.progress = 50
        binding.layoutImageEdit.seekBarRotate.progress = 0
        // The preview's own adjustments are reset after the stored values and sliders, so all
        // three agree.
        binding.sublayoutImagePreview.previewBackgroundImage.resetAdjustments()

        // With animate true zoom and position are reset too and the change flag is cleared; with
        // false only rotation is reset and the flag is set, so a later discard will ask first.
        if (animate) {
            hasUnsavedChanges = false
            val image = binding.sublayoutImagePreview.previewBackgroundImage.imageView
            // Zooms the image back to scaleForResetting around its current pivot, then centerImage
            // moves it back to the middle.
            binding.sublayoutImagePreview.previewBackgroundImage.imageView.zoomInImage(
                binding.sublayoutImagePreview.previewBackgroundImage.scaleForResetting,
                image.pivotX,
                image.pivotY
            )
            binding.sublayoutImagePreview.previewBackgroundImage.centerImage()
        } else {
            hasUnsavedChanges = true
            binding.sublayoutImagePreview.previewBackgroundImage.setRotationAngle(0, true)
        }
    }


    /**
     * Opens the photo picker to select a background image.
     *
     */
    fun openImagePicker() {
        // Configure picker with selection and load callbacks
        imagePicker.onImagePicked = { uri ->
            if (uri != null) {
                // The adjustment button appears as soon as a photo Uri arrives, before the file is
                // checked.
                binding.layoutColorEdit.btnImageAdjustment.visibility = View.VISIBLE
                binding.loadingIndicator.visibility = View.VISIBLE
                // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and
                // outHeight without allocating pixels.
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                val isValid = try {
                    // uri.path is read as a filesystem path; when the header cannot be decoded
                    // outWidth stays non-positive and the file counts as invalid.
                    BitmapFactory.decodeFile(uri.path, options)
                    options.outWidth > 0 && options.outHeight > 0
                } catch (e2: Exception) {
                    AppLog.writeExceptionLog(
                        2115,
                        "isValidBitmap : Bitmap decodeFile exception [" + e2.message + "]"
                    )
                    false
                }
                // An invalid file only shows the dialog and hides the spinner; editMode and the
                // current preview stay as they were.
                if (!isValid) {
                    DialogHelper.showInvalidImageDialog(this)
                    binding.loadingIndicator.visibility = View.INVISIBLE
                } else {
                    // The success and error callbacks handed to ImageLoadRunnable along with the
                    // Uri.
                    val activity = OnAlbumImageLoaded(this)
                    val count = OnAlbumImageLoadError.INSTANCE
                    // Clears FLAG_KEEP_SCREEN_ON before the load starts.
                    setKeepScreenOn(false)
                    // The file is loaded on a new thread so the UI thread is not blocked; results
                    // arrive through the two callbacks above.
                    Thread(ImageLoadRunnable(uri, this, true, activity, count)).start()
                }
            } else {
                // A null Uri means the picker was dismissed: outside IMAGE_SELECT_MODE the
                // previous mode is restored, and the buttons are repainted in either case.
                if (editMode != EditMode.IMAGE_SELECT_MODE) editMode = lastEditMode
                updateModeButtons()
            }
        }
        // ImageOnly restricts the system photo picker to images.
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
        // Launched after onImagePicked is set, so the result always finds the callback of this
        // call.
        imagePicker.pickerLauncher.launch(request)
    }


    /**
     * Converts a view into a PNG image file.
     * Handles the rendering and file creation process automatically.
     *
     * @param view The view to convert into an image file.
     * @return The generated image file.
     */
    fun captureViewToFile(view: View): File {
        // Convert view to bitmap using utility helper
        val bitmap = view.drawToBitmap()
        // Folder that receives the generated image
        val folderDirs = getExternalFilesDirs("Temp")
        // The first entry of getExternalFilesDirs is the primary external storage's "Temp"
        // directory.
        val folder = folderDirs.first()
        // mkdirs also creates missing parent directories. Every capture passes the same name,
        // imageHistoryWallpaper.png.
        if (!folder.exists()) folder.mkdirs()
        // Save the bitmap into the folder and return it as a file
        return ImageFileUtils.saveBitmap(bitmap, folder, "imageHistoryWallpaper.png").toFile()
    }

    /**
     * The Uri loadImageThen posts; while it is null, loadImageThen only logs.
     */
    var selectedBackgroundImageUri: Uri? = null
    var backgroundBitmap : Bitmap? = null
    var backgroundIndex = 0
    /**
     * applySliderScale sets it to progress divided by (blurSeekBar.max / 25); for a max of 100 and
     * progress 40 the scale is 4 and the radius 10, so slider values from 0 to max map onto 0 to
     * 25.
     */
    var blurRadius = 0f  // 背景ぼかし（ぼかしスライダー用）
    /**
     * Reset to 0 by loadImageThen before each load is posted.
     */
    var imageLoadCount = 0
    /**
     * Reset to false by loadImageThen before each load is posted.
     */
    var mIsLongPressNegative = false
    var previewScaleStep = 1

    var imageWidth: Int = 0
    /**
     * onCreate stores the restored preset index here, 7 when no saved preset matches, before
     * passing it to loadPresetImage.
     */
    var imageHeight: Int = 0


    /** Local list used by this activity to manage the display and selection logic. */
    val imageList = ColorFilterFactory.getBackgroundImages()

    /** Adapter for [imageList]. */
    lateinit var albumAdapter: SelectableListAdapter<BgImageItem>

    /**
     * Set when the filter or the image transform has been changed,
     * cleared when the colour adjustments or the transform are reset.
     */
    var hasUnsavedChanges = false

    /**
     * Shared adjustment values: the photo panel's brightness, vignette, saturation, blur, rotation
     * and zoom, and the colour mode's color, pickedColor, backgroundColor and initial HSV values.
     */
    val colorAdjustments = ColorAdjustments(0)


    /**
     * colorSpace is set by onImageFilterClick (4 none, 1 mono, 2 sepia, 3 auto); its brightness
     * through shadows are copied into the result for a photo background.
     */
    val imageAdjustState = ImageFilterState(0)


    var isProcessing = false

    /**
     * At most one slider worker runs at a time: applySliderScale starts a new thread only when
     * this one is null or no longer alive.
     */
    var workerThread: Thread? = null



    /**
     * Colour index restored in onCreate; onDiscardButtonClick compares the current index with it
     * to decide whether to ask before closing.
     */
    var initialColorIndex = 0
    /**
     * Preset index restored in onCreate; compared with pendingColorIndex on discard.
     */
    var initialPresetIndex = 0

    // Selected tab as a 1-based value, 0 while no tab is set
    var currentTab: Int = 0
    /**
     * When true, cancelling the gradient panel asks for confirmation first; the reset, OK and
     * cancel paths of that panel clear it.
     */
    var isFilterApplied = false
    /**
     * Non-null once a photo is in use; onAlbumClicked then goes to the select view instead of the
     * picker, and discard always asks. Cancelling the adjustment panel clears it.
     */
    var originalUri: Uri? = null

    // Correction mode as a 1-based value
    var correctionMode = 1

    /**
     * Initialised from the companion constant's value, 0.
     */
    var defaultPresetId = 0
    private var lastSelectedIndex: Int = 0
    /**
     * Assigned in the preset grid's global-layout callback, then handed to loadPresetImage.
     */
    private lateinit var imageListAdapter: SelectableListAdapter<BgImageItem>

    companion object {

        // Default preset id, 0.
        const val DEFAULT_PRESET_ID: Int = 0



        /**
         * Applies the Auto filter to the background image.
         */
        @JvmStatic
        fun applyAutoFilter(activity: EditImageHistoryBackgroundActivity, imageFilter: View) {
            // The flag is set first so a discard after an auto filter asks for confirmation.
            activity.hasUnsavedChanges = true
            // Highlights the Auto tile and sets imageAdjustState.colorSpace to 3.
            activity.onImageFilterClick(imageFilter)
            // Apply auto filter
            val autoFilterMatrix = ColorFilterFactory.getFilterMatrix(FilterType.AUTO)
            activity.binding.sublayoutImagePreview.previewBackgroundImage.setFilter(autoFilterMatrix)
            // Set before refreshEditState, because reloadSourceImage reads it to load from
            // autoImageUri instead of originalUri.
            activity.currentFilterType = FilterType.AUTO
            // Hides the spinner filterAutoClick showed while the auto image was being generated.
            activity.binding.loadingIndicator.visibility = View.GONE
            activity.refreshEditState()
        }
    }

    /**
     * Repaints the three mode buttons: the preset and album layouts and all six labels and icons
     * go to the plain look first, then the branch for editMode highlights one button. The colour
     * layout's background is set only inside the branches, and WALL_PAPER_SELECT_MODE matches none
     * of them.
     */
    fun updateModeButtons() {
        binding.layoutColorEdit.layoutPresetImgMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)
        resetModeViews(
            arrayOf(
                binding.layoutColorEdit.textViewPresetImgMode,
                binding.layoutColorEdit.imageViewPresetImgMode,
                binding.layoutColorEdit.textViewAlbumMode,
                binding.layoutColorEdit.imageViewAlbumMode,
                binding.layoutColorEdit.textViewColorMode,
                binding.layoutColorEdit.imageViewColorMode
            )
        )
        binding.layoutColorEdit.layoutAlbumMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)

        // Each branch gives the chosen button the edit_button background and selection colour, and
        // the other two the plain background and icon colour.
        when(editMode) {
            EditMode.PRESET_IMAGE_EDIT_MODE -> {
                binding.layoutColorEdit.apply {
                    layoutPresetImgMode.setBackgroundResource(R.drawable.edit_button)
                    textViewPresetImgMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.color_selection_icon_color).data)
                    imageViewPresetImgMode.setColorFilter(ContextCompat.getColor(imageViewPresetImgMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.color_selection_icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                    layoutAlbumMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)
                    textViewAlbumMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).data)
                    imageViewAlbumMode.setColorFilter(ContextCompat.getColor(imageViewAlbumMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                    layoutColorMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)
                    textViewColorMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).data)
                    imageViewColorMode.setColorFilter(ContextCompat.getColor(imageViewColorMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                }
                highlightViews(arrayOf(binding.layoutColorEdit.textViewPresetImgMode, binding.layoutColorEdit.imageViewPresetImgMode))
            }
            EditMode.COLOR_EDIT_MODE -> {
                // For tab 5 the colour index is moved to the entry named white; first throws
                // NoSuchElementException if no entry has that name, and the fallback 1 applies
                // only when colorList itself is null.
                if (currentTab != 0 && EnumValues.isSame(currentTab, 5)) {
                    selectedColorIndex = colorList?.let { list -> list.indexOf(list.first { it.colorName == "white" }) } ?: 1
                }
                binding.layoutColorEdit.apply {
                    layoutColorMode.setBackgroundResource(R.drawable.edit_button)
                    textViewColorMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.color_selection_icon_color).data)
                    imageViewColorMode.setColorFilter(ContextCompat.getColor(imageViewColorMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.color_selection_icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                    layoutPresetImgMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)
                    textViewPresetImgMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).data)
                    imageViewPresetImgMode.setColorFilter(ContextCompat.getColor(imageViewPresetImgMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                    layoutAlbumMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)
                    textViewAlbumMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).data)
                    imageViewAlbumMode.setColorFilter(ContextCompat.getColor(imageViewAlbumMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                }
                highlightViews(arrayOf(binding.layoutColorEdit.textViewColorMode, binding.layoutColorEdit.imageViewColorMode))
            }
            // The select and album-edit modes both highlight the album button.
            EditMode.IMAGE_SELECT_MODE, EditMode.ALBUM_IMAGE_EDIT_MODE -> {
                binding.layoutColorEdit.apply {
                    layoutAlbumMode.setBackgroundResource(R.drawable.edit_button)
                    textViewAlbumMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.color_selection_icon_color).data)
                    imageViewAlbumMode.setColorFilter(ContextCompat.getColor(imageViewAlbumMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.color_selection_icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                    layoutPresetImgMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)
                    textViewPresetImgMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).data)
                    imageViewPresetImgMode.setColorFilter(ContextCompat.getColor(imageViewPresetImgMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                    layoutColorMode.setBackgroundResource(R.drawable.bg_photo_edit_operations)
                    textViewColorMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).data)
                    imageViewColorMode.setColorFilter(ContextCompat.getColor(imageViewColorMode.context, ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.icon_color).resourceId), PorterDuff.Mode.MULTIPLY)
                }
                highlightViews(arrayOf(binding.layoutColorEdit.textViewAlbumMode, binding.layoutColorEdit.imageViewAlbumMode))
            }
            else -> {}
        }
    }
    /**
     * Clears all four filter tiles, then focuses only the tile whose id matches view; an unknown
     * id leaves no tile focused and colorSpace unchanged.
     */
    fun onImageFilterClick(view: View) {
        binding.layoutImageEdit.apply {
            this.imageFilterNone.setImageResource(R.drawable.item_adjustment_original)
            this.imageFilterMono.setImageResource(R.drawable.item_adjustment_monochrome)
            this.imageFilterSepia.setImageResource(R.drawable.item_adjustment_sepia)
            this.imageFilterAuto.setImageResource(R.drawable.item_adjustment_auto)

            this.imageFilterNoneFocused.visibility = View.INVISIBLE
            this.imageFilterMonoFocused.visibility = View.INVISIBLE
            this.imageFilterSepiaFocused.visibility = View.INVISIBLE
            this.imageFilterAutoFocused.visibility = View.INVISIBLE

            when (view.id) {
                R.id.imageFilterNone -> {
                    this.imageFilterNoneFocused.visibility = View.VISIBLE
                    // colorSpace codes: 4 none, 1 mono, 2 sepia, 3 auto.
                    imageAdjustState.colorSpace = 4
                }
                R.id.imageFilterMono -> {
                    this.imageFilterMonoFocused.visibility = View.VISIBLE
                    imageAdjustState.colorSpace = 1
                }
                R.id.imageFilterSepia -> {
                    this.imageFilterSepiaFocused.visibility = View.VISIBLE
                    imageAdjustState.colorSpace = 2
                }
                R.id.imageFilterAuto -> {
                    this.imageFilterAutoFocused.visibility = View.VISIBLE
                    imageAdjustState.colorSpace = 3
                }
            }
        }
    }

    /**
     * Writes the three values into adjustmentState and the gradient panel's sliders. Callers pass
     * hue, saturation and value in that order, so they land in the brightness, contrast and blur
     * slots.
     */
    fun setAdjustmentProgress(brightness: Int, contrast: Int, blur: Int) {
        adjustmentState.brightness = brightness
        adjustmentState.contrast = contrast
        adjustmentState.blur = blur

        binding.layoutGradientEdit.seekBarBrightness.progress = brightness
        binding.layoutGradientEdit.seekBarContrast.progress = contrast
        binding.layoutGradientEdit.seekBarBlur.progress = blur
    }

    /**
     * Deselects all three tabs, then selects the one whose id matches and sets correctionMode: 1
     * edit, 2 filter, 3 correction. Any other id leaves every tab deselected and correctionMode
     * unchanged.
     */
    private fun selectTab(view: View) {
        deselectViews(
            binding.layoutImageEdit.edit,
            binding.layoutImageEdit.textViewEdit,
            binding.layoutImageEdit.filter,
            binding.layoutImageEdit.textViewFilter,
            binding.layoutImageEdit.correction,
            binding.layoutImageEdit.textViewCorrection
        )

        binding.layoutImageEdit.editLayout.setBackgroundResource(R.drawable.bg_photo_edit_operations)
        binding.layoutImageEdit.filterLayout.setBackgroundResource(R.drawable.bg_photo_edit_operations)
        binding.layoutImageEdit.correctionLayout.setBackgroundResource(R.drawable.bg_photo_edit_operations)

        when (view.id) {
            R.id.editLayout -> {
                selectViews(binding.layoutImageEdit.edit, binding.layoutImageEdit.textViewEdit)
                binding.layoutImageEdit.editLayout.setBackgroundResource(R.drawable.edit_button)
                correctionMode = 1
                // The edit tab shows the reset icon, which onImageCorrectionResetClick maps to
                // resetPreview.
                showViews(binding.layoutImageEdit.editComponentsLayout, binding.layoutImageEdit.resetIcon)
                hideViews(binding.layoutImageEdit.filterComponent, binding.layoutImageEdit.correctionComponent)
            }

            R.id.correctionLayout -> {
                selectViews(binding.layoutImageEdit.correction, binding.layoutImageEdit.textViewCorrection)
                binding.layoutImageEdit.correctionLayout.setBackgroundResource(R.drawable.edit_button)
                correctionMode = 3
                hideViews(binding.layoutImageEdit.editComponentsLayout, binding.layoutImageEdit.filterComponent)
                // The correction tab also shows the reset icon; with correctionMode 3 it resets
                // the colour adjustments.
                showViews(binding.layoutImageEdit.resetIcon, binding.layoutImageEdit.correctionComponent)
            }

            R.id.filterLayout -> {
                selectViews(binding.layoutImageEdit.filter, binding.layoutImageEdit.textViewFilter)
                binding.layoutImageEdit.filterLayout.setBackgroundResource(R.drawable.edit_button)
                correctionMode = 2
                // The filter tab hides the reset icon; onImageCorrectionResetClick has no case for
                // correctionMode 2.
                hideViews(
                    binding.layoutImageEdit.resetIcon,
                    binding.layoutImageEdit.editComponentsLayout,
                    binding.layoutImageEdit.correctionComponent
                )
                showViews(binding.layoutImageEdit.filterComponent, binding.layoutImageEdit.editIconsLinearLayout)
            }
        }
    }

    /**
     * Picks the source by filter type: AUTO loads autoImageUri, every other type originalUri. If
     * the chosen Uri is null nothing is reloaded.
     */
    private fun reloadSourceImage() {
        // Check auto filter
        if (currentFilterType == FilterType.AUTO) {
            autoImageUri?.let { setBackgroundImage(it) }
        } else {
            originalUri?.let { setBackgroundImage(it) }
        }
    }


    // While disabled, the window ignores touch input
    private fun setTouchEnabled(enable: Boolean) {
        // FLAG_NOT_TOUCHABLE stops the whole window from receiving touches until it is cleared.
        if (enable) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    // region ---- Handle layout color , filter ----
    override fun correctionClick(view: View) {
        // While the correction tab is open touch on the preview image is blocked and the themed
        // background is used.
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(true)
        selectTab(view)
        applyWallpaperTheme(true)
    }

    /**
     * The edit tab allows touch on the preview and switches to the transparent background.
     */
    override fun editClick(view: View) {
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(false)
        selectTab(view)
        applyWallpaperTheme(false)
    }


    override fun filterAutoClick(view: View) {
        // The auto image is generated only once per source; later clicks reuse autoImageUri until
        // resetFilter clears it.
        if (autoImageUri == null) {
            binding.loadingIndicator.visibility = View.VISIBLE

            // The generator is given originalUri; its callback may arrive off the UI thread, so
            // the result is applied through runOnUiThread.
            originalUri?.let { uri ->
                BitmapLoader.createAutoFilterImage(
                    this,
                    uri
                ) { filteredUri ->
                    runOnUiThread {
                        // Cached before applyAutoFilter so its reload finds the new Uri.
                        autoImageUri = filteredUri
                        applyAutoFilter(this@EditImageHistoryBackgroundActivity, view)
                    }
                }
            }
        } else {
            applyAutoFilter(this, view)
        }
    }

    override fun filterClick(view: View) {
        // Same setup as the correction tab: touch blocked and themed background.
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(true)
        selectTab(view)
        applyWallpaperTheme(true)
    }

    override fun filterMonoClick(view: View) {
        // Mono and sepia mark the edit as unsaved; the None filter clears the flag.
        hasUnsavedChanges = true
        onImageFilterClick(view)
        val type = FilterType.MONOCHROME
        // The colour matrix goes to previewLayout.backgroundImageView, then the source is reloaded
        // from originalUri because the type is no longer AUTO.
        binding.previewLayout.backgroundImageView.setFilter(ColorFilterFactory.createColorMatrix(type))
        currentFilterType = type
        reloadSourceImage()
    }

    override fun filterNoneClick(view: View) {
        // Clears the change flag even when other adjustments were made before.
        hasUnsavedChanges = false
        onImageFilterClick(view)
        val type = FilterType.NONE
        binding.previewLayout.backgroundImageView.setFilter(ColorFilterFactory.createColorMatrix(type))
        // Reset current type
        currentFilterType = type
        reloadSourceImage()
    }

    /**
     * Same steps as the mono filter with the sepia matrix.
     */
    override fun filterSepiaClick(view: View) {
        hasUnsavedChanges = true
        onImageFilterClick(view)
        val type = FilterType.SEPIA
        binding.previewLayout.backgroundImageView.setFilter(ColorFilterFactory.createColorMatrix(type))
        currentFilterType = type
        reloadSourceImage()
    }

    //endregion

    // Blurs the bitmap when the radius lies in (0, 25]; otherwise returns it unchanged
    private fun blurBitmap(src: Bitmap): Bitmap {
        // Example: a radius of 10 is blurred and scaled back to the source's width and height; 0
        // or 25.5 return src itself, so callers may receive the same object they passed.
        val radius = blurRadius
        return if (radius > 0 && radius <= 25f) {
            val blurred = blurBuilder.blur(src, radius)
            // Scaling to the source size keeps the displayed bitmap the same dimensions as the
            // decoded image.
            Bitmap.createScaledBitmap(blurred, src.width, src.height, true)
        } else {
            src
        }
    }

    override fun onAlbumClicked(view: View) {
        // With a photo already in use, or already in select mode, the album button opens the
        // select view; otherwise it launches the picker.
        if (editMode == EditMode.IMAGE_SELECT_MODE || (originalUri != null)) {
            binding.previewLayout.backgroundImageView.setImageTouchBlocked(true)
            showImageSelectMode()
        } else {
            openImagePicker()
            binding.previewLayout.backgroundImageView.setImageTouchBlocked(false)
        }

    }

    // region ---- Show Main layout Methods  ----
    override fun onBackgroundAdjustmentCancelClick(view: View) {
        // True only when every correction slider sits at its neutral value (50, or 0 for fade and
        // blur) and no filter is set; only then is the confirmation skipped.
        val isDefault = binding.layoutImageEdit.brightnessSeekBar.progress == 50 &&
                binding.layoutImageEdit.contrastSeekBar.progress == 50 &&
                binding.layoutImageEdit.sharpnessSeekBar.progress == 50 &&
                currentFilterType == FilterType.NONE &&
                binding.layoutImageEdit.saturationSeekBar.progress == 50 &&
                binding.layoutImageEdit.fadeSeekBar.progress == 0 &&
                binding.layoutImageEdit.blurSeekBar.progress == 0

        if (!isDefault) {
            // The second callback does the full return and reset; the first does nothing.
            DialogHelper.createConfirmDialog(
                this,
                getString(R.string.edits_will_not_be_saved),
                getString(R.string.ok),
                getString(R.string.cancel),
                {},
                {
                    // showImageSelectMode runs first so lastEditMode records the mode that was
                    // active before the photo view.
                    showImageSelectMode()

                    // Display according to last edit mode
                    if (lastEditMode == EditMode.PRESET_IMAGE_EDIT_MODE) {
                        switchToPresetImageMode()
                    } else {
                        switchToColorEdit()
                    }

                    // Reset layout
                    originalUri = null
                    // resetPreview(true), resetFilter and resetColorAdjustment together undo
                    // transform, filter and colour edits so the next photo starts clean.
                    resetPreview(true)
                    resetFilter()
                    resetColorAdjustment()
                }
            ).show()
        } else {
            // With nothing changed the same return runs without a prompt, and only the flag is
            // cleared because sliders and filter are already neutral.
            showImageSelectMode()

            // Display according to last edit mode
            if (lastEditMode == EditMode.PRESET_IMAGE_EDIT_MODE) {
                switchToPresetImageMode()
            } else {
                switchToColorEdit()
            }

            // Reset layout
            originalUri = null
            hasUnsavedChanges = false
        }
    }

    override fun onBackgroundAdjustmentOkClick(view: View) {
        // OK keeps every edit, returns to the select view, and blocks touch on the preview again.
        showImageSelectMode()
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(true)
    }

    override fun onColorClicked(view: View) {
        switchToColorEdit()
    }

    /**
     * The order matters: binding exists before any view access, blurBuilder before any blur, and
     * imagePicker last, so openImagePicker cannot be reached before it exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this)
        binding = ActivityEditBackgroundBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_edit_image_history_background,
                null,
                false
            )
        )
        // The download button is made clickable before the content view is set.
        binding.layoutColorEdit.btnDownload.isClickable = true
        setContentView(binding.root)


        // Larger screens get auto-sized labels
        if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            binding.layoutImageEdit.textViewEdit.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.textViewFilter.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.textViewCorrection.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.titleFilterNone.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.titleFilterMono.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.titleFilterSepia.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.titleFilterAuto.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)

            binding.layoutImageEdit.textRotate.txtViewStroke.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.textRotate.txtView.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)

            binding.layoutImageEdit.textZoom.txtViewStroke.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.textZoom.txtView.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)

            binding.layoutImageEdit.textBrightness.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.textContrast.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)

            binding.layoutImageEdit.textSaturation.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutImageEdit.textBlur.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)


            binding.layoutColorEdit.textViewColorMode.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutColorEdit.textViewPresetImgMode.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutColorEdit.textViewAlbumMode.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)


            binding.layoutColorGradientEdit.textHue.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutColorGradientEdit.textSaturation.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.layoutColorGradientEdit.textBrightness.setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
        }

        // Must exist before blurBitmap runs with a radius above 0.
        blurBuilder = BackgroundImageLoader(this)

        // Screen ids are shifted by one so that 0 means no previous screen
        if (intent.hasExtra("previousScreen")) {
            // getIntExtra returns 3 when the value is not an int. The mapping shifts 0–4 to tabs
            // 1–5, so previousScreen 4 gives tab 5; any other value gives 0.
            val lastScreen = intent.getIntExtra("previousScreen", 3)
            currentTab = when (lastScreen) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        // The calendar path is read only when the previous screen was 4, which maps to tab 5. In
        // that case bgEditMode must be present, because casting a missing extra to the non-null
        // EditMode throws. COLOR_EDIT_MODE picks the gray background path and every other mode
        // picks the white one.
        calendarWhiteBgPath = if (currentTab != 0
                    && currentTab == 5) {
            when (intent.getSerializableExtra("bgEditMode") as EditMode) {
                EditMode.COLOR_EDIT_MODE -> { intent.getStringExtra("calendarGrayBgPath").toString() }
                else -> { intent.getStringExtra("calendarWhiteBgPath").toString() }
            }
        } else {
            // For tabs other than 5 the printed image is photoPath. A missing extra becomes the
            // text "null", since toString on a null String? returns that.
            intent.getStringExtra("photoPath").toString()
        }

        // Tabs 4 and 5 show the printed image in the list preview and hide the box one; tab 3 does
        // the reverse; other tabs load nothing.
        when (currentTab) {
            4 -> {
                loadImageInto(
                    calendarWhiteBgPath,
                    binding.sublayoutImagePreview.printedImagePreviewForList
                )
                binding.sublayoutImagePreview.printedImagePreviewForBox.visibility = View.INVISIBLE
            }

            3 -> {
                loadImageInto(
                    calendarWhiteBgPath,
                    binding.sublayoutImagePreview.printedImagePreviewForBox
                )
                binding.sublayoutImagePreview.printedImagePreviewForList.visibility = View.INVISIBLE
            }

            5 -> {
                loadImageInto(
                    calendarWhiteBgPath,
                    binding.sublayoutImagePreview.printedImagePreviewForList
                )
                binding.sublayoutImagePreview.printedImagePreviewForBox.visibility = View.INVISIBLE
                // Tab 5 hides the preset button and its spacers.
                binding.layoutColorEdit.presetImgModeButton.visibility =
                    View.GONE
                binding.layoutColorEdit.colorSpace1.visibility = View.GONE
                binding.layoutColorEdit.imageSpace1.visibility = View.GONE
            }

        }

        // Adapter set-up waits for a global layout of the RecyclerView.
        binding.layoutColorEdit.presetImgRecyclerView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutCallback(
                    this,
                    { ->
                        imageListAdapter = SelectableListAdapter(
                            imageList,
                            R.layout.item_img_select_for_bg,
                            binding.layoutColorEdit.presetImgRecyclerView,
                            PresetAdapterCallback(this@EditImageHistoryBackgroundActivity)
                        )
                        binding.layoutColorEdit.presetImgRecyclerView.adapter = imageListAdapter
                        binding.layoutColorEdit.presetImgRecyclerView.layoutManager =
                            GridLayoutManager(this@EditImageHistoryBackgroundActivity, 6)

                        // A saved preset is matched to imageList by key (presetImageId); first
                        // throws NoSuchElementException when a saved key is not in the list.
                        val presets: PresetImageDetails? = intent.getSerializableExtra("presetImageDetails") as PresetImageDetails?
                        val presetImageDetails: BgImageItem? = presets?.let { details -> imageList.first { it.key == details.key } }

                        // Without saved details the preset at index 7 is shown.
                        imageHeight = presetImageDetails?.let { imageList.indexOf(it) } ?: 7
                        loadPresetImage(imageHeight, imageListAdapter)
                        // loadPresetImage has just set pendingColorIndex to the restored index, so
                        // the discard baseline equals the preset on screen.
                        initialPresetIndex = pendingColorIndex
                        // Restoring a saved selection does not count as an unsaved change.
                        hasUnsavedChanges = false
                    }
                )
            )
        }

        binding.layoutColorEdit.colorListRecyclerView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutCallback(binding.layoutColorEdit.colorListRecyclerView) {
                    colorListAdapter = SelectableListAdapter(
                        colorList,
                        R.layout.item_img_select_for_bg_color,
                        binding.layoutColorEdit.colorListRecyclerView,
                        ColorAdapterCallback(this@EditImageHistoryBackgroundActivity)
                    )
                    binding.layoutColorEdit.colorListRecyclerView.adapter = colorListAdapter
                    binding.layoutColorEdit.colorListRecyclerView.layoutManager =
                        GridLayoutManager(this@EditImageHistoryBackgroundActivity, 5)

                    // From API 33 the details are read through IntentExtensions; earlier versions
                    // use getSerializableExtra with a safe cast.
                    val colorModeDetails = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtensions.getColorModeDetails(intent)
                    } else {
                        intent.getSerializableExtra("colorModeDetails") as? ColorAdjustmentsState
                    }) as ColorAdjustmentsState?

                    colorModeDetails?.let {
                        colorAdjustments.apply {
                            // Null saved values become 0f; contrast is read from the saved hue
                            // through the contrast extension.
                            saturation = it.saturation?.toFloat() ?: 0f
                            contrast = it.contrast?.toFloat() ?: 0f
                            brightness = it.brightness?.toFloat() ?: 0f
                        }
                    }

                    // A saved colour is matched by key (colorName); first throws
                    // NoSuchElementException when no entry matches.
                    val colors: BgColorItem? = colorModeDetails?.let { details ->
                        colorList.first { color -> color.key == details.key }
                    }

                    // Without a match index 9 is selected.
                    selectedColorIndex = colors?.let { colorList.indexOf(it) } ?: 9
                    if (selectedColorIndex == 0) {
                        // Index 0 is selected at once; the restore continues in
                        // ColorRestoreRunnable, posted 80 ms later with the saved details.
                        selectColor(0, colorListAdapter)

                        Handler(Looper.getMainLooper()).postDelayed(
                            ColorRestoreRunnable(8, this@EditImageHistoryBackgroundActivity, colorModeDetails),
                            80
                        )
                    }
                    else
                    {
                        selectColor(selectedColorIndex, colorListAdapter)
                    }
                    // Baseline for onDiscardButtonClick, taken after the restore.
                    initialColorIndex = selectedColorIndex
                    hasUnsavedChanges = false
                }
            )
        }

        // The editor opens on the colour panel with the gradient and image panels hidden.
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.VISIBLE
        binding.layoutColorGradientEdit.gradientEditParentConstraint.visibility = View.GONE
        binding.layoutImageEdit.imageEditParentConstraint.visibility = View.GONE

        applyWallpaperTheme(true)

        listOf(
            binding.layoutColorGradientEdit.btnCancelGradientColorEdit,
            binding.layoutColorGradientEdit.btnOkGradientColorEdit,
            binding.layoutColorEdit.colorModeButton,
            binding.layoutColorEdit.presetImgModeButton,
            binding.layoutColorEdit.imageModeButton,
            binding.layoutColorEdit.btnDiscard,
            binding.layoutColorEdit.btnDownload,
            binding.layoutColorEdit.btnImageReplacement,
            binding.layoutColorEdit.btnImageAdjustment,
            binding.layoutImageEdit.btnCancelBackgroundImageEdit,
            binding.layoutImageEdit.btnOk,
            binding.layoutImageEdit.correctionLayout,
            binding.layoutImageEdit.filterLayout,
            binding.layoutImageEdit.editLayout,
            binding.layoutImageEdit.resetIcon
        ).forEach {
            // Each mode, action and tab button gets its own ConsumeTouchListener instance.
            it.setOnTouchListener(ConsumeTouchListener())
        }

        Handler(Looper.getMainLooper()).postDelayed(f1_2(8, this), 100)

        hasUnsavedChanges = false

        // Theme type 1 gives both seek bars the fun progress drawable; any other value gives the
        // classic one.
        if(AppSettings.getInstance().getThemeType()==1){
            binding.layoutImageEdit.rotationSeekBarSaveToGallery.progressDrawable = this.getDrawable(
                R.drawable.seek_bar_progress_bg_edit_fun
            )
            binding.layoutImageEdit.expansionSeekBarSaveToGallery.progressDrawable = this.getDrawable(
                R.drawable.seek_bar_progress_bg_edit_fun
            )
        }
        else{
            binding.layoutImageEdit.rotationSeekBarSaveToGallery.progressDrawable = this.getDrawable(
                R.drawable.seek_bar_progress_bg_edit_classic
            )
            binding.layoutImageEdit.expansionSeekBarSaveToGallery.progressDrawable = this.getDrawable(
                R.drawable.seek_bar_progress_bg_edit_classic
            )
        }
        // Created last; openImagePicker throws UninitializedPropertyAccessException if it is
        // reached before this line.
        imagePicker =
            BackgroundPreviewHelper(this@EditImageHistoryBackgroundActivity)

    }

    /**
     * Closes at once only when nothing differs from the state restored at start; otherwise
     * showDiscardChangesDialog asks first.
     */
    override fun onDiscardButtonClick(view: View) {
        when (editMode) {
            // Colour mode compares the colour index with initialColorIndex and checks the change
            // flag.
            EditMode.COLOR_EDIT_MODE -> if (selectedColorIndex != initialColorIndex || hasUnsavedChanges) {
                showDiscardChangesDialog(this)
            } else {
                this.finish()
            }

            // Preset mode compares the preset index with initialPresetIndex and checks the change
            // flag.
            EditMode.PRESET_IMAGE_EDIT_MODE -> if (pendingColorIndex != initialPresetIndex || hasUnsavedChanges) {
                showDiscardChangesDialog(this)
            } else {
                this.finish()
            }

            else -> {
                // In the photo modes any photo in use counts as a change, even with no edits.
                if (hasUnsavedChanges || originalUri != null) {
                    showDiscardChangesDialog(this)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onGradientColorEditCancelClick(view: View) {
        // With a filter applied, leaving the gradient panel needs confirmation; the second
        // callback clears the flag and returns to the colour options.
        if (isFilterApplied) {
            val ok = getString(R.string.ok)
            val cancel = getString(R.string.cancel)
            DialogHelper.createConfirmDialog(this, getString(R.string.edits_will_not_be_saved), ok, cancel, {
            }, {
                isFilterApplied = false
                showColorEditOptions()
            }).show()
        } else {
            isFilterApplied = false
            showColorEditOptions()
        }
    }

    override fun onGradientColorResetClick(view: View) {
        // The stored colour goes back to initialColor, including null.
        val prev = colorAdjustments.initialColor
        colorAdjustments.color = prev
        if (prev != null) {
            // A known initial colour is decomposed back onto the sliders by applyPickedColor.
            applyPickedColor(colorAdjustments.initialColor)
        } else {
            // Without an initial colour the sliders return to the initial hue, saturation and
            // brightness, and the preview is recomputed with apply false, so
            // colorAdjustments.color stays null.
            setAdjustmentProgress(
                colorAdjustments.initialHue.toInt(),
                colorAdjustments.initialSaturation.toInt(),
                colorAdjustments.initialBrightness.toInt()
            )
            updateColorFromSliders(false)
        }

        hasUnsavedChanges = false
        isFilterApplied = false
    }

    override fun onGradientColorEditOkClick(view: View) {
        // OK commits the slider colour through showColorOptions.
        showColorOptions()
    }

    override fun onPresetImgClicked(view: View) {
        switchToPresetImageMode()
    }

    override fun onImageAdjustmentClick(view: View) {
        // Shows the image panel over the colour panel, opens the edit tab and unblocks touch on
        // the photo preview.
        binding.layoutImageEdit.imageEditParentConstraint.visibility = View.VISIBLE
        applyWallpaperTheme(false)
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.GONE
        selectTab(binding.layoutImageEdit.editLayout)
        binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(false)
    }

    override fun onImageCorrectionResetClick(view: View) {
        // correctionMode 1 resets the transform, 3 the colour adjustments; 2 (filter) does
        // nothing.
        when (correctionMode) {
            1 -> resetPreview(true)
            3 -> resetColorAdjustment()
        }
    }

    override fun onReplaceImageClick(view: View) {
        // With unsaved edits the picker opens only from the dialog's second callback.
        if (hasUnsavedChanges) {
            val ok = getString(R.string.ok)
            val cancel = getString(R.string.cancel)
            DialogHelper.createConfirmDialog(
                this, getString(R.string.edits_will_not_be_saved), ok,
                cancel, { }, { openImagePicker() }).show()
        } else {
            openImagePicker()
        }
    }

    /**
     * A null colour does nothing. Example: 0xFFFF0000 gives hsv (0, 1, 1) and sliders (0, 100,
     * 100). Black has brightness 0 and grey saturation 0; their hue is undefined, so the initial
     * hue (and for black the initial saturation) is kept.
     */
    fun applyPickedColor(integer: Int?) {
        integer?.let {

            val hsv = FloatArray(3)
            Color.colorToHSV(integer, hsv)

            val hue = hsv[0]            // angle in degrees
            val saturation = hsv[1] * 100
            val brightness = hsv[2] * 100

            // The preview shows the exact colour before the sliders are moved.
            binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(it)

            if (brightness == 0f) {
                setAdjustmentProgress(
                    colorAdjustments.initialHue.toInt(),
                    colorAdjustments.initialSaturation.toInt(),
                    brightness.toInt()
                )
            } else if (saturation == 0f) {
                setAdjustmentProgress(
                    colorAdjustments.initialHue.toInt(),
                    saturation.toInt(),
                    brightness.toInt(),
                )
            } else {
                setAdjustmentProgress(
                    hue.toInt(),
                    saturation.toInt(),
                    brightness.toInt(),
                )
            }
        }
    }

    fun onSettingBtnClicked(view: View) {
        // Made unclickable before any work; the storage-full alert makes it clickable again.
        binding.layoutColorEdit.settingButton.isClickable = false

        // Free space is measured on the data partition as available blocks times block size.
        val stat = StatFs(Environment.getDataDirectory().path)
        val bytesAvailable = stat.availableBlocksLong *
                stat.blockSizeLong

        // 3 MB = 3 * 1024 * 1024 bytes
        val REQUIRED_BYTES = 3 * 1024 * 1024

        // Needs strictly more than 3 MB; exactly 3 MB goes to the storage-full alert.
        if (bytesAvailable > REQUIRED_BYTES) {
            val returnIntent = Intent()
            val receivedObj = editBackgroundChangeData
            // Each mode captures its own preview view, so only the visible background ends up in
            // the PNG.
            val file: File? = when (editMode) {
                EditMode.COLOR_EDIT_MODE -> {
                    val capturedFile = captureViewToFile(binding.sublayoutImagePreview.previewBackgroundColor)
                    // Index 0 is the custom colour picked with the sliders
                    val receivedColor = if (selectedColorIndex == 0) {
                        // Index 0 returns the slider colour; other indices resolve the list
                        // entry's colour.
                        activeOption
                    } else {
                        colorList[selectedColorIndex].resolveColor(this@EditImageHistoryBackgroundActivity)
                    }
                    // The 0xFFFFFF mask drops alpha before formatting: 0xFF336699 becomes
                    // "#336699".
                    colorModeDetails.colorHex = String.format("#%06X", 0xFFFFFF and receivedColor)
                    // calendarName writes colorName, so this also changes the key the details are
                    // matched by next time.
                    colorModeDetails.calendarName = colorList[selectedColorIndex].name
                    returnIntent.putExtra("colorModeDetails", colorModeDetails)
                    returnIntent.putExtra("currentBgEditMode", EditMode.COLOR_EDIT_MODE)
                    receivedObj.editType = 1
                    receivedObj.colorName = colorList[selectedColorIndex].name
                    capturedFile
                }

                EditMode.PRESET_IMAGE_EDIT_MODE -> {
                    val capturedFile = captureViewToFile(binding.sublayoutImagePreview.previewBackgroundPresetImg)
                    // bgImgName writes presetImageId, the key onCreate matches saved presets by.
                    presetImageDetails.bgImgName = imageList[pendingColorIndex].name
                    returnIntent.putExtra("presetImageDetails", presetImageDetails)
                    returnIntent.putExtra("currentBgEditMode", EditMode.PRESET_IMAGE_EDIT_MODE)
                    receivedObj.editType = 3
                    receivedObj.presetImageName = imageList[pendingColorIndex].name
                    capturedFile
                }

                /**
                 * case when edit flow and album flow, stating here currentBgEditMode = ALBUM_IMAGE_EDIT_MODE
                 */
                EditMode.IMAGE_SELECT_MODE,
                EditMode.ALBUM_IMAGE_EDIT_MODE,
                    -> {
                    val capturedFile = captureViewToFile(binding.sublayoutImagePreview.previewBackgroundImage)
                    // Both photo modes are returned as ALBUM_IMAGE_EDIT_MODE with editType 4.
                    returnIntent.putExtra("currentBgEditMode", EditMode.ALBUM_IMAGE_EDIT_MODE)
                    receivedObj.editType = 4
                    // The photo values come from imageAdjustState, not from colorAdjustments.
                    val returnImageFilterState = imageAdjustState
                    receivedObj.brightness = returnImageFilterState.brightness
                    receivedObj.contrast = returnImageFilterState.contrast
                    receivedObj.saturation = returnImageFilterState.saturation
                    receivedObj.temperature = returnImageFilterState.temperature
                    receivedObj.tint = returnImageFilterState.tint
                    receivedObj.highlights = returnImageFilterState.highlights
                    receivedObj.shadows = returnImageFilterState.shadows
                    capturedFile
                }

                else -> null
            }
            // For WALL_PAPER_SELECT_MODE file is null, and the string template yields "null".
            returnIntent.putExtra("selectedWallpaperPath", "$file")
            returnIntent.putExtra(
                "editBackgroundChangeData", receivedObj
            )
            // The result is set before finish so the caller receives it.
            setResult(RESULT_OK, returnIntent)
            finish()
        } else {
            // The alert's callback makes the setting button clickable again.
            DialogHelper.createAlertDialog(
                this, getString(R.string.storage_full_error),
                getString(R.string.ok),
                {
                    binding.layoutColorEdit.settingButton.isClickable = true
                }
            ).show()
        }
    }

    fun showImageSelectMode() {
        // Only tab 5 swaps the printed image when switching modes.
        val isModeValid = currentTab == 5

        if (isModeValid && editMode != EditMode.IMAGE_SELECT_MODE) {
            // Entering the photo view on tab 5 switches the printed image to the white calendar
            // picture; repeated calls in this mode skip the reload.
            calendarWhiteBgPath = intent.getStringExtra("calendarWhiteBgPath").toString()
            loadImageIntoView(calendarWhiteBgPath, binding.sublayoutImagePreview.printedImagePreviewForList)
        }
        // Set before editMode changes, so it records the mode being left.
        if (editMode != EditMode.IMAGE_SELECT_MODE) lastEditMode = editMode
        editMode = EditMode.IMAGE_SELECT_MODE

        // Buttons are repainted after editMode changes, so the album button is highlighted.
        updateModeButtons()
        applyWallpaperTheme(true)
        showViews(
            binding.layoutColorEdit.layoutImageReplaceAndAdjustment,
            binding.sublayoutImagePreview.previewBackgroundImage,
            binding.layoutColorEdit.colorEditOptionsConstraint
        )
        hideViews(
            binding.sublayoutImagePreview.previewBackgroundPresetImg,
            binding.sublayoutImagePreview.previewBackgroundColor,
            binding.layoutColorEdit.presetImgListContainer,
            binding.layoutImageEdit.imageEditParentConstraint,
            binding.layoutColorEdit.colorListContainer,
            binding.layoutColorEdit.calendarBgColorContainer
        )
    }

    /**
     * Hides the image and gradient panels, shows the colour panel and previews the stored colour.
     */
    fun showColorEditOptions() {
        hideViews(
            binding.layoutImageEdit.imageEditParentConstraint,
            binding.layoutColorGradientEdit.gradientEditParentConstraint
        )
        applyWallpaperTheme(true)
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.VISIBLE
        applyPickedColor(colorAdjustments.color)
        // colorIndex holds the index selected before the last onColorSelect. Example: from index 3
        // the user taps the gradient entry 0, leaving colorIndex 3 and selectedColorIndex 0; here
        // colour 3 is selected again.
        if (colorIndex != selectedColorIndex) {
            selectColor(colorIndex, colorListAdapter)
        } else {
            colorListAdapter.setSelectedItem(colorIndex)
        }
        // Returning to the colour options clears the change flag.
        hasUnsavedChanges = false
    }

    fun updateColorFromSliders(apply: Boolean) {
        // The hue slider's progress is used directly as degrees; saturation and brightness are
        // divided by 100. Example: 200, 50, 80 gives HSVToColor(200, 0.5, 0.8), an opaque colour.
        val h2: Float = binding.layoutColorGradientEdit.hueSeekBar.getProgress().toFloat()
        val s2 = binding.layoutColorGradientEdit.saturationSeekBar.getProgress() / 100f
        val v2 = binding.layoutColorGradientEdit.brightnessSeekBar.getProgress() / 100f
        activeOption = Color.HSVToColor(floatArrayOf(h2, s2, v2))
        // With apply false the colour is only previewed and activeOption updated;
        // colorAdjustments.color keeps its previous value.
        if (apply) {
            colorAdjustments.color = activeOption
        }
        binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(activeOption)
    }

    /** カラー編集モードに切り替える */
    fun switchToColorEdit() {
        if (currentTab == 5) {
            // タブ5の場合 → 常に白を設定
            if (editMode != EditMode.COLOR_EDIT_MODE) {
                // Entering colour mode on tab 5 loads the gray calendar picture; already in colour
                // mode the reload is skipped.
                calendarWhiteBgPath = intent.getStringExtra("calendarGrayBgPath").toString()
                loadImage(calendarWhiteBgPath, binding.sublayoutImagePreview.printedImagePreviewForList)
            }

            // Tab 5 hides both grids and shows the calendar colour container instead.
            binding.layoutColorEdit.colorListContainer.visibility = View.GONE
            binding.layoutColorEdit.presetImgListContainer.visibility = View.GONE

            showViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundColor, binding.layoutColorEdit.calendarBgColorContainer))

            hideViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundPresetImg, binding.layoutColorEdit.presetImgListContainer))
            hideViews(arrayOf<View>(binding.layoutColorEdit.layoutImageReplaceAndAdjustment, binding.sublayoutImagePreview.previewBackgroundImage))
            // editMode and lastEditMode are set together so a later cancel returns to colour mode.
            editMode = EditMode.COLOR_EDIT_MODE
            lastEditMode = EditMode.COLOR_EDIT_MODE
            updateModeButtons()

            // 白の色を背景に設定
            val whiteColor = colorList.first { it.name == "white" }
            // The white entry's colour goes into pickedColor, backgroundColor and the preview,
            // whatever colour was selected before.
            val color = whiteColor.toColor(this)
            colorAdjustments.pickedColor = color
            colorAdjustments.backgroundColor = color
            binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(color)
        } else {
            // 前回選択した色を復帰
            if (selectedColorIndex == 0 ) {
                // Re-applies the previously selected colour so the preview matches the grid.
                this.onColorSelect(0, colorListAdapter)
            } else {
                onColorSelect(selectedColorIndex, colorListAdapter)
            }
            hideViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundPresetImg, binding.layoutColorEdit.presetImgListContainer))
            hideViews(arrayOf<View>(binding.layoutColorEdit.layoutImageReplaceAndAdjustment, binding.sublayoutImagePreview.previewBackgroundImage))
            showViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundColor, binding.layoutColorEdit.colorListContainer))
            editMode = EditMode.COLOR_EDIT_MODE
            lastEditMode = EditMode.COLOR_EDIT_MODE
            updateModeButtons()
        }
    }

    /** 色を選択する */
    fun onColorSelect(position: Int, adapter: SelectableListAdapter<*>) {
        // The old index is kept in colorIndex before being overwritten, so showColorEditOptions
        // can go back to it.
        this.colorIndex = selectedColorIndex
        selectedColorIndex = position
        val newColorId = position
        // colorList[position] throws IndexOutOfBoundsException for a position outside the list.
        val selectedColor = colorList[newColorId]
        colorAdjustments.colorName = selectedColor.name
        // A gradient entry opens the HSV panel and previews pickedColor instead of setting a fixed
        // colour.
        if (selectedColor.isGradient) {
            // グラデーション設定
            hideViews(arrayOf<View>(binding.layoutImageEdit.imageEditParentConstraint, binding.layoutColorEdit.colorEditOptionsConstraint))
            binding.layoutColorGradientEdit.gradientEditParentConstraint.visibility = View.VISIBLE
            applyWallpaperTheme(true)
            applyPickedColor(colorAdjustments.pickedColor)
        } else {
            // A plain entry's colour becomes both pickedColor and backgroundColor and fills the
            // preview.
            val color = selectedColor.toColor(this)
            colorAdjustments.pickedColor = color
            colorAdjustments.backgroundColor = color
            binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(color)
        }
        // The adapter's selection is moved in both cases.
        adapter.setSelectedPosition(position)
    }

    /** 色選択パネルを表示 */
    fun showColorOptions() {
        // Commits the slider colour with apply true, then hides the gradient panel and shows the
        // colour options.
        isFilterApplied = false
        updateColorFromSliders(true)
        hideViews(arrayOf<View>(binding.layoutImageEdit.imageEditParentConstraint, binding.layoutColorGradientEdit.gradientEditParentConstraint))
        applyWallpaperTheme(true)
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.VISIBLE
        // 選択中の色をアダプターに反映
        colorListAdapter.setSelectedPosition(selectedColorIndex)
    }

    /** プリセット画像を選択してプレビューに表示する */
    fun loadPresetImage(position: Int, adapter: SelectableListAdapter<*>) {
        // Index stored before the load; imageList[position] throws IndexOutOfBoundsException for
        // an invalid position.
        pendingColorIndex = position
        val selectedImage = imageList[position]

        // Glide loads the drawable resource with GIF animation disabled and disk caching of both
        // source and result.
        Glide
            .with(this)
            .asDrawable()
            .load(selectedImage.imageResId)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.sublayoutImagePreview.previewBackgroundPresetImg)
        // The grid selection moves at once, before Glide finishes loading.
        adapter.setSelectedPosition(position)
    }

    /** プリセット画像編集モードに切り替える */
    fun switchToPresetImageMode() {
        // The preview keeps the preset last passed to loadPresetImage; switching modes does not
        // reload it.
        hideViews(arrayOf<View>(binding.layoutColorEdit.layoutImageReplaceAndAdjustment, binding.sublayoutImagePreview.previewBackgroundImage))
        hideViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundColor, binding.layoutColorEdit.colorListContainer))
        showViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundPresetImg, binding.layoutColorEdit.presetImgListContainer))
        editMode = EditMode.PRESET_IMAGE_EDIT_MODE
        lastEditMode = EditMode.PRESET_IMAGE_EDIT_MODE
        updateModeButtons()
    }

    /** スライダー値を反映する。処理中ならtrue、新たに処理を開始したらfalse */
    fun applySliderScale(progress: Int, retryIfBusy: Boolean): Boolean {
        // The slider range is mapped onto radii 0 to 25; the new radius is stored even when the
        // worker is busy.
        val scale = binding.layoutImageEdit.blurSeekBar.max / 25.0f
        blurRadius = progress.toFloat() / scale
        val thread = workerThread
        // Returns true while a worker is alive, so the caller knows this value has not been
        // processed yet.
        return if (thread != null && thread.isAlive) {
            // With retryIfBusy the same call is posted again to the main thread while the worker
            // is alive, and this call still returns true.
            if (retryIfBusy) {
               Handler(Looper.getMainLooper()).post { applySliderScale(progress, retryIfBusy) }
            }
            true
        } else {
            // Otherwise starts a new thread, keeps it in workerThread, and returns false.
            workerThread = Thread(s_2(11, this)).also { it.start() }
            false
        }
    }

    /**
     * Builds the launch intent with the extra keys onCreate reads.
     */
    object IntentBuilder {

        fun createIntent(
            context: android.content.Context,
            photoPath: String? = null,
            calendarWhiteBgPath: String? = null,
            calendarGrayBgPath: String? = null,
            presetImageDetails : EditBackgroundBase.PresetImageModeDetails?,
            bgEditMode: EditMode,
            currentWallPaperPath: String?,
            colorModeDetails: EditBackgroundBase.ColorModeGradientDetails?,
            previousScreen: Int = 0
        ): Intent {
            // Null paths and details are still put, so hasExtra is true for them even when their
            // value is null.
            return Intent(context, EditImageHistoryBackgroundActivity::class.java).apply {
                putExtra("photoPath", photoPath)
                putExtra("calendarWhiteBgPath", calendarWhiteBgPath)
                putExtra("calendarGrayBgPath", calendarGrayBgPath)
                putExtra("presetImageDetails", presetImageDetails)
                putExtra("bgEditMode", bgEditMode)
                putExtra("currentWallPaperPath", currentWallPaperPath)
                putExtra("colorModeDetails", colorModeDetails)
                // A previousScreen of 0 adds no extra, so onCreate leaves currentTab at 0.
                if (previousScreen != 0) {
                    putExtra("previousScreen", EnumNames.nameOf(previousScreen))
                }
            }
        }
    }

    // --- Members the editor's code above reads and calls ---

    /** What the colour mode hands back ("colorModeDetails"): the chosen colour's hex and name. */
    val colorModeDetails = EditBackgroundBase.ColorModeGradientDetails(null, null, null, null, null)

    /** What the preset mode hands back ("presetImageDetails"): the chosen preset's name. */
    val presetImageDetails = EditBackgroundBase.PresetImageModeDetails(null)

    /** The gradient sliders' values as setAdjustmentProgress last set them. */
    val adjustmentState = ImageFilterState(0)

    /** The window takes the theme of the app's design setting (fun or classic). */
    fun setupWindow(activity: android.app.Activity) = applyTheme(activity)

    /**
     * FLAG_KEEP_SCREEN_ON keeps the display on only while this window is visible.
     */
    fun setKeepScreenOn(keepOn: Boolean) {
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** Shows the printed picture at [path] (a file path) in [view]. */
    fun loadImageInto(path: String, view: android.widget.ImageView) {
        // Glide decodes the file asynchronously and binds the load to this activity's lifecycle.
        Glide.with(this).load(File(path)).into(view)
    }

    /**
     * Forwards to loadImageInto.
     */
    fun loadImageIntoView(path: String, view: android.widget.ImageView) = loadImageInto(path, view)

    /**
     * Forwards to loadImageInto.
     */
    fun loadImage(path: String, view: android.widget.ImageView) = loadImageInto(path, view)

    /** Shows the photo wallpaper again from its current source (the auto-filtered copy or the original). */
    fun refreshEditState() = reloadSourceImage()

    /** Asks before leaving with unsaved edits; OK closes the editor. */
    fun showDiscardChangesDialog(context: android.content.Context) = confirmDiscardEdits(context)

    /**
     * Forwards to onColorSelect, so colorIndex records the previous index here too.
     */
    fun selectColor(position: Int, adapter: SelectableListAdapter<*>) = onColorSelect(position, adapter)

    /** Text and icons of the chosen mode or tab in the theme's selection colour. */
    fun highlightViews(views: Array<View>) = tintViews(views, R.attr.color_selection_icon_color)

    /** Text and icons of the modes in the theme's plain icon colour. */
    fun resetModeViews(views: Array<View>) = tintViews(views, R.attr.icon_color)

    /**
     * Wraps the varargs in an array for highlightViews.
     */
    fun selectViews(vararg views: View) = highlightViews(arrayOf(*views))

    /**
     * Wraps the varargs in an array for resetModeViews.
     */
    fun deselectViews(vararg views: View) = resetModeViews(arrayOf(*views))

    /**
     * A vararg View parameter and an Array<View> parameter compile to the same JVM signature,
     * which is why the array overloads carry their own JvmName.
     */
    fun showViews(vararg views: View) = EditBackgroundBase.showAll(*views)

    @JvmName("showViewArray")
    fun showViews(views: Array<View>) = EditBackgroundBase.showAll(*views)

    /**
     * Hides the given views through EditBackgroundBase.hideAll.
     */
    fun hideViews(vararg views: View) = EditBackgroundBase.hideAll(*views)

    @JvmName("hideViewArray")
    fun hideViews(views: Array<View>) = EditBackgroundBase.hideAll(*views)

    /**
     * Resolves the attribute once; TextViews take its data as text colour, ImageViews get the
     * resolved colour resource multiplied over them, and other view types are left unchanged.
     */
    private fun tintViews(views: Array<View>, attr: Int) {
        val value = ThemeAttrs.resolve(this, attr)
        for (view in views) {
            when (view) {
                is android.widget.TextView -> view.setTextColor(value.data)
                is android.widget.ImageView -> view.setColorFilter(ContextCompat.getColor(view.context, value.resourceId), PorterDuff.Mode.MULTIPLY)
            }
        }
    }
}

/** The colour mode's saved details, as this editor reads them ("colorModeDetails"). */
private typealias ColorAdjustmentsState = EditBackgroundBase.ColorModeGradientDetails

/** The preset mode's saved details, as this editor reads them ("presetImageDetails"). */
private typealias PresetImageDetails = EditBackgroundBase.PresetImageModeDetails

/** Saved colour details and the colour list are matched by the colour's name. */
private val EditBackgroundBase.ColorModeGradientDetails.key: String?
    get() = colorName

/** The gradient's hue, the value restored as the colour's contrast. */
private val EditBackgroundBase.ColorModeGradientDetails.contrast: Int?
    get() = hue

/**
 * Reads and writes colorCode.
 */
private var EditBackgroundBase.ColorModeGradientDetails.colorHex: String?
    get() = colorCode
    set(value) {
        colorCode = value
    }

/**
 * Reads and writes colorName, the same field key reads.
 */
private var EditBackgroundBase.ColorModeGradientDetails.calendarName: String?
    get() = colorName
    set(value) {
        colorName = value
    }

/** Saved preset details and the preset list are matched by the preset's name. */
private val EditBackgroundBase.PresetImageModeDetails.key: String?
    get() = presetImageId

/**
 * Reads and writes presetImageId, the same field key reads.
 */
private var EditBackgroundBase.PresetImageModeDetails.bgImgName: String?
    get() = presetImageId
    set(value) {
        presetImageId = value
    }
