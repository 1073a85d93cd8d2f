package com.elsadex.weldevikUP.ui.edit_background

import adapter.ColorItemAdapter
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.view.View
import com.elsadex.instaxup.R
import data.EditBackgroundChangeData
import databinding.ActivityEditBackgroundBinding
import model.BgColorItem
import model.BgImageItem
import model.ColorAdjustments
import model.ImageFilterState
import util.ColorFilterFactory
import util.DialogHelper
import java.io.File

class EditImageHistoryBackgroundActivity : BaseEditBackgroundActivity() {

    enum class EditMode {
        COLOR_EDIT_MODE,
        PRESET_IMAGE_EDIT_MODE,
        IMAGE_SELECT_MODE,
        ALBUM_IMAGE_EDIT_MODE,
        WALL_PAPER_SELECT_MODE

    }

    var editMode: EditMode = EditMode.COLOR_EDIT_MODE
    var lastEditMode: EditMode = EditMode.COLOR_EDIT_MODE

    /**
     * Index into colorList; index 0 is the slider-made custom colour.
     */
    var selectedColorIndex: Int = 9
    var pendingColorIndex = 0
    var initialColorIndex = 0
    var initialPresetIndex = 0

    // Selected tab as a 1-based value, 0 while no tab is set
    var currentTab: Int = 0
    var colorIndex: Int = 0

    val imageList: ArrayList<BgImageItem> = ColorFilterFactory.getPresetImages()
    val colorList: ArrayList<BgColorItem> = ColorFilterFactory.getBackgroundColors()

    val colorAdjustments = ColorAdjustments()
    val imageAdjustState = ImageFilterState()
    val editBackgroundChangeData = EditBackgroundChangeData()

    var isFilterApplied = false
    var activeOption = 0
    var calendarWhiteBgPath: String = ""
    var hasUnsavedChanges = false
    var originalUri: Uri? = null

    lateinit var colorListAdapter: ColorItemAdapter<BgColorItem>
    lateinit var binding: ActivityEditBackgroundBinding

    // Correction mode as a 1-based value
    var correctionMode = 1

