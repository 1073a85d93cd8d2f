/*
 * Server reply mapped from message, status and data, where absent fields keep an empty message,
 * status -111 and null data.
 */
package com.elsadex.weldevikUP.api.backup.model

import com.google.gson.annotations.SerializedName as b_2

data class ServerResponseModel(
    @b_2("message")
    var responseMessage: String = "",
    @b_2("status")
    var statusCode: Int = -111,
    @b_2("data")
    var responseData: String? = null
)
