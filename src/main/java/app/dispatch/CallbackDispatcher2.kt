package app.dispatch

import app.scanner.actions.CapturePreviewMaskLambda
import app.scanner.actions.CapturePreviewUriLambda
import app.scanner.actions.CapturePreviewUriLambdaTwo
import app.scanner.actions.ColorTemperatureMatrix
import android.app.Activity
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import android.view.Display
import android.view.View
import androidx.camera.view.PreviewView
import app.entity.WeldevikImageEntitiesModel
import app.entity.LocationTagEntity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity
import com.elsadex.weldevikUP.ui.imagehistory.ResultNoticeCallback
import com.elsadex.weldevikUP.ui.imagehistory.ResultRefreshCallback
import com.elsadex.weldevikUP.ui.imagehistory.UriIgnoreCallback
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity
import com.elsadex.weldevikUP.ui.scanner.ImageEditProperties
import com.elsadex.weldevikUP.ui.scanner.ScanZoomMode
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity
import com.elsadex.weldevikUP.ui.scanner.CaptureEnabledCallback
import com.elsadex.weldevikUP.ui.scanner.CardDetectionCallback
import com.elsadex.weldevikUP.ui.scanner.UiResetTask
import com.elsadex.weldevikUP.ui.scanner.UiUpdateTask
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import app.album.WeldevikDatabaseClient
import app.database.DateTagEntity
import app.database.entity.ManualTag2
import app.film.ColorFilter
import app.film.FilmType
import app.backup2.ImageUtils
import app.backup2.PhotoUtils
import app.backup2.ThumbnailUtils
import logging.Logger2
import app.encoding.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date
import java.util.UUID
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.backup2.ImageUtils2
import app.bellenor.BelleNorActivity2
import util.ImageRotationUtils

/* imports and supertypes this class had before: the library callbacks and the splash branch that use them stay out of the build (see below), and the other names now stand under their real ones above
import com.elsadex.weldevikUP.ui.splash.SplashActivity
import cameracore.CameraImage
import cameracore.CaptureProcessorPipeline
import capture.CaptureFuture
import checks.ClickDebounce
import common.UriUtils
import concurrent.FutureBridge
import eventmodel.EventMessages
import eventstore.EventRepository
import futures.FutureHelper
import imageutil.AutoFilterUtils
import listeners.ResultListener
import mapping.ValueMapper
import processor.SessionProcessorSurface
import render.RendererEvent
import result.LaunchResult
import result.LaunchResultCallback
import setup.FutureHolder
import stages.StageCallback
import tasks.PendingTask
import tasks.SuccessStep
) : ResultListener,
    ValueMapper,
    FutureBridge.Resolver,
    StageCallback,
    LaunchResultCallback,
    androidx.camera.core.e_2.a_2,
    EventRepository.CursorHandler,
    com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener,
    SuccessStep {
*/

/**
 * Callback object for several listener interfaces.
 * [kind] selects which behaviour runs; [target] is the object it acts on
 * (the owning activity etc.).
 */
