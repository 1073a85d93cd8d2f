/*
 * Serializable record of one image card with its adjustments, tags and identifiers; brightness,
 * colour temperature, contrast and saturation default to 0.5f, the list date to null.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson maps the last field to the JSON key listUpdatedDate rather than to its property name,
 * through the b_2 alias.
 */
data class WeldevikImage(

    val autoCorrection: Boolean,

    var brightness: Float = 0.5f,

    val cardType: Int,

    var colorTemperature: Float = 0.5f,

    var contrast: Float = 0.5f,

    val creationDate: String?,

    val dateTag: DateTag?,

    /**
     * nullable String
     */
    var imageFileName: String?,

    val imageType: Int,

    val isNewMaskImage: Boolean,

    val locationTag: LocationTag?,

    val manualTags: List<ManualTag>?,

    val orientation: Int,

    var saturation: Float = 0.5f,

    val uuid: String,

    @b_2("listUpdatedDate")
    val listUpdatedDateFromV1Backup: String? = null

) : Serializable
