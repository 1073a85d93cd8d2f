/*
 * Response model carrying a single store token string.
 */
package com.elsadex.weldevikUP.api.backup.model

data class BackUpTokenResponseModel(val storeToken: String)
