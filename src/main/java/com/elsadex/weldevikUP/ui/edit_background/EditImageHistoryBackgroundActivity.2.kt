package com.elsadex.weldevikUP.ui.edit_background

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.elsadex.instaxup.R
import databinding.ActivityEditBackgroundBinding
import enums.EnumValues
import model.BgColorItem
import model.ImageFilterState
import util.ColorFilterFactory
import util.ThemeAttrs

class EditImageHistoryBackgroundActivity : BaseEditBackgroundActivity() {

    enum class EditMode {
        COLOR_EDIT_MODE,
        PRESET_IMAGE_EDIT_MODE,
        IMAGE_SELECT_MODE,
        ALBUM_IMAGE_EDIT_MODE,
        WALL_PAPER_SELECT_MODE
    }

    var currentTab = 0
    lateinit var binding: ActivityEditBackgroundBinding
    var selectedColorIndex = 9

    /**
     * updateModeButtons reads this, so it must be assigned first or the lateinit access throws.
     */
    lateinit var editMode: EditMode

    val colorList: ArrayList<BgColorItem>? = ColorFilterFactory.createColorList()
    val imageAdjustState = ImageFilterState(0)

    fun updateModeButtons() {
        // Both mode backgrounds and all six labels and icons are reset before the when branch
        // applies the highlight for the current mode. This keeps a previously selected mode from
        // staying highlighted.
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

        // WALL_PAPER_SELECT_MODE falls to the empty else branch, so it keeps only the reset done
        // above and highlights no button.
        when(editMode) {
            EditMode.PRESET_IMAGE_EDIT_MODE -> {
                binding.layoutColorEdit.apply {
                    layoutPresetImgMode.setBackgroundResource(R.drawable.edit_button)
                    textViewPresetImgMode.setTextColor(ThemeAttrs.resolve(this@EditImageHistoryBackgroundActivity, R.attr.color_selection_icon_color).data)
                    // Text colours use the resolved value (data), but the icon tint goes through
                    // ContextCompat.getColor(resourceId). Each attribute must therefore reference
                    // a colour resource, since a literal colour resolves to resourceId 0 and
                    // getColor would throw. MULTIPLY tints the icon's own pixels, keeping their
                    // shape and shading.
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
                // Snaps the selection to the entry named "white" only when currentTab is non-zero
                // and EnumValues.isSame(currentTab, 5) holds. first() throws if colorList has no
                // "white" entry, and a null colorList falls back to index 1.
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
            // Image selection and album editing share the album button, so both modes highlight
            // the same button.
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
     * Every icon is reset and every focus marker hidden before one is shown, so at most one filter
     * appears focused. A view whose id matches none of the four leaves all markers hidden and
     * colorSpace unchanged.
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
                    // The filter-to-code mapping is None → 4, Mono → 1, Sepia → 2, Auto → 3. None
                    // is not 0, so other code reading colorSpace must use these same values.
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
     * adjustmentState is written before the seek bars move, so any progress listener fired by
     * these assignments already sees the new values. A SeekBar clamps progress to its own range,
     * while adjustmentState keeps the raw arguments.
     */
    fun setAdjustmentProgress(brightness: Int, contrast: Int, blur: Int) {
        adjustmentState.brightness = brightness
        adjustmentState.contrast = contrast
        adjustmentState.blur = blur

        binding.layoutGradientEdit.seekBarBrightness.progress = brightness
        binding.layoutGradientEdit.seekBarContrast.progress = contrast
        binding.layoutGradientEdit.seekBarBlur.progress = blur
    }
}
