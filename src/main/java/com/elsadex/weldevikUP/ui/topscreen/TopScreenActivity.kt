/*
 * Builds and runs the app's top screen: a themed grid of four action buttons, a panel showing the
 * most recent image in the all-photos album, a notification badge and a bottom carousel filled
 * from remote config. onCreate inflates the layout, applies theme attributes and large-screen
 * tweaks, wires click handlers and starts the remote-config and carousel requests. Each onResume
 * either refreshes the latest-image panel or, if the stored UI mode changed, restarts the
 * activity. onResume subscribes to notification events from a shared event bus and onPause
 * disposes that subscription, so the two calls stay paired.
 */
package com.elsadex.weldevikUP.ui.topscreen

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.album.WeldevikDatabaseClient
import analytics.AnalyticsLogger
import com.elsadex.weldevikUP.remote_config.RemoteConfig
import com.elsadex.instaxup.R
import app.binding.TopScreenLayoutBinding
import app.album.events.EventBusHolder
import filters.NotificationEventFilter
import app.film.FilmType
import app.film.ViewMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger2
import mappers.NotificationEventMapper
import app.bellenor.BelleNorActivity2
import app.preferences.AppPreferences
import app.topscreen.CarouselAdapterInitializer
import app.topscreen.CarouselListHandler
import app.topscreen.UpdateAvailableDialog
import app.topscreen.TopScreenLayoutRunnable
import app.topscreen.UnreadNotificationHandler
import tracking.BundleBuilder
import app.remoteconfig.RemoteConfigFetchTask
import utils.resolveThemeAttribute
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.system.exitProcess

class TopScreenActivity : BelleNorActivity2() {

    /**
     * Read once when the instance is built; onResume compares it with the current preference to
     * detect a mode change.
     */
    private val uiMode = AppPreferences.getInstance().getUiMode()
    /**
     * Looked up once per instance and reused by every onResume to fetch the latest album image.
     */
    private val allPhotosAlbumId = WeldevikDatabaseClient.getAllPhotosAlbumId()
    lateinit var layoutBinding: TopScreenLayoutBinding
    private var subscription: Disposable? = null
    private var enabled = false
    private var counter = 0
    @JvmField var carouselItemCount = 0
    @JvmField var isRequestingPermission = false
    @JvmField var isProcessing = false
    /** The album image shown as the last scan; the Album button opens the photo history on it. */
    @JvmField var selectedAlbumImageId = 0L


