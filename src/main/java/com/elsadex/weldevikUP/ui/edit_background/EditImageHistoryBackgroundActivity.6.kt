package com.elsadex.weldevikUP.ui.edit_background

import adapter.SelectableListAdapter
import android.content.Intent
import android.view.View
import androidx.activity.s_2
import base.BaseActivity
import com.bumptech.glide.Glide
import d3.l_2
import data.ColorFilterFactory
import databinding.ActivityEditBackgroundBinding
import enums.EnumNames
import model.BgColorItem
import model.BgImageItem
import model.ColorAdjustments
import o3.h_2

class EditImageHistoryBackgroundActivity : BaseEditBackgroundActivity() {
    lateinit var binding: ActivityEditBackgroundBinding
    var currentTab = 0
    var selectedColorIndex = 9
    var colorIndex = 0

    var defaultPresetId = 0
    val imageList: ArrayList<BgImageItem> = ColorFilterFactory.createImageList()

    // カラーリストを初期化
    val colorList: ArrayList<BgColorItem> = ColorFilterFactory.createColorList()
    var isFilterApplied = false

    var blurRadius = 0f  // 背景ぼかし（ぼかしスライダー用）
    var workerThread: Thread? = null
    var pendingColorIndex: Int = 0

    lateinit var colorListAdapter: SelectableListAdapter<BgColorItem>

    var calendarWhiteBgPath: String = ""

    enum class EditMode {
        COLOR_EDIT_MODE,
        PRESET_IMAGE_EDIT_MODE,
        IMAGE_SELECT_MODE,
        ALBUM_IMAGE_EDIT_MODE,
        WALL_PAPER_SELECT_MODE
    }

    /** 現在の編集モードを追跡するための変数 */
    var editMode: EditMode = EditMode.COLOR_EDIT_MODE

    /** 直前のモードを保持するための変数 */
    var lastEditMode: EditMode = EditMode.COLOR_EDIT_MODE

    /** 選択中の背景色の状態 */
    val colorAdjustments = ColorAdjustments(0)

    /** カラー編集モードに切り替える */
    fun switchToColorEdit() {
        // Tab 5 always uses white and shows the calendar colour container in place of the colour
        // list.
        if (currentTab == 5) {
            // タブ5の場合 → 常に白を設定
            if (editMode != EditMode.COLOR_EDIT_MODE) {
                // A missing extra becomes the text "null" through toString.
                calendarWhiteBgPath = intent.getStringExtra("calendarGrayBgPath").toString()
                loadImage(calendarWhiteBgPath, binding.sublayoutImagePreview.printedImagePreviewForList)
            }

            binding.layoutColorEdit.colorListContainer.visibility = View.GONE
            binding.layoutColorEdit.presetImgListContainer.visibility = View.GONE

            showViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundColor, binding.layoutColorEdit.calendarBgColorContainer))

            hideViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundPresetImg, binding.layoutColorEdit.presetImgListContainer))
            hideViews(arrayOf<View>(binding.layoutColorEdit.layoutImageReplaceAndAdjustment, binding.sublayoutImagePreview.previewBackgroundImage))
            editMode = EditMode.COLOR_EDIT_MODE
            lastEditMode = EditMode.COLOR_EDIT_MODE
            updateModeButtons()

            // 白の色を背景に設定
            val whiteColor = colorList.first { it.name == "white" }
            val color = whiteColor.toColor(this)
            colorAdjustments.pickedColor = color
            colorAdjustments.backgroundColor = color
            binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(color)
        } else {
            // 前回選択した色を復帰
            if (selectedColorIndex == 0 ) {
                this.onColorSelect(0, colorListAdapter)
            } else {
                // selectedColorIndex starts at 9, so the tenth colour is restored if nothing was
                // chosen yet.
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
        // The previous selection is kept in colorIndex before it is overwritten.
        this.colorIndex = selectedColorIndex
        selectedColorIndex = position
        val newColorId = position
        // position must be a valid index into colorList, or this throws.
        val selectedColor = colorList[newColorId]
        colorAdjustments.colorName = selectedColor.name
        // Gradient items leave pickedColor unchanged and reapply it with the gradient editor
        // shown.
        if (selectedColor.isGradient) {
            // グラデーション設定
            hideViews(arrayOf<View>(binding.layoutImageEdit.imageEditParentConstraint, binding.layoutColorEdit.colorEditOptionsConstraint))
            binding.layoutColorGradientEdit.gradientEditParentConstraint.visibility = View.VISIBLE
            applyWallpaperTheme(true)
            applyPickedColor(colorAdjustments.pickedColor)
        } else {
            val color = selectedColor.toColor(this)
            colorAdjustments.pickedColor = color
            colorAdjustments.backgroundColor = color
            binding.sublayoutImagePreview.previewBackgroundColor.setBackgroundColor(color)
        }
        adapter.setSelectedPosition(position)
    }

    /** 色選択パネルを表示 */
    fun showColorOptions() {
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
        // Only the pending index and the preview change here.
        pendingColorIndex = position
        val selectedImage = imageList[position]

        Glide
            .with(this)
            .asDrawable()
            .load(selectedImage.imageResId)
            .set(h_2.b, true)
            .apply(t3.g_2().f(l_2.a))
            .into(binding.sublayoutImagePreview.previewBackgroundPresetImg)
        adapter.setSelectedPosition(position)
    }

    /** プリセット画像編集モードに切り替える */
    fun switchToPresetImageMode() {
        hideViews(arrayOf<View>(binding.layoutColorEdit.layoutImageReplaceAndAdjustment, binding.sublayoutImagePreview.previewBackgroundImage))
        hideViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundColor, binding.layoutColorEdit.colorListContainer))
        showViews(arrayOf<View>(binding.sublayoutImagePreview.previewBackgroundPresetImg, binding.layoutColorEdit.presetImgListContainer))
        editMode = EditMode.PRESET_IMAGE_EDIT_MODE
        lastEditMode = EditMode.PRESET_IMAGE_EDIT_MODE
        updateModeButtons()
    }

    /** スライダー値を反映する。処理中ならtrue、新たに処理を開始したらfalse */
    fun applySliderScale(progress: Int, retryIfBusy: Boolean): Boolean {
        // The seek bar range maps onto a blur radius of 0 to 25. For example, a max of 100 gives a
        // scale of 4, so progress 50 becomes a radius of 12.5.
        val scale = binding.layoutImageEdit.blurSeekBar.max / 25.0f
        blurRadius = progress.toFloat() / scale
        // The field is read once into a local, so the null check and isAlive both test the same
        // thread even if workerThread is reassigned.
        val thread = workerThread
        // Only one worker runs at a time. blurRadius is already updated before this check, so it
        // holds the latest progress even when no new thread starts.
        return if (thread != null && thread.isAlive) {
            // With retryIfBusy the same call is repeated while the worker is alive, and this call
            // still returns true.
            if (retryIfBusy) {
               applySliderScale(progress, retryIfBusy)
            }
            true
        } else {
            // The new thread is stored before returning, so the next call sees it as busy.
            workerThread = Thread(s_2(11, this)).also { it.start() }
            false
        }
    }

    /**
     * Extra keys must match the ones the activity reads, such as "calendarGrayBgPath" in
     * switchToColorEdit.
     */
    object IntentBuilder {

        fun createIntent(
            context: BaseActivity,
            photoPath: String? = null,
            calendarWhiteBgPath: String? = null,
            calendarGrayBgPath: String? = null,
            presetImageDetails : BaseEditBackgroundActivity.PresetImageDetails?,
            bgEditMode: EditMode,
            currentWallPaperPath: String?,
            colorModeDetails: BaseEditBackgroundActivity.ColorModeDetails?,
            previousScreen: Int = 0
        ): Intent {
            return Intent(context, EditImageHistoryBackgroundActivity::class.java).apply {
                putExtra("photoPath", photoPath)
                putExtra("calendarWhiteBgPath", calendarWhiteBgPath)
                putExtra("calendarGrayBgPath", calendarGrayBgPath)
                putExtra("presetImageDetails", presetImageDetails)
                // The enum is stored as a Serializable extra.
                putExtra("bgEditMode", bgEditMode)
                putExtra("currentWallPaperPath", currentWallPaperPath)
                putExtra("colorModeDetails", colorModeDetails)
                // A previousScreen of 0 adds no extra at all.
                if (previousScreen != 0) {
                    putExtra("previousScreen", EnumNames.nameOf(previousScreen))
                }
            }
        }
    }
}
