package picker

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.io.IOException

/**
 * The system photo picker (PickVisualMedia) for an activity. Must be built before the activity
 * is started. The picked image is copied into the app's cache, so [onImagePicked] receives a
 * file uri that BitmapFactory.decodeFile can read, or null when the pick was cancelled or the
 * image could not be read.
 */
class ImagePicker(private val activity: ComponentActivity) {

    var onImagePicked: (Uri?) -> Unit = {}

    val launcher: ActivityResultLauncher<PickVisualMediaRequest> =
        activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onImagePicked(uri?.let { copyToCache(it) })
        }

    /** The same launcher, under the name the history background editor uses. */
    val pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
        get() = launcher

    private fun copyToCache(uri: Uri): Uri? {
        if (uri.scheme == null || uri.scheme == "file") return uri
        val file = File(activity.cacheDir, "pickedImage")
        try {
            val input = activity.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
        } catch (e: IOException) {
            return null
        } catch (e: SecurityException) {
            return null
        }
        return Uri.fromFile(file)
    }
}
