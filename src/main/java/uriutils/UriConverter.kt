package uriutils

import android.net.Uri
import java.io.File

/** File uris and plain paths as Files. */
object UriConverter {
    @JvmStatic
    fun toFile(uri: Uri): File = File(uri.path ?: uri.toString())
}
