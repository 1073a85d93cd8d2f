/*
 * Handles the result of an edit in a custom image view. On success it decodes the saved file,
 * merges the overlay bitmap onto it and scales the result to 1080 by 1080. It then either saves
 * the image straight to storage or writes it to a temporary folder and launches a share intent. A
 * missing path or an error is only logged. Every branch re-enables touch and hides the loading
 * indicator on the activity.
 */
package com.elsadex.weldevikUP.ui.edit_background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView

import app.backup2.ImageUtils2
import app.backup2.PhotoUtils

import logging.Logger2


class EditImageBackgroundCropCallback(
    private val fallbackBitmap: Bitmap,
    private val overlayBitmap: Bitmap,
    private val activity: EditImageBackgroundActivity,
    private val useDirectResult: Boolean
) : CustomImageView.ResultListener {
    override fun onSuccess(imagePath: String?) {
        imagePath?.let { it ->
            var baseBitmap = BitmapFactory.decodeFile(it)
            // If the decoded file is narrower than the fallback bitmap, the fallback becomes the
            // base; e.g. a 720-wide decode with a 1080-wide fallback uses the fallback.
            if (fallbackBitmap.width > baseBitmap.width) {
                baseBitmap = fallbackBitmap
            }
            val finalBitmap = ImageUtils2.mergeBitmaps(baseBitmap, 0, baseBitmap, overlayBitmap)
            // A fixed 1080 by 1080 size ignores the aspect ratio, so a non-square merge is
            // stretched to a square.
            val resizedBitmap = Bitmap.createScaledBitmap(finalBitmap, 1080, 1080, true)
            // The UI is unlocked before saving or sharing, so it is usable whichever branch
            // follows.
            activity.setTouchEnabled(true)
            activity.binding.loadingIndicator.visibility = View.GONE
            if (useDirectResult) {
                EditImageBackgroundActivity.saveToStorage(activity, resizedBitmap)
            } else {
                // The edited image is written to the app's temporary folder before it is handed on
                val externalDir = activity.getExternalFilesDirs("Temp").first()
                if (externalDir.exists().not()) {
                    externalDir.mkdirs()
                }
                // If saving gives no path, the activity's save error is shown instead of launching
                // the share intent.
                PhotoUtils.saveBitmap(resizedBitmap, externalDir, "saveToGallery").path?.let { path ->
                    val intent = ImageUtils2.createShareIntent(
                        activity,
                        arrayListOf(Uri.parse(path))
                    )
                    activity.saveLauncher.launch(intent)
                } ?: activity.showSaveError(activity)
            }
        } ?: run {
            // A null path is only logged, but the UI is still unlocked so the loading indicator
            // does not stay up.
            Logger2.d(
                4,
                "context: ${EditImageBackgroundCropCallback::class.java.simpleName}-onCropped  imagePath is not available"
            )
            activity.setTouchEnabled(true)
            activity.binding.loadingIndicator.visibility = View.GONE
        }
    }

    /**
     * Errors are logged with their message and the UI is unlocked; nothing is shown to the user.
     */
    override fun onError(errorMessage: String?) {
        Logger2.d(
            14,
            "context: ${EditImageBackgroundCropCallback::class.java.simpleName}-Error in edited image $errorMessage"
        )
        activity.setTouchEnabled(true)
        activity.binding.loadingIndicator.visibility = View.GONE
    }
}
