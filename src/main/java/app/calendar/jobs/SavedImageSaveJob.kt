/*
 * Shows the last album title's PNG from the Album/Calendar images directory in the image view,
 * then calls onComplete.
 */
package app.calendar.jobs

import android.net.Uri
import app.album.WeldevikDatabaseClient
import app.backup2.PhotoUtils
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CalendarActivity.setSavedImage(onComplete: () -> Unit) {
    val albumTitle: String =
        WeldevikDatabaseClient.getInstance().getLastAlbumTitle()
    val path =
        PhotoUtils.getImagesDirectory(this, "Album/Calendar")
    var savedUri = Uri.fromFile(path).toString()
    savedUri = "$savedUri/$albumTitle.png"
    // The image view is set and onComplete runs on the main dispatcher, whatever thread called
    // this.
    withContext(Dispatchers.Main) {
        layoutBinding.imageView.setImageURI(Uri.parse(savedUri))
        onComplete()
    }
}
