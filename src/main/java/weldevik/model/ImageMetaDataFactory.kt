package weldevik.model

import java.util.Date

/**
 * An ImageMetaData under the names the tag screen passes (CustomTagActivity.recordTagUsage):
 * the film type code is the image size, the type code the image type and the region code the
 * location map.
 */
fun ImageMetaData(
    imageId: String,
    filmTypeCode: Int,
    imageDate: Date?,
    imageLat: Double?,
    imageLong: Double?,
    systemLocale: Int,
    imageTagCount: Int,
    typeCode: Int,
    tagList: ArrayList<String>
): ImageMetaData = ImageMetaData(imageId, typeCode, filmTypeCode, imageDate, imageLat, imageLong, systemLocale, imageTagCount, tagList)
