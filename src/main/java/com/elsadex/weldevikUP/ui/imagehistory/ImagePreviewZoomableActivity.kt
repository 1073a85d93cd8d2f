/*
 * Shows album images full screen in a swipeable pager with zoomable pages, a toolbar for share,
 * save and favourite, and a shared-element enter transition. onCreate builds the image list from
 * the intent: a filter, a calendar date, an album id, or otherwise album type 1. It opens the
 * pager on the intent's position and attaches ImagePreviewPageListener, which writes this
 * activity's position, settling and zoom-view fields as pages change. getImageList reads the
 * intent afresh on each call.
 */
package com.elsadex.weldevikUP.ui.imagehistory

import android.app.Instrumentation
import android.os.Bundle
import android.util.Range
import android.view.View
import app.album.WeldevikDatabaseClient
import app.binding.FrameBinding
import app.carousel.ImagePagerAdapter
import app.album2.AlbumImageModel
import com.elsadex.weldevikUP.ui.customviews.CustomViewPager
import com.elsadex.weldevikUP.ui.customviews.ZoomImageView
import com.elsadex.instaxup.R
import kotlin.jvm.internal.Ref
import weldevik.model.ShareOrSaveImageData
import app.bellenor.BelleNorActivity2
import app.imagehistory.BackPressFinisher
import app.imagehistory.CardFilterResultHandler
import app.imagehistory.SharedElementMapper
import app.imagehistory.ZoomTransitionListener
import app.imagehistory.ZoomablePreviewPageFactory
import app.backup2.FilterKt
import app.backup2.TextFitUtils
import java.util.Date
import android.net.Uri
import app.backup2.ImageUtils2
import app.calendar.jobs.ViewClickHandler

class ImagePreviewZoomableActivity : BelleNorActivity2() {
    
    companion object {
        /**
         * Static, so it outlives this instance. It is set at create and on every selection, and
         * the listener reads it to pick the image whose heart it shows.
         */
        @JvmField
        var selectedPosition = 0

        /** The page the pager opens on before the intent's position is applied. */
        const val INITIAL_PAGE = 0
    }

    lateinit var binding: FrameBinding
    /** binding, under the name the transition listener reads. */
    val layoutBinding: FrameBinding get() = binding

    /**
     * Moves only when the selection changes, so after a swipe it names the page left behind, whose
     * zoom the listener resets at idle.
     */
    var previousPosition = 0
    var currentPosition = 0
    private var startPosition = 0
    @JvmField
    var currentZoomView: ZoomImageView? = null
    /**
     * Range's lower bound, so 0.9f; the 2.0f upper bound is not kept.
     */
    private val minZoomScale = Range(
        0.9f,
        2.0f
    ).lower
    /** minZoomScale, as the page factory reads it: each page starts at this view scale. */
    @JvmField
    val initialScale: Number = minZoomScale
    /**
     * True on every scroll frame and at idle. False once a selection after the first arrives.
     */
    @JvmField
    var isSettling = true
    /**
     * Lets the first onPageSelected pass without clearing isSettling.
     */
    @JvmField
    var isFirstSelection = true
    @JvmField
    val pageTransitionConfig =  ShareOrSaveImageData(0, 3, 0, 0, 0)

    /**
     * Oldest listUpdatedDate first; compareValues puts a null date before any non-null one.
     */
    private class ImageOrderComparator : Comparator<AlbumImageModel> {
        override fun compare(o1: AlbumImageModel, o2: AlbumImageModel): Int =
            compareValues(
                o1.albumImageEntity.listUpdatedDate,
                o2.albumImageEntity.listUpdatedDate
            )
    }

