package extensions

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase

/** Typed reads of the background editors' extras (API 33 and later). */
object IntentExtensions {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getColorModeDetails(intent: Intent): EditBackgroundBase.ColorModeGradientDetails? =
        intent.getSerializableExtra("colorModeDetails", EditBackgroundBase.ColorModeGradientDetails::class.java)
}
