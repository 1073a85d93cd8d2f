package utils

import android.content.Context
import android.net.Uri
import app.backup2.PhotoUtils
import java.io.File

object FileUtils {
    /** Copies the image at uri to the images folder (PhotoUtils.getImagesDirectory)/name and returns the copy's uri. */
    @JvmStatic
    fun saveToAlbum(context: Context, uri: Uri, name: String, folder: String): Uri {
        val dir = PhotoUtils.getImagesDirectory(context, folder)
        dir.mkdirs()
        val file = File(dir, name.trimStart('/'))
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return Uri.fromFile(file)
    }

    /** The asset as a file in the cache folder (copied on first use), so a player can open it. */
    @JvmStatic
    fun getAssetFile(context: Context, name: String): File {
        val file = File(context.cacheDir, name)
        if (!file.exists()) {
            context.assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file
    }
}
