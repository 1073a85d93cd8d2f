package imaging

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Saves a bitmap as a JPEG in the app's external cache directory, where the scanner reads it back. */
object BitmapFiles {

    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): File {
        val file = File(context.externalCacheDir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }
}