    /**
     * finishAffinity closes every activity in this task's affinity and exitProcess(0) then ends
     * the process, so Back here quits the app instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
        exitProcess(0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation and before every resolveThemeAttribute call below.
        applyTheme(this)

        // Inflated with no parent and attachToRoot false, then bound, so the binding's root is the
        // view given to setContentView.
        val rootLayout = layoutInflater.inflate(R.layout.activity_top_screen, null, false)
        layoutBinding = TopScreenLayoutBinding.bind(rootLayout)
        setContentView(layoutBinding.root)


        // Large screens get a different button area ratio and background guideline position
        if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The params are assigned back to the view so the new ratio takes effect. With
            // "h,360:152" the height follows the width, e.g. a width of 720 px gives a height of
            // 304 px.
            val params = layoutBinding.buttonsLayout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "h,360:152"
            layoutBinding.buttonsLayout.layoutParams = params

            val params1 = layoutBinding.guidelineMagazineBackgroundTop.layoutParams as ConstraintLayout.LayoutParams
            // The guideline sits at 35% of its parent's height, e.g. 350 px in a 1000 px tall
            // parent.
            params1.guidePercent = 0.35f
            layoutBinding.guidelineMagazineBackgroundTop.layoutParams = params1

        }

        val btnNewScan = layoutBinding.layoutTopScreenButtons
        btnNewScan.layoutBtn1.txtLabel.text = getString(R.string.new_scan)
        btnNewScan.layoutBtn2.txtLabel.text = getString(R.string.library)
        btnNewScan.layoutBtn3.txtLabel.text = getString(R.string.album)
        btnNewScan.layoutBtn4.txtLabel.text = getString(R.string.calendar)

        // Text colours use the result's data field as a colour int, while the icons and
        // backgrounds below use its resourceId as a drawable id.
        btnNewScan.layoutBtn1.txtLabel.setTextColor(resolveThemeAttribute(this, R.attr.new_scan_txt_color).data)
        btnNewScan.layoutBtn2.txtLabel.setTextColor(resolveThemeAttribute(this, R.attr.library_txt_color).data)
        btnNewScan.layoutBtn3.txtLabel.setTextColor(resolveThemeAttribute(this, R.attr.make_new_txt_color).data)
        btnNewScan.layoutBtn4.txtLabel.setTextColor(resolveThemeAttribute(this, R.attr.calendar_txt_color).data)

        btnNewScan.layoutBtn1.imgIcon.setImageResource(resolveThemeAttribute(this, R.attr.img_top_mid_panel_1b).resourceId)
        btnNewScan.layoutBtn2.imgIcon.setImageResource(resolveThemeAttribute(this, R.attr.img_top_mid_panel_2).resourceId)
        btnNewScan.layoutBtn3.imgIcon.setImageResource(resolveThemeAttribute(this, R.attr.img_top_mid_panel_3b).resourceId)
        btnNewScan.layoutBtn4.imgIcon.setImageResource(resolveThemeAttribute(this, R.attr.img_top_mid_panel_4).resourceId)

        layoutBinding.imgNoScanData.setImageResource(resolveThemeAttribute(this,R.attr.img_noscan).resourceId)

        listOf(btnNewScan.mainLayoutBtn1, btnNewScan.mainLayoutBtn2, btnNewScan.mainLayoutBtn3, btnNewScan.mainLayoutBtn4).forEach {
            it.setBackgroundColor(getColor(R.color.transparent))
        }
        btnNewScan.mainLayoutBtn1.setBackgroundResource(resolveThemeAttribute(this, R.attr.top_screen_basic_new_scan_layout_background_color).resourceId)
        btnNewScan.mainLayoutBtn2.setBackgroundResource(resolveThemeAttribute(this, R.attr.top_screen_basic_library_layout_background_color).resourceId)
        btnNewScan.mainLayoutBtn3.setBackgroundResource(resolveThemeAttribute(this, R.attr.top_screen_basic_make_new_layout_background_color).resourceId)
        btnNewScan.mainLayoutBtn4.setBackgroundResource(resolveThemeAttribute(this, R.attr.top_screen_basic_calendar_layout_background_color).resourceId)

        // The tint recolours the card's existing background drawable, so its shape stays while its
        // colour follows the theme.
        btnNewScan.layoutBtn1.layoutCard.background.setTint(resolveThemeAttribute(this, R.attr.top_screen_basic_new_scan_card_background_color).data)
        btnNewScan.layoutBtn2.layoutCard.background.setTint(resolveThemeAttribute(this, R.attr.top_screen_basic_library_card_background_color).data)
        btnNewScan.layoutBtn3.layoutCard.background.setTint(resolveThemeAttribute(this, R.attr.top_screen_basic_make_new_card_background_color).data)
        btnNewScan.layoutBtn4.layoutCard.background.setTint(resolveThemeAttribute(this, R.attr.top_screen_basic_calendar_card_background_color).data)

        layoutBinding.carouselDisplayLayout.setBackgroundResource(resolveThemeAttribute(this, R.attr.top_screen_basic_carousel_background_color).resourceId)
        layoutBinding.viewScannedImageHistoryLayoutBackground.setBackgroundResource(resolveThemeAttribute(this, R.attr.top_screen_basic_scanned_history_background_color).resourceId)


        val menuLayout = layoutBinding.imgMagazineLayoutBackground
        // Mode 1 hides the magazine background; any other mode shows it.
        if (uiMode == 1) {
            menuLayout.visibility = View.GONE
        } else {
            menuLayout.visibility = View.VISIBLE
        }

        val remoteConfigInstance = RemoteConfig.instance
        val remoteConfigCallback = UpdateAvailableDialog(this@TopScreenActivity)

        val packgeName = "market://details?id=" + packageName
        val changeRegion = "WW"

        val updateUrl = if (changeRegion == "CN") {
            "https://sp.elsadex.com.cn/weldevik/apk/weldevik_up_for_android.html"
        } else {
            packgeName
        }

        val defaultValues = hashMapOf<String, Any>(
            "android_app_minimum_version_code" to 105,
            "android_app_latest_version_code" to 105
        )

        // The listener is attached to the defaults task, so RemoteConfigFetchTask runs only once
        // setting the defaults has completed. Both version keys default to the same code.
        RemoteConfig.instance.firebaseRemoteConfig.setDefaultsAsync(defaultValues)
            .addOnCompleteListener(RemoteConfigFetchTask(remoteConfigCallback, updateUrl, remoteConfigInstance))

        // Button 3 is labelled as the album but uses the make_new colours and launchMakeNewScreen.
        btnNewScan.mainLayoutBtn1.setOnClickListener {
            launchNewScanScreen(this@TopScreenActivity)
        }

        btnNewScan.mainLayoutBtn2.setOnClickListener {
            launchLibraryScreen(this@TopScreenActivity)
        }

        btnNewScan.mainLayoutBtn3.setOnClickListener {
            launchMakeNewScreen(this@TopScreenActivity)
        }

        btnNewScan.mainLayoutBtn4.setOnClickListener {
            launchCalendarScreen(this@TopScreenActivity)
        }

        // Tapping the latest-image panel opens the same screen as the library button.
        layoutBinding.scannedImageHistoryLayout.setOnClickListener {
            launchLibraryScreen(this@TopScreenActivity)
        }

        layoutBinding.imgMenu.setOnClickListener {
            launchMenuScreen(this@TopScreenActivity)
        }

        // Touch listeners go on the four buttons and the menu icon, not on the history panel.
        setTouchListeners(btnNewScan.mainLayoutBtn1, btnNewScan.mainLayoutBtn2, btnNewScan.mainLayoutBtn3, btnNewScan.mainLayoutBtn4, layoutBinding.imgMenu)

        // The carousel adapter is set up on the ViewPager2 by the handler that receives the
        // fetched carousel data.
        val carouselAdapterInitializer = CarouselAdapterInitializer(layoutBinding.viewPager2BottomCarousel, this)
        RemoteConfig.instance.fetchCarouselData(CarouselListHandler(carouselAdapterInitializer))
        initOpenCv()

    }

    override fun onPause() {
        super.onPause()

        // Stops notification events while paused; onResume assigns a new subscription each time.
        subscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        val updatedUIMode = AppPreferences.getInstance().getUiMode()

        // An unchanged mode refreshes the panel in place; a changed mode restarts the activity in
        // the else branch.
        if (uiMode == updatedUIMode) {
            val txtDate = layoutBinding.txtDate
            // The date, the image layout and the no-scan image all start hidden, so exactly one
            // state shows afterwards: date and image when an album image exists, otherwise the
            // no-scan image.
            txtDate.visibility = View.INVISIBLE

            val lastScannedImageLayout = layoutBinding.lastScannedImageLayout
            lastScannedImageLayout.visibility = View.INVISIBLE

            val txtNoScanImage = layoutBinding.imgNoScanData
            txtNoScanImage.visibility = View.INVISIBLE

            // Null when the all-photos album has no image, which leads to the no-scan branch.
            val albumImage = WeldevikDatabaseClient.getInstance().getAlbumImageById(allPhotosAlbumId)

            if(albumImage!=null) {

                selectedAlbumImageId = albumImage.albumImageEntity.uid
                val albumImageModel = albumImage.weldevikImageEntityModel
                val imageDbModel = albumImageModel.weldevikImageEntity

                txtDate.visibility = View.VISIBLE
                lastScannedImageLayout.visibility = View.VISIBLE

                // The creation date is formatted as a four-digit year, then a two-digit month and
                // day, separated by dots, in the default locale, and put into the R.string.date
                // text.
                txtDate.text =
                    getString(R.string.date, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(imageDbModel.creationDate))

                // A missing or blank path is logged at level 3 and no image is loaded, but the
                // date stays visible.
                if (imageDbModel.imagePath.isNullOrBlank()) {
                    Logger2.log(
                        3,
                        "Context:" + TopScreenLayoutBinding::class.java.simpleName + ", Msg:Image path is missing"
                    )
                } else {
                    val uri = Uri.parse(imageDbModel.imagePath ?: Uri.EMPTY.toString())

                    val guideLines = layoutBinding
                    // The stored cardType picks the ImageView for its film shape; any other type
                    // leaves imgScanned null, so nothing is loaded.
                    val filmType = FilmType.FilmTypes.fromFilmNumber(imageDbModel.cardType)
                    var imgScanned: ImageView? = null

                    when (filmType) {
                        FilmType.MINI -> imgScanned = guideLines.imgMini
                        FilmType.WIDE -> imgScanned = guideLines.imgWide
                        FilmType.SQUARE -> imgScanned = guideLines.imgSQ
                        else -> {
                        }
                    }

                    if (imgScanned != null) {
                        // post queues the runnable on the UI thread, so it runs only after this
                        // onResume has returned.
                        imgScanned.post(TopScreenLayoutRunnable(guideLines, imgScanned, imageDbModel, uri, this))
                    }
                }

                val typedValue = TypedValue()
                // Passing true resolves references, so typedValue.data holds the final colour int.
                theme.resolveAttribute(R.attr.top_screen_basic_scanned_history_date_txt_color, typedValue, true)
                val textColor = typedValue.data
                txtDate.setTextColor(textColor)
            } else {
                txtNoScanImage.visibility = View.VISIBLE
            }

        } else {
            // The same intent starts a fresh instance, which reads the new mode when it is built;
            // passing 0 and 0 removes the transition. The badge and subscription code below still
            // runs on this finishing instance.
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        }

        // The badge is shown when getWeldevikImageCount returns a count above zero and hidden at
        // zero or below.
        val isUnreadNotification = WeldevikDatabaseClient.getInstance().getWeldevikImageCount()

        if(isUnreadNotification > 0) {
            val unreadNotification = layoutBinding.imgUnreadNotification
            unreadNotification.visibility = View.VISIBLE
        } else {
            val unreadNotification = layoutBinding.imgUnreadNotification
            unreadNotification.visibility = View.GONE
        }
        val unreadNotificationHandler = UnreadNotificationHandler(this)
        // Events are filtered, mapped, moved to the main thread and handed to the handler one by
        // one.
        subscription = EventBusHolder.eventBus
            .filter(NotificationEventFilter)
            .map(NotificationEventMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(unreadNotificationHandler::invoke)
    }

    companion object{
        const val NO_VALUE = 0

        /** The image-history tab that the Library button opened (1: the list). */
        @JvmStatic
        var selectedTab = 0

