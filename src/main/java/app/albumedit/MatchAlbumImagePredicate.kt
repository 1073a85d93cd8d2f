package app.albumedit

import app.album2.AlbumImageModel

class MatchAlbumImagePredicate(private val target: AlbumImageModel) : (AlbumImageModel) -> Boolean {

    /**
     * Matches by equals on the inner weldevikImageEntityModel, not by identity of the
     * AlbumImageModel.
     */
    override fun invoke(albumImage: AlbumImageModel): Boolean {
        val entity = albumImage
        return entity.weldevikImageEntityModel == target.weldevikImageEntityModel
    }
}
