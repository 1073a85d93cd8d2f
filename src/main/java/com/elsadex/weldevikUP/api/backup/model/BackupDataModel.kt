/*
 * Serializable backup payload of albums, images, events and a version string, where any field may
 * be null.
 */
package com.elsadex.weldevikUP.api.backup.model

import com.elsadex.weldevikUP.api.backup.model.sub_models.Album
import com.elsadex.weldevikUP.api.backup.model.sub_models.EventsModel
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage
import java.io.Serializable

data class BackupDataModel(
    val albums: List<Album>?,
    val weldevikImages: List<WeldevikImage>?,
    val events: List<EventsModel>?,
    val version: String?
) : Serializable