        /** The screen that the Album button opened last (2: the photo history). */
        @JvmStatic
        var lastScreen = 0

        @JvmStatic
        fun getCenterY(view: ImageView): Float {
            // Adds half the measured height to the view's y, which includes translation; e.g. y of
            // 100 and height 50 give 125.
            return view.measuredHeight / 2.0f + view.y
        }

        fun logLibraryView(viewMode: ViewMode) {
            // Six separate database calls run on the caller's thread: one per film type for source
            // 1 (scanned) and source 2 (imported).
            val scannedMiniCount = WeldevikDatabaseClient.getInstance().getImageCountByType(1, FilmType.MINI)
            val scannedSquareCount = WeldevikDatabaseClient.getInstance().getImageCountByType(1, FilmType.SQUARE)
            val scannedWideCount = WeldevikDatabaseClient.getInstance().getImageCountByType(1, FilmType.WIDE)
            val importedMiniCount = WeldevikDatabaseClient.getInstance().getImageCountByType(2, FilmType.MINI)
            val importedSquareCount = WeldevikDatabaseClient.getInstance().getImageCountByType(2, FilmType.SQUARE)
            val importedWideCount = WeldevikDatabaseClient.getInstance().getImageCountByType(2, FilmType.WIDE)

            val bundle = Bundle()
            bundle.putString("view_mode", viewMode.name)
            bundle.putInt("scanned_mini_image_count", scannedMiniCount)
            bundle.putInt("scanned_sq_image_count", scannedSquareCount)
            bundle.putInt("scanned_wide_image_count", scannedWideCount)
            bundle.putInt("imported_mini_image_count", importedMiniCount)
            bundle.putInt("imported_sq_image_count", importedSquareCount)
            bundle.putInt("imported_wide_image_count", importedWideCount)

            // The same seven values are sent again through BundleBuilder, whose put takes the
            // value first and the key second.
            val properties = BundleBuilder()
            properties.put(viewMode.name, "view_mode")
            properties.put(scannedMiniCount, "scanned_mini_image_count")
            properties.put(scannedSquareCount, "scanned_sq_image_count")
            properties.put(scannedWideCount, "scanned_wide_image_count")
            properties.put(importedMiniCount, "imported_mini_image_count")
            properties.put(importedSquareCount, "imported_sq_image_count")
            properties.put(importedWideCount, "imported_wide_image_count")

            // The Bundle and the properties go together under the event name "library_view".
            AnalyticsLogger.logEvent("library_view", bundle, properties)
        }
    }
}
