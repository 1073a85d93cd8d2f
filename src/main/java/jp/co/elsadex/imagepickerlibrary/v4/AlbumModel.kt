package jp.co.elsadex.imagepickerlibrary.v4

import java.io.Serializable

/** One album of the v4 album list, passed in the "Albums" extra: its name. */
class AlbumModel(val name: String) : Serializable
