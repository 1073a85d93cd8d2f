package app.media

import android.net.Uri
import android.provider.MediaStore

/**
 * One photo or video of the image pickers: its file path and mime type, its MediaStore id and
 * content uri once queried, and a video's duration text.
 */
class MediaItem2(@JvmField var path: String, @JvmField var mimeType: String) {
    @JvmField var id: String? = null
    @JvmField var uri: Uri? = null
    @JvmField var duration: String? = null

    /** Set for a file handed on as it is, without re-encoding it to JPEG. */
    @JvmField var isOriginal: Boolean = false

    /** The MediaStore uri of the item, when it was queried from MediaStore. */
    val contentUri: Uri? get() = uri

    /** The file's extension with its dot, such as ".png"; ".jpg" when the path has none. */
    val extension: String get() = "." + path.substringAfterLast('.', "jpg")

    fun isVideo(): Boolean = mimeType.startsWith("video/")

    fun isImage(): Boolean = mimeType.startsWith("image/")

    /** JPEG files carry an EXIF orientation that a re-encoded copy must reset. */
    fun needsOrientation(): Boolean = mimeType.equals("image/jpeg", true) || mimeType.equals("image/jpg", true)

    companion object {
        /** The MediaStore columns the pickers read. */
        @JvmField
        val defaultColumns: Array<String> = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DURATION
        )

        /** The columns of the next query; a picker's configuration may set its own. */
        @JvmField
        var projection: Array<String> = defaultColumns

        /** The mime types a picker lists; empty lists every photo and video. */
        @JvmField
        var allowedTypes: List<String> = emptyList()
    }
}
