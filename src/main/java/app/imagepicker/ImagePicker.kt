package app.imagepicker

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import picker.ImagePicker as PhotoPicker

/**
 * The system photo picker of a screen whose background editor picks photos (the calendar): built
 * with the screen, before it starts. [launcher] opens the picker; the picked photo, copied to a
 * file uri, or null when cancelled, goes to [resultCallback], which the caller sets before each
 * launch.
 */
class ImagePicker(activity: ComponentActivity) {
    @JvmField
    var resultCallback: ((Uri?) -> Unit)? = null

    private val picker = PhotoPicker(activity).also { it.onImagePicked = { uri -> resultCallback?.invoke(uri) } }

    @JvmField
    val launcher: ActivityResultLauncher<PickVisualMediaRequest> = picker.launcher
}
