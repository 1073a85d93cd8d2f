package com.elsadex.weldevikUP.ui.splash

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Pair
import android.util.Size
import android.util.TypedValue
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit

import app.album2.AlbumImageModel
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity
import com.elsadex.weldevikUP.ui.walkthrough.InitialWalkThroughVideoActivity
import com.elsadex.weldevikUP.util.APNGUtils
import com.elsadex.instaxup.R
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import analytics.AnalyticsLogger
import analytics.PermissionStatus
import app.bellenor.BelleNorActivity2
import app.profile.cache.ProfileCache
import app.backup2.DialogClickListener2
import app.backup2.DialogFactory
import app.backup2.DimOnTouchListener
import app.backup2.PhotoUtils
import app.album.WeldevikDatabaseClient
import databinding.ActivitySplashBinding
import databinding.DialogNotificationBinding
import databinding.DialogPrivacyPolicy1Binding
import weldevik.model.WeldevikPermissions
import app.album.events.EventBusHolder
import app.album.events.MigrationCompletedEvent
import app.film.FilmType
import app.film.Region
import logfile.LogFileStore
import tracking.BundleBuilder
import app.profile2.ProfileRepository
import app.inappmessaging.SdkHolder
import app.splash.DescendingTimeComparator
import app.splash.ProfileLaunchCallback
import app.splash.ProfileOrLoginCallback
import app.splash.RegionSelectedHandler
import app.splash.ResultDispatchHandler
import app.splash.SettingChangeCallback
import app.splash.SplashFinishAction
import app.splash.SplashResumeAction
import app.splash.SplashRetryAction
import app.splash.SplashRoutingTask
import app.splash.SplashSetupTask
import app.splash.SplashStartAction
import app.splash.TermsAcceptedHandler
import app.splash.UpdateCheckCallback
import app.dispatch.DispatchTask
import app.preferences.AppPreferences

import java.io.File
import java.math.BigDecimal
import java.util.UUID

class SplashActivity: BelleNorActivity2() {

    companion object {
        /**
         * Index passed to SplashSetupTask and SplashRoutingTask on the normal path; the policy
         * dialogs pass 1 instead.
         */
        const val DEFAULT_INDEX = 0


        /**
         * Handles the notification permission.
         *
         * If notification permission is already granted, it logs the pending permission status and hides the white background overlay.
         * If a rationale should be shown, it opens the app settings screen so the user can enable permission manually.
         * Otherwise, it launches the permission request dialog.
         */
        @JvmStatic
        fun SplashActivity.handleNotificationPermission() {
            val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                handlePendingPermissionLog()
                hideWhiteBackground()
            } else {
                // The rationale branch opens the settings page and does not hide the overlay. The
                // other two branches reach hideWhiteBackground, directly or through the launcher
                // callback.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Rationale should be shown, open app settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The package URI makes the settings app open this app's own details page.
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                } else {
                    // Request permission
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }


        /**
         * Creates a scaled bitmap from [scannedImageUri] that fits the requested [weldevikCardType] size.
         *
         * The method:
         * 1) decodes the original bitmap from disk
         * 2) scales it to card pixel dimensions
         * 3) saves a temporary copy
         * 4) copies the image into the "weldevikImages" directory and returns the new file URI + bitmap size
         */
        @JvmStatic
        fun createScaledImagePair(activity: SplashActivity, scannedImageUri: Uri, weldevikCardType: FilmType): Pair<Uri, Size> {
            // scannedImageUri.path is read as a plain file path, so the URI must point to a
            // decodable image file on disk.
            val resultBitmap = BitmapFactory.decodeFile(scannedImageUri.path)

            // Width and height are forced to the card's pixel size, so the aspect ratio is not
            // kept. true turns on bilinear filtering.
            val scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, weldevikCardType.pixelWidth, weldevikCardType.pixelHeight, true)

            // save temp image
            val croppedBitmapUri = PhotoUtils.saveBitmap(scaledBitmap, PhotoUtils.getTempDirectory(activity), "scannedImage.png")

            val imagePath = PhotoUtils.copyImageToDir(
                activity,
                croppedBitmapUri,
                UUID.randomUUID().toString() + ".png",
                "weldevikImages"
            )

            // The size is that of the scaled bitmap, which equals the card's pixel width and
            // height.
            return Pair(imagePath, Size(scaledBitmap.width, scaledBitmap.height))
        }


