package dd

import app.album2.AlbumImageModel

/**
 * Removes from this list, in place, every image that [other] also holds. Images of two albums are
 * different album rows, so they are matched by the scanned image they show (its uid).
 */
fun ArrayList<AlbumImageModel>?.difference(other: List<AlbumImageModel>?) {
    if (this == null || other.isNullOrEmpty()) return
    val otherImageIds = other.map { it.weldevikImageEntityModel.weldevikImageEntity.uid }.toSet()
    removeAll { it.weldevikImageEntityModel.weldevikImageEntity.uid in otherImageIds }
}
