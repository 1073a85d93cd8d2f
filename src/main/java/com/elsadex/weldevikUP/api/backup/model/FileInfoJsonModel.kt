/*
 * Pairs a primary file key string with a BackupDataModel held under file_keys.
 */
package com.elsadex.weldevikUP.api.backup.model

data class FileInfoJsonModel(val primary_file_key: String, val file_keys: BackupDataModel)
