/*
 * Serializable named point: optional name plus required latitude and longitude doubles.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import java.io.Serializable

data class LocationTag(
    var name: String?,
    var latitude: Double,
    var longitude: Double
) : Serializable
