package app.imaging

import org.apache.commons.imaging.common.bytesource.ByteSource
import org.apache.commons.imaging.formats.jpeg.JpegImageParser
import org.apache.commons.imaging.formats.jpeg.segments.Segment

/** Splits a JPEG file into its marker segments (through commons-imaging's parser). */
class JpegSegmentParser {

    /** Every segment of [byteSource] whose marker is one of [markers], in file order. */
    fun findSegments(byteSource: ByteSource, markers: IntArray): List<Segment> =
        JpegImageParser().readSegments(byteSource, markers, false)
}
