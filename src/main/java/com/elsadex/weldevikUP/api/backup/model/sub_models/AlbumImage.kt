package com.elsadex.weldevikUP.api.backup.model.sub_models

import app.album2.AlbumImageModel
import app.album2.AlbumImagesEntity
import app.album.WeldevikDatabaseClient
import util.ClickDebounce
import java.io.Serializable
import java.util.Date

data class AlbumImage(
    val creationDate: String,
    val listUpdatedDate: String,
    val uuid: String,
    val calendarUpdatedDate: String?,
) : Serializable {
    /**
     * Returns null when no stored image matches the uuid, so only images already in the database
     * get linked.
     */
    fun toAlbumImageModel(albumId: Long): AlbumImageModel? {

        var albumUuid = uuid.trim().toString().lowercase()

        // The lookup uses the same trimmed, lowercase uuid that is saved as imageUuid.
        WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao()
            .findByUuid(albumUuid)?.let { image ->

                return AlbumImageModel(
                    AlbumImagesEntity(
                        imageUuid = uuid.trim().toString().lowercase(),
                        status = ClickDebounce.parseDate(creationDate) ?: Date(),
                        printingDate = Date(),
                        calendarCellUpdatedDate = calendarUpdatedDate?.let {
                            // The calendar date stays null when absent, while the list and
                            // creation dates fall back to now.
                            ClickDebounce.parseDate(
                                it
                            )
                        },
                        listCellUpdatedDate = ClickDebounce.parseDate(listUpdatedDate) ?: Date(),
                        imageId = image.weldevikImageEntity.uid,
                        albumId = albumId
                    ), image
                )
            }
        return null
    }
}
