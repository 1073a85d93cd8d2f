/*
 * Backs up and restores a user's images and album background files through StorageClient, and
 * shows error dialogs when a step fails. Backup walks backupDataModel's images one at a time with
 * imageIndex, uploads each file, and passes the result to ImageStepCallback. Album backgrounds
 * listed by collectAlbumEntries are uploaded or downloaded one index at a time, and the outcome
 * goes to AlbumStepCallback or AlbumDownloadCallback. On restore, processImage copies a downloaded
 * image into the image directory, may filter or colour-adjust it, and then writes a database row
 * and its tags. backupDataModel must be set before most of these steps run, because they read
 * their images and albums from it.
 */
package app.backup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elsadex.weldevikUP.api.backup.model.BackupDataModel
import com.elsadex.weldevikUP.api.backup.model.sub_models.Album
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage
import com.elsadex.weldevikUP.ui.menu.MenuActivity
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper
import com.elsadex.instaxup.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.logging.Logger2
import okhttp3.ResponseBody
import org.opencv.android.Utils
import org.opencv.core.Mat
import analytics.AnalyticsLogger
import app.backup.api.StorageClient
import app.album.WeldevikDatabaseClient
import app.backup2.DialogFactory
import app.backup2.ImageUtils
import app.backup2.ImageUtils2
import app.backup2.PhotoUtils
import app.entity.WeldevikImageEntity
import app.entity.LocationTagEntity
import app.database.DateTagEntity
import app.database.WeldevikImageDateTagRelation
import app.database.entity.ImageTagRelation
import app.database.entity.ManualTag2
import app.film.FilmType
import app.film.FilmType.FilmTypes
import app.scanner.actions.ColorTemperatureMatrix
import app.dates.parseDate

/**
 * The companion functions take an instance as a parameter and read or advance its fields, so the
 * instance carries state between the asynchronous storage callbacks.
 */
class BackupRestoreManager(activity: MenuActivity) {

    /**
     * Position in backupDataModel.weldevikImages of the next image that backupNextImage uploads.
     */
    @JvmField
    var imageIndex: Int = 0
    /**
     * Picks the backup image whose file uploadImage requests from storage.
     */
    @JvmField
    var selectedIndex: Int = 0

    /**
     * Closed by the back button of the backup failure dialog.
     */
    @JvmField
    var loadingDialog: Dialog? = null
    /**
     * Parent dialog that is closed together with any restore failure dialog, so showRestoreFailure
     * needs it to be non-null.
     */
    @JvmField
    var restoreDialog: Dialog? = null
    /**
     * Both failure methods dismiss this dialog first if it is showing.
     */
    @JvmField
    var cancelDialog: Dialog? = null
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var progressBar: ProgressBar? = null

    @JvmField
    var touchX: Float = 0f
    @JvmField
    var touchY: Float = 0f

    @JvmField
    var currentPath: String? = null

    /**
     * The backup being made or restored, read by the companion steps and by restoreCalendarAlbums;
     * backupNextImage also rewrites the image file names stored in it.
     */
    @JvmField
    var backupDataModel: BackupDataModel? = null
    /**
     * Holds the activity itself, and processImage casts it back to Activity for the auto filter.
     */
    @JvmField
    val context: Context = activity

    /**
     * Entries as built by collectAlbumEntries: the flag is true for a list view background and
     * false for a box view background, then the local file and its album.
     */
    @JvmField
    var albumEntries: List<Triple<Boolean, File, Album>>? = null

