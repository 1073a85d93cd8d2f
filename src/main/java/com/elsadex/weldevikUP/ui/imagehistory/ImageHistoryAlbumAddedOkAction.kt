/*
 * When OK is pressed, looks up the album images for the given ids in the database. It then posts
 * an add-to-album event carrying those images and the activity's source album.
 */
package com.elsadex.weldevikUP.ui.imagehistory

import app.album.WeldevikDatabaseClient

import app.album.events.AlbumEvent
import app.album.events.EventBusHolder

class ImageHistoryAlbumAddedOkAction(private val imageIds: ArrayList<Long>?, private val activity: ImageHistoryActivity) : () -> Unit {
    override fun invoke() {
        val albumImages = WeldevikDatabaseClient.Companion.getInstance().getAlbumImagesByIds(imageIds)
        EventBusHolder.eventBus.post(
            AlbumEvent.AddToAlbum(
                activity.getSourceAlbum(),
                albumImages
            )
        )
    }
}
