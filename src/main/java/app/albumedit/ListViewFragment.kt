/*
 * Shows one of several image screens as a three-column grid over a background: the library
 * ("gallery"), an album ("view_album"), a calendar sort ("sort_calendar_images"), or the pick
 * flows for creating an album and adding to an album or calendar, chosen by the "imageHistoryType"
 * argument. reloadImages fills displayedImages in place from the repository, the tag filter kept
 * on ImageHistoryActivity and a date sort, and the adapter draws that same list. onViewCreated
 * builds the toolbar menu for the type, and updateListItems keeps its flags in step with the
 * host's sort, selection and filter state. Adapter callbacks and toolbar hooks report to the host
 * through ListUpdateListener. performAction runs bulk actions on the checked images, with the
 * companion helpers walking them one at a time, and backgrounds go through applyBackground to
 * performEdit.
 */
package app.albumedit

import app.album.model.AlbumAndAlbumImagesRelationEntity as AlbumImageCrossRef
import app.album2.AlbumImageModel as AlbumImageEntity
import analytics.AnalyticsLogger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.carousel.DragAndDropAdapter as ListViewAdapter
import app.imagehistory.HideOnAnimationEnd
import app.background.entity.BackgroundColorEntity as BackgroundColor
import app.background.entity.BackgroundPresetEntity as BackgroundMask
import app.color.BackgroundItem as DefaultBackground
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity
import com.elsadex.weldevikUP.ui.tags.CustomTagActivity
import com.elsadex.instaxup.R
import databinding.FragmentListViewBinding
import app.drag.ItemMoveCallback as ListDragAndDropCallback
import app.album.events.AlbumEvent as BusEvent
import app.album.events.EventBusHolder as EventBus
import app.film.FilmType.FilmTypes as FilmFormat
import app.entity.WeldevikImageEntity as WeldevikImage
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2 as AppLogger
import app.dropdown.DropDownMenuOption as ToolbarMenuItem
import app.album.listeners.AlbumListItem as AlbumModel
import app.album.WeldevikDatabaseClient as InstaxRepository
import util.ImageRotationUtils as RotationUtils
import app.albumedit.BaseEditFragment.EditAction as SelectionAction
import app.backup2.getBackgroundGradients
import app.backup2.ImageUtils2 as CommonUtils
import app.backup2.DialogFactory as DialogUtils
import app.backup2.PhotoUtils as ImageFileUtils
import app.backup2.FilterKt

/**
 * The base-class overrides carry this screen's menu and edit behaviour. The host is expected to be
 * ImageHistoryActivity: calls to it go through safe casts, so under any other host they are
 * skipped and some completion callbacks never run.
 */
class ListViewFragment : BaseEditFragment() {

    /**
     * Callbacks to the host. Each call site except updateSelectedCountTitle casts requireContext()
     * to this type without a check, so the hosting activity must implement it or those calls throw
     * ClassCastException.
     */
    interface ListUpdateListener {
        /**
         * Receives the adapter's list in its new order after a drag in sort mode.
         */
        fun onImagesReordered(imageList: ArrayList<AlbumImageEntity>)
        fun onSortRequested(isSortMode: Boolean, isCalendarSort: Boolean)
        fun onSelectAll()
        fun onFilterOpened()
        fun onImagePreviewOpened()
        /**
         * Receives the raw selected count and the number of images flagged as already added, as
         * computed in updateSelectedCountTitle.
         */
        fun onSelectedCountChanged(selectedItemCount: Int, totalImage: Int)
        fun onCropShareRequested()
        fun onItemTouchReleased()
        fun onDragFinished()
        fun onDragStarted()
        fun onBackgroundChangeRequested()
    }

    companion object {
        /** Static ids the R8 lambdas of this screen read before they run (values of no use to them). */
        const val DEFAULT_INDEX = 0
        const val INIT_ID = 0

        /**
         * Deletes selectedImageList[currentIndex] and then the rest. Each step advances the shared
         * IntRef and calls itself again from deleteNext, so the list must not be empty: index 0 is
         * read without a check, and the caller tests isEmpty first. onCompleted is posted to the
         * UI thread after the last item. Only "gallery" and "view_album" are handled below. For
         * any other type nothing is deleted and the chain stops without calling onCompleted.
         */
        fun deleteImagesSequentially(
            selectedImageList: ArrayList<AlbumImageEntity>,
            currentIndex: Ref.IntRef,
            fragment: ListViewFragment,
            onCompleted: () -> Unit
        ) {
            val item = selectedImageList[currentIndex.element]
            // Removing the image from the shared filter list matters because reloadImages looks up
            // each filtered image in the fresh repository list with first(), which would throw
            // NoSuchElementException for a deleted image.
            val deleteNext: () -> Unit = {
                val tagFilter = ImageHistoryActivity.tagFilterState
                // Remove item from the filtered list
                if (tagFilter.filterApplied && tagFilter.filteredImages.contains(item)) {
                    ImageHistoryActivity.tagFilterState.filteredImages.remove(item)
                }
                currentIndex.element++
                if (currentIndex.element >= selectedImageList.size) {
                    // The caller runs this chain on a plain Thread. onCompleted dismisses a dialog
                    // and reloads the list, so it has to run on the UI thread.
                    fragment.requireActivity().runOnUiThread {
                        onCompleted()
                    }
                } else {
                    deleteImagesSequentially(selectedImageList, currentIndex, fragment, onCompleted)
                }
            }

            // In the library an image is removed entirely: its tag links, its rows and its file.
            // In an album it is only unlinked from that album.
            when (fragment.getImageHistoryType()) {
                "gallery" -> {
                    val repository = InstaxRepository.getInstance()
                    val entityId = item.weldevikImage.image.uid
                    // Tag links are removed by image uid before the image rows themselves.
                    InstaxRepository.getInstance().weldevikDataBase.weldevikImageAndManualTagRelationDao()
                        .deleteByWeldevikImageId(item.weldevikImage.image.uid)
                    InstaxRepository.getInstance().deleteImage(item.weldevikImage.image.uid)
                    // The album-image rows refer to the image row (a foreign key without cascade), so it goes last.
                    repository.weldevikDataBase.weldevikImageDao().deleteByUid(entityId)

                    // The path is stored as a URI string, so Uri.parse(path).path gives the
                    // filesystem path. A missing file is skipped without error.
                    val path = item.weldevikImage.image.imagePath
                    if (path != null) {
                        val weldevikImgFile = File(Uri.parse(path).path)
                        if (weldevikImgFile.exists()) {
                            weldevikImgFile.delete()
                        }
                        // The delete is logged and the chain continues whether or not a file was
                        // on disk.
                        fragment.logImageDeleted(item.weldevikImage.image)
                        deleteNext()
                    } else {
                        fragment.logImageDeleted(item.weldevikImage.image)
                        deleteNext()
                        // deleteNext runs before this log. It may recurse through all remaining
                        // images on this thread, so the message is written only after they are
                        // processed.
                        AppLogger.log(
                            3,
                            "Context:${fragment.requireActivity().javaClass.simpleName}, Msg:image path is not available"
                        )
                    }
                }
                "view_album" -> {
                    // album!! throws NullPointerException if the resolved album model carries no
                    // album entity.
                    val album = fragment.getAlbum()
                    val albumEntity = album.album!!
                    // Looks up the row that links this album to this image. If there is none,
                    // nothing is deleted, but the chain still moves on.
                    val albumImageR = InstaxRepository
                        .findAlbumImage(albumEntity.uid, item.weldevikImage.image.uid)
                    if (albumImageR != null) {
                        val albumImage = albumImageR.albumImage
                        // The link row, keyed by album uid and album-image uid, is deleted before
                        // the album-image row.
                        val albumImageEntity = AlbumImageCrossRef(albumEntity.uid, albumImage.uid)
                        InstaxRepository.getInstance().deleteCrossRef(albumImageEntity)
                        InstaxRepository.deleteAlbumImage(albumImage)
                    }
                    deleteNext()
                }
            }
        }

        /**
         * Rotates and saves selectedImageList[index], then the next image from inside
         * rotateAndSaveImage's completion callback. onCompleted runs after the last one, so index
         * must be in range. performAction starts it at 0 on a non-empty list.
         */
        fun loadImageForCrop(
            selectedImageList: ArrayList<AlbumImageEntity>,
            fragment: ListViewFragment,
            index: Int,
            onCompleted: () -> Unit
        ) {
            val item = selectedImageList[index]
            val activity = fragment.requireActivity()
            val image = item.weldevikImage.image
            val imagePath = image.imagePath
            // Maps the stored orientation 0–3 to the value RotationUtils.toDegrees takes: 0→1,
            // 1→3, 2→2, 3→4, and anything else→1. The share branch of performAction uses the same
            // table.
            val orientation = when (image.orientation) {
                0 -> 1
                1 -> 3
                2 -> 2
                3 -> 4
                else -> 1
            }
            ImageFileUtils.rotateAndSaveImage(
                activity,
                imagePath,
                RotationUtils.toDegrees(orientation)
            ) {
                // Example with two images: index 0's callback starts index 1, and index 1's
                // callback calls onCompleted.
                if (index + 1 < selectedImageList.size) {
                    loadImageForCrop(selectedImageList, fragment, index + 1, onCompleted)
                } else {
                    onCompleted()
                }
            }
        }
    }