    /*      -----------------Lifecycle---------------------    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No window enter animation, so only the shared-element transition, whose listener is
        // added below, runs on entry.
        window.enterTransition = null
        applyTheme(this)

        val rootBinding = FrameBinding.inflate(layoutInflater)
        val rootView = rootBinding.root
        setContentView(rootView)

        applyTheme(this)

        val toolbar = rootBinding.toolbarLayout
        val viewPager: CustomViewPager = rootBinding.viewPager
        val adapter: ImagePagerAdapter<*>

        // The attribute's resourceId serves as a background resource. The icon colour below
        // instead uses the attribute's raw data as a colour int.
        val bgColor: Int =
            TextFitUtils.resolveThemeAttribute(this, R.attr.capture_preview_background_color).resourceId
        toolbar.toolbarLayout.setBackgroundResource(bgColor)
        toolbar.btn7.visibility = View.VISIBLE
        toolbar.btnMenu.visibility = View.GONE
        toolbar.btn6.visibility = View.VISIBLE

        toolbar.backButton.setImageResource(R.drawable.ic_arrow_back)
        toolbar.btn6.setImageResource(R.drawable.ic_share)

        val iconColor: Int =
            TextFitUtils.resolveThemeAttribute(this, R.attr.icon_color).data
        toolbar.backButton.setColorFilter(iconColor)
        toolbar.btn6.setColorFilter(iconColor)
        toolbar.btn7.setColorFilter(iconColor)

        // 0 when the extra or the intent is absent. The pager and the opening heart lookup both
        // index the list with it directly.
        startPosition =
            intent?.getIntExtra("weldevikImageSelectedPosition", 0) ?: 0
        val imageList: ArrayList<AlbumImageModel> = getImageList()
        // true while the selected page is the first or the last one
        val pageState = Ref.BooleanRef()
        val presenter = ZoomablePreviewPageFactory(
            this,
            imageList
        )

        adapter = ImagePagerAdapter<AlbumImageModel>(this, imageList, presenter)
        viewPager.adapter = adapter
        // One page is kept on each side, so the page just left is still attached when the listener
        // looks it up by tag.
        viewPager.offscreenPageLimit = 1

        // Set before the listener is attached, so this first item is not reported to it. Previous
        // and current start equal, so no zoom reset runs until the page changes or an end page
        // settles.
        viewPager.currentItem = startPosition
        previousPosition = startPosition
        currentPosition = startPosition
        // The page on screen, as save, the page factory and the transition read it.
        selectedPosition = startPosition

        viewPager.addOnPageChangeListener(
            ImagePreviewPageListener(
                activity = this@ImagePreviewZoomableActivity,
                pageState = pageState,
                images = imageList
            )
        )

        // The opening page's heart, by the rule the page listener applies to each later page.
        val opened = imageList[startPosition]
        toolbar.heartIcon.isSelected = getUpdatedFavouriteItems().find { it.albumImageEntity.weldevikImageFkId == opened.albumImageEntity.weldevikImageFkId }?.albumImageEntity?.needsSync ?: WeldevikDatabaseClient.isImageInAlbum(opened)

        toolbar.backButton.setOnClickListener {
            finish()
        }

        onBackPressedDispatcher.addCallback(BackPressFinisher(this))

        toolbar.btn6.setOnClickListener {
            shareImage(ShareOrSaveImageData())
        }

        toolbar.btn7.setOnClickListener {
            saveImage(ShareOrSaveImageData())
        }

        toolbar.heartIcon.setOnClickListener{
            updateImageAlbum(ShareOrSaveImageData())
        }

        // binding is lateinit, and the page listener and layoutBinding read it. It must be
        // assigned before any page change or transition callback reaches them.
        binding = rootBinding

        setEnterSharedElementCallback(SharedElementMapper( this))
        window.sharedElementEnterTransition.addListener(ZoomTransitionListener(this))

        updateHeartIcon()
    }

    /*      -----------------Helper---------------------     */

    /** Shares the image on screen through the share chooser. */
    fun shareImage(data: ShareOrSaveImageData) {
        // getImageList rebuilds the list, so currentItem finds the shown image only while the list
        // comes back in the pager's order.
        val image = getImageList()[binding.viewPager.currentItem]
        val uri = Uri.parse(image.weldevikImageEntityModel.weldevikImageEntity.imagePath)
        startActivity(ImageUtils2.createShareIntent(this, arrayListOf(uri)))
    }

    /** Saves the image on screen to the gallery (the save dispatcher's zoomable case). */
    fun saveImage(data: ShareOrSaveImageData) {
        app.album.listeners.ClickDispatcher(7, this).onClick(binding.toolbarLayout.btn7)
    }

    /** Toggles the favourite of the image on screen (the heart dispatcher's zoomable case). */
    fun updateImageAlbum(data: ShareOrSaveImageData) {
        ViewClickHandler(6, this).onClick(binding.toolbarLayout.heartIcon)
    }

    fun getUpdatedFavouriteItems(): ArrayList<AlbumImageModel> {
        // Entries here are matched to pages by weldevikImageFkId, both here in onCreate and in the
        // page listener.
        return intent.getSerializableExtra("updatedFavouriteItems") as ArrayList<AlbumImageModel>
    }

    fun getImageList(): ArrayList<AlbumImageModel> {
        val filter = intent.getSerializableExtra("filterParams") as? FilterKt.FilterParams
        // An applied filter overrides every other source.
        return if (filter?.filterApplied == true) {
            // Starts empty and is handed to FilterKt.filterByCardType with a
            // CardFilterResultHandler. It is then sorted by ImageOrderComparator only when it
            // holds two or more images.
            val images: ArrayList<AlbumImageModel> = arrayListOf()
            (intent.getSerializableExtra("filterParams") as? FilterKt.FilterParams)?.let { filterParams ->
                FilterKt.filterByCardType(
                    filterParams .selectedCardType, images,
                    CardFilterResultHandler(filterParams, images)
                )
            }

            if (images.size > 1) {
                images.sortWith(ImageOrderComparator())
            }

            images
        } else {
            // With no imageHistoryType extra the type is gallery, which falls through to the album
            // id or type 1 branches.
            val type: String = intent.getStringExtra("imageHistoryType") ?: "gallery"
            if (type == "calendar") {
                // The album for the calendarDate extra, which defaults to the current time,
                // ordered by SortByDateComparator.
                val calendarAlbum = WeldevikDatabaseClient.getCalendarViewData()
                (calendarAlbum?.getAlbumForDate(
                    intent.getLongExtra(
                        "calendarDate",
                        Date().time
                    )
                )?.albumImageList as ArrayList<AlbumImageModel>).apply { sortWith(SortByDateComparator<AlbumImageModel>()) }
            } else if (intent.hasExtra("albumId")) {
                val uuid: Long =
                    intent.getLongExtra("albumId", -1L)
                val albumModel =
                    WeldevikDatabaseClient.getAlbumWithImages(uuid)
                (albumModel?.albumImageList as ArrayList<AlbumImageModel>).apply { sortWith(ImageOrderComparator()) }
            } else {
                (WeldevikDatabaseClient.getAlbumByType(
                    1
                )!![0].albumImageList as ArrayList<AlbumImageModel>).apply { sortWith(ImageOrderComparator()) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        // Runs this activity's onSaveInstanceState into a new Bundle that is then dropped, before
        // the superclass pause. onStop does the same.
        Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
        super.onPause()
    }

    override fun onStop() {
        Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
        super.onStop()
    }

}
