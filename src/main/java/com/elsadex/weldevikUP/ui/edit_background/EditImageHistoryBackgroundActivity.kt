package com.elsadex.weldevikUP.ui.edit_background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View

import adapter.SelectableListAdapter
import databinding.ActivityEditBackgroundBinding
import e.k_2
import editing.EditBackgroundChangeData
import f.b_2
import filter.FilterType
import imaging.ImageLoadRunnable
import logging.AppLog
import model.BgColorItem
import model.BgImageItem
import model.ColorAdjustments
import model.ImageFilterState
import picker.BackgroundPreviewHelper
import tasks.PreviewLoadRunnable
import utils.BackgroundImageLoader
import utils.ColorFilterFactory
import utils.DialogHelper
import utils.ImageFileUtils
import utils.ThemeUtils

import java.io.File

import k1.l0_2

import m8.gc_2

class EditImageHistoryBackgroundActivity : BaseEditBackgroundActivity() {

    lateinit var binding: ActivityEditBackgroundBinding


    val editBackgroundChangeData: EditBackgroundChangeData = EditBackgroundChangeData(0)

    lateinit var imagePicker: BackgroundPreviewHelper


    lateinit var blurBuilder: BackgroundImageLoader

    // --- Color Tab State ---
    var colorIndex = 0
    var pendingColorIndex = 0
    var selectedColorIndex = 9
    lateinit var colorListAdapter: SelectableListAdapter<BgColorItem>
    val colorList = ColorFilterFactory.getBackgroundColors()


    // --- Image Filter State ---
    var currentFilterType = FilterType.NONE
    var autoImageUri: Uri? = null
    var activeOption = 0

    // Current edit mode, and the one restored when picking an image is cancelled
    enum class EditMode { COLOR_EDIT_MODE, PRESET_IMAGE_EDIT_MODE, IMAGE_SELECT_MODE, ALBUM_IMAGE_EDIT_MODE, WALL_PAPER_SELECT_MODE }
    var editMode: EditMode = EditMode.COLOR_EDIT_MODE
    /**
     * Restored when the image picker returns no uri.
     */
    var lastEditMode: EditMode = EditMode.COLOR_EDIT_MODE
    var calendarWhiteBgPath: String = ""

