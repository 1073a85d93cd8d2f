/*
 * Request body pairing a key with a restore token, serialized as "key" and "restoreToken".
 */
package com.elsadex.weldevikUP.api.backup.model

import com.google.gson.annotations.SerializedName as b_2

data class GetRestoreFileRequestModel(
    @b_2("key")
    var key: String,
    @b_2("restoreToken")
    var restoreToken: String
)
