package utils

import android.graphics.Bitmap
import android.net.Uri
import app.backup2.PhotoUtils
import java.io.File

/** Writes a bitmap into [folder] under [name] and returns the file's uri (see [PhotoUtils.saveBitmap]). */
object ImageFileUtils {
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, folder: File, name: String): Uri = PhotoUtils.saveBitmap(bitmap, folder, name)
}