    override fun onDiscardButtonClick(view: View) {
        when (editMode) {
            EditMode.COLOR_EDIT_MODE -> if (selectedColorIndex != initialColorIndex || hasUnsavedChanges) {
                showDiscardChangesDialog(this)
            } else {
                this.finish()
            }

            // In preset mode pendingColorIndex holds the chosen index into imageList.
            EditMode.PRESET_IMAGE_EDIT_MODE -> if (pendingColorIndex != initialPresetIndex || hasUnsavedChanges) {
                showDiscardChangesDialog(this)
            } else {
                this.finish()
            }

            else -> {
                // In the image modes, any picked image counts as a change, even with no
                // adjustments made.
                if (hasUnsavedChanges || originalUri != null) {
                    showDiscardChangesDialog(this)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onGradientColorEditCancelClick(view: View) {
        if (isFilterApplied) {
            val ok = getString(R.string.ok)
            val cancel = getString(R.string.cancel)
            // Only the second callback clears the flag and leaves gradient editing; the first
            // leaves everything as it is.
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
        val prev = colorAdjustments.initialColor
        colorAdjustments.color = prev
        // A stored initial colour is re-applied through applyPickedColor, which also moves the
        // sliders. Otherwise the sliders go back to the initial HSV and the preview is rebuilt
        // from them.
        if (prev != null) {
            applyPickedColor(colorAdjustments.initialColor)
        } else {
            setAdjustmentProgress(
                colorAdjustments.initialHue.toInt(),
                colorAdjustments.initialSaturation.toInt(),
                colorAdjustments.initialBrightness.toInt()
            )
            updateColorFromSliders(false)
        }

        // Cleared after the reset so that discarding straight away does not prompt.
        hasUnsavedChanges = false
        isFilterApplied = false
    }

    override fun onGradientColorEditOkClick(view: View) {
        showColorOptions()
    }

    override fun onPresetImgClicked(view: View) {
        switchToPresetImageMode()
    }

    override fun onImageAdjustmentClick(view: View) {
        binding.layoutImageEdit.imageEditParentConstraint.visibility = View.VISIBLE
        applyWallpaperTheme(false)
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.GONE
        selectTab(binding.layoutImageEdit.editLayout)
        binding.sublayoutImagePreview.previewBackgroundImage.setImageTouchBlocked(false)
    }

    override fun onImageCorrectionResetClick(view: View) {
        // Only modes 1 and 3 are reset; any other value does nothing.
        when (correctionMode) {
            1 -> resetPreview(true)
            3 -> resetColorAdjustment()
        }
    }

    override fun onReplaceImageClick(view: View) {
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

    fun applyPickedColor(integer: Int?) {
        // A null colour leaves both the preview and the sliders unchanged.
        integer?.let {

            val hsv = FloatArray(3)
            Color.colorToHSV(integer, hsv)

            val hue = hsv[0]            // angle in degrees
            // Saturation and value come as 0..1 and are scaled to the 0..100 slider range.
            // updateColorFromSliders divides by 100 again.
            val saturation = hsv[1] * 100
            val brightness = hsv[2] * 100

            binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(it)

            // Black (value 0) carries no usable hue or saturation, so the initial slider values
            // are kept for those two.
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
        // Made unclickable before any work; nothing in this method makes it clickable again.
        binding.layoutColorEdit.settingButton.isClickable = false

        val stat = StatFs(Environment.getDataDirectory().path)
        // Both factors are Long, so large volumes do not overflow Int.
        val bytesAvailable = stat.availableBlocksLong *
                stat.blockSizeLong

        // 3 MB = 3 * 1024 * 1024 bytes
        val REQUIRED_BYTES = 3 * 1024 * 1024

        // Strictly greater than 3,145,728 bytes. At exactly 3 MB free, the storage-full alert is
        // shown instead.
        if (bytesAvailable > REQUIRED_BYTES) {
            val returnIntent = Intent()
            val receivedObj = editBackgroundChangeData
            val file: File? = when (editMode) {
                EditMode.COLOR_EDIT_MODE -> {
                    val capturedFile = captureViewToFile(binding.sublayoutImagePreview.previewBackgroundColor)
                    // Index 0 is the custom colour picked with the sliders
                    val receivedColor = if (selectedColorIndex == 0) {
                        // activeOption holds the last colour built by updateColorFromSliders.
                        activeOption
                    } else {
                        colorList[selectedColorIndex].resolveColor(this@EditImageHistoryBackgroundActivity)
                    }
                    // Masking with 0xFFFFFF drops the alpha byte, so the hex is always six digits.
                    // For example, 0xFF336699 gives "#336699".
                    colorModeDetails.colorHex = String.format("#%06X", 0xFFFFFF and receivedColor)
                    colorModeDetails.calendarName = colorList[selectedColorIndex].name
                    returnIntent.putExtra("colorModeDetails", colorModeDetails)
                    returnIntent.putExtra("currentBgEditMode", EditMode.COLOR_EDIT_MODE)
                    receivedObj.editType = 1
                    receivedObj.colorName = colorList[selectedColorIndex].name
                    capturedFile
                }

                EditMode.PRESET_IMAGE_EDIT_MODE -> {
                    val capturedFile = captureViewToFile(binding.sublayoutImagePreview.previewBackgroundPresetImg)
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
                    // IMAGE_SELECT_MODE is reported to the caller as ALBUM_IMAGE_EDIT_MODE too, so
                    // the caller sees one image mode.
                    returnIntent.putExtra("currentBgEditMode", EditMode.ALBUM_IMAGE_EDIT_MODE)
                    receivedObj.editType = 4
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
            // A null file becomes the text "null" here, so WALL_PAPER_SELECT_MODE returns "null"
            // as the path.
            returnIntent.putExtra("selectedWallpaperPath", "$file")
            returnIntent.putExtra(
                "editBackgroundChangeData", receivedObj
            )
            setResult(RESULT_OK, returnIntent)
            finish()
        } else {
            DialogHelper.createAlertDialog(
                this, getString(R.string.storage_full_error),
                getString(R.string.ok),
                {
                    /*nothing to do*/
                }
            ).show()
        }
    }

    fun showImageSelectMode() {
        // The white background is loaded only on tab 5 and only when entering from another mode. A
        // missing extra becomes the text "null" through toString().
        val isModeValid = currentTab == 5

        if (isModeValid && editMode != EditMode.IMAGE_SELECT_MODE) {
            calendarWhiteBgPath = intent.getStringExtra("calendarWhiteBgPath").toString()
            loadImageIntoView(calendarWhiteBgPath, binding.sublayoutImagePreview.printedImagePreviewForList)
        }
        editMode = EditMode.IMAGE_SELECT_MODE

        // Set after editMode, so it records IMAGE_SELECT_MODE.
        lastEditMode = editMode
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

    fun showColorEditOptions() {
        hideViews(
            binding.layoutImageEdit.imageEditParentConstraint,
            binding.layoutColorGradientEdit.gradientEditParentConstraint
        )
        applyWallpaperTheme(true)
        binding.layoutColorEdit.colorEditOptionsConstraint.visibility = View.VISIBLE
        applyPickedColor(colorAdjustments.color)
        // selectColor runs only when the index changed; otherwise the adapter just re-marks the
        // same item.
        if (colorIndex != selectedColorIndex) {
            selectColor(colorIndex, colorListAdapter)
        } else {
            colorListAdapter.setSelectedItem(colorIndex)
        }
        // Returning to the colour options drops the unsaved flag, so a later discard compares only
        // the indexes.
        hasUnsavedChanges = false
    }

    fun updateColorFromSliders(apply: Boolean) {
        val h2: Float = binding.layoutColorGradientEdit.hueSeekBar.getProgress().toFloat()
        val s2 = binding.layoutColorGradientEdit.saturationSeekBar.getProgress() / 100f
        val v2 = binding.layoutColorGradientEdit.brightnessSeekBar.getProgress() / 100f
        // HSVToColor always returns an opaque colour. For example, progress 0/100/100 gives
        // 0xFFFF0000.
        activeOption = Color.HSVToColor(floatArrayOf(h2, s2, v2))
        // With apply false, only the preview changes and the colour kept in colorAdjustments stays
        // as it was.
        if (apply) {
            colorAdjustments.color = activeOption
        }
        binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(activeOption)
    }

}
