package com.elsadex.weldevikUP.ui.edit_background

import adjustment.ColorAdjustments
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.elsadex.instaxup.R
import databinding.ActivityEditBackgroundBinding
import filter.FilterType
import util.BackgroundImageLoader
import util.BitmapLoader
import util.ColorFilterFactory
import util.DialogHelper

/**
 * Tapping the auto filter the first time builds a filtered copy of the source image. Later taps
 * reuse it from autoImageUri.
 */
class EditImageHistoryBackgroundActivity : BaseEditBackgroundActivity() {

    private lateinit var binding: ActivityEditBackgroundBinding
    private var originalUri: Uri? = null
    private var blurRadius: Float = 0f
    private lateinit var blurBuilder: BackgroundImageLoader
    private var autoImageUri: Uri? = null

    private var editMode: EditMode = EditMode.COLOR_EDIT_MODE
    private var lastEditMode: EditMode = EditMode.COLOR_EDIT_MODE
    private var currentFilterType: FilterType = FilterType.NONE
    private var hasUnsavedChanges = false
    private var correctionMode = 1
    private val colorAdjustments = ColorAdjustments(0)

    private enum class EditMode {
        COLOR_EDIT_MODE,
        PRESET_IMAGE_EDIT_MODE,
        IMAGE_SELECT_MODE,
        ALBUM_IMAGE_EDIT_MODE,
        WALL_PAPER_SELECT_MODE
    }

    /**
     * Clears all three tabs first so only the tapped one ends up highlighted. An unknown view id
     * leaves every tab cleared. correctionMode is 1 for edit, 2 for filter and 3 for correction.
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
                showViews(binding.layoutImageEdit.editComponentsLayout, binding.layoutImageEdit.resetIcon)
                hideViews(binding.layoutImageEdit.filterComponent, binding.layoutImageEdit.correctionComponent)
            }

            R.id.correctionLayout -> {
                selectViews(binding.layoutImageEdit.correction, binding.layoutImageEdit.textViewCorrection)
                binding.layoutImageEdit.correctionLayout.setBackgroundResource(R.drawable.edit_button)
                correctionMode = 3
                hideViews(binding.layoutImageEdit.editComponentsLayout, binding.layoutImageEdit.filterComponent)
                showViews(binding.layoutImageEdit.resetIcon, binding.layoutImageEdit.correctionComponent)
            }

            R.id.filterLayout -> {
                selectViews(binding.layoutImageEdit.filter, binding.layoutImageEdit.textViewFilter)
                binding.layoutImageEdit.filterLayout.setBackgroundResource(R.drawable.edit_button)
                correctionMode = 2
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
     * Only the auto filter swaps the source image. Mono and sepia are applied as a color matrix on
     * the view, so they reload the original. If the needed URI is null, nothing is reloaded.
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
        // Image touch is blocked on the correction and filter tabs and allowed only on the edit
        // tab.
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(true)
        selectTab(view)
        applyWallpaperTheme(true)
    }

    override fun editClick(view: View) {
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(false)
        selectTab(view)
        applyWallpaperTheme(false)
    }


    override fun filterAutoClick(view: View) {
        // The callback may arrive off the main thread, so the result is stored and applied via
        // runOnUiThread. The loading indicator is shown only on this first, uncached path.
        if (autoImageUri == null) {
            binding.loadingIndicator.visibility = View.VISIBLE

            originalUri?.let { uri ->
                BitmapLoader.createAutoFilterImage(
                    this,
                    uri
                ) { filteredUri ->
                    runOnUiThread {
                        // Cached before applyAutoFilter so that reloadSourceImage picks up the new
                        // URI.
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
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(true)
        selectTab(view)
        applyWallpaperTheme(true)
    }

    override fun filterMonoClick(view: View) {
        hasUnsavedChanges = true
        onImageFilterClick(view)
        // The matrix is set before currentFilterType changes, and the reload comes last so it sees
        // the new type.
        val type = FilterType.MONOCHROME
        binding.previewLayout.backgroundImageView.setFilter(ColorFilterFactory.createColorMatrix(type))
        currentFilterType = type
        reloadSourceImage()
    }

    override fun filterNoneClick(view: View) {
        // Choosing no filter clears the unsaved flag. Mono and sepia set it.
        hasUnsavedChanges = false
        onImageFilterClick(view)
        val type = FilterType.NONE
        binding.previewLayout.backgroundImageView.setFilter(ColorFilterFactory.createColorMatrix(type))
        // Reset current type
        currentFilterType = type
        reloadSourceImage()
    }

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
        val radius = blurRadius
        return if (radius > 0 && radius <= 25f) {
            val blurred = blurBuilder.blur(src, radius)
            // Rescaled so the result always matches src's width and height, whatever size blur
            // returns.
            Bitmap.createScaledBitmap(blurred, src.width, src.height, true)
        } else {
            src
        }
    }

    override fun onAlbumClicked(view: View) {
        // Once an image is loaded, or while already in select mode, the album button returns to
        // select mode instead of opening the picker.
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
        // Defaults are 50 for brightness, contrast, sharpness and saturation, 0 for fade and blur,
        // and no filter. Any other value counts as an edit that needs confirmation.
        val isDefault = binding.layoutImageEdit.brightnessSeekBar.progress == 50 &&
                binding.layoutImageEdit.contrastSeekBar.progress == 50 &&
                binding.layoutImageEdit.sharpnessSeekBar.progress == 50 &&
                currentFilterType == FilterType.NONE &&
                binding.layoutImageEdit.saturationSeekBar.progress == 50 &&
                binding.layoutImageEdit.fadeSeekBar.progress == 0 &&
                binding.layoutImageEdit.blurSeekBar.progress == 0

        if (!isDefault) {
            // Only the second callback discards the edits. The first one does nothing and keeps
            // the current state.
            DialogHelper.createConfirmDialog(
                this,
                getString(R.string.edits_will_not_be_saved),
                getString(R.string.ok),
                getString(R.string.cancel),
                {},
                {
                    showImageSelectMode()

                    // Display according to last edit mode
                    if (lastEditMode == EditMode.PRESET_IMAGE_EDIT_MODE) {
                        switchToPresetImageMode()
                    } else {
                        switchToColorEdit()
                    }

                    // Reset layout
                    originalUri = null
                    // Preview, filter and color adjustments are reset only on this path. The
                    // default path has nothing to undo.
                    resetPreview(true)
                    resetFilter()
                    resetColorAdjustment()
                }
            ).show()
        } else {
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
        showImageSelectMode()
        binding.previewLayout.backgroundImageView.setImageTouchBlocked(true)
    }

    override fun onColorClicked(view: View) {
        switchToColorEdit()
    }

}
