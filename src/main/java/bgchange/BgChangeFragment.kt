package bgchange

import android.graphics.Bitmap
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase
import weldevik.model.LibraryChangeBgData
import java.io.File

class BgChangeFragment {

    private fun applyBlurBitmapToView(blurredBitmap: Bitmap) {
        bgImageView.imageView.setImageBitmap(blurredBitmap)
    }

    /**
     * A null url reaches the listener as the text "null", since toString is called on the nullable
     * File.
     */
    private suspend fun saveImageChanges(
        url: File?,
        colorModeGradientDetails: EditBackgroundBase.ColorModeGradientDetails,
        bgData: LibraryChangeBgData
    ) {
        bgChangeListener.applyImageBackground(
            url.toString(),
            colorModeGradientDetails,
            bgData
        )
    }

    private suspend fun saveColorChanges(
        url: File?,
        presetImageModeDetails: EditBackgroundBase.PresetImageModeDetails,
        bgData: LibraryChangeBgData
    ) {
        bgChangeListener.applyColorBackground(
            url.toString(),
            presetImageModeDetails,
            bgData
        )
    }

    private suspend fun saveDefaultChanges(
        url: File?,
        bgData: LibraryChangeBgData
    ) {
        bgChangeListener.applyDefaultBackground(
            url.toString(),
            bgData
        )
    }

    /**
     * Ends the save flow by closing the fragment rather than restoring the views.
     */
    private fun resetViewAfterSave() {
        dismissFragment()
    }
}
