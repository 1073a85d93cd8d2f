package common

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity

/** Callback [id] 6: when the share sheet returns, touch is given back to the screen. */
class ShareResultCallback(
    private val id: Int,
    private val activity: EditImageBackgroundActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.setTouchEnabled(true)
    }
}
