/*
 * Request body carrying a mail address and a restore password, serialized under the b_2 names.
 */
package com.elsadex.weldevikUP.api.backup.model

import com.google.gson.annotations.SerializedName as b_2

data class GenerateRestoreTokenRequestModel(
    @b_2("mailAddress")
    var mailAddress: String,
    @b_2("restorePassword")
    var restorePassword: String
)