class CallbackDispatcher2(
    val kind: Int,
    val target: Any?,
) : ActivityResultCallback<ActivityResult>,
    ImageAnalysis.Analyzer {

    /**
     * Kinds 7, 8 and 9 handle results for the image preview, capture details and capture preview
     * screens; any other kind does nothing (its splash-screen branch stays out of the build).
     */
    override fun onActivityResult(value: ActivityResult) {
        when (kind) {
            7 -> { // ImagePreviewActivity: result of the detail and edit screens
                val activity = target as com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity
                val activityResult = value as ActivityResult
                val dataHolder = activity.sliderData
                val intent = activityResult.data
                val resultCode = activityResult.resultCode
                var requestCodeLong = LongArray(0)
                // 104 is the edit screen's own result code.
                if (resultCode == Activity.RESULT_OK) {
                    // A missing requestCode defaults to 3, so it is handled as the detail-screen
                    // result.
                    val requestCode = intent?.getIntExtra("requestCode", 3)
                    if (requestCode == 3) {
                        var isSameDay = false
                        // Read the date before the model is replaced below, so slot 0 holds the
                        // old date and slot 1 the new one; moving this after the replacement would
                        // compare the new date with itself.
                        val referenceDate = dataHolder.currentImage?.weldevikImageEntityModel?.dateTagEntity?.date
                        if (referenceDate != null) {
                            requestCodeLong = longArrayOf(referenceDate.time)
                        }
                        dataHolder.currentImage?.let {
                            it.weldevikImageEntityModel =
                                intent!!.getSerializableExtra("weldevikImageEntitiesModel") as WeldevikImageEntitiesModel
                        }
                        val dynamicDate = dataHolder.currentImage?.weldevikImageEntityModel?.dateTagEntity?.date
                        if (dynamicDate != null) {
                            requestCodeLong += dynamicDate.time
                        }
                        // Size 2 only when both the old and new entity have a date; if either is
                        // missing, isSameDay stays false and the date is treated as changed.
                        if (requestCodeLong.size == 2) {
                            val firstDate = Date(requestCodeLong[0])
                            val secondDate = Date(requestCodeLong[1])
                            val dayA = Calendar.getInstance().apply { time = firstDate }
                            val dayB = Calendar.getInstance().apply { time = secondDate }
                            // Compares calendar day, month and year in the default time zone,
                            // ignoring the time of day: 10:00 and 23:59 on the same date count as
                            // the same day, while 23:59 and 00:01 the next morning do not.
                            isSameDay = dayA.get(Calendar.DATE) == dayB.get(Calendar.DATE) &&
                                dayA.get(Calendar.MONTH) == dayB.get(Calendar.MONTH) &&
                                dayA.get(Calendar.YEAR) == dayB.get(Calendar.YEAR)
                        }
                        val weldevikImage = WeldevikDatabaseClient.getInstance()
                        val cu = dataHolder.currentImage
                        // Throws if no image is current when the result arrives.
                        weldevikImage.saveWeldevikImage(cu!!,
                            isSameDay,
                            ResultRefreshCallback(activity) as (Long) -> Unit)
                        val s = activity.getOrigin()
                        if ("calendar" == s) {
                            val responseIntent: android.content.Intent
                            // Only a calendar origin with a changed date sends result 206. The
                            // extra carries both timestamps so the caller can refresh both days,
                            // and this screen closes.
                            if (!isSameDay) {
                                intent!!.putExtra("changed_date_list", requestCodeLong)
                                responseIntent = intent
                                activity.setResult(206, responseIntent)
                                activity.finish()
                            }
                        }
                    }
                } else if (resultCode == 104) {
                    val responseIntent = intent
                    var selectedOption = responseIntent?.getStringExtra("editedImageUri")
                    val response = intent?.getSerializableExtra("imageEditPropertyValues")
                    val imageEditProperties = response as ImageEditProperties
                    // The static rotation is written first because the orientation and
                    // currentRotation lines below read it back.
                    com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity.imageRotation =
                        imageEditProperties.imageRotation
                    val imgAlbum = dataHolder.currentImage
                    var cameraRoll = false
                    if (imgAlbum != null) {
                        val imgEntity = imgAlbum.weldevikImageEntityModel.weldevikImageEntity
                        val originalImageUri = Uri.parse(imgEntity.originalImagePath)
                        // A missing editedImageUri is passed on as the string form of Uri.EMPTY,
                        // not as null.
                        val originalStr = selectedOption ?: Uri.EMPTY.toString()
                        val originalImageUri2 = Uri.parse(originalStr)
                        val filmType = FilmType.FilmTypes.fromFilmNumber(imgEntity.cardType)
                        val androidResult =
                            PhotoUtils.scaleImage(originalImageUri, originalImageUri2, filmType, activity)
                        val uri = androidResult.first as Uri
                        val second = androidResult.second as Size
                        imgEntity.imagePath = uri.toString()
                        // The original path is filled only when the entity has none, using a
                        // temporary PNG made from the scaled image.
                        if (imgEntity.originalImagePath == null) {
                            val originalImageUri3 = Uri.parse(uri.toString())
                            val tempoaryUrl = BelleNorActivity2.createTempPngUri(activity, originalImageUri3)
                            imgEntity.originalImagePath = tempoaryUrl?.path
                        }
                        imgEntity.width = second.width
                        imgEntity.height = second.height
                        imgEntity.currentRotation = ImageRotationUtils.toDegrees(
                            AppUtils.rotationToOrientation(com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity.imageRotation)
                        )
                        imgEntity.orientation = LayoutMode.fromRotation(
                            AppUtils.rotationToOrientation(com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity.imageRotation)
                        )
                        imgEntity.brightness = imageEditProperties.brightness
                        imgEntity.contrast = imageEditProperties.contrast
                        imgEntity.colorTemperature = imageEditProperties.colorTemperature
                        imgEntity.saturation = imageEditProperties.saturation
                        if (imageEditProperties.autoCorrectionStatus == ColorFilter.AUTO) {
                            cameraRoll = true
                        }
                        imgEntity.autoCorrection = cameraRoll
                        ThumbnailUtils.saveThumbnail(activity, imgEntity, UriIgnoreCallback.INSTANCE)
                        val imageList = dataHolder.imageList
                        // The edited entity replaces the one at currentIndex, so the slider list
                        // matches what is saved.
                        imageList?.set(dataHolder.currentIndex, imgAlbum)
                        val weldevikImage = WeldevikDatabaseClient.getInstance()
                        // An edit never moves the image to another day, so isSameDay is always
                        // false here.
                        weldevikImage.saveWeldevikImage(imgAlbum,
                            false,
                            ResultNoticeCallback(activity) as (Long) -> Unit)
                    } else {
                        Logger2.log(3, "Context:ImagePreviewActivity, Msg:weldevik image details not available")
                    }
                }
            }
            8 -> { // CaptureDetailsScreenActivity: result of the date, tag and location screens
                val activity = target as CaptureDetailsScreenActivity
                val activityResult = value as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    // A missing requestCode defaults to 1 and is handled as the date result.
                    val requestCode = intent?.getIntExtra("requestCode", 1)
                    if (requestCode == 1) {
                        val result = intent!!.getSerializableExtra("dateTagEntity") as? DateTagEntity
                        activity.dateTimeInfo = result
                        val dateAndTimeInfo = activity.dateTimeInfo
                        // If the date extra is missing or of another type, today's date is used
                        // and marked selected, so the screen never shows an empty date.
                        if (dateAndTimeInfo == null) {
                            val today = Date()
                            val dateTagEntity = DateTagEntity(today, null, 5)
                            dateTagEntity.selected = true
                            activity.dateTimeInfo = dateTagEntity
                        }
                        activity.updateDateAndTimeText()
                        activity.hasPendingChanges = true
                    } else if (requestCode == 2) {
                        val tags = activity.tags
                        tags.clear()
                        // A missing or mistyped tag list becomes empty, which clears all tags.
                        val newTags = intent!!.getSerializableExtra("tagList") as? java.util.ArrayList<ManualTag2> ?: arrayListOf()
                        activity?.tags?.addAll(newTags)
                        val rec = activity.binding.recyclerViewTags
                        (rec.adapter)?.notifyDataSetChanged()
                        val tempTags = activity.tags
                        val filterTag = activity.selectedTags
                        // Pending changes are flagged only when the new tags differ from
                        // selectedTags by equals.
                        activity.hasPendingChanges = tempTags != filterTag
                    } else if (requestCode == 5) {
                        activity.enableLocationButtons()
                        val responseIntent = intent
                        val locationTag = responseIntent!!.getSerializableExtra("LOCATION_TAG_ENTITY") as LocationTagEntity
                        activity.location = locationTag
                        activity.updateLocationText()
                        activity.hasPendingChanges = true
                    }
                } else {
                    // Any result other than OK clears the pending-changes flag, including one set
                    // by an earlier result.
                    activity.hasPendingChanges = false
                }
            }
            9 -> { // CapturePreviewScreenActivity: result of the crop and edit screens
                val activity = target as CapturePreviewScreenActivity
                val activityResult = value as ActivityResult
                val intent = activityResult.data
                val resultCode = activityResult.resultCode
                // 101 is the crop screen's result and 104 the edit screen's.
                if (resultCode == 101) {
                    activity.binding.loader.visibility = View.VISIBLE
                    activity.photoPath = intent?.getStringExtra("croppedImageUri")
                    activity.cornerCoordinates = intent?.getIntArrayExtra("croppedPoints")
                    // A random file name means repeated crops never overwrite an earlier copy.
                    val uniqueImagePath = UUID.randomUUID().toString() + ".png"
                    val originalImageUri = Uri.parse(activity.photoPath)
                    // Falls back to the external cache when the internal cache path is null.
                    var path = activity.cacheDir?.path
                    if (path == null) {
                        val pathFile = activity.externalCacheDir
                        path = pathFile?.path.toString()
                    }
                    val tempResultImageUri = PhotoUtils.copyImageToDir(activity, originalImageUri, uniqueImagePath, path)
                    activity.resultBitmapWithoutFilterUri = activity.photoPath
                    activity.imageEditProperties.originalImagePath = Uri.parse(tempResultImageUri?.path).path
                    activity.defaultMode = ScanZoomMode.BOOKLET
                    activity.applyCardTypeSelection(activity.currentSelectedCardType.id)
                    val edit = activity.imageEditProperties
                    val cardType = activity.currentSelectedCardType
                    if (edit.autoCorrectionStatus == ColorFilter.AUTO) {
                        var actualPath =
                            Uri.parse((edit.originalImagePath)).path
                        if (actualPath == null) {
                            actualPath = Uri.parse(edit.imagePath).path
                        }
                        val fallbackBitmap = if (actualPath != null) ImageUtils2.loadBitmapWithOrientation(actualPath) else null
                        if (fallbackBitmap != null) {
                            // Throws if the external files directory cannot be obtained.
                            val cacheDir = activity.getExternalFilesDir(".Temp")!!
                            if (!cacheDir.exists()) {
                                cacheDir.mkdirs()
                            }
                            // This fixed name is overwritten on every auto-corrected crop.
                            val compressedImageFile = File(cacheDir, "compressed_image.jpg")
                            val fos = FileOutputStream(compressedImageFile)
                            fallbackBitmap.setHasAlpha(true)
                            // JPEG at quality 80 sets the size of the file sent to the auto
                            // filter.
                            fallbackBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                            fos.flush()
                            fos.close()
                            val callback = CapturePreviewUriLambda(activity, edit)
                            try {
                                val uri = Uri.fromFile(compressedImageFile)
                                val handler = CapturePreviewMaskLambda(compressedImageFile, cardType, activity, callback)
                                ImageUtils.applyAutoFilter(activity, uri, handler as (Uri?) -> Unit?)
                            } catch (e: Exception) {
                                callback.invoke(Uri.parse(compressedImageFile.path))
                                Logger2.log(26, e.message.toString())
                            }
                        }
                    } else {
                        val orientedBitmap = BitmapFactory.decodeFile(Uri.parse(edit.originalImagePath).path)
                        val callback = CapturePreviewUriLambdaTwo(activity, edit)
                        // Canvas needs a mutable bitmap, hence the blank ARGB_8888 bitmap.
                        val configBitmap = Bitmap.createBitmap(orientedBitmap.width, orientedBitmap.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(configBitmap)
                        val paint = Paint()
                        paint.isFilterBitmap = true
                        val matrix = ColorTemperatureMatrix(activity)
                        val colorMatrix = matrix.buildColorMatrix(
                            edit.brightness,
                            edit.contrast,
                            edit.saturation,
                            edit.colorTemperature
                        )
                        val cFilter = ColorMatrixColorFilter(colorMatrix)
                        paint.colorFilter = cFilter
                        // Draws the decoded image through the colour filter onto the blank bitmap, so
                        // brightness, contrast, saturation and temperature are applied.
                        canvas.drawBitmap(orientedBitmap, 0F, 0F, paint)
                        val finalUri = activity.saveScaledBitmapToUri(configBitmap, FilmType.FilmTypes.fromFilmNumber(cardType.id))
                        callback.invoke(finalUri)
                    }
                } else if (resultCode == 104) {
                    val properties = intent?.getSerializableExtra("imageEditPropertyValues")
                    activity.imageEditProperties = properties as ImageEditProperties
                    activity.previewUri = activity.imageEditProperties.originalImagePath
                    activity.photoPath = activity.imageEditProperties.imagePath
                    val currentData = activity.editState
                    if (currentData != null) {
                        val updatedImageUri = activity.imageEditProperties.imagePath
                        val entity = currentData.weldevikImageEntity
                        entity.imagePath = updatedImageUri
                        entity.originalImagePath = activity.imageEditProperties.originalImagePath
                        entity.brightness = activity.imageEditProperties.brightness
                        entity.contrast = activity.imageEditProperties.contrast
                        entity.saturation = activity.imageEditProperties.saturation
                        entity.colorTemperature = activity.imageEditProperties.colorTemperature
                        entity.autoCorrection = activity.imageEditProperties.autoCorrectionStatus == ColorFilter.AUTO
                        val imgRot = activity.imageEditProperties.imageRotation
                        // rotation in degrees -> orientation code
                        val orientation = when (imgRot) {
                            0F -> 1
                            -90F -> 3
                            -180F -> 2
                            -270F -> 4
                            else -> 1
                        }
                        entity.orientation = LayoutMode.fromRotation(orientation)
                        entity.currentRotation = imgRot
                    }
                    activity.rotationAngle = activity.imageEditProperties.imageRotation.toInt()
                    val selectedCardType = activity.currentSelectedCardType
                    activity.applyCardTypeSelection(selectedCardType.id)
                    // Mode 1 follows auto correction; every other status gives 2.
                    activity.editModeIndex = if (activity.imageEditProperties.autoCorrectionStatus == ColorFilter.AUTO) 1 else 2
                }
            }
            /* app branch of another version of SplashActivity (continueStartup exists nowhere; the splash screen handles its results itself); no app file builds this kind, so it stays out of the build
            else -> { // SplashActivity
                val activity = target as SplashActivity
                val activityResult = value as ActivityResult
                if (activityResult.resultCode == -1) {
                    // A missing requestCode defaults to 404, so startup still continues.
                    val requestCode = activityResult.data?.getIntExtra("requestCode", 404)
                    if (requestCode == 404) {
                        activity.continueStartup()
                    }
                }
            }
            */
        }
    }

    /* library callbacks that R8 merged into this class (CameraX camera2 session processor and capture futures, datatransport SQLiteEventStore); no app file uses this class as one of them, so they stay out of the build
    /**
     * Kind 1 starts a session controller; any other kind marks events from a cursor as too old.
     * Both branches return null.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            1 -> { // starts the session once its processor surfaces are ready
                val controller = target as SessionController
                val listener = controller.cardListener

                val surfaceSuppliers = controller.state
                // The session may only start from state 2; any other state fails this check.
                ClickDebounce.checkState(surfaceSuppliers == 2, "Invalid state state:" + (androidx.fragment.app.p_2.m(surfaceSuppliers)))

                val surfaceSuppliersList = controller.surfaceProvider.surfaces()
                val castesSurfaces = ArrayList<SessionProcessorSurface>()
                for (surfaceSupplier in surfaceSuppliersList) {
                    // Each surface is checked before the cast, so a surface of another type fails
                    // with this message instead of a cast error.
                    ClickDebounce.checkState((surfaceSupplier is SessionProcessorSurface), "Surface must be SessionProcessorSurface")
                    castesSurfaces.add((surfaceSupplier as SessionProcessorSurface))
                }
                val surfaceSurfaceHolder = SessionSurfaceHolder(listener, castesSurfaces)

                // The releaser is released and the state moves to 3 before any pending config or
                // surfaces are applied, so those calls already see the started state.
                controller.releaser.release()
                controller.state = 3

                val pendingConfig = controller.pendingConfig
                if (pendingConfig != null) {
                    controller.applyConfig(pendingConfig)
                }

                val pendingSurfaces = controller.pendingSurfaces
                if (pendingSurfaces != null) {
                    val pendingSurfacesList = listOf(pendingSurfaces)
                    // Cleared before configuring, so the same pending surfaces are never applied
                    // twice.
                    controller.pendingSurfaces = null
                    controller.configureSurfaces(pendingSurfacesList)
                }
                null
            }
            else -> { // marks every event in the cursor as too old
                val repo = target as EventRepository
                val cursor = value as Cursor?
                while (cursor!!.moveToNext()) {
                    val eventId = cursor.getInt(0)
                    val uuid = cursor.getString(1)
                    repo.postEvent(eventId, EventMessages.EventType.MESSAGE_TOO_OLD, uuid)
                }
                null
            }
        }
    }

    /**
     * Each branch stores the completer where its target expects it and returns a tag naming the
     * future.
     */
    override fun attachCompleter(k: FutureBridge.Completer): String {
        return when (kind) {
            2 -> {
                val pipeline = target as CaptureProcessorPipeline
                // The closer is stored under the pipeline lock, so code holding the same lock sees
                // it set or unset as a whole.
                synchronized(pipeline.lock) {
                    pipeline.closer = k
                    "CaptureProcessorPipeline-close"
                }
            }
            3 -> {
                val event = target as CaptureFuture
                // Stores the completer on the future; the returned string only labels it.
                event.completer = k
                "CaptureCompleteFuture"
            }
            else -> {
                val future = target as RendererEvent
                // The first argument passes false to propagateCancellation for this renderer
                // event.
                FutureHelper.propagateCancellation(false, future, k, ClickDebounce.currentTime())
                "nonCancellationPropagating[" + future + "]"
            }
        }
    }

    */

    override fun analyze(imageProxy: ImageProxy) {
        val activity = target as BelleNorActivity

        val previewRect = Rect()
        // Passes the footer's bounds in its parent's coordinates along with the preview.
        activity.layoutBinding.footerLayout.getHitRect(previewRect)
        val shared = PhotoScanManager.shared
        val previewView: PreviewView = activity.layoutBinding.cameraPreview
        shared.outputImageProxy(
            imageProxy,
            previewView,
            previewRect,
            CardDetectionCallback(activity),
            CaptureEnabledCallback(activity),
            UiUpdateTask(activity),
            UiResetTask(activity)
        )
        // The frame is closed once outputImageProxy returns, so any use of it must finish within
        // that call.
        imageProxy.close()
    }

    /* library callbacks that R8 merged into this class (ExoPlayer VideoFrameReleaseHelper, Play Tasks); no app file uses this class as one of them, so they stay out of the build
    override fun onDefaultDisplayChanged(defaultDisplay: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, defaultDisplay)
    }

    override fun then(input: Any?): PendingTask {
        val holder = target as FutureHolder
        val result = holder.toFuture()
        return result
    }
    */
}
