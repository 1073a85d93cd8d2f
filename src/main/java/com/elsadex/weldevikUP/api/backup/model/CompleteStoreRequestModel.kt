/*
 * Request body pairing a mail address with a store token, serialized under the b_2 names.
 */
package com.elsadex.weldevikUP.api.backup.model

import com.google.gson.annotations.SerializedName as b_2

data class CompleteStoreRequestModel(
    @b_2("mailAddress")
    var mailAddress: String,
    @b_2("storeToken")
    var storeToken: String
)
