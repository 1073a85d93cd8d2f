package com.elsadex.weldevikUP.ui.album

import android.view.View
import app.album.model.AlbumEntity
import app.background.AlbumBackgrounds
import app.background.entity.BackgroundColorEntity
import app.background.entity.BackgroundEntity
import app.background.entity.BackgroundPresetEntity
import app.backup2.ImageUtils2
import app.color.BackgroundItem

/*
 * AlbumAdapter.kt names the album backgrounds and presets as another version of the app did; these
 * are those names on the classes that hold the values here.
 */

/** The list-view background of an album: its entity (type 0 colour, 1 preset, 2 saved image). */
val AlbumBackgrounds.layout: BackgroundEntity? get() = background
val BackgroundEntity.background_state: Int? get() = type
val BackgroundColorEntity.color_code: String? get() = colorCode
val BackgroundPresetEntity.label: String? get() = imageId
val BackgroundItem.labelColorName: String get() = key
val BackgroundItem.backgroundImage: Int get() = imageRes

/** The saved list-view background image is named after the album's uuid. */
val AlbumEntity.id: String? get() = uuid

/**
 * The drop shadow of an album card or cover, in the argument names this adapter passes: the
 * rotation, the x and y offsets, the shadow's size, its colour and spread (ImageUtils2.setRotatedShadow).
 */
fun applyShadow(
    albumLayout: View,
    radius: Float,
    elevation: Float,
    strokeWidth: Int,
    strokeColor: Int,
    layoutColor: Int,
    padding: Int
) {
    ImageUtils2.setRotatedShadow(
        albumLayout, radius, elevation, strokeWidth.toFloat(), strokeColor.toFloat(), layoutColor, padding.toFloat()
    )
}
