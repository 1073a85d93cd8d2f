/*
 * Converts an album read from a backup into an AlbumEntity. It first inserts the album's
 * backgrounds through WeldevikDatabaseClient, and the ids those inserts return become the entity's
 * background references.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import app.album.model.AlbumEntity
import app.album.WeldevikDatabaseClient
import app.dates.parseDate
import java.io.Serializable
import java.util.Date

data class Album(

    val boxViewBackground: Background?,
    val creationDate: String?,
    val images: List<AlbumImage>?,
    val viewBackground: Background?,
    val listViewBackground: Background? = null,
    val selectedView: Int?,
    val title: String?,
    val type: Int,
    val uuid: String
) : Serializable {

    /**
     * Each call inserts new background rows, so converting the same album twice inserts them
     * twice. The box view background is inserted before the branch on type.
     */
    fun toAlbumEntity(): AlbumEntity {

        val databaseClient = WeldevikDatabaseClient

        val boxViewBackgroundEntityId =
            databaseClient.insertBackground(boxViewBackground?.toBackGroundTypeEntity())

        // Only one of these two ids is set, chosen by type; the other stays null.
        var boxViewId: Long? = null
        var listViewId: Long? = null

        // Albums of type 3 store the view background in the box view slot
        if (type != 3){
            // The view background wins, and listViewBackground is inserted only when
            // viewBackground is null.
            val viewBackEntityId =
                if (viewBackground != null) databaseClient.insertBackground(viewBackground.toBackGroundTypeEntity())
                else  databaseClient.insertBackground(listViewBackground?.toBackGroundTypeEntity())

            listViewId = viewBackEntityId
        }else{

            val boxViewBackgroundEntityId =
                databaseClient.insertBackground(viewBackground?.toBackGroundTypeEntity())

            boxViewId = boxViewBackgroundEntityId
        }

        // Trimmed and lowercased, and the image name is built the same way, so ' AB-1 ' gives key
        // 'ab-1' and file 'ab-1.png'.
        var albumUuid = uuid.trim().toString().lowercase()

        // A creation date that fails to parse falls back to the current time.
        return AlbumEntity(
            albumUuid,
            title,
            type,
            "${uuid.trim().toString().lowercase()}.png",
            creationDate.parseDate() ?: Date(),
            selectedView,
            listViewId,
            boxViewBackgroundEntityId,
            boxViewId,
        0)
    }
}
