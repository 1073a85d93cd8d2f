/*
 * Holds an event's date and name from a backup as nullable, unparsed strings.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import java.io.Serializable

data class EventsModel(
    val date: String?,
    val name: String?
) : Serializable
