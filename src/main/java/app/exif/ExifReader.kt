package app.exif

import androidx.exifinterface.media.ExifInterface

/** Reads EXIF attributes of the JPEG file at [path]. */
class ExifReader(private val path: String) {

    /** The integer value of [tag], or [defaultValue] when the file doesn't carry it. */
    fun readIntAttribute(defaultValue: Int, tag: String): Int =
        ExifInterface(path).getAttributeInt(tag, defaultValue)
}
