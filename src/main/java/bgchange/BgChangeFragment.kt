package bgchange

import adapter.SelectableListAdapter
import analyticsevent.BackgroundChangeEvent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.backup2.BlurHelper
import app.backup2.DialogFactory
import app.backup2.ImageUtils2
import app.backup2.PhotoUtils
import app.binding.BgChangeBinding
import app.color.BackgroundItem
import app.color.ColorOption
import app.editbackground.SeekBarChangeAdapter
import app.film.ColorFilter
import app.imagepicker.ImagePicker
import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView
import com.elsadex.weldevikUP.ui.edit_background.BackgroundSelection
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase
import kotlinx.coroutines.launch
import listeners.TouchFeedbackListener
import weldevik.model.LibraryChangeBgData
import java.io.File

/**
 * The calendar's background editor, shown over the calendar (MenuItemClickCallback adds it to
 * bgChangeContainer): a texture, a palette or HSV gradient colour, or a photo that can be cropped,
 * filtered and adjusted. The preview layers go into the calendar's background placeholder
 * [container]. OK hands the result to [listener] (textureApplied, colorApplied, imageApplied),
 * back leaves without saving (asking first when something was changed); either way
 * [Listener.onDismiss] removes the editor.
 */
class BgChangeFragment(
    @JvmField val container: FrameLayout,
    private val listener: Listener,
    @JvmField val defaultMode: EditMode,
    private val screenType: Int,
    @JvmField val presetImageDetails: EditBackgroundBase.PresetImageModeDetails?,
    @JvmField val colorGradientDetails: EditBackgroundBase.ColorModeGradientDetails?,
    @JvmField val imagePicker: ImagePicker
) : Fragment() {

    /** The screen that shows the editor: it stores the chosen background and removes the editor. */
    interface Listener {
        fun onDismiss()

        fun onBackgroundModeSelected(modes: EditMode)

        suspend fun textureApplied(wallpaperPath: String, texture: BackgroundSelection.GradientItem, event: BackgroundChangeEvent)

        suspend fun imageApplied(wallpaperPath: String, event: BackgroundChangeEvent)

        suspend fun colorApplied(wallpaperPath: String, color: BackgroundSelection.ColorItem, event: BackgroundChangeEvent)
    }

    /** The library view's flavour of the result (its album background rows). */
    interface BackgroundChangeListener {
        suspend fun applyImageBackground(url: String, details: EditBackgroundBase.ColorModeGradientDetails, bgData: LibraryChangeBgData)

        suspend fun applyColorBackground(url: String, details: EditBackgroundBase.PresetImageModeDetails, bgData: LibraryChangeBgData)

        suspend fun applyDefaultBackground(url: String, bgData: LibraryChangeBgData)
    }

    lateinit var bgChangeListener: BackgroundChangeListener

    lateinit var binding: BgChangeBinding
    lateinit var bgImageView: CustomImageView
    lateinit var bgColorView: View

    @JvmField var bgTextureView: ImageView? = null
    private var previewRoot: View? = null

    @JvmField var currentMode: EditMode = EditMode.INIT_MODE
    @JvmField var imageUri: Uri? = null
    @JvmField var sourceUri: Uri? = null
    private var shownUri: Uri? = null
    var originalBitmap: Bitmap? = null
    @JvmField var filterMode: ColorFilter = ColorFilter.NONE

    @JvmField val colorItems: ArrayList<ColorOption> = ImageUtils2.getBackgroundColors() as ArrayList<ColorOption>
    @JvmField val textureItems: ArrayList<BackgroundItem> = ImageUtils2.getBackgroundImages() as ArrayList<BackgroundItem>
    @JvmField var colorProvider: SelectableListAdapter<ColorOption>? = null
    @JvmField var selectedColor: ColorOption? = null
    @JvmField var selectedTexture: BackgroundItem? = null

    /** The HSV colour made on the gradient sliders. */
    @JvmField var customColor: Int? = null
    /** The gradient colour last applied (or restored from the saved details). */
    @JvmField var gradientColor: Int? = null
    /** The gradient colour the gradient editor was opened with, restored on back. */
    @JvmField var initialColor: Int? = null

    /** The saved details under the names the list setups read. */
    @JvmField val bgImageItem: EditBackgroundBase.ColorModeGradientDetails? = colorGradientDetails
    @JvmField val bgColorItem: EditBackgroundBase.PresetImageModeDetails? = presetImageDetails

    /** The photo picker that the picking buttons launch (the screen's picker). */
    @JvmField val historyStore: ImagePicker = imagePicker

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BgChangeBinding.bind(inflater.inflate(R.layout.bg_change, parent, false))
        val preview = inflater.inflate(R.layout.bg_change_preview, container, false)
        container.addView(preview)
        previewRoot = preview
        bgColorView = preview.findViewById(R.id.bgPreviewColor)
        bgTextureView = preview.findViewById(R.id.bgPreviewTexture)
        bgImageView = preview.findViewById(R.id.bgPreviewImage)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(BackgroundClickListener(this, 0))
        binding.okButton.setOnClickListener { saveChanges() }
        binding.resetButton.setOnClickListener(EditClickListener(this, 0))
        binding.modeBar.textureModeButton.setOnClickListener(FilterClickListener(this, 0))
        binding.modeBar.colorModeButton.setOnClickListener(ColorModeClickListener(this, 0))
        binding.modeBar.imageModeButton.setOnClickListener(ImageModeClickListener(this, 0))
        binding.pickImageButton.setOnClickListener(BgClickListener(this, 0))
        binding.cropButton.setOnClickListener(ToolbarClickListener(this, 1))
        binding.filterButton.setOnClickListener(ColorModeClickListener(this, 1))
        binding.editButton.setOnClickListener(BackgroundClickListener(this, 1))
        binding.filterNoneButton.setOnClickListener(BgClickListener(this, 1))
        binding.filterMonoButton.setOnClickListener(ToolbarClickListener(this, 2))
        binding.filterSepiaButton.setOnClickListener(ImageModeClickListener(this, 1))
        binding.filterAutoButton.setOnClickListener(FilterClickListener(this, 1))
        binding.touchArea.setOnTouchListener(TouchForwarder(this))
        val gradient = binding.layoutGradientEdit
        for (seekBar in listOf(gradient.hueSeekBar, gradient.saturationSeekBar, gradient.brightnessSeekBar)) {
            seekBar.setOnSeekBarChangeListener(HsvSeekBarListener(this))
        }
        val adjust = binding.layoutImageEdit.layoutColorAdjust
        for (seekBar in listOf(adjust.brightnessSeekBar, adjust.contrastSeekBar, adjust.saturationSeekBar)) {
            seekBar.setOnSeekBarChangeListener(BgColourSeekListener(this))
        }
        @Suppress("UNCHECKED_CAST")
        adjust.blurSeekBar.setOnSeekBarChangeListener(SeekBarChangeAdapter(ProgressCallback(this) as Function2<Int, Boolean, Unit>, null))
        binding.layoutImageEdit.layoutTransform.rotationSeekBar.setOnSeekBarChangeListener(BgImageSeekListener(this))
        binding.layoutImageEdit.layoutTransform.scaleSeekBar.setOnSeekBarChangeListener(BgImageSeekCommitListener(this))
        val colorList = binding.layoutColorEdit.colorListRecyclerView
        colorList.viewTreeObserver.addOnGlobalLayoutListener(TouchFeedbackListener(colorList) { ColorListSetup(this).invoke() })
        val textureList = binding.layoutColorEdit.presetImgRecyclerView
        textureList.viewTreeObserver.addOnGlobalLayoutListener(TouchFeedbackListener(textureList) { PresetListSetup(this).invoke() })
        setEditMode(defaultMode)
    }

    override fun onDestroyView() {
        previewRoot?.let { container.removeView(it) }
        previewRoot = null
        super.onDestroyView()
    }

    /** Shows the panel and the preview layer of [mode] and tells the screen (its colours follow the mode). */
    fun setEditMode(mode: EditMode) {
        currentMode = mode
        val imageMode = mode.ordinal >= EditMode.IMAGE_MODE_EXISTING.ordinal
        binding.layoutColorEdit.root.visibility = if (mode == EditMode.TEXTURE_MODE || mode == EditMode.COLOR_MODE) View.VISIBLE else View.GONE
        binding.texturePanel.visibility = if (mode == EditMode.TEXTURE_MODE) View.VISIBLE else View.GONE
        binding.colorPanel.visibility = if (mode == EditMode.COLOR_MODE) View.VISIBLE else View.GONE
        binding.gradientPanel.visibility = if (mode == EditMode.COLOR_GRADIENT_MODE) View.VISIBLE else View.GONE
        binding.imagePanel.visibility = if (imageMode) View.VISIBLE else View.GONE
        binding.cropPanel.visibility = if (mode == EditMode.IMAGE_CROP_MODE) View.VISIBLE else View.GONE
        binding.filterPanel.visibility = if (mode == EditMode.IMAGE_FILTER_MODE) View.VISIBLE else View.GONE
        binding.adjustPanel.visibility = if (mode == EditMode.IMAGE_EDIT_MODE) View.VISIBLE else View.GONE
        binding.touchArea.visibility = if (mode == EditMode.IMAGE_CROP_MODE) View.VISIBLE else View.GONE
        binding.modeBar.root.visibility = if (mode == EditMode.COLOR_GRADIENT_MODE) View.GONE else View.VISIBLE
        bgTextureView?.visibility = if (mode == EditMode.TEXTURE_MODE) View.VISIBLE else View.GONE
        bgColorView.visibility = if (mode == EditMode.COLOR_MODE || mode == EditMode.COLOR_GRADIENT_MODE) View.VISIBLE else View.GONE
        bgImageView.visibility = if (imageMode) View.VISIBLE else View.GONE
        bgImageView.setImageTouchBlocked(mode != EditMode.IMAGE_CROP_MODE)
        when (mode) {
            EditMode.COLOR_GRADIENT_MODE -> initialColor = customColor ?: gradientColor
            EditMode.IMAGE_EDIT_MODE -> ImageEditModeLauncher(this).invoke()
            else -> {}
        }
        listener.onBackgroundModeSelected(mode)
    }

    /** Back: the same as the back button (leave, asking first when something was changed). */
    fun handleBackPress() {
        BackgroundClickListener(this, 0).onClick(binding.backButton)
    }

    /** Asks before dropping the changes; OK leaves the editor. */
    fun handleUnsavedChanges() {
        showDiscardDialog({ }, { finishEditing() })
    }

    /** Leaves the editor without storing anything. */
    fun finishEditing() {
        close()
    }

    /** Closes the editor: the screen puts its stored background back and removes it. */
    fun close() {
        listener.onDismiss()
    }

    fun dismissFragment() = close()

    /** True when a photo was picked or the chosen colour or texture differs from the saved one. */
    fun hasEdits(): Boolean {
        if (imageUri != null) return true
        val savedColor = colorGradientDetails?.colorName ?: colorItems[9].key
        val savedTexture = presetImageDetails?.presetImageId ?: textureItems[7].key
        return (selectedColor != null && selectedColor?.key != savedColor) ||
            (selectedTexture != null && selectedTexture?.key != savedTexture)
    }

    /** Two buttons: [onCancel] on cancel, [onOk] on OK. */
    fun showDiscardDialog(onCancel: () -> Unit, onOk: () -> Unit) {
        DialogFactory.createConfirmDialog(requireContext(), getString(R.string.edits_will_not_be_saved), getString(R.string.ok), getString(R.string.cancel), onCancel, onOk).show()
    }

    /** A palette colour shows at once; the gradient entry shows the slider colour, if any. */
    fun selectColor(option: ColorOption?) {
        selectedColor = option ?: return
        if (option.key == "gradient") {
            (customColor ?: gradientColor)?.let { applyColor(it) }
        } else {
            applyColor(option.getColor(requireContext()))
        }
    }

    fun selectTexture(item: BackgroundItem) {
        selectedTexture = item
        bgTextureView?.setImageResource(item.imageRes)
    }

    /** The gradient sliders' colour: kept as the custom colour and shown. */
    fun setSolidColor(color: Int) {
        customColor = color
        applyColor(color)
    }

    fun applyColor(color: Int) {
        bgColorView.setBackgroundColor(color)
    }

    /** A colour keeps the applied gradient; null leaves the gradient editor for the colour list. */
    fun updateGradientColor(color: Int?) {
        if (color != null) {
            gradientColor = color
        } else if (currentMode == EditMode.COLOR_GRADIENT_MODE) {
            setEditMode(EditMode.COLOR_MODE)
        }
    }

    /**
     * Shows the photo at imageUri with [filter]: mono and sepia as a colour matrix over the
     * original, none and auto (an enhanced copy) as they are.
     */
    fun applyImageFilter(filter: ColorFilter) {
        filterMode = filter
        val uri = imageUri ?: return
        if (uri != shownUri) {
            shownUri = uri
            binding.loadingIndicator.visibility = View.VISIBLE
            val ratio = container.measuredWidth.toFloat() / container.measuredHeight
            bgImageView.loadImage(uri, ratio, BgSliderSyncListener(this), LoadingVisibilityListener(this))
        }
        bgImageView.setFilter(if (filter == ColorFilter.MONOCHROME || filter == ColorFilter.SEPIA) ImageUtils2.createFilterColorMatrix(filter) else null)
    }

    /** Blurs the photo by [progress] (0 to 25, 0 shows it sharp). */
    fun processBlurFromSeekBar(progress: Int, apply: Boolean) {
        val source = originalBitmap ?: imageUri?.path?.let { BitmapFactory.decodeFile(it) }?.also { originalBitmap = it } ?: return
        applyBlurBitmapToView(if (progress > 0) BlurHelper(requireContext()).blurBitmap(source, progress.toFloat()) else source)
    }

    /** OK: the preview in the placeholder is written to a picture and handed to the screen with the choice. */
    private fun saveChanges() {
        val picture = container.drawToBitmap()
        val dir = requireContext().getExternalFilesDirs("Temp").first()
        if (!dir.exists()) dir.mkdirs()
        val path = PhotoUtils.saveBitmap(picture, dir, "bgChange.png").toString()
        val mode = currentMode
        val color = selectedColor
        val texture = selectedTexture
        viewLifecycleOwner.lifecycleScope.launch {
            when {
                mode == EditMode.TEXTURE_MODE && texture != null ->
                    listener.textureApplied(path, BackgroundSelection.GradientItem(texture.key), BackgroundChangeEvent("texture"))
                (mode == EditMode.COLOR_MODE || mode == EditMode.COLOR_GRADIENT_MODE) && color != null -> {
                    val value = if (color.key == "gradient") customColor ?: gradientColor ?: Color.WHITE else color.getColor(requireContext())
                    val hsv = FloatArray(3).also { Color.colorToHSV(value, it) }
                    val gradient = color.key == "gradient"
                    listener.colorApplied(
                        path,
                        BackgroundSelection.ColorItem(
                            if (gradient) hsv[0].toInt() else null,
                            if (gradient) (hsv[1] * 100).toInt() else null,
                            if (gradient) (hsv[2] * 100).toInt() else null,
                            String.format("#%06X", value and 0xFFFFFF),
                            color.name
                        ),
                        BackgroundChangeEvent("color")
                    )
                }
                mode.ordinal >= EditMode.IMAGE_MODE_EXISTING.ordinal -> listener.imageApplied(path, BackgroundChangeEvent("image"))
            }
            listener.onDismiss()
        }
    }

    private fun applyBlurBitmapToView(blurredBitmap: Bitmap) {
        bgImageView.imageView.setImageBitmap(blurredBitmap)
    }

    /**
     * A null url reaches the listener as the text "null", since toString is called on the nullable
     * File.
     */
    private suspend fun saveImageChanges(
        url: File?,
        colorModeGradientDetails: EditBackgroundBase.ColorModeGradientDetails,
        bgData: LibraryChangeBgData
    ) {
        bgChangeListener.applyImageBackground(
            url.toString(),
            colorModeGradientDetails,
            bgData
        )
    }

    private suspend fun saveColorChanges(
        url: File?,
        presetImageModeDetails: EditBackgroundBase.PresetImageModeDetails,
        bgData: LibraryChangeBgData
    ) {
        bgChangeListener.applyColorBackground(
            url.toString(),
            presetImageModeDetails,
            bgData
        )
    }

    private suspend fun saveDefaultChanges(
        url: File?,
        bgData: LibraryChangeBgData
    ) {
        bgChangeListener.applyDefaultBackground(
            url.toString(),
            bgData
        )
    }

    /**
     * Ends the save flow by closing the fragment rather than restoring the views.
     */
    private fun resetViewAfterSave() {
        dismissFragment()
    }
}
