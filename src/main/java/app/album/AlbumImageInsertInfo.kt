package app.album

import java.util.Date

/** What addImagesToAlbum needs of each image to place it in an album. */
data class AlbumImageInsertInfo(
    val weldevikImageUUID: String,
    val weldevikImageId: Long,
    val albumId: Long,
    val listUpdatedDate: Date?,
    val creationDate: Date?,
    val calendarUpdatedDate: Date?
)
