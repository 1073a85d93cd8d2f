/*
 * Runs one-time upgrades on the app's album database off the main thread, then reports back on the
 * main thread. Stored preference flags gate each step. The first step creates the favourite album,
 * moves the old list and box wallpaper settings onto the all-photos album and rebuilds that
 * album's image links. The second deletes background rows that no album points to, and the third
 * is a calendar step gated by version code. The later steps record their flag or version code once
 * they finish. Last, a calendar background is set if no calendar album row exists, and the
 * callback runs after that if nothing has thrown.
 */
package app.album

import android.content.Context
import android.graphics.Color
import android.net.Uri
import app.backup2.getBackgroundColors
import app.backup2.getBackgroundGradients
import app.backup2.toHexColor
import app.album.model.AlbumAndAlbumImagesRelationEntity
import app.album.model.AlbumEntity
import app.film.ViewMode
import app.preferences.AppPreferences
import com.elsadex.weldevikUP.ui.edit_background.BackgroundSelection
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeldevikDatabaseClient.initWith(context: Context, callback: () -> Unit) {
    // All database and file work runs on Dispatchers.IO. withContext suspends the caller until
    // this block ends, so the callback below runs only after every step here is done.
    withContext(Dispatchers.IO) {
        if (!AppPreferences.getInstance().preferences.getBoolean("isMigrationCompleted", false)) {
            val favoriteAlbum = WeldevikDatabaseClient.getAlbumByType(2)
            // An album of type 2 is created only when none is found. The new row id it returns is
            // used to attach the default list and box backgrounds.
            if (favoriteAlbum.isNullOrEmpty()) {
                val favAlbumId = WeldevikDatabaseClient.getInstance()
                    .weldevikDataBase
                    .albumDao()
                    .insertAlbum(AlbumEntity(null, "Favorite", 1, null, null, 0, null, null, null, 2 or 0x20))

                WeldevikDatabaseClient.applyListBackground(context, favAlbumId)
                WeldevikDatabaseClient.applyBoxBackground(favAlbumId)
            }

            val allPhotosAlbumId = WeldevikDatabaseClient.getAllPhotosAlbumId()
            val calendarAlbumId = WeldevikDatabaseClient.getCalendarAlbumId()

            val listWallpaperPath = AppPreferences.getInstance().preferences.getString("imageHistoryListViewWallpaperPath", null)
            // The stored value is a URI string, and its path part becomes a File. The `!!` throws
            // if the URI has no path. The old wallpaper carries over only if that file still
            // exists; otherwise the default list background is applied.
            val listWallpaperFile = listWallpaperPath?.let { File(Uri.parse(it).path!!) }
            if (listWallpaperFile != null && listWallpaperFile.exists()) {
                val wallpaperPath = getAlbumWallpaperPath(context, ViewMode.LIST_VIEW, allPhotosAlbumId)
                val presets = getBackgroundGradients()
                // The stored preset position defaults to 7 when unset. A position outside the
                // gradient list throws, and `!!` throws if that preset has a null key.
                val presetName = presets[AppPreferences.getInstance().preferences.getInt("listViewSelectedPresetImgPosition", 7)].key!!
                val presetImageModeDetails = BackgroundSelection.GradientItem(presetName)
                // Values 1 to 4 pass through unchanged, and any other value, such as 0 or 9,
                // becomes 5. When unset, the list view reads 1, while the box view below reads 2.
                val editMode = AppPreferences.getInstance().preferences.getInt("listViewBgEditMode", 1).let {
                    when (it) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        else -> 5
                    }
                }
                val hue: Int = AppPreferences.getInstance().preferences.getInt("listViewColorModeHue", 0)
                val saturation: Int = AppPreferences.getInstance().preferences.getInt("listViewColorModeSaturation", 0)
                val brightness: Int = AppPreferences.getInstance().preferences.getInt("listViewColorModeBrightness", 0)
                val bgColor: String = WeldevikDatabaseClient.getListViewColorCode(context)
                val bgColorModeDetails = BackgroundSelection.ColorItem(hue, saturation, brightness, bgColor, getBackgroundColors()[AppPreferences.getInstance().getListViewSelectedBgColorPosition()].name)
                // The background is saved against the all-photos album, and the result callback is
                // ignored.
                WeldevikDatabaseClient.saveBackground(wallpaperPath, presetImageModeDetails, editMode, bgColorModeDetails, ViewMode.LIST_VIEW, allPhotosAlbumId) { _, _, _ -> }
            } else {
                WeldevikDatabaseClient.applyListBackground(context, allPhotosAlbumId)
            }

            // This repeats the list-view carry-over using the box-view keys, except that the
            // colour is built inline instead of through a helper.
            val boxWallpaperPath = AppPreferences.getInstance().preferences.getString("imageHistoryBoxViewWallpaperPath", null)
            val boxWallpaperFile = boxWallpaperPath?.let { File(Uri.parse(it).path!!) }
            if (boxWallpaperFile != null && boxWallpaperFile.exists()) {
                val wallpaperPath = getAlbumWallpaperPath(context, ViewMode.BOX_VIEW, allPhotosAlbumId)
                val presets = getBackgroundGradients()
                val presetName = presets[AppPreferences.getInstance().preferences.getInt("boxViewSelectedPresetImgPosition", 7)].key!!
                val presetImageModeDetails = BackgroundSelection.GradientItem(presetName)
                val editMode = AppPreferences.getInstance().preferences.getInt("boxViewBgEditMode", 2).let {
                    when (it) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        else -> 5
                    }
                }
                val hue: Int = AppPreferences.getInstance().preferences.getInt("boxViewColorModeHue", 0)
                val saturation: Int = AppPreferences.getInstance().preferences.getInt("boxViewColorModeSaturation", 0)
                val brightness: Int = AppPreferences.getInstance().preferences.getInt("boxViewColorModeBrightness", 0)
                // The box view's own colour, built as getListViewColorCode builds the list view's.
                val bgColor: String = getBackgroundColors()[AppPreferences.getInstance().getBoxViewSelectedBgColorPosition()].let {
                    toHexColor(if (it.name == "gradient") Color.HSVToColor(floatArrayOf(hue.toFloat(), saturation.toFloat(), brightness.toFloat())) else it.getColor(context))
                }
                val bgColorModeDetails = BackgroundSelection.ColorItem(hue, saturation, brightness, bgColor, getBackgroundColors()[AppPreferences.getInstance().getBoxViewSelectedBgColorPosition()].name)
                WeldevikDatabaseClient.saveBackground(wallpaperPath, presetImageModeDetails, editMode, bgColorModeDetails, ViewMode.BOX_VIEW, allPhotosAlbumId) { _, _, _ -> }
            } else {
                WeldevikDatabaseClient.applyBoxBackground(allPhotosAlbumId)
            }

            WeldevikDatabaseClient.setDefaultCalendarBackground(context, calendarAlbumId)


            //ADDING NON ADDED IMAGES IN ALL PHOTOS
            val idList = WeldevikDatabaseClient.getInstance().weldevikDataBase.albumImagesDao().getAll()
            // This collects the uid of every image row that albumImagesDao().getAll() returns.
            var allImageIds: MutableList<Long> = idList.map { it.weldevikImageEntityModel.weldevikImageEntity.uid }.toMutableList()
            // These are the image uids of the first album of type 1. The value is null when no
            // such album is found, which leaves the list unfiltered.
            val calendarIds: List<Long>? = WeldevikDatabaseClient.getAlbumByType(1)?.get(0)?.albumImageList?.map { it.weldevikImageEntityModel.weldevikImageEntity.uid }?.toMutableList()

            if (calendarIds != null && calendarIds.isNotEmpty()) {
                // Calendar images are excluded, so all ids [1, 2, 3] with calendar ids [2] become
                // [1, 3].
                allImageIds = allImageIds.filter { it !in calendarIds }.toMutableList()
            }

            for (uid in allImageIds) {
                // Any existing link between each remaining image and the all-photos album is
                // deleted here, before saveAlbumImageRelations writes the links again.
                WeldevikDatabaseClient.getInstance().weldevikDataBase.albumAndAlbumImagesDao().delete(AlbumAndAlbumImagesRelationEntity(allPhotosAlbumId, uid))
            }

            if (allImageIds.isEmpty()) {
                AppPreferences.getInstance().setMigrationCompleted()
            }
            WeldevikDatabaseClient.saveAlbumImageRelations(allPhotosAlbumId, allImageIds)

            AppPreferences.getInstance().setMigrationCompleted()
        }

        if (!AppPreferences.getInstance().preferences.getBoolean("unUsedBackgroundDeleted", false)) {
            // A colour entity is kept only if its uid appears among the list, box or calendar
            // background ids of some album. The album list is reloaded for each entity. For
            // example, if albums point at 3 and 4 and the entities are 3, 4 and 7, only 7 is
            // removed.
            weldevikDataBase.colorEntityDao().getAll().filter { bg ->
                val allBackgrounds = weldevikDataBase.albumDao().getAllAlbums().flatMap {
                    listOf(it.listViewBackgroundFkId, it.boxViewBackgroundFkId, it.calendarViewBackgroundFkId)
                }
                bg.uid !in allBackgrounds
            }.forEach { bg ->
                WeldevikDatabaseClient.getInstance().weldevikDataBase.colorEntityDao().delete(bg.uid)
                // The colour and preset rows linked to a removed entity are deleted too, and null
                // links are skipped.
                bg.colorFkId?.let { WeldevikDatabaseClient.getInstance().weldevikDataBase.backgroundColorDao().deleteByUid(it.toLong()) }
                bg.presetFkId?.let { WeldevikDatabaseClient.getInstance().weldevikDataBase.backgroundPresetDao().deleteByUid(it.toLong()) }
            }
            AppPreferences.getInstance().preferences.edit().putBoolean("unUsedBackgroundDeleted", true).apply()
        }

        val currAppVersion = AppPreferences.getInstance().preferences.getInt("appVersionCode", -1)
        // This runs while the stored version code is below 105. An unset value reads as -1, so a
        // fresh install runs it too. Storing 105 afterwards stops it from running again.
        if (105 > currAppVersion) {
            populateCalendarAlbum()
            val file = File(context.cacheDir, "cal_popup.mp4")
            // The cached video file is removed only if it is present.
            if(file.exists()) file.delete()
            AppPreferences.getInstance().preferences.edit()
                .putInt("appVersionCode", 105)
                .apply()
        }

        // Apply the white calendar background when no album exists for the calendar album id
        val calendarAlbumId = WeldevikDatabaseClient.getCalendarAlbumId()
        val calendarAlbum = WeldevikDatabaseClient.getInstance().weldevikDataBase.albumDao().getAlbumDetailByUid(calendarAlbumId)

        if (calendarAlbum == null) {
            WeldevikDatabaseClient.setDefaultCalendarBackground(context, calendarAlbumId)
        }
    }

    // The callback is switched to the main thread so it can touch UI state, and it runs on every
    // call, whether or not any step above did work.
    withContext(Dispatchers.Main) {
        callback()
    }
}