        /**
         * Sends all locally stored log records to [AnalyticsLogger],
         * then clears the local log cache file.
         *
         * The method:
         * 1) loads persisted entries from the temporary log cache file
         * 2) forwards each entry to [AnalyticsLogger] with the original event name and params
         * 3) converts non-null parameter values to strings
         * 4) removes the local cache file after processing
         * 5) no-op if the cache file does not exist
         */
        @JvmStatic
        fun flushPendingLogs() {
            // The same cache file is read and rewritten by handlePendingPermissionLog.
            val logFile = File(System.getProperty("java.io.tmpdir"), "logDataFile.json")
            val logs = if (logFile.exists()) LogFileStore.readLogs(logFile) else null
            if (logs != null) {
                logs.forEach { log ->
                    // Convert params map to a Bundle
                    val params = Bundle().apply {
                        log.params.forEach { (key, value) ->
                            if (value != null) {
                                // Null values are dropped and the rest are stringified, so 3
                                // becomes "3".
                                putString(key, value.toString())
                            }
                        }
                    }
                    // A second copy of the same non-null params, this time passed to BundleBuilder
                    // with the value before the key.
                    val rtdbParams = BundleBuilder().apply {
                        log.params.forEach { (key, value) ->
                            if (value != null) {
                                putValue(value.toString(), key)
                            }
                        }
                    }

                    // Log cached event
                    AnalyticsLogger.logEvent(log.eventName, params, rtdbParams)

                }
                // Delete the file after logging
                File(System.getProperty("java.io.tmpdir"), "logDataFile.json").takeIf { it.exists() }?.delete()
            }
        }
    }

    /**
     * Parameters of a Firebase notification that opened the app.
     */
    data class FirebaseNotificationParams(
        @JvmField
        val messageName: String?,
        val eventType: String?,
        val messageId: String,
        @JvmField
        val messageTime: String?,
        @JvmField
        val label: String?
    ) {
        /** The link the notification carries (event_url, else redirect_url), read by StartupEventsLogger. */
        @JvmField
        var pendingLink: String? = null
    }

    /**
     * Reads the notification parameters from the intent extras.
     * If the analytics bundle exists, the analytics values are read from it;
     * otherwise, they are read directly from the intent extras.
     */
    fun getNotificationParams(): FirebaseNotificationParams? {
        // Get the analytics bundle if available, or the intent extras itself
        val extras = intent.extras ?: return null
        /**
         * When there is no analytics bundle the extras are used instead, so analyticsBundle is
         * never null from here on.
         */
        val analyticsBundle = extras.getBundle("gcm.n.analytics_data") ?: extras

        val messageName = analyticsBundle?.getString("google.c.a.c_l")
        val messageId = extras.getString("google.message_id")
        val eventType = extras.getString("event_type")
        val label = analyticsBundle?.getString("google.c.a.m_l")
        val messageTimeStringRaw = analyticsBundle?.getString("google.c.a.ts")
        var messageTime: String? = null
        if (messageTimeStringRaw != null) {
            // Parsing through Double and truncating to an integer drops any fraction, so "1.5E3"
            // becomes "1500" and "12.9" becomes "12". A value that does not parse as a number
            // throws NumberFormatException here.
            messageTime = BigDecimal(messageTimeStringRaw.toDouble().toString()).toBigInteger().toString()
        }

        /**
         * A notification without google.message_id yields null even if the other values are
         * present.
         */
        if (messageId != null) {
            return FirebaseNotificationParams(messageName, eventType, messageId, messageTime, label).apply {
                pendingLink = extras.getString("event_url") ?: extras.getString("redirect_url")
            }
        }

        return null
    }


    /**
     * Reads the camera, location and notification states. As a side effect it stores "granted" or
     * "denied" strings in preferences, which later calls read back.
     */
    fun checkPermissions(): WeldevikPermissions {
        var notificationPermission: PermissionStatus? = null
        // Camera and location always end with a status. Notification starts null and stays null
        // below API 33.
        var locationPermission: PermissionStatus? = PermissionStatus.PERMISSION_NOT_DETERMINED
        var cameraPermission: PermissionStatus? = PermissionStatus.PERMISSION_NOT_DETERMINED

        // Helper function to update flag on result
        fun onCameraPermissionStatus(status: PermissionStatus) {
            when (status) {
                PermissionStatus.PERMISSION_GRANTED -> {
                    AppPreferences.getInstance().setCameraPermissionForGALog("granted")
                    cameraPermission = status
                }
                PermissionStatus.PERMISSION_DENIED -> {
                    val savedCameraStatus =
                        AppPreferences.getInstance().preferences.getString("cameraPermissionForGALog", "not_determined")
                    // A denial is reported as DENIED only if a status was stored before. Only the
                    // granted path ever writes one, so a permission that was never granted stays
                    // NOT_DETERMINED and "denied" is not stored.
                    cameraPermission = if (savedCameraStatus == "not_determined") {
                        PermissionStatus.PERMISSION_NOT_DETERMINED
                    } else {
                        AppPreferences.getInstance().setCameraPermissionForGALog("denied")
                        PermissionStatus.PERMISSION_DENIED
                    }
                }
                PermissionStatus.PERMISSION_NOT_DETERMINED -> cameraPermission = status
            }
        }

        // Helper function to update flag on result
        fun onLocationPermissionStatus(status: PermissionStatus) {
            when (status) {
                PermissionStatus.PERMISSION_GRANTED -> {
                    AppPreferences.getInstance().setLocationPermissionForGALog("granted")
                    locationPermission = status
                }

                PermissionStatus.PERMISSION_DENIED -> {
                    val savedLocationStatus =
                        AppPreferences.getInstance().preferences.getString("locationPermissionForGALog", "not_determined")
                    // Same rule as for camera: without a stored status, a denial counts as
                    // NOT_DETERMINED.
                    locationPermission = if (savedLocationStatus == "not_determined") {
                        PermissionStatus.PERMISSION_NOT_DETERMINED
                    } else {
                        AppPreferences.getInstance().setLocationPermissionForGALog("denied")
                        PermissionStatus.PERMISSION_DENIED
                    }
                }

                PermissionStatus.PERMISSION_NOT_DETERMINED -> locationPermission = status
            }
        }

        // Helper function to update flag on result
        fun onNotificationPermissionStatus(status: PermissionStatus?) {
            when (status) {
                PermissionStatus.PERMISSION_GRANTED -> {
                    AppPreferences.getInstance().setNotificationPermissionForGALog("granted")
                    notificationPermission = status
                }
                PermissionStatus.PERMISSION_DENIED -> {
                    val savedStatus =
                        AppPreferences.getInstance().preferences.getString("notificationPermissionForGALog", "not_determined")
                    // Same rule as for camera and location. The stored "denied" is written only
                    // after an earlier "granted".
                    notificationPermission = if (savedStatus == "not_determined") {
                        PermissionStatus.PERMISSION_NOT_DETERMINED
                    } else {
                        AppPreferences.getInstance().setNotificationPermissionForGALog("denied")
                        PermissionStatus.PERMISSION_DENIED
                    }
                }
                PermissionStatus.PERMISSION_NOT_DETERMINED -> notificationPermission = status
                null -> notificationPermission = null
            }
        }
        val granted = PermissionStatus.PERMISSION_GRANTED
        val denied = PermissionStatus.PERMISSION_DENIED

        // Camera Permission check
        val cameraPermissionStatus = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)

        if (cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionStatus(granted)

        } else {
            onCameraPermissionStatus(denied)
        }

        // Location Permission check
        val locationPermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

        if (locationPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionStatus(granted)

        } else {
            onLocationPermissionStatus(denied)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                // Permission is already granted
                onNotificationPermissionStatus(granted)
            } else {
                // Permission is not granted
                onNotificationPermissionStatus(denied)
            }
        } else {
            // No runtime notification permission below API 33
            onNotificationPermissionStatus(null)
        }

       return WeldevikPermissions(notificationPermission, locationPermission, cameraPermission)
    }

    var loginSubscription: Disposable? = null  // Store subscription

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: ActivitySplashBinding
    @JvmField var regionSettingsDialog: Dialog? = null
    @JvmField var privacyPolicyIntroDialog: Dialog? = null
    @JvmField var dialogPrivacyPolicy: Dialog? = null
    var regionTermsDialog: Dialog? = null
    var notificationDialog: Dialog? = null
    @JvmField
    var pendingAction: String? = null

    /**
     * registerForActivityResult must be called before the activity is started. A property
     * initializer runs at construction, which satisfies that.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Permission granted
                handlePendingPermissionLog()
            }
            // Hide the white background overlay
            hideWhiteBackground()
        }

    /** Set once hideWhiteBackground hands the routing to SplashRoutingTask; the 2 s route then stays off. */
    var routingStarted = false

    @JvmField var isLinkageIntent = false
    @JvmField var isImageIntent = false

    lateinit var migrationProgressDialog: Dialog
    /**
     * Opens the next screen after migration.
     *
     * If migration is completed, logs pending events and starts [TopScreenActivity].
     * Otherwise, shows the migration progress dialog to indicate the migration is ongoing.
     */
    fun openNextScreenAfterMigration() {
        // Until migration is marked complete the progress dialog stays up and the splash is not
        // left from here.
        if (AppPreferences.getInstance().preferences.getBoolean("isMigrationCompleted",false)) {
            flushPendingLogs()
            val intent = Intent(this, TopScreenActivity::class.java)
            // Each assignment replaces the previous flags
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // The splash is finished so Back does not return to it.
            finish()
        } else {
            migrationProgressDialog.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        migrationProgressDialog = DialogFactory.createTransparentProgressDialog(this)

        val imageHistoryList = WeldevikDatabaseClient.getAlbumByType(1)
        if (imageHistoryList != null && imageHistoryList.size > 0) {
            // Only the first album's images are used, sorted with DescendingTimeComparator before
            // the background task gets them.
            val albumImageList = imageHistoryList[0]?.albumImageList as List<AlbumImageModel>

            val sortednew = albumImageList.sortedWith(DescendingTimeComparator<AlbumImageModel>())
            // Runs on a plain thread so onCreate is not blocked.
            Thread(DispatchTask(17, sortednew, this@SplashActivity)).start()
        }

        val logTerminated = Runnable {
            if (!routingStarted && binding.whiteBackgroundView.visibility != View.VISIBLE) openNextScreenAfterMigration()
        }
        // Routing off the splash is attempted 2000 ms after onCreate, unless the onboarding's
        // overlay is up (its last step routes) or SplashRoutingTask has already taken over.
        BelleNorActivity2.postDelayed2(logTerminated, 2000L)


        // Registered in onCreate, before the activity starts, as the result API requires.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
             if (result.resultCode == RESULT_OK) {
                 val data = result.data
                 // Only RESULT_OK with settingsChanged true restarts into TopScreenActivity. The
                 // walkthrough and the profile screen answer with requestCode 404: the onboarding goes on.
                 if (data != null && data.hasExtra("settingsChanged")) {

              var settingsChanged= data.getBooleanExtra("settingsChanged", false)

              if (settingsChanged) {

                   // After 500 ms the top screen starts, and finishAffinity closes this activity
                   // and those below it in the task.
                   Handler(Looper.getMainLooper()).postDelayed({

                       val mainIntent = Intent(applicationContext, TopScreenActivity::class.java)
                       mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                       startActivity(mainIntent)
                       finishAffinity()

                   }, 500)
                 }
        } else if (data?.getIntExtra("requestCode", 0) == 404) showWalkthroughOrPolicy()
    }
  }

        isLinkageIntent = intent?.action == "com.elsadex.instaxup.linkage"


        // Check if the intent data type starts with "image/"
        isImageIntent = intent.type?.startsWith("image/") == true

        // OpenCV is initialised only when an image was shared in.
        if (isImageIntent) {
            initOpenCv()
        }


        // The callback runs when the animation finishes: the setup task starts on a background
        // thread, then the walkthrough or policy flow begins.
        APNGUtils.loadAPNG(this, R.raw.icon_splash_animation, binding.splashGiffImage, true, this) {
            Thread(SplashSetupTask(this, DEFAULT_INDEX)).start()

            showWalkthroughOrPolicy()
        }


        // Fetch the Firebase installation id if none is stored yet
        SdkHolder.Accessor.getInstance()
        val onComplete: (Task<String>) -> Unit = { }

        // The installation id is requested only when none is stored yet.
        if (AppPreferences.getInstance().preferences.getString("firebaseInstallationId", null) == null) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener(onComplete)
        }

        ProfileCache.syncDeviceProfiles(this)

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // getNetworkCapabilities returns null when there is no active network, which skips the
        // download.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // Only Wi-Fi, cellular or Ethernet transports count as online.
        if (activeNetwork != null &&
            (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
            ProfileRepository.scheduleDownload(this, 1)
        }

    }

    override fun onPause() {
        super.onPause()
        loginSubscription?.dispose()  // Stop listening when paused
        loginSubscription = null
    }


    override fun onResume() {
        super.onResume()


        if (loginSubscription == null) {
            // The filter guarantees the cast in map. Results are delivered on the main thread, so
            // ResultDispatchHandler can touch views.
            loginSubscription = EventBusHolder.eventBus
                .filter { it is MigrationCompletedEvent }
                .map { it as MigrationCompletedEvent }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatchHandler(this)::invoke)
        }
     }


    /**
     * Hides the white background overlay and runs
     * the next splash step with SplashRoutingTask on the UI thread.
     */
    fun hideWhiteBackground() {
        routingStarted = true
        // INVISIBLE keeps the view's layout space, unlike GONE.
        binding.whiteBackgroundView.visibility = View.INVISIBLE
        // runOnUiThread runs the task at once when already on the UI thread, otherwise it posts
        // it.
        runOnUiThread(SplashRoutingTask(this,DEFAULT_INDEX))
    }

    /**
     * Logs the app permissions again if a pending "app_permissions" entry is stored.
     * The last such entry is removed from the log cache file before logging.
     */
    fun handlePendingPermissionLog() {
        val logAppPermissions = {
            val permissions = checkPermissions()
            AnalyticsLogger.logAppPermissions(
                permissions.location,
                permissions.camera,
                permissions.notification
            )
        }
        val logFile = File(System.getProperty("java.io.tmpdir"), "logDataFile.json")
        // Unlike flushPendingLogs, no exists() check is made first; a null result skips the rest.
        val logs = LogFileStore.readLogs(logFile)
        if (logs != null) {
            val pendingLogs = logs.toMutableList()
            // Only the last "app_permissions" entry is removed; earlier ones stay in the file.
            val index = pendingLogs.indexOfLast { it.eventName == "app_permissions" }
            if (index != -1) {
                pendingLogs.removeAt(index)
                // The file is rewritten before logging. The fresh event uses current permission
                // states from checkPermissions, not the cached entry's values.
                LogFileStore.writeLogs(logFile, pendingLogs)
                logAppPermissions()
            }
        }
    }

    /**
     * Displays a dialog to allow the user to select their region, then proceeds to the privacy policy acceptance flow.
     * If the region was already selected, continues with the privacy policy, profile and notification steps for the current region.
     */

    fun checkPrivacyAndRegionFlow() {

        if (AppPreferences.getInstance().preferences.getBoolean("isRegionSettingsShown", false)) {

            // Regions are matched by declaration order
            when (AppPreferences.getInstance().currentAppRegion.ordinal) {

                // Regions 2 and 3 go through intro, then policy, then profile, and the profile
                // screen opens only after Allow was clicked.
                2, 3 -> {
                    if (!AppPreferences.getInstance().preferences.getBoolean("isPrivacyShown", false)) {
                        // PrivacyPolicy intro dialog
                        showPrivacyPolicyIntro(
                            UpdateCheckCallback(
                                this
                            )
                        )
                    } else {

                        if (!AppPreferences.getInstance().isPrivacyPolicyShown) {
                            // PrivacyPolicy dialog
                            showPrivacyPolicyDialog(
                                AppPreferences.getInstance().currentAppRegion,
                                SettingChangeCallback(
                                    this
                                )
                            )
                        } else {

                            if (AppPreferences.getInstance().preferences.getBoolean("isPrivacyPolicyAllowClicked", false)) {
                                if (!AppPreferences.getInstance().isProfileShown) {
                                    val intent = Intent(this, ProfileActivity::class.java)
                                    intent.putExtra("SplashActivity", "SplashActivity")
                                    activityResultLauncher.launch(intent)

                                } else {
                                    if (!AppPreferences.getInstance().isNotificationShown) {
                                        showNotificationDialog(SplashStartAction(this))
                                    } else {
                                        hideWhiteBackground()
                                    }
                                }
                            } else {
                                // When Allow was not clicked, the profile step is marked shown
                                // without ever launching ProfileActivity.
                                if (!AppPreferences.getInstance().isNotificationShown) {
                                    AppPreferences.getInstance().setProfileShown()
                                    showNotificationDialog(SplashFinishAction(this))
                                } else {
                                    hideWhiteBackground()
                                }
                            }
                        }
                    }
                }

                // Region 1 has no intro step and opens the profile screen whether or not Allow was
                // clicked.
                1 -> {
                    if (!AppPreferences.getInstance().isPrivacyPolicyShown) {
                        showPrivacyPolicyDialog(
                            AppPreferences.getInstance().currentAppRegion,
                            ProfileLaunchCallback(this))
                    } else {

                        if (!AppPreferences.getInstance().isProfileShown) {
                            val intent = Intent(this, ProfileActivity::class.java)
                            intent.putExtra("SplashActivity", "SplashActivity")
                            activityResultLauncher.launch(intent)

                        } else {
                            if (!AppPreferences.getInstance().isNotificationShown) {
                                showNotificationDialog(SplashRetryAction(this))
                            } else {
                                hideWhiteBackground()
                            }
                        }
                    }

                }

                // Same order as region 1; only the callbacks passed on differ.
                0 -> {
                    if (!AppPreferences.getInstance().isPrivacyPolicyShown) {
                        showPrivacyPolicyDialog(
                            AppPreferences.getInstance().currentAppRegion,
                            ProfileOrLoginCallback(this)
                        )
                    } else {

                        if (!AppPreferences.getInstance().isProfileShown) {
                            val intent = Intent(this, ProfileActivity::class.java)
                            intent.putExtra("SplashActivity", "SplashActivity")
                            activityResultLauncher.launch(intent)
                        } else {
                            if (!AppPreferences.getInstance().isNotificationShown) {
                                showNotificationDialog(SplashResumeAction(this))
                            } else {
                                hideWhiteBackground()
                            }
                        }
                    }
                }

            }
        } else {
            // A null region matches no branch, so nothing follows the dialog.
            val onRegionSelected: (Region?) -> Unit = { region ->
                // Regions are matched by declaration order
                when (region?.ordinal) {


                    2, 3 -> {
                        showPrivacyPolicyIntro(
                            OnPermissionsRequestHandler(
                                this
                            )
                        )
                    }
                    1 -> {
                        // The intro is marked shown and the Allow flag cleared before the policy
                        // dialog appears, so regions 1 and 0 never see the intro.
                        AppPreferences.getInstance().setPrivacyShown(true)
                        AppPreferences.getInstance().setPrivacyPolicyAllowClicked(false)
                        showPrivacyPolicyDialog(
                            AppPreferences.getInstance().currentAppRegion,
                            OnProfileResultHandler(
                                this
                            )
                        )

                    }
                    0 -> {
                        AppPreferences.getInstance().setPrivacyShown(true)
                        AppPreferences.getInstance().setPrivacyPolicyAllowClicked(false)
                        showPrivacyPolicyDialog(
                            AppPreferences.getInstance().currentAppRegion,
                            OnProfileCheckHandler(
                                this
                            )
                        )
                    }
                }
            }
            // Built once per activity instance and shown 200 ms later.
            if (regionSettingsDialog == null) {
                regionSettingsDialog = DialogFactory.createRegionSettingDialog(
                    this, true,
                    RegionSelectedHandler(this,onRegionSelected
                    )
                )

                val scheduleRegionRunnable = Runnable { regionSettingsDialog?.show() }
                Handler(Looper.getMainLooper()).postDelayed(scheduleRegionRunnable, 200)

            }
        }

    }

    /**
     * Displays the walkthrough or the terms and policy acceptance flow.
     *
     * If the walkthrough is not shown yet, launches the InitialWalkThroughVideoActivity.
     * If the walkthrough is already shown:
     *  - Checks for updated privacy policy or terms versions and resets dialog flags if needed.
     *  - If terms of use has not been shown, displays the Terms of Use dialog and then proceeds to checkPrivacyAndRegionFlow().
     *  - Otherwise, immediately proceeds to checkPrivacyAndRegionFlow().
     */

    fun showWalkthroughOrPolicy() {

        // The overlay covers the screen while the walkthrough or the dialogs are decided.
        binding.whiteBackgroundView.visibility = View.VISIBLE

        if (!AppPreferences.getInstance().preferences.getBoolean("isWalkthroughShown", false)) {
            activityResultLauncher.launch(
                Intent(
                    this,
                    InitialWalkThroughVideoActivity::class.java
                )
            )
        } else {
            // Any stored policy version other than 3, including a missing key read as 0, clears
            // the region and privacy flags so those dialogs appear again. Nothing here writes the
            // version back.
            if (AppPreferences.getInstance().preferences.getInt("privacyPolicyVersion", 0) != 3) {

                // isRegionSelected is written before isRegionSettingsShown is cleared, so the
                // record of an earlier region choice survives the reset.
                if (AppPreferences.getInstance().preferences.getBoolean("isRegionSettingsShown", false)) {
                    AppPreferences.getInstance().preferences.edit().putBoolean("isRegionSelected", true).apply()
                }
                AppPreferences.getInstance().preferences.edit { putBoolean("isRegionSettingsShown", false) }
                AppPreferences.getInstance().setPrivacyShown(false)
                AppPreferences.getInstance().preferences.edit().putBoolean("isPrivacyPolicyShown", false).apply()
            }

            // Any stored terms version other than 1, including a missing key, makes the Terms of
            // Use dialog show again.
            if (AppPreferences.getInstance().preferences.getInt("termsOfServiceVersion", 0) != 1) {
                AppPreferences.getInstance().preferences.edit().putBoolean("isTermsOfUseShown", false).apply()
            }

            if (!AppPreferences.getInstance().preferences.getBoolean("isTermsOfUseShown", false)) {
                val ok = {
                    checkPrivacyAndRegionFlow()
                }

                // Built once per activity instance and shown 200 ms later. Accepting it continues
                // with checkPrivacyAndRegionFlow.
                if (regionTermsDialog == null) {

                    regionTermsDialog = DialogFactory.createTermsOfUseDialog(this,
                        TermsAcceptedHandler(ok)
                    )

                    val scheduleRegionRunnable = Runnable { regionTermsDialog?.show() }
                    Handler(Looper.getMainLooper()).postDelayed(scheduleRegionRunnable, 200)

                }
            } else {
                checkPrivacyAndRegionFlow()
            }

        }
    }

