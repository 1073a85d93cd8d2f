/*
 * Holds one date string from a backup, kept unparsed and possibly null.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import java.io.Serializable

data class DateTag(
    val date: String?
) : Serializable
