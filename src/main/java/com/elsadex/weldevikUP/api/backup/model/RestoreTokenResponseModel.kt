/*
 * Response model carrying a single restore token string.
 */
package com.elsadex.weldevikUP.api.backup.model

data class RestoreTokenResponseModel(val restoreToken: String)
