package app.ui.click

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.Button
import app.album.WeldevikDatabaseClient
import app.albumedit.BoxViewFragment
import app.backup2.DialogFactory
import app.backup2.PhotoUtils
import app.backup2.TimeSetListener
import app.binding.SizeOptionsBinding
import app.database.DateTagEntity
import app.film.ColorFilter
import app.film.FilmType
import app.bellenor.BelleNorActivity2
import analytics.AnalyticsLogger
import util.ImageRotationUtils
import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity
import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity
import com.elsadex.weldevikUP.ui.design.ChangeDesignActivity
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity
import com.elsadex.weldevikUP.ui.menu.MenuActivity
import com.elsadex.weldevikUP.ui.menu.NewsListingActivity
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity
import com.elsadex.weldevikUP.ui.tags.CustomTagActivity
import com.elsadex.instaxup.R
import java.util.Calendar
import java.util.Date

/**
 * Click listener that dispatches on [action] to the handler for the bound [target].
 */
class ClickActionHandler(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Each action casts target to one fixed type, so a target that does not match its action
     * throws ClassCastException on the first click.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> { // CapturePhotoCropActivity cancel
                val activity = target as CapturePhotoCropActivity
                val points = activity.initialPoints
                // The confirmation appears only when the polygon differs from the initial points.
                // An unchanged polygon closes the screen without asking.
                if (points != activity.binding.polygonView.points) {
                    val message = activity.getString(R.string.edits_will_not_be_saved)
                    val positiveText = activity.getString(R.string.yes)
                    val negativeText = activity.getString(R.string.no)
                    DialogFactory.createConfirmDialog(
                        activity,
                        message,
                        positiveText,
                        negativeText,
                        EmptyUnitAction.INSTANCE,
                        FinishActivityAction(activity)
                    ).show()
                } else {
                    activity.finish()
                }
            }

            1 -> { // DateAndTimeSettingActivity open time picker
                val activity = target as DateAndTimeSettingActivity
                val calendar = activity.calendarInstance
                val onTimeSetListener = DateAndTimeSettingActivity.TimeSelection(activity)
                AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "TimePicker")
                val timeSetListener = TimeSetListener(calendar, onTimeSetListener)
                // The picker starts at the calendar's current hour and minute. The last argument
                // selects the 24-hour view.
                val timePickerDialog = TimePickerDialog(
                    activity,
                    timeSetListener,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                )
                timePickerDialog.show()
                // show() does not block, so this runs as soon as the dialog opens, before any time
                // is chosen.
                activity.selectedDate = DateTagEntity(Date(), null, 5)
            }

            2 -> { // ChangeDesignActivity select design mode 2
                val activity = target as ChangeDesignActivity
                activity.selectedMode = 2
                activity.updateCheckMarks()
            }

            3 -> { // ImageHistoryActivity shuffle / analytics
                val activity = target as ImageHistoryActivity
                val currentFragment = activity.currentFragment
                (currentFragment as BoxViewFragment).runShuffleAnimation()
                if (activity.getImageHistoryType() == "gallery") {
                    AnalyticsLogger.Companion.getInstance()
                    AnalyticsLogger.logLibraryShuffleBox(1, 1)
                } else {
                    val favTag = activity.getSourceAlbum().album.favorite
                    val albumTitle = activity.getSourceAlbum().album.title
                    // Logs "fav" only when favorite equals 1. A null or any other value logs the
                    // album title, so the title's string form is what gets logged.
                    val title = if (favTag == null || favTag.toInt() != 1) {
                        albumTitle.toString()
                    } else {
                        "fav"
                    }
                    AnalyticsLogger.Companion.getInstance()
                    AnalyticsLogger.logAlbumShuffleBox(title, 1, 1)
                }
            }

            4 -> { // ImagePreviewActivity open correction screen for the previewed image
                val activity = target as ImagePreviewActivity
                activity.isEditing = false
                val photoModel = activity.sliderData
                val imagePath = photoModel.albumImageModel
                    ?.weldevikImageEntityModel
                    ?.weldevikImageEntity
                    ?.imagePath
                val bitmap = BitmapFactory.decodeFile(Uri.parse(imagePath).path)
                val rotation = photoModel.albumImageModel
                    ?.weldevikImageEntityModel
                    ?.weldevikImageEntity
                    ?.currentRotation
                    ?.toInt() ?: 0
                // Maps the rotation index 0..3 to orientation codes 1, 3, 2 and 4. For example,
                // index 2 gives 2. A null rotation becomes 0, and any value outside 0..3 falls
                // back to 1.
                val orientation = when (rotation) {
                    0 -> 1
                    1 -> 3
                    2 -> 2
                    3 -> 4
                    else -> 1
                }
                val properties = ImagePreviewActivity.imageEditProperties
                properties.imageRotation = ImageRotationUtils.toDegrees(orientation)
                val cardType = photoModel.albumImageModel
                    ?.weldevikImageEntityModel
                    ?.weldevikImageEntity
                    ?.cardType
                val filmType = FilmType.FilmTypes.fromFilmNumber(cardType)
                val width = filmType.pixelWidth
                val height = filmType.pixelHeight
                // Scales to the film type's exact pixel size without keeping the aspect ratio.
                // decodeFile returns null for a missing or undecodable file, and
                // createScaledBitmap then throws.
                val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
                val tempDirectory = PhotoUtils.getTempDirectory(activity)
                // The fixed file name means every open writes to the same file in the temp
                // directory.
                val scaledUri = PhotoUtils.saveBitmap(scaled, tempDirectory, "scaledImage.png")
                properties.imagePath = scaledUri.toString()
                val originalPath = photoModel.albumImageModel
                    ?.weldevikImageEntityModel
                    ?.weldevikImageEntity
                    ?.originalImagePath
                // An existing originalImagePath is reused. Otherwise a PNG copy is made and its
                // URI is stored on the entity, so later opens of the same image take this branch.
                val originalImage: String = if (originalPath != null) {
                    photoModel.albumImageModel
                        ?.weldevikImageEntityModel
                        ?.weldevikImageEntity
                        ?.originalImagePath!!
                } else {
                    val uri = Uri.parse(
                        photoModel.albumImageModel
                            ?.weldevikImageEntityModel
                            ?.weldevikImageEntity
                            ?.imagePath
                    )
                    val pngUri = BelleNorActivity2.createTempPngUri(activity, uri)
                    val imageEntity = photoModel.albumImageModel
                        ?.weldevikImageEntityModel
                        ?.weldevikImageEntity
                    // Without an entity the PNG URI is still used for this edit but is not
                    // persisted, so the next open creates another copy.
                    if (imageEntity != null) {
                        val uid = imageEntity.uid
                        val databaseClient = WeldevikDatabaseClient.Companion.getInstance()
                        databaseClient.weldevikDataBase.weldevikImageDao()
                            .updateOriginalImagePath(uid, pngUri.toString())
                    }
                    pngUri.toString()
                }
                properties.originalImagePath = originalImage
                val databaseClient2 = WeldevikDatabaseClient.Companion.getInstance()
                val uidLong: Long? = photoModel.albumImageModel
                    ?.weldevikImageEntityModel
                    ?.weldevikImageEntity
                    ?.uid
                val brightness: Int
                val contrast: Int
                val saturation: Int
                val whiteBalance: Int
                val perspectiveCorrection: Int
                val autoCorrectionEnabled: Boolean
                if (uidLong != null) {
                    val entity = databaseClient2.weldevikDataBase.weldevikImageDao().getImageById(uidLong)
                    brightness = entity.brightness
                    contrast = entity.contrast
                    saturation = entity.saturation
                    whiteBalance = entity.colorTemperature
                    perspectiveCorrection = entity.orientation
                    autoCorrectionEnabled = entity.autoCorrection
                } else {
                    // These fixed defaults apply only when the image has no uid, so nothing can be
                    // read from the database.
                    brightness = 50
                    contrast = 50
                    saturation = 50
                    whiteBalance = 50
                    perspectiveCorrection = 0
                    autoCorrectionEnabled = false
                }
                properties.brightness = brightness
                properties.contrast = contrast
                properties.saturation = saturation
                properties.colorTemperature = whiteBalance
                if (autoCorrectionEnabled) {
                    properties.autoCorrectionStatus = ColorFilter.AUTO
                } else {
                    properties.autoCorrectionStatus = ColorFilter.NONE
                }
                // Uses the same index-to-code table as above, applied to the stored orientation.
                // Without a uid, perspectiveCorrection is 0, which gives 1.
                val rotationEnum = when (perspectiveCorrection) {
                    0 -> 1
                    1 -> 3
                    2 -> 2
                    3 -> 4
                    else -> 1
                }
                properties.imageRotation = ImageRotationUtils.toDegrees(rotationEnum)
                val cardTypeForPreview = FilmType.FilmTypes.fromFilmNumber(
                    photoModel.albumImageModel
                        ?.weldevikImageEntityModel
                        ?.weldevikImageEntity
                        ?.cardType
                )
                val imageEntityForPreview = photoModel.albumImageModel
                    ?.weldevikImageEntityModel
                    ?.weldevikImageEntity
                val captureIntent = CaptureScreenCorrectionActivity.IntentBuilder.createIntent(
                    activity,
                    cardTypeForPreview,
                    properties,
                    imageEntityForPreview,
                    1,
                    activity.getImageHistoryType(),
                    activity.getAlbumId(),
                    activity.getTagFilter(),
                    activity.getSortType()
                )
                activity.launcher.launch(captureIntent)
            }

            5 -> { // ImagePreviewZoomableActivity edit current background
                val activity = target as ImagePreviewZoomableActivity
                // When isClickAllowed returns false, the click does nothing.
                if (BelleNorActivity2.isClickAllowed(activity)) {
                    // currentPosition is shared at class level and must be a valid index into this
                    // list, otherwise the lookup throws. A null entry is skipped by the check
                    // below.
                    val photoModel = activity.getImageList()[ImagePreviewZoomableActivity.currentPosition]
                    val imageEntity = photoModel
                        ?.weldevikImageEntityModel
                        ?.weldevikImageEntity
                    if (imageEntity != null) {
                        val path = Uri.parse(imageEntity.imagePath).path
                        val cardType = imageEntity.cardType
                        val historyType = activity.getIntent().getStringExtra("imageHistoryType")
                        // When the intent carries no albumId, 0 is passed on.
                        val albumId = activity.getIntent().getLongExtra("albumId", 0L)
                        EditImageBackgroundActivity.Launcher.launch(
                            activity,
                            path,
                            cardType,
                            imageEntity,
                            1,
                            historyType,
                            albumId,
                            384
                        )
                    }
                }
            }

            6 -> { // MenuActivity open news listing
                val activity = target as MenuActivity
                val intent = Intent(activity, NewsListingActivity::class.java)
                activity.startActivity(intent)
            }

            7 -> { // ProfileActivity close
                val activity = target as ProfileActivity
                activity.finish()
            }

            8 -> { // CaptureDetailsScreenActivity open custom tag screen
                val activity = target as CaptureDetailsScreenActivity
                val currentTags = activity.tags
                val historyType: String? = activity.getIntent().getStringExtra("imageHistoryType")
                // getLongExtra never returns null, so this holds 0 when the extra is missing,
                // never null.
                val albumId: Long? = activity.getIntent().getLongExtra("albumId", 0L)
                val intent = Intent(activity, CustomTagActivity::class.java)
                intent.putExtra("tagList", currentTags)
                intent.putExtra("isFromMultipleImageTag", false)
                intent.putExtra("tagList", currentTags)
                intent.putExtra("isFromMultipleImageTag", false)
                intent.putExtra("albumId", albumId)
                intent.putExtra("imageHistoryType", historyType)
                activity.locationLauncher.launch(intent)
            }

            9 -> { // CapturePreviewScreenActivity switch card type unless square is selected
                val activity = target as CapturePreviewScreenActivity
                val cardType = activity.currentSelectedCardType
                val squareType = FilmType.SQUARE
                // With square film selected the click changes nothing and does not mark unsaved
                // edits.
                if (cardType != squareType) {
                    activity.hasUnsavedEdits = true
                    activity.applyCardTypeSelection(1)
                }
            }

            10 -> { // CaptureScreenCorrectionActivity rotate by 90 degrees
                val activity = target as CaptureScreenCorrectionActivity
                activity.hasChanged = true
                val currentRotation = activity.rotation
                // The angle steps 0, -90, -180, -270, -360 and then wraps to -90, so after the
                // first click it stays within -360..-90. For example, -270 becomes -360, and -360
                // becomes -90 rather than -450.
                if (currentRotation == -360.0f) {
                    activity.rotation = -90.0f
                } else {
                    activity.rotation = currentRotation - 90.0f
                }
                activity.binding.imagePreview.setRotation(activity.rotation)
                activity.updatePreview(false)
            }

            11 -> { // Dismiss dialog
                val dialog = target as Dialog
                dialog.dismiss()
            }

            else -> { // Forward the click to the binding's button
                // Every action other than 0..11 lands here, so its target must be a
                // SizeOptionsBinding. performClick runs the button's own listener as if it were
                // tapped.
                val binding = target as SizeOptionsBinding
                (binding.actionButton as Button).performClick()
            }
        }
    }
}
