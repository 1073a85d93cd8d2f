/*
 * Copies a chosen wallpaper image into an album folder that depends on the current fragment, hands
 * the copy to AlbumBackgroundCoroutine through withContext, then logs an analytics event
 * describing the new background. The background settings are stored in imageSource, and their
 * viewMode is rewritten to LIST_VIEW or BOX_VIEW before logging, so the event reports the layout
 * the wallpaper was applied to. Gallery history logs library_change_background; any other history
 * type logs album_change_background with an album id. Each event is sent as both a Bundle and a
 * BundleBuilder carrying the same keys.
 */
package app.imagehistory

import android.net.Uri
import android.os.Bundle
import analytics.AnalyticsLogger
import app.albumedit.BoxViewFragment
import app.backup2.PhotoUtils
import app.dispatch.LayoutMode
import app.film.ViewMode
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.ColorModeGradientDetails
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.PresetImageModeDetails
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity
import weldevik.model.LibraryChangeBgData
import kotlinx.coroutines.withContext
import mh.p0_2
import tracking.BundleBuilder

// Copies the wallpaper into the folder of the current view mode, applies it and logs the change.
suspend fun ImageHistoryActivity.applyWallpaperCoroutine(
    backgroundSettings: LibraryChangeBgData?, wallpaperPath: String,
    presetImageModeDetails: PresetImageModeDetails, listBgcolorModeGradient: Int,
    listBgcolorImageModeDetails: ColorModeGradientDetails
) {
    // imageSource and backgroundSettings are the same object, so the viewMode set here through
    // backgroundSettings is what the logging below reads from imageSource.
    imageSource = backgroundSettings
    imageSource?.also {
        backgroundSettings?.viewMode = AnalyticsLogger.Property.LIST_VIEW
    }
    // List view is the default. The BoxViewFragment check below overrides the mode, the folder and
    // the settings' viewMode together, so keep the three in step.
    var viewMode: ViewMode = ViewMode.LIST_VIEW
    var destinationFolder: String = "Album/ListView"
    currentFragment.also {
        if (it is BoxViewFragment) {
            backgroundSettings?.viewMode = AnalyticsLogger.Property.BOX_VIEW
            viewMode = ViewMode.BOX_VIEW
            destinationFolder = "Album/BoxView"
        }
    }
    val albumName =
        this.sourceAlbum
    // The name starts with a slash and ends in .png. For example, an album named Trip gives
    // /Trip.png, which is copied into Album/ListView or Album/BoxView.
    val fileName = "/${albumName.info.name}.png"
    val imgUri = Uri.parse(wallpaperPath)
    val filePath: String? =
        PhotoUtils.copyImageToDir(
            this,
            imgUri,
            fileName, destinationFolder
        )
    // The AlbumBackgroundCoroutine instance is the block that withContext runs in p0_2.b. The call
    // suspends until that block returns, so the events below are logged only afterwards. Its
    // trailing lambda calls onDismiss.
    withContext(
        p0_2.b,
        AlbumBackgroundCoroutine(
            viewMode,
            listBgcolorModeGradient,
            listBgcolorImageModeDetails,
            presetImageModeDetails,
            this@applyWallpaperCoroutine,
            filePath.toString()

        ) {
            onDismiss()
        }
    )
    //log event
    if (getImageHistoryType() == "gallery") {
        // Nothing is logged when imageSource is null. The bgData label is needed because inside
        // the Bundle and BundleBuilder lambdas, this refers to the builder, not the settings.
        imageSource?.apply bgData@{
            AnalyticsLogger.get().logEvent("library_change_background", Bundle().apply {
                putString("view_mode", this@bgData.viewMode?.name)
                putString("bg_type", bgType?.name)
                // Only the fields of the chosen background type are added; a null or other type
                // sends just view_mode and bg_type.
                when (bgType) {
                    LayoutMode.bgColor -> {
                        putString("bg_color", bgColor)
                    }
                    LayoutMode.bgUserImg -> {
                        putInt("bg_user_image_zoom", bgUserImgZoom)
                        putInt("bg_user_image_rotation", bgUserImgRotation)
                        putString("bg_user_image_filter", bgUserImgFilter?.name)
                        putInt("bg_user_image_correction_brt", bgUserImageCorrectionBrt)
                        putInt("bg_user_image_correction_con", bgUserImageCorrectionCon)
                        putInt("bg_user_image_correction_sat", bgUserImageCorrectionSat)
                        putInt("bg_user_image_correction_blur", bgUserImageCorrectionBlur)
                    }
                    LayoutMode.bgPresetImg -> {
                        putString("bg_preset_image_id", bgPresetImgId)
                    }
                    else -> {}
                }
            }, BundleBuilder().apply {
                // BundleBuilder.put takes the value first and the key second, the reverse of
                // Bundle. Its keys mirror the Bundle above, so a change to one needs the same
                // change in the other.
                put(this@bgData.viewMode?.name, "view_mode")
                put(bgType?.name, "bg_type")
                when (bgType) {
                    LayoutMode.bgColor -> {
                        put(bgColor, "bg_color")
                    }
                    LayoutMode.bgUserImg -> {
                        put(bgUserImgZoom, "bg_user_image_zoom")
                        put(bgUserImgRotation, "bg_user_image_rotation")
                        put(bgUserImgFilter?.name, "bg_user_image_filter")
                        put(bgUserImageCorrectionBrt, "bg_user_image_correction_brt")
                        put(bgUserImageCorrectionCon, "bg_user_image_correction_con")
                        put(bgUserImageCorrectionSat, "bg_user_image_correction_sat")
                        put(bgUserImageCorrectionBlur, "bg_user_image_correction_blur")
                    }
                    LayoutMode.bgPresetImg -> {
                        put(bgPresetImgId, "bg_preset_image_id")
                    }
                    else -> {}
                }
            })
        }
    } else {
        // albume is the info of the same sourceAlbum whose name was used for the copied file.
        val albume = this@applyWallpaperCoroutine.sourceAlbum.info
        // the favourites album is logged as "fav", any other album by its name
        val fav = if (albume.favorite == 1) {
            "fav"
        } else {
            albume.name.toString()
        }
        imageSource?.apply bgData@{
            AnalyticsLogger.get().logEvent("album_change_background", Bundle().apply {
                // album_id holds fav or the album name computed above, so a favourite album is
                // never reported by its own name.
                putString("album_id", fav)
                putString("view_mode", this@bgData.viewMode?.name)
                putString("bg_type", bgType?.name)
                when (bgType) {
                    LayoutMode.bgColor -> {
                        putString("bg_color", bgColor)
                    }
                    LayoutMode.bgUserImg -> {
                        putInt("bg_user_image_zoom", bgUserImgZoom)
                        putInt("bg_user_image_rotation", bgUserImgRotation)
                        putString("bg_user_image_filter", bgUserImgFilter?.name)
                        putInt("bg_user_image_correction_brt", bgUserImageCorrectionBrt)
                        putInt("bg_user_image_correction_con", bgUserImageCorrectionCon)
                        putInt("bg_user_image_correction_sat", bgUserImageCorrectionSat)
                        putInt("bg_user_image_correction_blur", bgUserImageCorrectionBlur)
                    }
                    LayoutMode.bgPresetImg -> {
                        putString("bg_preset_image_id", bgPresetImgId)
                    }
                    else -> {}
                }
            }, BundleBuilder().apply {
                put(fav, "album_id")
                put(this@bgData.viewMode?.name, "view_mode")
                put(bgType?.name, "bg_type")
                when (bgType) {
                    LayoutMode.bgColor -> {
                        put(bgColor, "bg_color")
                    }
                    LayoutMode.bgUserImg -> {
                        put(bgUserImgZoom, "bg_user_image_zoom")
                        put(bgUserImgRotation, "bg_user_image_rotation")
                        put(bgUserImgFilter?.name, "bg_user_image_filter")
                        put(bgUserImageCorrectionBrt, "bg_user_image_correction_brt")
                        put(bgUserImageCorrectionCon, "bg_user_image_correction_con")
                        put(bgUserImageCorrectionSat, "bg_user_image_correction_sat")
                        put(bgUserImageCorrectionBlur, "bg_user_image_correction_blur")
                    }
                    LayoutMode.bgPresetImg -> {
                        put(bgPresetImgId, "bg_preset_image_id")
                    }
                    else -> {}
                }
            })
        }
    }
}