    /**
     * Applies the wallpaper background to all preview-related views.
     *
     * @param withBackgroundColor true → themed (capture) mode, false → transparent edit mode
     */
    fun applyWallpaperTheme(withBackgroundColor: Boolean) {
        val viewId = binding.layoutImageEdit
        val cropPreviewView = binding.cropPreviewView
        val albumView = binding.albumView
        val editPreviewView = binding.editPreviewView

        // Both branches resolve a theme attribute and apply the same resource to all four views.
        if (!withBackgroundColor) {
            // Transparent edit mode
            val transparentAttrId = ThemeUtils.resolveAttribute(
                this, com.elsadex.instaxup.R.attr.history_wallpaper_layout_transparent_color
            ).resourceId
            editPreviewView.setBackgroundResource(transparentAttrId)
            albumView.setBackgroundResource(transparentAttrId)
            cropPreviewView.setBackgroundResource(transparentAttrId)
            viewId.root.setBackgroundResource(transparentAttrId)
        } else {
            // Themed (capture) mode
            val backgroundAttrId = ThemeUtils.resolveAttribute(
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
        val imageBitmap = ColorFilterFactory.decodeBitmap(gc_2.m(imageUri))
        if (imageBitmap != null) {
            // The original bitmap is kept here, while the preview shows the blurred copy.
            backgroundBitmap = imageBitmap
            val blurredBitmap = blurBitmap(imageBitmap)
            binding.sublayoutImagePreview.previewBackgroundImage.imageView.setImageBitmap(blurredBitmap)
        } else {
            // On a failed decode, backgroundBitmap and the preview keep their previous contents.
            AppLog.writeLog(14, "context: EditImageHistoryBackgroundActivity-set the bitmap to background edit image preview failed")
        }
    }

    /** Posts a load task for the selected background image onto the preview and hands it [finish]. */
    fun loadImageThen(finish: () -> Unit) {
        // The load counter and long-press flag are cleared before a new load is posted.
        imageLoadCount = 0
        mIsLongPressNegative = false
        val removeBackgroundRunnable = ah.w_2()
        val uri = selectedBackgroundImageUri
        if (uri != null) {
            binding.sublayoutImagePreview.previewBackgroundImage.post(PreviewLoadRunnable(this,
                uri,
                removeBackgroundRunnable,
                finish,
                1
            ))
        } else {
            // With no selected uri nothing is posted, and finish is never invoked.
            AppLog.writeLog(4, "context: EditImageHistoryBackgroundActivity-selectedBackgroundImageUri IS NOT available")

        }
    }

    /** Resets the image filter to NONE. */
    fun resetFilter() {
        // The None option is selected first, then the preview filter and the stored type are set
        // to match.
        onImageFilterClick(binding.layoutImageEdit.imageFilterNone)
        // Clearing the filter also drops autoImageUri.
        autoImageUri = null
        val noFilterMatrix = ColorFilterFactory.getFilterMatrix(FilterType.NONE)
        binding.sublayoutImagePreview.previewBackgroundImage.setFilter(noFilterMatrix)
        currentFilterType = FilterType.NONE

    }

    /** Resets color adjustments and blur effect to default values. */
    fun resetColorAdjustment() {
        // The model, the preview and the seek bars are all set to the same values so they stay in
        // step.
        hasUnsavedChanges = false


        binding.sublayoutImagePreview.previewBackgroundImage.setColours(ColorFilterFactory.buildColours(50, 50, 50))
        colorAdjustments.brightness = 50
        colorAdjustments.vignette = 50
        colorAdjustments.saturation = 50
        colorAdjustments.blurRadius = 0

        binding.layoutImageEdit.seekBarBrightness.progress = 50
        binding.layoutImageEdit.seekBarVignette.progress = 50
        binding.layoutImageEdit.seekBarSaturation.progress = 50
        binding.layoutImageEdit.seekBarBlur.progress = 0

        // This field is kept apart from colorAdjustments.blurRadius, so both are zeroed.
        blurRadius = 0f
        // Runs after every value has been reset, so the refreshed state sees the defaults.
        refreshEditState()
    }

    /**
     * Resets the preview editor transform to its default state.
     * @param animate true to also reset zoom and position, false to reset only the rotation.
     */
    fun resetPreview(animate: Boolean) {
        colorAdjustments.rotateAngle = 0
        // Zoom 50 and rotation 0 match the seek bar positions set below.
        colorAdjustments.zoom = 50

        binding.layoutImageEdit.seekBarZoom.progress = 50
        binding.layoutImageEdit.seekBarRotate.progress = 0
        binding.sublayoutImagePreview.previewBackgroundImage.resetAdjustments()

        // A full reset also restores zoom and position, which clears the unsaved flag. A
        // rotation-only reset leaves the zoom and position as they were, so the flag is set.
        if (animate) {
            hasUnsavedChanges = false
            val image = binding.sublayoutImagePreview.previewBackgroundImage.imageView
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
                // This button is shown for any picked uri, before the file is checked.
                binding.layoutColorEdit.btnImageAdjustment.visibility = View.VISIBLE
                binding.loadingIndicator.visibility = View.VISIBLE
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                val isValid = try {
                    // With inJustDecodeBounds only the header is read and no pixels are allocated,
                    // so this checks that the file decodes without loading it. An unreadable file
                    // leaves outWidth or outHeight at zero or below, and an exception counts as
                    // invalid too.
                    BitmapFactory.decodeFile(uri.path, options)
                    options.outWidth > 0 && options.outHeight > 0
                } catch (e2: Exception) {
                    AppLog.writeExceptionLog(
                        2115,
                        "isValidBitmap : Bitmap decodeFile exception [" + e2.message + "]"
                    )
                    false
                }
                if (!isValid) {
                    DialogHelper.showInvalidImageDialog(this)
                    // No load task starts on this branch, so the indicator shown above must be
                    // hidden here.
                    binding.loadingIndicator.visibility = View.INVISIBLE
                } else {
                    val activity = OnAlbumImageLoaded(this)
                    val count = OnAlbumImageLoadError.INSTANCE
                    setKeepScreenOn(false)
                    // The decode runs on its own thread. OnAlbumImageLoaded and
                    // OnAlbumImageLoadError receive the result.
                    Thread(ImageLoadRunnable(uri, this, true, activity, count)).start()
                }
            } else {
                // A null uri means the picker was dismissed, so the mode from before opening it is
                // restored.
                editMode = lastEditMode
                updateModeButtons()
            }
        }
        val request = k_2()
        request.a = b_2.c_2.a
        imagePicker.pickerLauncher.a(request)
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
        val bitmap = l0_2.a(view)
        // Folder that receives the generated image
        val folderDirs = getExternalFilesDirs("Temp")
        val folder = pg.i_2.m0(folderDirs)
        // mkdirs runs only when the folder is missing, so saveBitmap gets an existing directory.
        if (!folder.exists()) folder.mkdirs()
        // Save the bitmap into the folder and return it as a file
        return gc_2.m(ImageFileUtils.saveBitmap(bitmap, folder, "imageHistoryWallpaper.png"))
    }

    var selectedBackgroundImageUri: Uri? = null
    var backgroundBitmap : Bitmap? = null
    var backgroundIndex = 0
    var blurRadius : Float = 0f
    var imageLoadCount = 0
    var mIsLongPressNegative = false
    var previewScaleStep = 1

    var imageWidth: Int = 0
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

    val colorAdjustments = ColorAdjustments(0)


    val imageAdjustState = ImageFilterState(0)


    var isProcessing = false

    var workerThread: Thread? = null


    companion object {

        const val DEFAULT_PRESET_ID: Int = 0



        /**
         * Applies the Auto filter to the background image.
         */
        @JvmStatic
        fun applyAutoFilter(activity: EditImageHistoryBackgroundActivity, imageFilter: View) {
            // The flag is set before the filter is applied, so refreshEditState sees the change.
            activity.hasUnsavedChanges = true
            activity.onImageFilterClick(imageFilter)
            // Apply auto filter
            val autoFilterMatrix = ColorFilterFactory.getFilterMatrix(FilterType.AUTO)
            activity.binding.sublayoutImagePreview.previewBackgroundImage.setFilter(autoFilterMatrix)
            activity.currentFilterType = FilterType.AUTO
            // Hides the indicator in case it was shown while the auto filter was being prepared.
            activity.binding.loadingIndicator.visibility = View.GONE
            activity.refreshEditState()
        }
    }


}
