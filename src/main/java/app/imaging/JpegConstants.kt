package app.imaging

import org.apache.commons.imaging.common.BinaryConstant

/** JPEG constants the app matches segments against. */
object JpegConstants {
    /** "Exif\0\0", the identifier at the start of an EXIF segment's data. */
    @JvmField
    val EXIF_IDENTIFIER: BinaryConstant =
        org.apache.commons.imaging.formats.jpeg.JpegConstants.EXIF_IDENTIFIER_CODE
}
