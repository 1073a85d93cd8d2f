package utils

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import app.backup2.PhotoUtils
import com.elsadex.weldevikUP.WeldevikUpApplication
import java.io.File

/** The app's "Temp" folder in its external files (made if missing), where edited images are kept. */
fun FOLDER_TEMP(): File {
    val folder = ContextCompat.getExternalFilesDirs(WeldevikUpApplication.appContext.get()!!, "Temp").first()
    if (!folder.exists()) folder.mkdirs()
    return folder
}

/** Saves the bitmap as a PNG named [name] in [folder] and returns the file's uri. */
fun Bitmap.toFile(folder: File, name: String): Uri = PhotoUtils.saveBitmap(this, folder, name)