    /**
     * onCreateView reuses this binding when the view is recreated. The many binding!! uses assume
     * the view has been created.
     */
    var binding: FragmentListViewBinding? = null
    /**
     * True when the last reload showed fewer images than the repository returned. It sets the
     * search item's active flag in updateListItems.
     */
    private var filterChanged = false
    /**
     * Running count of picks in the create/add flows. It starts at the adapter's selection size
     * and is changed by ±1 in onItemSelected.
     */
    private var selectedCount = 0
    /**
     * Mirrors whether the sort item is selected. The adapter reads it through
     * isSortButtonSelected, and onItemUnselected returns early while it is true.
     */
    private var isSortModeActive = false
    /** The row being dragged, and the images last shared; fields, as the R8 lambdas read them. */
    @JvmField var dragStartedView: RecyclerView.ViewHolder? = null
    @JvmField var selectedImageList: ArrayList<AlbumImageEntity>? = null
    /** The share analytics record, filled per image when the share screen returns (ActionDispatcher case 8). */
    @JvmField var itemDecoration: weldevik.model.ShareOrSaveImageData = weldevik.model.ShareOrSaveImageData()
    /**
     * Set when a drag starts. It is cleared only when the shrink animation of a sort drag ends,
     * and animateDragScale scales whatever it holds on each frame.
     */
    private var draggedHolder: RecyclerView.ViewHolder?
        get() = dragStartedView
        set(value) {
            dragStartedView = value
        }
    /**
     * Set just before the share chooser launches. The chooser's result callback clears the adapter
     * selection only when it is non-null.
     */
    private var sharedImageList: ArrayList<AlbumImageEntity>?
        get() = selectedImageList
        set(value) {
            selectedImageList = value
        }
    /**
     * Assigned in setupRecyclerView. toggleMultiSelection, enterMultiSelectionMode and
     * exitMultiSelectionMode attach and detach it, so they must run after that setup or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var touchHelper: ItemTouchHelper
    private var listAdapterRef: ListViewAdapter? = null
    /**
     * The adapter's onDragStarted turns its isDragEnabled flag off in sort mode, where drag is
     * started by hand, and on when neither sort nor selection is selected.
     */
    private lateinit var listDragAndDropCallback: ListDragAndDropCallback
    private var isEditMode: Boolean = false
    /**
     * True while the touch helper is attached, so rows can be dragged. It is always set to the
     * opposite of multi-selection mode.
     */
    private var isDefaultMode = true
    /**
     * The adapter is built with this very list. reloadImages clears and refills it in place, so it
     * must never be replaced by another list.
     */
    val displayedImages: ArrayList<AlbumImageEntity> = arrayListOf()
    /**
     * The background zooms between 1 and 1.07, and a dragged row between 1.07 and 1.2.
     */
    private val normalScaleRange = Pair(1f, 1.07f)
    private val selectedScaleRange = Pair(1.07f, 1.2f)
    /**
     * Set in onCreateView. It is true on a first inflation and false when an existing binding is
     * reused, which sends onViewCreated down its short refresh path.
     */
    private var isViewInitialized: Boolean = true
    /**
     * Shared by the preview, filter, add-to-album and multi-tag screens. On RESULT_OK it adopts a
     * returned filter, if present, as the activity-wide filter state and reloads the list.
     */
    private var previewResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (result.data?.getSerializableExtra("imageTagFilter") as? PhotoTagFilterScreenActivity.ImageTagFilter)?.let { ImageHistoryActivity.tagFilterState = it }
                reloadImages()
            }
        }

    // Images selected while creating an album or adding to an album / calendar
    private val pendingSelectedImages: ArrayList<AlbumImageEntity> = ArrayList()
    /**
     * Used for the share chooser. The result code is ignored.
     */
    private var tagResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (sharedImageList != null) {
                listAdapterRef?.clearSelection()
            }
        }
    /**
     * Built per screen type in onViewCreated and looked up by type number. From the strings
     * attached: 0 multiple selection, 1 background, 2 sort, 3 search, 4 crop share, 5 add to
     * album, 6 delete album, 7 rename album.
     */
    private val toolbarMenuItems = arrayListOf<ToolbarMenuItem>()

    /** The list's flags, adapter and lists under the names the adapter and the R8 lambdas read. */
    var isMultipleImageSelectionModeActive: Boolean
        get() = isEditMode
        set(value) {
            // The adapter gets property references to these two flags, so it reads their current
            // values each time rather than a copy taken at construction.
            isEditMode = value
        }
    var isSortButtonSelected: Boolean
        get() = isSortModeActive
        set(value) {
            isSortModeActive = value
        }
    /**
     * Null until setupRecyclerView runs. Until then every listAdapterRef?. call does nothing.
     */
    val adapter: ListViewAdapter? get() = listAdapterRef

    /** The images ticked in the list, which the library's add-to-album hands to the album list. */
    fun getCurrentImageList(): ArrayList<AlbumImageEntity>? = getSelectedImages()

    /**
     * Animates the background from 1 to 1.07, or back when reverse is true. For
     * "sort_calendar_images" nothing runs at all, and onAnimationEnd is never called.
     */
    fun animateBackgroundScale(
        reverse: Boolean,
        duration: Long = 200L,
        startDelay: Long = 0L,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (getImageHistoryType() != "sort_calendar_images") {
            var from = normalScaleRange.first
            var to = normalScaleRange.second
            if (reverse) {
                from = normalScaleRange.second
                to = normalScaleRange.first
            }
            val animator = ValueAnimator.ofFloat(from, to)
            animator.duration = duration
            animator.startDelay = startDelay
            // Writes both axes on every frame. If the binding is gone, the frame does nothing.
            animator.addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding?.listViewBackground?.scaleX = scale
                binding?.listViewBackground?.scaleY = scale
            }
            animator.start()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd?.invoke()
                }
            })
        }
    }

    /**
     * Grows the dragged row from 1.07 to 1.2, or shrinks it back when reverse is true. The holder
     * is read on every frame, so one cleared mid-animation stops being scaled.
     */
    private fun animateDragScale(reverse: Boolean, onAnimationEnd: () -> Unit) {
        var from = selectedScaleRange.first
        var to = selectedScaleRange.second
        if (reverse) {
            from = selectedScaleRange.second
            to = selectedScaleRange.first
        }
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = 200L
        animator.startDelay = 0L
        animator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            draggedHolder?.itemView?.scaleX = scale
            draggedHolder?.itemView?.scaleY = scale
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd()
            }
        })
        animator.start()
    }

    /**
     * Switches between the default mode, with drag attached, and multi-selection, with drag
     * detached. Both branches clear the selection item's flag and the adapter selection, then the
     * host is told the new mode. A menu item of type 0 must exist, because indexOfLast returns -1
     * otherwise and the index access throws.
     */
    private fun toggleMultiSelection(currentBinding: FragmentListViewBinding) {
        val selectionIndex = toolbarMenuItems.indexOfLast { it.type == 0 }
        if (isDefaultMode) {
            toolbarMenuItems[selectionIndex].isSelected = false
            touchHelper.attachToRecyclerView(null)
            isDefaultMode = false
        } else {
            toolbarMenuItems[selectionIndex].isSelected = false
            touchHelper.attachToRecyclerView(currentBinding.recyclerView)
            isDefaultMode = true
        }
        listAdapterRef?.clearSelection()
        isEditMode = !isEditMode
        (activity as? ImageHistoryActivity)?.onMultiSelectionToggled(isEditMode)
    }

    /**
     * Rebuilds displayedImages from the repository for this type, album and calendarDate. The
     * host's isListReloaded is set only on a plain call with both flags false.
     */
    fun reloadImages(isRefresh: Boolean = false, showEmptyMessage: Boolean = false) {
        if (!isRefresh && !showEmptyMessage) {
            (activity as? ImageHistoryActivity)?.isListReloaded = true
        }
        displayedImages.clear()
        // Bundle.getLong gives 0 for a missing key, so calendarDate is null only when there are no
        // arguments at all.
        val albumUid = getAlbum().album?.uid
        val images = InstaxRepository.getInstance()
            .getImages(albumUid, getImageHistoryType(), arguments?.getLong("calendarDate"))
        // The empty-library dialog appears only when the caller asks for it, which is the first
        // setup with isFromScreenTopScreen, and only in the library.
        if (images.isEmpty() && showEmptyMessage && getImageHistoryType() == "gallery") {
            DialogUtils.createOkDialog(
                requireContext(),
                getString(R.string.no_scanned_image),
                getString(R.string.ok)
            ) {}.show()
        }
        val visibleImages = ArrayList<AlbumImageEntity>()
        // In the pick flows, images picked before a reload are marked selected again on the fresh
        // objects. Each pending image must still be in the fresh list, because indexOfFirst
        // returns -1 otherwise and indexing throws.
        if (getImageHistoryType() == "create_album" || getImageHistoryType() == "add_to_album" ||
            getImageHistoryType() == "add_to_calendar"
        ) {
            // Keep images that were already selected marked as selected
            for (pending in pendingSelectedImages) {
                val index = images.indexOfFirst { it.albumImage.imageId == pending.albumImage.imageId }
                images[index].weldevikImage.image.isSelected = true
            }
        }
        // With a filter applied, the visible list follows filteredImages, each image looked up by
        // imageId in the fresh list. filteredImages is then refilled with those fresh objects, so
        // later contains() checks and lookups match current instances.
        if (ImageHistoryActivity.tagFilterState.filterApplied) {
            val matchedImages = ArrayList<AlbumImageEntity>()
            for (filtered in ImageHistoryActivity.tagFilterState.filteredImages) {
                val image = images.first { it.albumImage.imageId == filtered.albumImage.imageId }
                visibleImages.add(image)
                matchedImages.add(image)
            }
            if (getImageHistoryType() == "add_to_album" || getImageHistoryType() == "add_to_calendar") {
                visibleImages.sortWith(compareBy { it.albumImage.listUpdatedDate })
            }
            ImageHistoryActivity.tagFilterState.filteredImages.clear()
            ImageHistoryActivity.tagFilterState.filteredImages.addAll(matchedImages)
        } else {
            visibleImages.addAll(images)
        }
        // Calendar sorting keeps the repository order; every other type is shown by ascending
        // listUpdatedDate (the order a sort stores and the preview pages) once there are at least
        // two images.
        if (getImageHistoryType() != "sort_calendar_images" && visibleImages.size > 1) {
            visibleImages.sortWith(compareBy { it.albumImage.listUpdatedDate })
        }
        displayedImages.addAll(visibleImages)
        // A full data-set change is signalled because the list was cleared and refilled in place.
        listAdapterRef?.notifyDataSetChanged()
        // Example: the repository returns 10 images and the filter matches 4, so filterChanged is
        // true. If the filter matches all 10, it is false.
        filterChanged = visibleImages.size != images.size
        // Only these two types have menus that track sort, selection and filter state.
        if (getImageHistoryType() == "view_album" || getImageHistoryType() == "gallery") {
            updateListItems()
        }
    }

    fun getImageHistoryType(): String {
        // "gallery" is the default when the argument or the whole arguments bundle is missing.
        return arguments?.getString("imageHistoryType") ?: "gallery"
    }

    /**
     * Returns pendingSelectedImages itself, the live list, for "add_to_album" and "create_album".
     * For every other type, including "add_to_calendar", it returns the adapter's selection, which
     * is null before the adapter exists.
     */
    fun getSelectedImages(): ArrayList<AlbumImageEntity>? {
        return if (getImageHistoryType() != "add_to_album" && getImageHistoryType() != "create_album") {
            listAdapterRef?.getSelectedImages()
        } else {
            pendingSelectedImages
        }
    }

    /**
     * Maps printType 0 to 1 and any other value to 2. Maps the film format ordinal 0, 1, 2 to 1,
     * 2, 3 and any other ordinal to 4. The event is logged only in the library, and a null image
     * is ignored.
     */
    fun logImageDeleted(image: WeldevikImage?) {
        if (image != null) {
            val printType = if (image.printType == 0) 1 else 2
            val filmFormat = when (FilmFormat.fromFilmNumber(image.filmType).ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 4
            }
            if (getImageHistoryType() == "gallery") {
                AnalyticsLogger.logLibraryDeleteImage(image.imageName, printType, filmFormat)
            }
        }
    }

    /**
     * When the order changed, writes new dates in list order, each one millisecond after the one
     * before, starting from now. Three images get now+1, now+2 and now+3 ms, so the ascending date
     * sort in reloadImages rebuilds this order. It does not reload in that case; only an unchanged
     * order triggers reloadImages.
     */
    fun updateCalendarDates(isChanged: Boolean, imageList: ArrayList<AlbumImageEntity>) {
        if (isChanged) {
            val calendar = Calendar.getInstance()
            for ((_, image) in imageList.withIndex()) {
                // Each image gets a sort date one millisecond after the previous one
                calendar.add(Calendar.MILLISECOND, 1)
                // Calendar sorting stores the calendar date. Every other type stores the list date
                // that reloadImages sorts on.
                if (getImageHistoryType() == "sort_calendar_images") {
                    InstaxRepository.getInstance().weldevikDataBase.albumImagesDao()
                        .updateCalendarDate(image.albumImage.uid, calendar.time)
                } else {
                    InstaxRepository.getInstance().weldevikDataBase.albumImagesDao()
                        .updateListDate(image.albumImage.uid, calendar.time)
                }
                // Posted inside the loop, so an album receives one refresh event per image.
                if (getImageHistoryType() == "view_album") {
                    EventBus.eventBus.post(BusEvent.RefreshAlbumList(getAlbum()))
                }
            }
            return
        }
        reloadImages()
    }

    /**
     * Always inflates, but keeps the first binding if one exists and throws the new inflation
     * away. isViewInitialized records which case happened.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = FragmentListViewBinding.inflate(inflater, container, false)
        isViewInitialized = binding == null
        binding = binding ?: newBinding
        return binding!!.root
    }

    /**
     * For a reused binding, reloads only if the repository list differs element-wise from what is
     * shown or a filter is applied. It then re-registers both launchers and returns, leaving the
     * toolbar and adapter as they were.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isViewInitialized) {
            val albumUid = getAlbum().album?.uid
            val calendarDate = arguments?.getLong("calendarDate")
            val alImagesId = InstaxRepository.getInstance()
                .getImages(albumUid, getImageHistoryType(), calendarDate)
            if (alImagesId != displayedImages || ImageHistoryActivity.tagFilterState.filterApplied) {
                reloadImages(isRefresh = true)
            }
            tagResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                    if (sharedImageList != null) {
                        listAdapterRef?.clearSelection()
                    }
                }
            previewResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        (result.data?.getSerializableExtra("imageTagFilter") as? PhotoTagFilterScreenActivity.ImageTagFilter)?.let { ImageHistoryActivity.tagFilterState = it }
                        reloadImages()
                    }
                }
            return
        }
        // Decides whether the first reload may show the empty-library dialog.
        val bool = arguments?.getBoolean("isFromScreenTopScreen", false) ?: false
        setupRecyclerView(bool)
        // The album's own background is applied first. The pick flows below replace it with the
        // default album's background.
        val background = getAlbum().background
        applyBackground(
            background?.type?.typeId,
            background?.color,
            background?.mask,
            null,
            false
        )
        // Posted because updateListItems returns early on an empty menu, and the menu is filled
        // later in this method.
        binding!!.toolbarLayout.toolbarLayout.post { updateListItems() }

        // Default album, used for the background while selecting images
        val selectedAlbum = InstaxRepository.getAlbumsByType(1)?.firstOrNull()?.toAlbumModel()
        // getAlbumsByType(1) is the same lookup getAlbum falls back to. Its first album supplies
        // the background for the pick flows.
        val defaultBackgroundType = selectedAlbum?.background?.type?.typeId

        // Album creation uses the default album's background and name, so a type 2 background
        // looks up that album's PNG. It enters multi-selection with the selection cleared, and the
        // title shows the pick count.
        if (getImageHistoryType() == "create_album") {
            val albumS = selectedAlbum?.background?.color
            val imageUris = selectedAlbum?.background?.mask
            applyBackground(
                defaultBackgroundType,
                albumS,
                imageUris,
                null,
                false,
                selectedAlbum?.album?.name
            )
            enterMultiSelectionMode(true)

            selectedCount = listAdapterRef?.getSelectedImages()?.size ?: 0
            updateSelectedCountTitle(selectedCount)
            binding!!.toolbarLayout.title.ellipsize = null
        } else if (getImageHistoryType() == "view_album") {
            val tv = binding!!.toolbarLayout.title
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.text = getAlbumTitle(getAlbum())
            binding!!.toolbarLayout.title.visibility = View.VISIBLE
            toolbarMenuItems.clear()
            binding!!.toolbarLayout.title.visibility = View.VISIBLE
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    2,
                    getString(R.string.sort),
                    R.drawable.ic_sort,
                    null
                )
            )
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    1,
                    getString(R.string.background_change),
                    R.drawable.ic_bg_c,
                    null
                )
            )
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    0,
                    getString(R.string.multiple_selection),
                    R.drawable.ic_check_menu,
                    null
                )
            )
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    5,
                    getString(R.string.library_list_add_to_album),
                    R.drawable.ic_album_add,
                    null
                )
            )
            if (!getAlbum().isDefault) {
                toolbarMenuItems.add(
                    ToolbarMenuItem(
                        7,
                        getString(R.string.edit_album_name),
                        R.drawable.ic_edit,
                        null
                    )
                )
            }
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    4,
                    getString(R.string.crop_share),
                    R.drawable.ic_share,
                    null
                )
            )

            if (!getAlbum().isDefault) {
                val deleteTitle = getString(R.string.delete_album)
                // Only the delete item gets its own text colour; every other item passes null.
                val deleteColor = requireContext().getColor(R.color.album_menu_delete_text_color)
                toolbarMenuItems.add(
                    ToolbarMenuItem(
                        6,
                        deleteTitle,
                        R.drawable.album_ic_delete,
                        deleteColor
                    )
                )
            }
            setupToolbarLayout()
        } else if (getImageHistoryType() == "gallery") {
            binding!!.toolbarLayout.title.visibility = View.GONE
            toolbarMenuItems.clear()
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    0,
                    getString(R.string.multiple_selection),
                    R.drawable.ic_check_menu,
                    null
                )
            )
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    1,
                    getString(R.string.background_change),
                    R.drawable.ic_bg_c,
                    null
                )
            )
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    2,
                    getString(R.string.sort),
                    R.drawable.ic_sort,
                    null
                )
            )
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    3,
                    getString(R.string.search),
                    R.drawable.ic_filter_alt,
                    null
                )
            )
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    4,
                    getString(R.string.crop_share),
                    R.drawable.ic_share,
                    null
                )
            ) // Crop share for List View
            AnalyticsLogger.logScreenView(AnalyticsLogger.Companion.getInstance(), "ListViewFragment")
            setupToolbarLayout()
        } else if (getImageHistoryType() == "sort_calendar_images") {
            binding!!.toolbarLayout.title.visibility = View.GONE

            toolbarMenuItems.clear()
            toolbarMenuItems.add(
                ToolbarMenuItem(
                    2,
                    getString(R.string.sort),
                    R.drawable.ic_sort,
                    null
                )
            )
            AnalyticsLogger.logScreenView(AnalyticsLogger.Companion.getInstance(), "ListViewFragment")

            val toolbarBinding = binding!!.toolbarLayout

            // Hide certain views
            toolbarBinding.btnMenu.visibility = View.GONE
            toolbarBinding.btn1.visibility = View.INVISIBLE
            toolbarBinding.btn6.visibility = View.INVISIBLE
            toolbarBinding.filter.visibility = View.INVISIBLE

            // Show title
            toolbarBinding.title.visibility = View.VISIBLE
            // The title comes from the "customTitle" argument and is null if that is absent.
            toolbarBinding.title.text = arguments?.getString("customTitle")
            // Mark the sort menu item as selected
            val index = toolbarMenuItems.indexOfLast { it.type == 2 }
            toolbarMenuItems[index].isSelected = true
            isSortModeActive = true
            setFavorite(
                true,
                true
            )
            return
        } else if (getImageHistoryType() == "add_to_album" || getImageHistoryType() == "add_to_calendar") {
            val albumS = selectedAlbum?.background?.color
            val imageUris = selectedAlbum?.background?.mask
            applyBackground(
                defaultBackgroundType,
                albumS,
                imageUris,
                null,
                false,
                selectedAlbum?.album?.name
            )
            enterMultiSelectionMode(false)

            selectedCount = listAdapterRef?.getSelectedImages()?.size ?: 0
            updateSelectedCountTitle(selectedCount)
            binding!!.toolbarLayout.title.ellipsize = null
        }
    }

    /**
     * Toggles multi-selection. If the host is in sort mode, sort mode is left first and the toggle
     * runs from its completion callback.
     */
    override fun onSelectionCleared() {
        val lbnd = binding!!
        val activity = activity as? ImageHistoryActivity
        if (activity?.isSortModeEnabled == true) {
            // Leave sort mode before toggling the selection mode
            notifyActivityExitSelection {
                toggleMultiSelection(lbnd)
            }
        } else {
            toggleMultiSelection(lbnd)
        }
    }

    /**
     * Each toolbar hook first leaves sort or selection mode through exitSelectionModeIfNeeded and
     * then acts. This one requests a background change.
     */
    override fun onShareSelected() {
        exitSelectionModeIfNeeded {
            (requireContext() as ListUpdateListener).onBackgroundChangeRequested()
        }
    }

    /**
     * Opens the filter screen with the current filter state. On RESULT_OK, previewResultLauncher
     * adopts the returned filter and reloads.
     */
    override fun onPrimaryAction() {
        exitSelectionModeIfNeeded {
            (requireContext() as ListUpdateListener).onFilterOpened()
            val intent = Intent(requireContext(), PhotoTagFilterScreenActivity::class.java)
            intent.putExtra("imageTagFilter", ImageHistoryActivity.tagFilterState)
            previewResultLauncher.launch(intent)
        }
    }

    override fun onDownload() {
        exitSelectionModeIfNeeded {
            (requireContext() as ListUpdateListener).onCropShareRequested()
        }
    }

    /**
     * The also block runs before the assignment, so the toolbar is rebound first and the title
     * text is set afterwards.
     */
    fun refreshToolbarTitle() {
        binding!!.toolbarLayout.title.text = getAlbumTitle(getAlbum()).also {
            setupToolbarLayout()
        }
    }

    fun onSelectAllClick() {
        (requireContext() as ListUpdateListener).onSelectAll()
    }

    fun onMenuClick() {
        binding!!.toolbarLayout.btnMenu.performClick()
    }

    /** Menu 5 (view_album): the library opens to pick images to add to this album. */
    override fun onTagSelected() {
        exitSelectionModeIfNeeded {
            // Opens the library in "add_to_album" mode for this album's uid. The result arrives
            // through previewResultLauncher.
            val intent = ImageHistoryActivity.IntentFactory.createListViewIntent(
                requireContext(), "add_to_album", getAlbum().albumEntity.uid, null, null, 0
            )
            previewResultLauncher.launch(intent)
        }
    }

    /** Menu 6: delete this album (after the base's confirmation). */
    override fun onHistorySelected() {
        showDeleteAlbumDialog()
    }

    /** Menu 7: rename this album; the title follows. */
    override fun onDeleteSelected() {
        showRenameAlbumDialog { name ->
            binding!!.toolbarLayout.title.text = name
        }
    }

    /**
     * Clears the adapter selection, then asks the host to leave sort mode, and the host calls
     * onCompleted. checkNotNull throws IllegalStateException without a binding. Under a host that
     * is not ImageHistoryActivity, onCompleted never runs.
     */
    fun notifyActivityExitSelection(onCompleted: () -> Unit) {
        checkNotNull(binding)
        listAdapterRef?.clearSelection()
        (activity as? ImageHistoryActivity)?.exitSortMode(onCompleted)
    }

    /**
     * Sort mode is checked before multi-selection. When the host is in neither mode, onCompleted
     * runs at once.
     */
    fun exitSelectionModeIfNeeded(onCompleted: () -> Unit) {
        if ((activity as? ImageHistoryActivity)?.isSortModeEnabled == true) {
            notifyActivityExitSelection {
                onCompleted()
            }
        } else if ((activity as? ImageHistoryActivity)?.isMultiSelectionEnabled == true) {
            exitMultiSelectionMode {
                onCompleted()
            }
        } else {
            onCompleted()
        }
    }

    fun setupToolbarLayout() {
        // After binding, the scroll to the last item is posted so it runs after layout. With the
        // ascending date sort, the last item is the newest.
        bindToolbar(binding!!.toolbarLayout.toolbarLayout, toolbarMenuItems, getImageHistoryType())
        val currentBinding = binding!!
        currentBinding.root.post {
            currentBinding.recyclerView.scrollToPosition(displayedImages.size - 1)
        }
    }

    fun refreshIfAlbumView() {
        if (getImageHistoryType() == "view_album" || getImageHistoryType() == "gallery") {
            updateListItems()
        }
    }

    /**
     * Rebuilds the menu flags from host state: all flags are cleared, then the selection item
     * (type 0), search item (type 3, active when filterChanged) and sort item (type 2, which also
     * sets isSortModeActive) are marked. Each flag that is set needs its item type in the menu,
     * because a missing one gives index -1.
     */
    fun updateListItems() {
        if (toolbarMenuItems.size == 0) {
            return
        }

        toolbarMenuItems.forEach { menuItem ->
            menuItem.isSelected = false
            menuItem.isActive = false
        }
        isSortModeActive = false
        // Multiple selection state
        if ((activity as? ImageHistoryActivity)?.isMultiSelectionEnabled == true) {
            val menuItem =
                toolbarMenuItems.indexOfLast { it.type == 0 } // Retrieve Selection item index
            toolbarMenuItems[menuItem].isSelected = true
        }

        if (ImageHistoryActivity.tagFilterState.filterApplied) {
            val menuItem =
                toolbarMenuItems.indexOfLast { it.type == 3 } // Retrieve Search item index
            toolbarMenuItems[menuItem].isSelected = true
            toolbarMenuItems[menuItem].isActive = filterChanged
        }
        if ((activity as? ImageHistoryActivity)?.isSortModeEnabled == true) {
            val menuItem =
                toolbarMenuItems.indexOfLast { it.type == 2 } // Retrieve Sort item index
            toolbarMenuItems[menuItem].isSelected = true
            isSortModeActive = true
        }
    }

    /**
     * Resolved from the repository on every call. "add_to_calendar" uses the calendar album with
     * calendarDate; other types use the albumUid argument. getLong never yields null once
     * arguments exist, so the first fallback runs only without arguments. An unknown uid also
     * falls back. Each fallback uses !![0] and needs at least one album of type 1.
     */
    override fun getAlbum(): AlbumModel {
        return if (getImageHistoryType() == "add_to_calendar") {
            val calendarAlbum = InstaxRepository.getCalendarAlbum()
            if (calendarAlbum != null) {
                calendarAlbum.toAlbumModel(arguments?.getLong("calendarDate")!!)
            } else {
                InstaxRepository.getAlbumsByType(1)!![0].toAlbumModel()
            }
        } else {
            if (arguments?.getLong("albumUid") == null) {
                InstaxRepository.getAlbumsByType(1)!![0].toAlbumModel()
            } else {
                val album = InstaxRepository.getAlbum(arguments?.getLong("albumUid"))
                album?.toAlbumModel()
                    ?: InstaxRepository.getAlbumsByType(1)!![0].toAlbumModel()
            }
        }
    }

    /**
     * Reloads first, so the adapter is built over a filled list. The grid has three columns, and
     * the touch helper starts attached, which is default mode.
     */
    private fun setupRecyclerView(showEmptyMessage: Boolean) {
        reloadImages(showEmptyMessage = showEmptyMessage)
        val imageAdapter = ListViewAdapter(
            displayedImages,
            requireContext(),
            ::isMultipleImageSelectionModeActive,
            ::isSortButtonSelected,
            object : ListViewAdapter.SelectionCallback {
                // In sort mode it turns off the callback's own drag, starts the drag by hand,
                // tells the host and grows the row. Outside sort and selection it turns the
                // callback's drag on. Both the sort and selection items must be in the menu.
                override fun onDragStarted(holder: RecyclerView.ViewHolder) {
                    val sortTypeIndex =
                        toolbarMenuItems.indexOfLast { it.type == 2 } // Retrieve Sort item index
                    val selectionIndex =
                        toolbarMenuItems.indexOfLast { it.type == 0 } // Retrieve Selection item index
                    draggedHolder = holder
                    if (toolbarMenuItems[sortTypeIndex].isSelected) {
                        listDragAndDropCallback.isDragEnabled = false
                        touchHelper.startDrag(holder)
                        (requireContext() as ListUpdateListener).onDragStarted()
                        animateDragScale(false) {}
                    } else if (!toolbarMenuItems[selectionIndex].isSelected) {
                        listDragAndDropCallback.isDragEnabled = true
                    }
                }

                // Touch release is forwarded to the host only when not sorting.
                override fun onSelectionChanged() {
                    val sortItem =
                        toolbarMenuItems.lastOrNull { it.type == 2 } // Retrieve Sort item
                    if (sortItem?.isSelected != true) {
                        (requireContext() as ListUpdateListener).onItemTouchReleased()
                    }
                }

                // Ignored in sort mode. Otherwise it reloads the album image by uid and opens the
                // preview with a copy of the current filter fields, the album uid and the type. If
                // the row is gone, it only logs.
                override fun onItemUnselected(albumImageEntity: AlbumImageEntity) {
                    if (isSortModeActive) return
                    (requireContext() as ListUpdateListener).onImagePreviewOpened()
                    val ent = InstaxRepository.getInstance()
                        .getAlbumImageByUid(albumImageEntity.albumImage.uid)
                    if (ent != null) {
                        val config = FilterKt.FilterParams(null)
                        val tagFilter = ImageHistoryActivity.tagFilterState
                        config.filterApplied = tagFilter.filterApplied
                        config.selectedCardType = tagFilter.selectedCardType
                        config.selectedManualTags.addAll(ImageHistoryActivity.tagFilterState.selectedManualTags)
                        config.selectedDate = ImageHistoryActivity.tagFilterState.selectedDate
                        val previewIntent = ImagePreviewActivity.IntentFactory.createWithoutDate(
                            requireContext(),
                            ent,
                            config,
                            getAlbum().album?.uid,
                            getImageHistoryType()
                        )
                        previewResultLauncher.launch(previewIntent)
                    } else {
                        AppLogger.log(
                            3,
                            "Context:${requireActivity().javaClass.simpleName}, Msg:could not find weldevik image for given uid"
                        )
                    }
                }

                override fun onOrderChanged(imageList: ArrayList<AlbumImageEntity>) {
                    (requireContext() as ListUpdateListener).onImagesReordered(imageList)
                }

                // Only the pick flows track picks. The image's isSelected flag decides whether it
                // is added or removed by album-image uid, and the count moves by one each call.
                override fun onItemSelected(albumImageEntity: AlbumImageEntity) {
                    if (getImageHistoryType() == "create_album" || getImageHistoryType() == "add_to_album" || getImageHistoryType() == "add_to_calendar") {
                        // Track selected images
                        if (albumImageEntity.weldevikImage.image.isSelected) {
                            pendingSelectedImages.add(albumImageEntity)
                            selectedCount++
                        } else {
                            pendingSelectedImages.removeIf { it.albumImage.uid == albumImageEntity.albumImage.uid }
                            selectedCount--
                        }
                        updateSelectedCountTitle(selectedCount)
                    }
                }

                // The isAdded guard matters because the callback can arrive after the fragment is
                // detached, and requireContext would then throw.
                override fun onDragFinished() {
                    if (!isAdded) return

                    (requireContext() as ListUpdateListener).onDragFinished()
                    val sortItem = toolbarMenuItems.firstOrNull { it.type == 2 }
                    if (sortItem != null && sortItem.isSelected) {
                        // draggedHolder is cleared only once the shrink animation ends, so every
                        // frame can still reach the row.
                        animateDragScale(true) {
                            draggedHolder = null
                        }
                    }
                }
            },
            getImageHistoryType() == "sort_calendar_images"
        )

        val recycler = binding!!.recyclerView
        recycler.layoutManager = GridLayoutManager(requireContext(), 3)

        listDragAndDropCallback = ListDragAndDropCallback(imageAdapter)
        touchHelper = ItemTouchHelper(listDragAndDropCallback)
        touchHelper.attachToRecyclerView(recycler)

        recycler.adapter = imageAdapter
        // listAdapterRef is assigned only here, and adapter-dependent calls elsewhere do nothing
        // until it is set.
        listAdapterRef = imageAdapter

        // With an empty list this passes -1 as the position.
        recycler.scrollToPosition(displayedImages.size - 1)
    }

    /**
     * Forwards the sort request at once when not in multi-selection. Otherwise it leaves
     * multi-selection first and forwards from the exit callback, which fires only under an
     * ImageHistoryActivity host.
     */
    override fun setFavorite(
        isSortMode: Boolean,
        isCalendarSort: Boolean
    ) {
        checkNotNull(binding)
        val activity = activity as? ImageHistoryActivity
        if (activity != null && !activity.isMultiSelectionEnabled) {
            (requireContext() as ListUpdateListener).onSortRequested(
                isSortMode,
                isCalendarSort
            )
        } else {
            exitMultiSelectionMode {
                (requireContext() as ListUpdateListener).onSortRequested(
                    isSortMode,
                    isCalendarSort
                )
            }
        }
    }

    /**
     * Sets edit mode, hides the menu buttons, shows the filter button and title, detaches drag and
     * turns the filter button into select-all. The adapter selection is cleared only when
     * clearSelection is true.
     */
    fun enterMultiSelectionMode(clearSelection: Boolean) {
        isEditMode = true
        val layout = binding!!.toolbarLayout

        // Show multi-selection menu
        layout.btnMenu.visibility = View.GONE
        layout.btn1.visibility = View.INVISIBLE
        layout.btn6.visibility = View.INVISIBLE
        layout.filter.visibility = View.VISIBLE
        layout.title.visibility = View.VISIBLE

        touchHelper.attachToRecyclerView(null)

        isDefaultMode = false
        if (clearSelection) {
            listAdapterRef?.clearSelection()
        }
        binding!!.toolbarLayout.filter.setOnClickListener {
            (requireContext() as ListUpdateListener).onSelectAll()
        }
    }

    /**
     * Reverses enterMultiSelectionMode's state. With an ImageHistoryActivity host, it clears the
     * host's flag, hides the bottom options and calls onAfterExit when the hide animation ends,
     * then refreshes the menu flags on the host's current fragment, which it casts to
     * ListViewFragment. Without that host, onAfterExit is never called.
     */
    fun exitMultiSelectionMode(onAfterExit: () -> Unit) {
        val binds = binding!!
        listAdapterRef?.clearSelection()
        touchHelper.attachToRecyclerView(binds.recyclerView)

        isDefaultMode = true
        isEditMode = false

        val activity = activity as? ImageHistoryActivity
        if (activity != null) {
            val onHidden = { onAfterExit() }
            activity.isMultiSelectionEnabled = false
            val bottomOptions = activity.layoutBinding.bottomMultiSelectionOption.root
            ImageHistoryActivity.hideView(bottomOptions, HideOnAnimationEnd(bottomOptions, onHidden))
            (activity.currentFragment as ListViewFragment).refreshIfAlbumView()
        }
    }

    /**
     * totalImages counts adapter images flagged isAlreadyAdded. The title shows selectedCount
     * minus that number when selectedItemCount exceeds it, and "0" otherwise; callers pass
     * selectedCount. Example: 2 already added and 5 picked shows 3.
     */
    fun updateSelectedCountTitle(selectedItemCount: Int) {
        val listAdapter = listAdapterRef
        val totalImages = if (listAdapter != null) {
            val addedImages = ArrayList<AlbumImageEntity>()
            for (image in listAdapter.imageList) {
                if (image.weldevikImage.image.isAlreadyAdded) {
                    addedImages.add(image)
                }
            }
            addedImages.size
        } else {
            0
        }
        val count = binding!!.toolbarLayout.title
        if (selectedItemCount > totalImages) {
            count.text = String.format(
                getString(R.string.selected_photos_count_title),
                (selectedCount - totalImages).toString()
            )
        } else {
            count.text = String.format(getString(R.string.selected_photos_count_title), "0")
        }

        binding!!.toolbarLayout.title.visibility = View.VISIBLE

        val listener = requireContext() as? ListUpdateListener
        listener?.onSelectedCountChanged(selectedItemCount, totalImages)
    }

    fun showMessageDialog(message: String, onOk: () -> Unit) {
        DialogUtils.createOkDialog(
            requireContext(),
            message,
            getString(R.string.ok)
        ) {
            onOk()
        }.show()
    }

    /**
     * Needs the adapter and at least one checked image, or it shows the please-select dialog and
     * stops. The enum ordinal selects the action: 0 nothing, 1 tag, 2 share, 3 crop, 4 delete.
     */
    override fun performAction(
        action: SelectionAction,
        onTaskCompleted: () -> Unit
    ) {
        val listAdapter = listAdapterRef ?: return
        val checked = listAdapter.getSelectedImages()
        if (checked.isEmpty()) {
            showMessageDialog(getString(R.string.please_select_images)) {}
            return
        }

        when (action.ordinal) {
            0 -> {}

            1 -> {
                // Collects the distinct tags across the checked images, compared by relation.tag.
                // pendingSelectedImages is emptied and refilled with fresh repository rows, and
                // both lists are sent to the tag screen.
                val addedTags = ArrayList<Any?>()
                val tagsList = ArrayList<app.database.entity.ManualTag2>()
                val selectedImagesList = pendingSelectedImages
                selectedImagesList.clear()
                for (item in checked) {
                    val imageEntity = InstaxRepository.getInstance()
                        .getAlbumImageByUid(item.albumImage.uid)
                    if (imageEntity != null) {
                        selectedImagesList.add(imageEntity)
                        imageEntity.weldevikImage?.tags?.forEach { relation ->
                            if (!addedTags.contains(relation.tag)) {
                                addedTags.add(relation.tag)
                                tagsList.add(relation)
                            }
                        }
                    }
                }
                val activityToLaunch = requireActivity()
                val screenName = getImageHistoryType()
                val albumId: Long? = getAlbum().album?.uid
                val intent = Intent(activityToLaunch, CustomTagActivity::class.java)
                intent.putExtra("tagList", tagsList)
                intent.putExtra("isFromMultipleImageTag", true)
                intent.putExtra("tagList", tagsList)
                intent.putExtra("isFromMultipleImageTag", true)
                intent.putExtra("selectedImageList", selectedImagesList)
                intent.putExtra("albumId", albumId)
                intent.putExtra("imageHistoryType", screenName)
                previewResultLauncher.launch(intent)
            }

            2 -> {
                // Each image is decoded, rotated by the orientation table, and saved as a copy
                // under the temp directory with a random UUID name. If decoding fails, the
                // original URI is shared. A single image without a path stops the whole share
                // before anything is launched.
                val shareImages = ArrayList<Uri>()
                for (obj in checked) {
                    val image = obj.weldevikImage.image
                    val imagePath = image.imagePath
                    if (imagePath == null) {
                        AppLogger.log(
                            3,
                            "Context:${requireActivity().javaClass.simpleName}, Msg:image path is not available"
                        )
                        return
                    }
                    val orientation = when (image.orientation) {
                        0 -> 1
                        1 -> 3
                        2 -> 2
                        3 -> 4
                        else -> 1
                    }
                    val decodedImage = BitmapFactory.decodeFile(Uri.parse(imagePath).path)
                    val shareUri = if (decodedImage != null) {
                        val rotationMatrix = Matrix()
                        rotationMatrix.postRotate(RotationUtils.toDegrees(orientation))
                        val rotatedBitmap = Bitmap.createBitmap(
                            decodedImage,
                            0,
                            0,
                            decodedImage.width,
                            decodedImage.height,
                            rotationMatrix,
                            true
                        ) ?: decodedImage
                        val saveToStorage = ImageFileUtils.getTempDirectory(requireContext())
                        val title = UUID.randomUUID().toString()
                        Uri.parse(ImageFileUtils.saveBitmap(rotatedBitmap, saveToStorage, title).path)
                    } else {
                        null
                    }
                    shareImages.add(shareUri ?: Uri.parse(imagePath))
                }
                // Setting this makes the chooser's result callback clear the selection.
                sharedImageList = checked
                val shareIntent = CommonUtils.createShareIntent(requireContext(), shareImages)
                tagResultLauncher.launch(shareIntent)
            }

            // Requires more than 3145728 bytes, which is 3 × 1024 × 1024, free in the data
            // directory. With 4096-byte blocks that means more than 768 available blocks.
            3 -> {
                val loadingDialog = DialogUtils.createProgressDialog(requireContext())
                loadingDialog.show()
                val externalState = StatFs(Environment.getDataDirectory().path)
                val blocks: Long = externalState.availableBlocksLong
                val freeStorage = externalState.blockSizeLong * blocks
                // At least 3 MB of free space is needed
                if (freeStorage > 3145728L) {
                    // Runs after the last image is prepared and closes the progress dialog.
                    val onPrepared: () -> Unit = {
                        loadingDialog.dismiss()
                        listAdapterRef?.clearSelection()
                    }
                    // The job only switches to Main, so the crop chain itself starts on the main
                    // thread.
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        withContext(Dispatchers.Main) {
                            loadImageForCrop(checked, this@ListViewFragment, 0, onPrepared)
                        }
                    }.start()
                } else {
                    DialogUtils.createOkDialog(
                        requireContext(),
                        getString(R.string.storage_full_error),
                        getString(R.string.ok)
                    ) {
                        loadingDialog.dismiss()
                    }.show()
                }
                // The selection is cleared 100 ms later in both the enough-space and storage-full
                // cases, without waiting for the crop chain.
                Handler(Looper.getMainLooper()).postDelayed(
                    { listAdapterRef?.clearSelection() },
                    100L
                )
            }

            // Asks for confirmation first, with a library or album message. On confirm it
            // schedules a selection clear 100 ms later, shows progress and runs the delete chain
            // on a new thread. When the chain finishes, the dialog closes, the list reloads and
            // onTaskCompleted runs.
            4 -> {
                val confirmDelete = {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { listAdapterRef?.clearSelection() },
                        100L
                    )
                    val onDeleted = { onTaskCompleted() }
                    val loadingDialog = DialogUtils.createProgressDialog(requireContext())
                    loadingDialog.show()
                    val onFinished = {
                        loadingDialog.dismiss()
                        reloadImages()
                        onDeleted()
                    }
                    if (checked.isEmpty()) {
                        onFinished()
                    } else {
                        Thread {
                            deleteImagesSequentially(checked, Ref.IntRef(), this, onFinished)
                        }.start()
                    }
                }
                val message: String =
                    if (getImageHistoryType() == "gallery") getString(R.string.delete_list_img_message) else getString(
                        R.string.delete_from_album_popup_description
                    )

                DialogUtils.createConfirmationDialog(
                    requireContext(),
                    message,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    {},
                    { confirmDelete() }, null
                ).show()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The background with the album's name and the completion callback optional. */
    fun applyBackground(
        backgroundType: Int?,
        color: BackgroundColor?,
        mask: BackgroundMask?,
        imagePath: String?,
        isCustomImage: Boolean,
        albumName: String? = null,
        onFinished: (() -> Unit)? = null
    ) {
        // Delegates everything to performEdit.
        performEdit(backgroundType, color, mask, imagePath, isCustomImage, albumName, onFinished)
    }

    /**
     * Type 0 uses a colour, 1 a default mask drawable, and 2 a PNG under Album/ListView named
     * after the album's uuid. A custom image calls onFinished after loading; the other paths call it at
     * once.
     */
    override fun performEdit(
        backgroundType: Int?,
        color: BackgroundColor?,
        mask: BackgroundMask?,
        imagePath: String?,
        isCustomImage: Boolean,
        albumName: String?,
        onFinished: (() -> Unit)?
    ) {
        // A custom image loads into the background view, and onFinished is called from the
        // loader's callback.
        if (isCustomImage) {
            val snapshotImage = binding!!.listViewBackground
            CommonUtils.`loadImageInto$default`(
                requireContext(),
                imagePath,
                snapshotImage,
                { onFinished?.invoke() }, 0
            )
        } else {
            val imageView = binding!!.listViewBackground
            if (backgroundType != null) {
                when (backgroundType) {
                    0 -> {
                        val hexColor = color?.hexColor
                        val bgColor = if (hexColor != null) {
                            // Color.parseColor throws IllegalArgumentException for malformed text.
                            // A null colour falls back to bg_color_11.
                            Color.parseColor(hexColor)
                        } else {
                            requireContext().getColor(R.color.bg_color_11)
                        }
                        imageView.setBackgroundColor(bgColor)
                    }

                    1 -> {
                        // Find the default background for the mask id
                        var bg: DefaultBackground? = null
                        if (mask != null) {
                            // first() throws NoSuchElementException if no gradient has the mask
                            // id. A null mask sets resource 0, which clears the background.
                            bg = getBackgroundGradients().first { it.id == mask.maskId }
                        }
                        imageView.setBackgroundResource(bg?.drawableRes ?: 0)
                    }

                    2 -> {
                        // The file name is albumName, or the album's name when that is null,
                        // forming "<folder URI>/<name>.png". It is set as the image content, not
                        // the background, so any background set earlier stays behind it.
                        val name = albumName ?: getAlbum().album?.name
                        val albumStoragePath = Uri.fromFile(
                            ImageFileUtils.getImagesDirectory(requireContext(), "Album/ListView")
                        ).toString()
                        // The album's uuid is used as the file name, e.g. "6e8f…" reads 6e8f….png in
                        // that folder.
                        val path = "$albumStoragePath/$name.png"
                        imageView.setImageURI(Uri.parse(path))
                    }

                    else -> {
                        // Unknown types and a null type both get the bg_color_11 resource.
                        imageView.setBackgroundResource(R.color.bg_color_11)
                    }
                }
            } else {
                imageView.setBackgroundResource(R.color.bg_color_11)
            }
            // Every non-custom path calls onFinished synchronously here.
            onFinished?.invoke()
        }
    }
}
