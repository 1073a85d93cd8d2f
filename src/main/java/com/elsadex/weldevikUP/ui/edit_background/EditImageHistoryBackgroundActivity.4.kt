package com.elsadex.weldevikUP.ui.edit_background

import adapter.SelectableAdapter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.f1_2
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.ColorAdapterCallback
import callbacks.PresetAdapterCallback
import com.elsadex.instaxup.R
import databinding.ActivityEditBackgroundBinding
import extensions.IntentExtensions
import filters.FilterType
import listeners.GlobalLayoutCallback
import model.BgColorItem
import model.BgImageItem
import model.ColorAdjustments
import preview.BackgroundPreviewHelper
import settings.AppSettings
import tasks.ColorRestoreRunnable
import utils.BackgroundImageLoader
import utils.ColorFilterFactory
import utils.ConsumeTouchListener

class EditImageHistoryBackgroundActivity : BaseEditBackgroundActivity() {

    private lateinit var binding: ActivityEditBackgroundBinding
    private var pendingColorIndex: Int = 0
    private lateinit var workerThread: Thread
    private var currentTab: Int = 0
    private var calendarWhiteBgPath :String = ""
    private var lastEditMode: BgEditModes = BgEditModes.COLOR_EDIT_MODE
    private var currentFilterType: FilterType = FilterType.NONE
    private lateinit var autoImageUri: Uri
    private lateinit var backgroundBitmap: Bitmap
    private var blurRadius: Float = 0f
    private var backgroundIndex: Int = 0
    private var hasUnsavedChanges = false
    private var activeOption: Int = 0
    private var selectedColorIndex:Int = 0

    companion object

    private var colorIndex: Int = 9
    enum class BgEditModes {
        COLOR_EDIT_MODE,
        PRESET_IMAGE_EDIT_MODE,
        IMAGE_SELECT_MODE,
        ALBUM_IMAGE_EDIT_MODE,
        WALL_PAPER_SELECT_MODE
    }

