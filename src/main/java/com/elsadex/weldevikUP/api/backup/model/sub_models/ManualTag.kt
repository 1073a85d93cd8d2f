/*
 * Serializable tag holding a single nullable name string, with no default.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import java.io.Serializable

data class ManualTag(
    var name: String?
) : Serializable