/**
 * Displays a dialog about notifications; its button stores that the dialog was shown
 * and runs the given callback.
 * If a dialog is already displayed, does nothing.
 */
    fun showNotificationDialog(callback: () -> Unit) {

        // The field is never cleared in this class, so the dialog is built at most once per
        // activity instance.
        if (notificationDialog != null) return

        // The flag is stored before the callback runs, so the callback already sees
        // isNotificationShown as true.
        val handleNotificationButtonClick: (Dialog) -> Unit = { currentDialog ->
            AppPreferences.getInstance().preferences.edit().putBoolean("isNotificationShown", true).apply()
            callback()
        }

        val dialog = Dialog(this, R.style.AppTheme_DialogBase)

        val dialogView = DialogNotificationBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialogView.root)

        dialogView.btnOk.setOnTouchListener(DimOnTouchListener())

        // Not cancelable, so the dialog closes only through its button.
        dialog.setCancelable(false)

        dialogView.btnOk.setOnClickListener(
            DialogClickListener2(NotificationDialogCallback(handleNotificationButtonClick), dialog)
        )

        // The field is set even below API 33, where the dialog is never shown, isNotificationShown
        // is not stored and the callback does not run. The guard above then turns later calls into
        // no-ops for this instance.
        notificationDialog = dialog
        // The dialog is only shown on Android 13+ (API 33+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val runnable = Runnable { notificationDialog?.show() }

            Handler(Looper.getMainLooper()).postDelayed(runnable, 200)
        } else {
            // For older versions, no runtime notification permission exists
            hideWhiteBackground()
        }

    }


    /**
     * Displays the Privacy Policy Introduction dialog if it hasn't been shown yet.
     * Once the user confirms, it updates the preference and invokes the provided callback.
     */
    fun showPrivacyPolicyIntro(callback: (Boolean) -> Unit) {


        if (privacyPolicyIntroDialog != null) return

        AppPreferences.getInstance().currentAppRegion

        // The intro is marked shown before the callback, so a callback that routes again skips the
        // intro.
        val handleAllowButtonClick: (Boolean) -> Unit = {allow ->
            AppPreferences.getInstance().setPrivacyShown(true)
            callback(allow)
        }

        val dialog = Dialog(this, R.style.AppTheme_DialogBase)

        val dialogView = DialogPrivacyPolicy1Binding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialogView.root)
        dialogView.btnNext.setOnTouchListener(DimOnTouchListener())
        dialog.setCancelable(false)

        // Larger text on large screens
        if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            dialogView.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f)
            dialogView.textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
        }

        // The dialog is dismissed before the callback, so the callback may open the next dialog.
        dialogView.btnNext.setOnClickListener {
            dialog.dismiss()
            handleAllowButtonClick(true)
        }

        privacyPolicyIntroDialog = dialog

        // The dialog is stored but not shown here. After 200 ms a SplashRoutingTask with index 1
        // runs instead.
        val scheduleRegionRunnable: Runnable = SplashRoutingTask(this, 1)
        Handler(Looper.getMainLooper()).postDelayed(scheduleRegionRunnable, 200)

    }


    /**
     * Displays the Privacy Policy dialog for the specified region if it is not already showing.
     * When the user allows the policy, updates the preferences to record acceptance, executes the callback, and dismisses the dialog.
     * When the user dismisses the dialog, simply dismisses it.
     * Shows the dialog with a delay for smooth UI transition.
     */

     fun showPrivacyPolicyDialog(region: Region, callback: (Boolean) -> Unit) {

        if (dialogPrivacyPolicy != null) return

         // The field is assigned below before the dialog can be clicked, so the non-null assertion
         // holds. isPrivacyPolicyShown is stored whether or not Allow was clicked, and the
         // callback receives that choice.
         val handleAllowButtonClick: (Boolean) -> Unit = { isAllowClicked ->
             dialogPrivacyPolicy!!.dismiss()

             AppPreferences.getInstance().preferences.edit().putBoolean("isPrivacyPolicyShown", true).apply()

             callback(isAllowClicked)
         }

        // Dismiss only: no preference changes and the field stays set, so this instance will not
        // build the dialog again.
        val handleDialogDismiss = {
            dialogPrivacyPolicy!!.dismiss()
        }
        dialogPrivacyPolicy = DialogFactory.createPrivacyPolicyDialog(
            this,
            region,
            true,
            handleAllowButtonClick,
            handleDialogDismiss
        )

        // The dialog is stored but not shown here. After 200 ms a SplashSetupTask with index 1
        // runs.
        val scheduleRegionRunnable: Runnable = SplashSetupTask(this, 1)
        Handler(Looper.getMainLooper()).postDelayed(scheduleRegionRunnable, 200)

    }
}