    private val colorAdjustments = ColorAdjustments(0)
    private val imageList: ArrayList<BgImageItem> = ColorFilterFactory.createImageList()
    private val colorList: ArrayList<BgColorItem> = ColorFilterFactory.createColorList()
    private var lastSelectedIndex: Int = 0
    private var imageHeight: Int = 0
    private lateinit var imageListAdapter: SelectableAdapter<BgImageItem>
    private lateinit var colorListAdapter: SelectableAdapter<BgColorItem>
    private var imagePicker: BackgroundPreviewHelper? = null
    private var blurBuilder: BackgroundImageLoader? = null
    private var editMode = BgEditModes.COLOR_EDIT_MODE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this)
        // The layout is inflated with no parent, so it is bound first and set as the content view
        // afterwards.
        binding = ActivityEditBackgroundBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_edit_image_history_background,
                null,
                false
            )
        )
        binding.layoutColorEdit.btnDownload.isClickable = true
        setContentView(binding.root)


        // Larger screens get auto-sized labels
        if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            // Text auto-sizes between 10 sp and 12 sp in 1 sp steps, so only 10, 11 or 12 sp are
            // possible.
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

        blurBuilder = BackgroundImageLoader(this)

        // Screen ids are shifted by one so that 0 means no previous screen
        if (intent.hasExtra("previousScreen")) {
            // The default 3 applies only when the extra exists but cannot be read as an int. Any
            // value outside 0..4 maps to tab 0. For example, previous screen 2 gives tab 3, which
            // shows the box preview.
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
        // BgEditModes throws. COLOR_EDIT_MODE picks the gray background path and every other mode
        // picks the white one.
        calendarWhiteBgPath = if (currentTab != 0
                    && currentTab == 5) {
            when (intent.getSerializableExtra("bgEditMode") as BgEditModes) {
                // toString() on a missing extra gives the text "null" rather than null, so the
                // loader receives that string as a path.
                BgEditModes.COLOR_EDIT_MODE -> { intent.getStringExtra("calendarGrayBgPath").toString() }
                else -> { intent.getStringExtra("calendarWhiteBgPath").toString() }
            }
        } else {
            intent.getStringExtra("photoPath").toString()
        }

        // Tabs 0, 1 and 2 load no preview here. Tab 3 uses the box view, tabs 4 and 5 use the list
        // view, and only tab 5 also hides the preset-image mode and its spacers.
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
                binding.layoutColorEdit.presetImgModeButton.visibility =
                    View.GONE
                binding.layoutColorEdit.colorSpace1.visibility = View.GONE
                binding.layoutColorEdit.imageSpace1.visibility = View.GONE
            }

        }

        binding.layoutColorEdit.presetImgRecyclerView.apply {
            // The adapter and grid are built inside the layout callback, so imageListAdapter is
            // uninitialized until the RecyclerView has been laid out.
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutCallback(
                    this,
                    { ->
                        imageListAdapter = SelectableAdapter(
                            imageList,
                            R.layout.item_img_select_for_bg,
                            binding.layoutColorEdit.presetImgRecyclerView,
                            PresetAdapterCallback(this@EditImageHistoryBackgroundActivity)
                        )
                        binding.layoutColorEdit.presetImgRecyclerView.adapter = imageListAdapter
                        binding.layoutColorEdit.presetImgRecyclerView.layoutManager =
                            GridLayoutManager(this@EditImageHistoryBackgroundActivity, 6)

                        val presets: PresetImageDetails? = intent.getSerializableExtra("presetImageDetails") as PresetImageDetails?
                        val presetImageDetails: BgImageItem? = presets?.let { details -> imageList.first { it.key == details.key } }

                        // Without preset details, the preset at index 7 is selected.
                        imageHeight = presetImageDetails?.let { imageList.indexOf(it) } ?: 7
                        loadPresetImage(imageHeight, imageListAdapter)
                        // The programmatic selection just made is not counted as an unsaved
                        // change.
                        hasUnsavedChanges = false
                    }
                )
            )
        }

        binding.layoutColorEdit.colorListRecyclerView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutCallback(binding.layoutColorEdit.colorListRecyclerView) {
                    colorListAdapter = SelectableAdapter(
                        colorList,
                        R.layout.item_img_select_for_bg_color,
                        binding.layoutColorEdit.colorListRecyclerView,
                        ColorAdapterCallback(this@EditImageHistoryBackgroundActivity)
                    )
                    binding.layoutColorEdit.colorListRecyclerView.adapter = colorListAdapter
                    binding.layoutColorEdit.colorListRecyclerView.layoutManager =
                        GridLayoutManager(this@EditImageHistoryBackgroundActivity, 5)

                    // On API 33 and later the extra is read through IntentExtensions. Older
                    // versions use getSerializableExtra, where a wrong type yields null through
                    // as?.
                    val colorModeDetails = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtensions.getColorModeDetails(intent)
                    } else {
                        intent.getSerializableExtra("colorModeDetails") as? ColorAdjustmentsState
                    }) as ColorAdjustmentsState?

                    colorModeDetails?.let {
                        colorAdjustments.apply {
                            // Each adjustment that is null in the saved details falls back to 0f.
                            saturation = it.saturation?.toFloat() ?: 0f
                            contrast = it.contrast?.toFloat() ?: 0f
                            brightness = it.brightness?.toFloat() ?: 0f
                        }
                    }

                    val colors: BgColorItem? = colorModeDetails?.let { details ->
                        colorList.first { color -> color.key == details.key }
                    }

                    // Without colour details, index 9 is selected.
                    selectedColorIndex = colors?.let { colorList.indexOf(it) } ?: 9
                    // Index 0 is selected immediately, and then the saved details are passed to
                    // ColorRestoreRunnable 80 ms later on the main looper. Every other index is
                    // only selected.
                    if (selectedColorIndex == 0) {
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
                    // Restoring the saved colour does not leave the screen marked as changed.
                    hasUnsavedChanges = false
                }
            )
        }

        // The screen starts in colour-edit options, with the gradient and image editors hidden.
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
            it.setOnTouchListener(ConsumeTouchListener())
        }

        Handler(Looper.getMainLooper()).postDelayed(f1_2(8, this), 100)

        // Setup above does not leave the screen marked as changed before the user acts.
        hasUnsavedChanges = false

        // Theme type 1 gets the fun seek bar drawables, and any other value gets the classic ones.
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
        imagePicker =
            BackgroundPreviewHelper(this@EditImageHistoryBackgroundActivity)

    }

}
