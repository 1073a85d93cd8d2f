/*
 * Serializable holder for one optional image file name, null by default.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import java.io.Serializable

data class Image(
    var imageFileName: String? = null
) : Serializable
