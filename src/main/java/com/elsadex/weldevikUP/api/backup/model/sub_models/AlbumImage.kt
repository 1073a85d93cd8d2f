/*
 * Builds an AlbumImageModel from a backup album image. It links the image to the given album id
 * and to the stored image row that has the same normalized uuid.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import app.album2.AlbumImageModel
import app.album2.AlbumImagesEntity
import app.album.WeldevikDatabaseClient
import app.dates.parseDate
import java.io.Serializable
import java.util.Date

data class AlbumImage(
    val creationDate: String,
    val listUpdatedDate: String,
    val uuid: String,
    val calendarUpdatedDate: String?,
) : Serializable {
    /**
     * Returns null when no stored image matches, so callers must handle images that are missing
     * from the database.
     */
    fun toAlbumImageModel(albumId: Long): AlbumImageModel? {

        var albumUuid = uuid.trim().toString().lowercase()

        // The lookup uses the trimmed, lowercased uuid, so ' X1 ' finds 'x1'.
        WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao()
            .getByUuid(albumUuid)?.let { image ->

                return AlbumImageModel(
                    AlbumImagesEntity(
                        uuid.trim().toString().lowercase(),
                        creationDate.parseDate() ?: Date(),
                        Date(),
                        calendarUpdatedDate?.let {
                            // Calendar date stays null when absent. Unparseable creation and list
                            // dates fall back to now, and the third argument is always the current
                            // time.
                            it.parseDate(
                            )
                        },
                        listUpdatedDate.parseDate() ?: Date(),
                        image.weldevikImageEntity.uid,
                        albumId,
                    0), image
                )
            }
        return null
    }
}
