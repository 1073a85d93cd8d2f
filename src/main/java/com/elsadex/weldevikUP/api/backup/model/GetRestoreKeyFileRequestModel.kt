/*
 * Request body with the same key and restoreToken fields as the restore-file request.
 */
package com.elsadex.weldevikUP.api.backup.model

import com.google.gson.annotations.SerializedName as b_2

data class GetRestoreKeyFileRequestModel(
    @b_2("key")
    var key: String,
    @b_2("restoreToken")
    var restoreToken: String

)