    /**
     * Streams a downloaded body into the .ScannedImages external files folder under the given name
     * and returns that file's path, or the string "-1" when reading or writing throws an
     * IOException.
     */
    fun saveResponseToFile(fileBody: ResponseBody, filename: String): String {
        val tempFile: File =
            File(context.getExternalFilesDir(".ScannedImages")!!.absolutePath + File.separator + filename)

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            // Copies in 4096-byte chunks, so the whole body is never held in memory at once.
            val fileReader = ByteArray(4096)

            inputStream = fileBody.byteStream()
            outputStream = FileOutputStream(tempFile)

            while (true) {
                val read = inputStream.read(fileReader)

                // read gives -1 at the end of the stream, which ends the copy.
                if (read == -1) {
                    break
                }

                // Only the bytes actually read are written, because the last chunk is usually
                // shorter than the buffer.
                outputStream.write(fileReader, 0, read)
            }

            outputStream.flush()

            return tempFile.path

        } catch (e: IOException) {
            e.printStackTrace()

            return "-1"
        } finally {
            // Both streams are closed whether the copy succeeded or failed; either one is still
            // null if the failure came before it was opened.
            inputStream?.close()

            outputStream?.close()
        }
    }

    /**
     * Dismisses a showing cancel dialog, logs RestoreFailed and shows an error dialog whose back
     * button closes both that dialog and restoreDialog. Only code 1030 triggers a connectivity
     * check. With a Wi-Fi, cellular or Ethernet transport, the message includes 1030; without one,
     * the no-internet text with 1013 is shown. Every other code goes straight to the generic
     * message that includes the code.
     */
    fun showRestoreFailure(apiErrorCode: Int) {
        if (cancelDialog?.isShowing == true) {
            cancelDialog?.dismiss()
        }
        if (apiErrorCode == 1030) {
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

            // getNetworkCapabilities gives null when there is no active network, and that case
            // counts as no internet below.
            val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Only the transport type is checked, so a connected network without working internet
            // still counts as online.
            val internet = nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || nc.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))

            if (internet) {
                AnalyticsLogger.get().logEvent("RestoreFailed")
                val dialog = DialogFactory.createErrorDialog(
                    context,
                    context.getString(
                        R.string.failure_restored
                    ),
                    context.getString(R.string.restore_failure_description, apiErrorCode)
                )
                bindCancelButton(dialog, restoreDialog!!)
                dialog.show()
            } else {
                AnalyticsLogger.get().logEvent("RestoreFailed")
                val dialog = DialogFactory.createErrorDialog(
                    context,
                    context.getString(R.string.failure_restored),
                    context.getString(R.string.no_internet_error, 1013)
                )
                bindCancelButton(dialog, restoreDialog!!)
                dialog.show()
            }
        } else {
            AnalyticsLogger.get().logEvent("RestoreFailed")
            val dialog = DialogFactory.createErrorDialog(
                context,
                context.getString(R.string.failure_restored),
                context.getString(R.string.restore_failure_description, apiErrorCode)
            )
            bindCancelButton(dialog, restoreDialog!!)
            dialog.show()
        }
    }

    /**
     * Unlike showRestoreFailure, this checks connectivity for every error code. The code appears
     * in the message only when a Wi-Fi, cellular or Ethernet transport is present. The back button
     * closes the error dialog and the loading dialog.
     */
    fun showBackupFailure(apiErrorCode: Int) {
        val message = context.getString(
            R.string.backup_failure_description,
            apiErrorCode
        )
        if (cancelDialog?.isShowing == true) {
            cancelDialog?.dismiss()
        }

        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        val internet =
            nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || nc.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))

        val dialog = if (internet) {
            DialogFactory.createErrorDialog(
                context,
                context.getString(R.string.failure_backup),
                message
            )
        } else {
            DialogFactory.createErrorDialog(
                context,
                context.getString(R.string.failure_backup),
                context.getString(R.string.no_internet_error, 1013)
            )
        }

        dialog.show()
        AnalyticsLogger.get().logEvent("BackupFailed")
        // Captured now, so the back button closes the loading dialog that existed when the failure
        // was shown, even if the field changes later.
        val cw = loadingDialog
        dialog.findViewById<TextView>(R.id.btnCancel).run {
            text = this@BackupRestoreManager.context.getString(R.string.back)
            setOnClickListener {
                cw?.dismiss()
                dialog.dismiss()
            }
        }
    }

    /**
     * Downloads the background file for albumEntries[index] and hands the body to
     * AlbumDownloadCallback, which gets everything it needs to go on; a null body goes to its
     * onError with 1030. The remote name is the local file name with a listView_ or boxView_
     * prefix, the same name uploadAlbumFile uses. For example, (true, .../Album/ListView/abc.png)
     * asks for listView_abc.png. A null or empty list only calls onComplete.
     */
    fun restoreAlbumFile(
        index: Int,
        backupToken: String,
        albumEntries: List<Triple<Boolean, File, Album>>?,
        onComplete: () -> Unit
    ) {
        if ( albumEntries == null || albumEntries.isEmpty() ) {
            onComplete.invoke()
            return
        }
        // index must be within the list; the empty check above does not cover an index out of
        // range.
        val listView = albumEntries[index].first
        val album = albumEntries[index].third
        val albumFile = albumEntries[index].second

        val fileName = if (listView)
            "listView_${albumFile.name}"
        else
            "boxView_${albumFile.name}"

        StorageClient.instance.fetchRestoreFile(
            backupToken,
            fileName,
            callback = { body ->
                AlbumDownloadCallback(this, album, albumFile, listView, index, albumEntries, onComplete, backupToken)
                    .let { if (body != null) it.onFileReceived(body) else it.onError(1030) }
            }
        )
    }

    /**
     * Writes the scaled bitmap as filteredBitmap.png into the Temp folder, then copies it into
     * weldevikImages under a random UUID name and returns the Uri of the copy. The same temporary
     * name is used on every call.
     */
    fun saveFilteredBitmap(editedBitmap: Bitmap, film: FilmType): Uri {
        // The bitmap is scaled with filtering to the film's pixelWidth by pixelHeight before
        // saving.
        val resizedBitmap: Bitmap =
            Bitmap.createScaledBitmap(editedBitmap, film.pixelWidth, film.pixelHeight, true)

        // ContextCompat.getExternalFilesDirs gives one entry per storage volume, and the first is
        // the primary one.
        val outputDir = ContextCompat.getExternalFilesDirs(context, "Temp").first()

        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }

        return PhotoUtils.copyToFolder(
            context, PhotoUtils.saveBitmap(resizedBitmap, outputDir, "filteredBitmap.png"),
            "${UUID.randomUUID()}.png", "weldevikImages"
        )
    }

    /**
     * The auto filter hands back the file of the filtered image: it is decoded and saved like an
     * edited bitmap. Gives null when there is no such file (the filter failed).
     */
    fun saveFilteredBitmap(filteredImage: Uri?, film: FilmType): Uri? =
        filteredImage?.path?.let { BitmapFactory.decodeFile(it) }?.let { saveFilteredBitmap(it, film) }

    /**
     * Adds to the first album of type 4 every image from album flow result 1 that this album does
     * not already hold. It returns without calling onComplete when backupDataModel has no image
     * list or no such album exists.
     */
    fun restoreCalendarAlbums(onComplete: () -> Unit) {
        val weldevikImageList = backupDataModel?.weldevikImages ?: return
        val calendarAlbum = WeldevikDatabaseClient.getAlbumsByType(4)?.firstOrNull() ?: return

        val albumDetails = WeldevikDatabaseClient.getAlbumDetails(calendarAlbum.albumEntity.uid)

        val albumImageList = albumDetails?.albumImageList?.map {
            it.weldevikImageEntityModel.weldevikImageEntity.uuid
        }

        // runBlocking waits for the first emission of the flow, so the calling thread is blocked
        // until the database answers.
        var allImagesInDB = runBlocking {
            WeldevikDatabaseClient.get().getAlbumFlowResult(1).first()?.mapNotNull { it.imageTag?.weldevikImage }
        }

        // only images that are not in the calendar album yet
        if (!albumImageList.isNullOrEmpty()) {
            allImagesInDB = allImagesInDB?.filter {
                !albumImageList.contains(it.uuid)
            }
        }

        // Both dates come from the backup entry with the same uuid: listUpdatedDateFromV1Backup
        // and then creationDate. Each is null when no entry matches. The last date is the current
        // time.
        val imageList = allImagesInDB?.map { image ->
            WeldevikDatabaseClient.createAlbumImage(
                image.uuid,
                image.uid,
                calendarAlbum.albumEntity.uid,
                weldevikImageList.firstOrNull { it.uuid == image.uuid }?.listUpdatedDateFromV1Backup?.parseDate(),
                weldevikImageList.firstOrNull { it.uuid == image.uuid }?.creationDate?.parseDate(),
                Date(),
            )
        }

        // onComplete runs in both branches; only the insert is skipped when there is nothing left
        // to add.
        if (imageList != null && imageList.isNotEmpty()) {
            WeldevikDatabaseClient.insertAlbumImageRelations(
                calendarAlbum.albumEntity.uid,
                imageList
            )
            onComplete.invoke()
        } else {
            onComplete.invoke()
        }
    }

    /**
     * Relabels the dialog's btnCancel as back and makes it close the dialog and its parent, so the
     * dialog's layout must contain btnCancel.
     */
    fun bindCancelButton(dialog: Dialog, parentDialog: Dialog) {
        val cancelButton = dialog.findViewById<TextView>(R.id.btnCancel)
        cancelButton.text = context.getString(R.string.back)
        cancelButton.setOnClickListener {
            dialog.dismiss()
            parentDialog.dismiss()
        }
    }

    companion object {
        /**
         * Builds the list of album background files in two passes. The first adds one entry,
         * flagged true, per album whose view or list view background has type 2. The second adds
         * one entry, flagged false, per album whose box view background has type 2. An album can
         * therefore appear twice. The list is empty when backupDataModel or its albums are null.
         */
        @JvmStatic
        fun collectAlbumEntries(backupRestoreManager: BackupRestoreManager): ArrayList<Triple<Boolean, File, Album>> =
            arrayListOf<Triple<Boolean, File, Album>>().apply {
                val listViewEntries = backupRestoreManager.backupDataModel
                    ?.albums
                    ?.filter { album ->
                        val bg = album.viewBackground ?: album.listViewBackground
                        bg?.type == 2
                    }
                    ?.map { album ->
                        val refPath = if (album.type == 3)
                            "Album/Calendar"
                        else
                            "Album/ListView"

                        val bg = album.viewBackground ?: album.listViewBackground
                        // File(...).name keeps only the last path segment, so dir/x.png becomes
                        // x.png. Without a stored file name, the lowercased album uuid plus .png
                        // is used.
                        val imgName = File(
                            bg?.image?.imageFileName
                                ?: "${album.uuid.lowercase()}.png"
                        ).name

                        val refFile = refPath + "/" + imgName
                        val outputUri = Uri.fromFile(
                            File(backupRestoreManager.context.getExternalFilesDir(".Images/$refPath")!!, imgName)
                        ).toString()
                        // The file lies in the external .Images/<refPath> folder, for example
                        // .Images/Album/ListView/x.png, flagged true as a list view entry.
                        Triple(true, File(Uri.parse(outputUri).path ?: ""), album)
                    }

                val boxViewEntries = backupRestoreManager.backupDataModel
                    ?.albums
                    ?.filter { album ->
                        album.boxViewBackground?.type == 2
                    }
                    ?.map { album ->
                        val imgName = File(
                            album.boxViewBackground?.image?.imageFileName
                                ?: "${album.uuid.lowercase()}.png"
                        ).name
                        val refPath = "Album/BoxView/$imgName"

                        val outputUri = Uri.fromFile(
                            File(backupRestoreManager.context.getExternalFilesDir(".Images/Album/BoxView")!!, imgName)
                        ).toString()
                        // Box view entries always go to .Images/Album/BoxView and are flagged
                        // false.
                        Triple(false, File(Uri.parse(outputUri).path ?: ""), album)
                    }

                listViewEntries?.let { this.addAll(it) }
                boxViewEntries?.let { this.addAll(it) }
            }

        /**
         * Restores one backup image. It works out a local file name and skips images that are
         * already restored or whose name would leave the image directory. It then copies the
         * downloaded file into weldevikImages, builds the displayed version and inserts a database
         * row with its tags. onComplete is called when a row has been written or when the image is
         * skipped.
         */
        @JvmStatic
        fun processImage(
            backupRestoreManager: BackupRestoreManager,
            weldevikImage: WeldevikImage,
            backupPath: String?,
            onComplete: () -> Unit
        ) {
            val imageUuid = weldevikImage.uuid

            // A name containing a dot is kept as it is, and one without a dot gets .png appended:
            // "photo" becomes photo.png, while "a.jpg" stays a.jpg. .name then drops any folders.
            val outputFileName = File(
                if (weldevikImage.imageFileName?.contains(".") == true) weldevikImage.imageFileName
                    ?: "${UUID.randomUUID()}.png" else "${weldevikImage.imageFileName}.png"
            ).name
            val outputDir = PhotoUtils.getImageDirectory(backupRestoreManager.context, "weldevikImages")

            val outputImageFile = File(outputDir, outputFileName)

            // the image has to be written directly into the image directory
            if (outputImageFile.canonicalFile.parentFile != outputImageFile.parentFile?.canonicalFile) {
                // A name such as ".." resolves to the folder above, so the two parents differ and
                // the image is skipped.
                onComplete.invoke()
                return
            }

            val existingImage = WeldevikDatabaseClient.get().weldevikDataBase
                .weldevikImageDao()
                .countByUuid(imageUuid.orEmpty())

            // already restored, by uuid or by file path
            if (existingImage > 0 || WeldevikDatabaseClient.get().weldevikDataBase.weldevikImageDao()
                    .countByOriginalPath(outputImageFile.path) > 0
            ) {
                onComplete.invoke()
                return
            }

            // copiedUri stays null when there is no downloaded file, and the row then has no
            // original path.
            val copiedUri = backupPath?.let {
                PhotoUtils.copyToFolder(
                    backupRestoreManager.context,
                    Uri.parse(it), outputFileName, "weldevikImages"
                )
            }

            // Final step shared by every branch. The displayed path is the filtered Uri when there
            // is one, otherwise the plain copy, and the copy's path is stored as the original
            // either way.
            val onImageReady: (Uri?) -> Unit = { filteredUri ->
                // The restored image joins the database under its backup uuid, its values in percent.
                adjustImage(weldevikImage)
                val imageId = WeldevikDatabaseClient.get().weldevikDataBase.weldevikImageDao().insert(
                    WeldevikImageEntity(
                        imageUuid, (filteredUri ?: copiedUri)?.path, weldevikImage.imageType, weldevikImage.cardType,
                        weldevikImage.creationDate.parseDate() ?: Date(), 0f, weldevikImage.autoCorrection,
                        weldevikImage.brightness.toInt(), weldevikImage.contrast.toInt(), weldevikImage.colorTemperature.toInt(),
                        weldevikImage.orientation, weldevikImage.saturation.toInt(), copiedUri?.path, 0
                    )
                )
                restoreTags(imageId, weldevikImage)
                onComplete.invoke()
            }
            // Three cases follow. Auto-corrected images go through the auto filter. Images without
            // a downloaded file are stored without one. All others are masked for their film and
            // colour-adjusted with their saved settings.
            if (backupPath != null && weldevikImage.autoCorrection) {
                val image = ImageUtils2.decodeBitmap(backupPath)
                if (image != null) {
                    val appTempDir =
                        backupRestoreManager.context.getExternalFilesDir(".Temp")!!
                    if (!appTempDir.exists()) {
                        appTempDir.mkdirs()
                    }
                    // The decoded image is re-encoded as JPEG at quality 80 into the fixed file
                    // autoFilter1.jpg, which the auto filter then reads.
                    val tempFile = File(appTempDir, "autoFilter1.jpg")

                    val out = FileOutputStream(tempFile)
                    image.setHasAlpha(true)
                    image.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.flush()
                    out.close()

                    try {
                        // Only exceptions thrown while starting the filter are caught here; in
                        // that case the image is stored unfiltered and the message is logged.
                        ImageUtils.applyAutoFilter(
                            backupRestoreManager.context as Activity,
                            Uri.fromFile(tempFile)
                        ) { filteredBitmap ->
                            onImageReady(
                                backupRestoreManager.saveFilteredBitmap(
                                    filteredBitmap,
                                    FilmTypes.fromFilmNumber(weldevikImage.cardType)
                                )
                            )
                        }
                    } catch (e: Exception) {
                        onImageReady(null)
                        Logger2.log(26, e.message.toString())
                    }
                } else {
                    // If the auto-corrected download cannot be decoded, the downloaded file itself
                    // becomes the displayed image.
                    onImageReady(Uri.parse(backupPath))
                }
            } else if (backupPath == null) {
                onImageReady(null)
            } else {
                val image = Uri.parse(backupPath).path?.run {
                    ImageUtils2.decodeBitmap(this)
                }
                // A file that cannot be decoded ends up as a row without a filtered image.
                if (image == null) {
                    onImageReady(null)
                    return
                }
                val cardType = FilmTypes.fromFilmNumber(weldevikImage.cardType)
                val resultMat = Mat()
                // The bitmap is turned into an OpenCV Mat for PhotoScanWrapper, which masks it for
                // the card type's film and returns a file that is decoded again below.
                Utils.bitmapToMat(image, resultMat)
                val maskedUri = Uri.fromFile(PhotoScanWrapper.shared.maskImage(resultMat, cardType))
                val inputBitmap = BitmapFactory.decodeFile(maskedUri.path)

                // The values are scaled to percent before the colour matrix is built from them.
                adjustImage(weldevikImage)
                // Canvas needs a mutable bitmap, hence the blank ARGB_8888 bitmap.
                val outputBitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outputBitmap)
                val paint = Paint().apply {
                    isFilterBitmap = true
                    colorFilter = ColorMatrixColorFilter(
                        ColorTemperatureMatrix(backupRestoreManager.context).buildColorMatrix(
                            weldevikImage.brightness.toInt(),
                            weldevikImage.contrast.toInt(),
                            weldevikImage.saturation.toInt(),
                            weldevikImage.colorTemperature.toInt()
                        )
                    )
                }
                // The decoded image is drawn through the colour filter onto the blank bitmap.
                canvas.drawBitmap(inputBitmap, 0f, 0f, paint)
                // The colour-adjusted bitmap is scaled to the film size and saved like any other
                // filtered image.
                onImageReady(
                    backupRestoreManager.saveFilteredBitmap(
                        outputBitmap,
                        FilmTypes.fromFilmNumber(weldevikImage.cardType)
                    )
                )
            }
        }

        /** The date, place and manual tags that the backup sent with the image, stored for its new row. */
        private fun restoreTags(imageId: Long, weldevikImage: WeldevikImage) {
            val client = WeldevikDatabaseClient.get()
            // The date tag is linked through the id that getBackgroundIdByColor gives for a
            // DateTagEntity of that date with type 4. Nothing is linked when there is no date or
            // it does not parse.
            weldevikImage.dateTag?.date.parseDate()?.let { date ->
                client.setAlbumImageDateTag(WeldevikImageDateTagRelation(imageId, client.getBackgroundIdByColor(DateTagEntity(date, null, 4))))
            }
            weldevikImage.locationTag?.let {
                // Each image gets at most one location row, keyed by its new row id.
                client.weldevikDataBase.locationTagDao().insert(LocationTagEntity(it.name, it.latitude, it.longitude, imageId))
            }
            val manualTagDao = client.weldevikDataBase.manualTagDao()
            // Null names are dropped and duplicates removed, so ["a", "a", null, "b"] yields
            // relations for a and b only. Each name reuses an existing tag uid when findUidByName
            // gives a positive value; otherwise a new tag is inserted and its id is used.
            client.weldevikDataBase.weldevikImageAndManualTagRelationDao().insertAll(
                weldevikImage.manualTags.orEmpty().mapNotNull { it.name }.distinct().map { name ->
                    ImageTagRelation(imageId, manualTagDao.findUidByName(name).takeIf { it > 0 } ?: manualTagDao.insert(ManualTag2(name)))
                }
            )
        }

        // values stored as fractions are scaled to percent
        @JvmStatic
        fun adjustImage(weldevikImage: WeldevikImage) {
            // Changes the model in place, and each value is checked on its own. A value of exactly
            // 1 becomes 100 while 1.5 stays 1.5, 0 stays 0, and negative values are multiplied
            // too, so -0.2 becomes -20.
            if (weldevikImage.brightness <= 1) {
                weldevikImage.brightness = weldevikImage.brightness * 100
            }
            if (weldevikImage.contrast <= 1) {
                weldevikImage.contrast = weldevikImage.contrast * 100
            }
            if (weldevikImage.saturation <= 1) {
                weldevikImage.saturation = weldevikImage.saturation * 100
            }
            if (weldevikImage.colorTemperature <= 1) {
                weldevikImage.colorTemperature = weldevikImage.colorTemperature * 100
            }
        }

        @JvmStatic
        fun uploadImage(backupRestoreManager: BackupRestoreManager, backupToken: String, func: () -> Unit) {
            // The path of the Uri parsed from imageFileName is the remote name asked for, and its
            // last segment is the name handed to RestoreDownloadCallback.
            val imageAssetPath = Uri.parse(
                backupRestoreManager.backupDataModel?.weldevikImages
                    ?.get(backupRestoreManager.selectedIndex)
                    ?.imageFileName
            ).path

            // When the parsed Uri has no path, nothing is requested and func is not called.
            if (imageAssetPath != null) {
                StorageClient.instance.fetchRestoreFile(
                    backupToken,
                    imageAssetPath,
                    callback = { body ->
                        RestoreDownloadCallback(backupRestoreManager, File(imageAssetPath).name, func, backupToken)
                            .let { if (body != null) it.onFileReceived(body) else it.onError(1030) }
                    }
                )
            }
        }

        @JvmStatic
        fun uploadAlbumFile(index: Int, backupRestoreManager: BackupRestoreManager, backupToken: String, someImages: List<Triple<Boolean, File, Album>>?, function: () -> Unit) {
            if ( someImages == null || someImages.isEmpty() ) {
                function.invoke()
                return
            }

            val listView = someImages[index].first
            val assetFile = someImages[index].second
            val fileName = if (listView)
                "listView_${assetFile.name}"
            else
                "boxView_${assetFile.name}"

            StorageClient.instance.uploadFile(
                fileName,
                assetFile,
                callback = { answer ->
                    AlbumStepCallback(index, backupRestoreManager, backupToken, someImages, function)
                        .onIndex(if (answer != null) 0 else 1030)
                }
            )
        }

        /**
         * Uploads the image at imageIndex and passes the outcome to ImageStepCallback: 0 for an
         * answer, 1030 for none. Type 0 names are plain file paths, while other types are Uri
         * strings whose path is used.
         */
        @JvmStatic
        fun backupNextImage(backupRestoreManager: BackupRestoreManager, backupToken: String, function: () -> Unit) {
            val imageList = backupRestoreManager.backupDataModel!!.weldevikImages!!
            val weldevikImageModel = imageList[backupRestoreManager.imageIndex]
            val imageFile =
                when (weldevikImageModel.imageType) {
                    0 -> Uri.fromFile(weldevikImageModel.imageFileName?.let { File(it) }).path?.run { File(this) }
                    else -> Uri.parse(weldevikImageModel.imageFileName).path?.run { File(this) }
                }
            val fileName = imageFile!!.name
            // The model keeps only the bare name the file was uploaded under, so /storage/x/a.png
            // is recorded as a.png.
            weldevikImageModel.imageFileName = fileName
            // The index is advanced before the asynchronous upload starts, so the callback, and
            // any call made before it, already see the following image.
            ++backupRestoreManager.imageIndex
            StorageClient.instance.uploadFile(
                fileName,
                imageFile,
                callback = { answer ->
                    ImageStepCallback(backupRestoreManager, backupToken, function)
                        .onIndex(if (answer != null) 0 else 1030)
                }
            )
        }
    }
}
