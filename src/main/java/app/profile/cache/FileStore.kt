package app.profile.cache

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** The profile files under files/resources: the profile data JSON and the device icons. */
object FileStore {

    @JvmField
    val instance = this

    /** files/resources/profile/<name>.<extension> */
    @JvmStatic
    fun getProfileFile(context: Context, name: String, extension: String): File =
        File(context.filesDir, "resources/profile/$name.$extension")

    /** Writes the bitmap as PNG to files/resources/<relativePath>; false when it failed. */
    fun saveBitmap(context: Context, bitmap: Bitmap, relativePath: String): Boolean {
        val file = File(context.filesDir, "resources/$relativePath")
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            false
        }
    }
}
