/*
 * Response model with a restore password and its expiry date-time, both as strings.
 */
package com.elsadex.weldevikUP.api.backup.model

data class BackupCompletedResponse(val restorePassword: String, val expiredDateTime: String)
