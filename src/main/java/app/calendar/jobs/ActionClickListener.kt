package app.calendar.jobs

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.util.Size
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity
import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity
import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity
import com.elsadex.weldevikUP.ui.design.ChangeDesignActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity
import com.elsadex.weldevikUP.ui.location_tag.LocationActivity
import com.elsadex.weldevikUP.ui.menu.MenuActivity
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity
import com.elsadex.weldevikUP.ui.tags.CustomTagActivity
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper
import com.elsadex.weldevikUP.util.wrapper.Points
import com.elsadex.instaxup.R

import app.albumedit.BoxViewFragment
import analytics.AnalyticsLogger
import app.album.WeldevikDatabaseClient
import app.backup2.DialogFactory
import app.database.DateTagEntity
import app.logging.Logger2
import app.bellenor.BelleNorActivity2
import app.preferences.AppPreferences
import app.scanner.actions.FinishActivityAction
import app.scanner.actions.NoOpAction
import views.ViewFinder

import java.io.File
import java.util.Date
import java.util.Locale

import org.opencv.android.Utils
import org.opencv.core.Mat

// Shared click listener; `type` selects which screen action runs on `target`.
class ActionClickListener(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Each branch casts `target` to the screen that `type` expects, so a mismatched pair throws
     * ClassCastException on click. Any `type` without its own branch needs `target` to be a
     * Function0.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as CalenderItemViewActivity).finish()
            
            1 -> {
                val activity = target as CapturePhotoCropActivity
                // If the polygon does not hold exactly four points, the click does nothing.
                if (activity.binding.polygonView.points.size == 4) {
                    val polygonPoints = activity.binding.polygonView.points
                    val points = Points()
                    val newPoints = Points()
                    points.topLeft = ViewFinder.toPoint(polygonPoints[0])
                    points.topRight = ViewFinder.toPoint(polygonPoints[1])
                    // Polygon points come in the order top-left, top-right, bottom-left,
                    // bottom-right, so index 3 is bottom-right and index 2 is bottom-left.
                    points.bottomRight = ViewFinder.toPoint(polygonPoints[3])
                    points.bottomLeft = ViewFinder.toPoint(polygonPoints[2])
                    // `newPoints` keeps the unscaled view coordinates for the result extra, and
                    // `points` is rescaled below for the bitmap.
                    newPoints.topLeft = ViewFinder.toPoint(polygonPoints[0])
                    newPoints.topRight = ViewFinder.toPoint(polygonPoints[1])
                    newPoints.bottomRight = ViewFinder.toPoint(polygonPoints[3])
                    newPoints.bottomLeft = ViewFinder.toPoint(polygonPoints[2])
                    val imageSize = Size(activity.previewBitmap.width, activity.previewBitmap.height)
                    val displaySize = Size(activity.binding.cropView.width, activity.binding.cropView.height)
                    // Scale the corner points from view coordinates to bitmap coordinates
                    points.topLeft.x = ((imageSize.width.toFloat() / displaySize.width.toFloat()) * points.topLeft.x).toInt()
                    points.topLeft.y = ((imageSize.height.toFloat() / displaySize.height.toFloat()) * points.topLeft.y).toInt()
                    points.topRight.x = ((imageSize.width.toFloat() / displaySize.width.toFloat()) * points.topRight.x).toInt()
                    points.topRight.y = ((imageSize.height.toFloat() / displaySize.height.toFloat()) * points.topRight.y).toInt()
                    points.bottomRight.x = ((imageSize.width.toFloat() / displaySize.width.toFloat()) * points.bottomRight.x).toInt()
                    points.bottomRight.y = ((imageSize.height.toFloat() / displaySize.height.toFloat()) * points.bottomRight.y).toInt()
                    points.bottomLeft.x = ((imageSize.width.toFloat() / displaySize.width.toFloat()) * points.bottomLeft.x).toInt()
                    points.bottomLeft.y = ((imageSize.height.toFloat() / displaySize.height.toFloat()) * points.bottomLeft.y).toInt()
                    val srcMat = Mat()
                    Utils.bitmapToMat(activity.previewBitmap, srcMat)
                    val croppedImagePath = PhotoScanWrapper.shared.deskewImage(srcMat, activity.cardType, true, points).absolutePath
                    
                    // A result is set only when the user moved the polygon. Otherwise the screen
                    // closes without a result, even though the deskew above has already run.
                    if (activity.polygonPoints != activity.binding.polygonView.points) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("croppedImageUri", Uri.fromFile(File(croppedImagePath)).toString())
                        returnIntent.putExtra("croppedPoints", newPoints.toJIntArray())
                        returnIntent.putExtra("RecognizedCardType", activity.cardType.id)
                        activity.setResult(101, returnIntent)
                        activity.finish()
                    } else {
                        activity.finish()
                    }
                }
            }
            
        /* the date screen's clear button, from another version: this DateAndTimeSettingActivity keeps its binding and dateTagEntity private and builds no listener of this kind; no app file builds this kind, so it stays out of the build
            2 -> {
                val activity = target as DateAndTimeSettingActivity
                activity.binding.dateInput.setText("")
                activity.binding.dateInput.hint = activity.getString(R.string.choose_date)
                // Clearing the field resets it to the hint text. The existing tag, if there is
                // one, stays marked as selected.
                activity.dateTagEntity?.selected = true
            }
        */
            
            3 -> {
                val activity = target as ChangeDesignActivity
                activity.designMode = 1
                activity.updateModeButtons()
            }
            
        /* the library box view's shuffle button, from another version: ImageHistoryActivity builds no listener of this kind; no app file builds this kind, so it stays out of the build
            4 -> {
                val activity = target as ImageHistoryActivity
                val fragment = activity.currentFragment as BoxViewFragment
                // While the box animation runs, the click skips the relayout, but the analytics
                // event below is still logged.
                if (!fragment.animationInProgress) {
                    fragment.binding!!.apply {
                        (container as ConstraintLayout).removeAllViews()
                        (overlayFour as ConstraintLayout).removeAllViews()
                    }
                    // The box animation runs only for 1 to 119 images. An empty list or 120 or
                    // more images falls back to a full layout refresh.
                    if (fragment.imageViews.isNotEmpty() && fragment.imageViews.size < 120) {
                        fragment.animateBoxIn(fragment.imageViews, true, true, true)
                    } else {
                        fragment.refreshAlbumLayout()
                    }
                }
                if (activity.getImageHistoryType() == "gallery") {
                    AnalyticsLogger.instance.logLibraryShuffleBox(1, 2)
                } else {
                    val sourceAlbum = activity.getSourceAlbum()
                    val isFav = if (sourceAlbum.albumImageEntity.favourite?.toInt() == 1) "fav" else sourceAlbum.albumImageEntity.albumName
                    AnalyticsLogger.instance.logAlbumShuffleBox(isFav.toString(), 1, 2)
                }
            }
        */
            
            5 -> {
                val activity = target as ImagePreviewActivity
                activity.isEditing = false
                activity.imageHolder.albumImage?.weldevikImageEntityModel?.let {
                    // Before editing, a date tag for the current time is attached and marked
                    // selected if none exists.
                    if (it.dateTagEntity == null) {
                        it.dateTagEntity = DateTagEntity(Date(), null, 5).apply { selected = true }
                    }
                    val ctx = activity
                    val path = it.weldevikImageEntity.imagePath
                    val type = it.weldevikImageEntity.cardType
                    val model = it
                    val rotation = it.weldevikImageEntity.currentRotation.toInt()
                    activity.intentLauncher.launch(CaptureDetailsScreenActivity.IntentFactory.createIntent(ctx, path, type, model, rotation, 1, activity.getTagName(), activity.getTagId(), activity.getTagDate(), activity.getTagSource()))
                } ?: Logger2.logError(2107, "ImagePreviewActivity : editAdditionalInfo -> weldevikImageEntitiesModel is null")
            }
            
            6 -> {
                val activity = target as ImagePreviewZoomableActivity
                // The screen closes only once it has settled and no transition is running, so taps
                // during a transition are ignored.
                if (!activity.isActivityTransitionRunning && activity.isSettling) activity.finishAfterTransition()
            }
            
            7 -> {
                val activity = target as LocationActivity
                // Without Play services there is no map and so no marker: the place picked in the
                // search (PlaceSelectionHandler stores it on the tag) is taken then.
                val coords = activity.marker?.position ?: activity.locationTagEntity?.takeIf { it.latitude != 0.0 || it.longitude != 0.0 }?.let { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }
                
                if (coords != null) {
                    val latitude = coords.latitude
                    val longitude = coords.longitude
                    try {
                        val geocoder = Geocoder(activity, Locale.getDefault())
                        val addresses = geocoder.getFromLocation(latitude, longitude, 1) as List<Address>
                        // With no geocoder match, name and coordinates stay as they were, but the
                        // modified date is still set and the result is still returned.
                        if (addresses.size > 0) {
                            // Locality is used first, then subAdminArea, then an empty string. If
                            // both are null the title begins with ", ".
                            val str = if (addresses[0].locality != null) addresses[0].locality else if (addresses[0].subAdminArea != null) addresses[0].subAdminArea else ""
                            // Example: locality "Springfield" with adminArea "Illinois" gives
                            // "Springfield, Illinois". When adminArea is null, countryName is used
                            // instead.
                            val title = if (addresses[0].adminArea != null) "$str, ${addresses[0].adminArea}" else "$str, ${addresses[0].countryName}"
                            activity.locationTagEntity?.name = title
                            activity.locationTagEntity?.latitude = latitude
                            activity.locationTagEntity?.longitude = longitude
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.locationTagEntity?.lastModifiedDate = Date()
                    val result = Intent()
                    result.putExtra("LOCATION_TAG_ENTITY", activity.locationTagEntity)
                    result.putExtra("requestCode", 5)
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }
            
            8 -> {
                val activity = target as ProfileActivity
                // The 404 result and the profile-shown flag apply only when this screen was opened
                // from the splash flow.
                if (activity.intent.hasExtra("SplashActivity")) {
                    with(AppPreferences.getInstance()) {
                        setProfileShown()
                    }
                    val result = Intent()
                    result.putExtra("requestCode", 404)
                    activity.setResult(Activity.RESULT_OK, result)
                }
                // Old values are read before any write, so the analytics below are pushed only
                // when something actually changed.
                val oldGender = AppPreferences.getInstance().profileGender
                val oldBD = AppPreferences.getInstance().profileBirthYear
                val oldBirthMonth = AppPreferences.getInstance().profileBirthMonth
                val oldDeviceLogProperty = AppPreferences.getInstance().deviceLogProperty
                val profileGender = AppPreferences.getInstance()
                val gender = activity.gender
                // "unknown" means the field was never set, so the stored value is left as it is.
                // Localized labels are stored as fixed English keys.
                if (gender != "unknown") {
                    val genderValue = when (activity.gender) {
                        activity.getString(R.string.male) -> "male"
                        activity.getString(R.string.female) -> "female"
                        activity.getString(R.string.other) -> "other"
                        else -> "decline_to_state"
                    }
                    profileGender.preferences.edit().putString("profileGender", genderValue).apply()
                }
                val profileBirthYear = AppPreferences.getInstance()
                val birthYear = activity.birthYear
                if (birthYear != "unknown") {
                    val birthYearValue = if (activity.birthYear == activity.getString(R.string.decline_to_state)) "decline_to_state" else activity.birthYear
                    profileBirthYear.preferences.edit().putString("profileBirthYear", birthYearValue).apply()
                }
                val index = activity.birthMonthArray.indexOf(activity.birthMonth)

                val profileBirthMonth = AppPreferences.getInstance()
                val birthMonth = activity.birthMonth
                if (birthMonth != "unknown") {
                    // Example: the third entry of birthMonthArray is stored as "3". A value not in
                    // the array gives index -1 and is stored as "decline_to_state".
                    val birthMonthValue = if (index in 0..11) "${index + 1}" else "decline_to_state"
                    profileBirthMonth.preferences.edit().putString("profileBirthMonth", birthMonthValue).apply()
                }

                AppPreferences.getInstance().deviceLogProperty = activity.deviceLogProperty
                if (oldGender != AppPreferences.getInstance().profileGender || oldBD != AppPreferences.getInstance().profileBirthYear || oldBirthMonth != AppPreferences.getInstance().profileBirthMonth || oldDeviceLogProperty != AppPreferences.getInstance().deviceLogProperty) {
                    AppPreferences.getInstance().deviceLogProperty?.let {
                        AnalyticsLogger.setUserProperties(it)
                    }
                    AnalyticsLogger.setGender(AppPreferences.getInstance().profileGender?.lowercase() ?: "unknown")
                    AnalyticsLogger.setBirthYear(AppPreferences.getInstance().profileBirthYear ?: "unknown")
                    AnalyticsLogger.setBirthMonth(AppPreferences.getInstance().profileBirthMonth ?: "unknown")
                    AnalyticsLogger.logEvent("settings_profile", null, null)
                } else if (activity.intent.hasExtra("SplashActivity")) {
                    AnalyticsLogger.logEvent("settings_profile", null, null)
                }
                activity.finish()
            }
            
            9 -> {
                val activity = target as CaptureDetailsScreenActivity
                if (activity.hasPendingChanges) {
                    val msg = activity.getString(R.string.edits_will_not_be_saved)
                    val positive = activity.getString(R.string.yes)
                    val negative = activity.getString(R.string.no)
                    // "No" only dismisses the dialog, and "yes" closes the screen, dropping the
                    // edits.
                    DialogFactory.INSTANCE.createDialog(activity, msg, positive, negative, NoOpAction.INSTANCE as Function0<Unit>, FinishActivityAction(activity) as Function0<Unit>).show()
                } else activity.finish()
            }
            
        /* the cancel buttons of the correction and custom tag screens, from another version: those screens close through their own listeners (CaptureScreenCorrectionActivity holds no hasChanges or showConfirmation); no app file builds this kind, so it stays out of the build
            10 -> {
                val activity = target as CaptureScreenCorrectionActivity
                if (activity.hasChanges) {
                    activity.showConfirmation()
                } else activity.finish()
            }
            
            11 -> {
                val activity = target as CustomTagActivity
                // Tag usage is recorded only when tagging several images and at least one tag name
                // exists. Images that are no longer in the database are skipped.
                if (activity.fromMultipleImages == true) {
                    if (activity.tagNames.isNotEmpty()) {
                        activity.selectedImages.forEach { image ->
                            WeldevikDatabaseClient.instance.weldevikDataBase.weldevikImageDao().findById(image.albumImageEntity.uid)?.let {
                                CustomTagActivity.recordTagUsage(it)
                            }
                        }
                    }
                }
                // The result with `newTags` is always returned, whether or not usage was recorded.
                val result = Intent()
                result.putExtra("tagList", activity.newTags)
                result.putExtra("requestCode", 2)
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
        */
            
            12 -> {
                val activity = target as TopScreenActivity
                // The menu opens only when isClickAllowed permits it for this activity.
                if (BelleNorActivity2.isClickAllowed(activity)) {
                    val intent = Intent(activity, MenuActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            
            else -> (target as Function0<*>).invoke()
        }
    }
}
