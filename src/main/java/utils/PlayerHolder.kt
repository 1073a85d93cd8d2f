package utils

import com.google.android.exoplayer2.ExoPlayer

/** The one video player the guidance dialogs share, created on first use. */
object PlayerHolder {
    @JvmStatic
    var player: ExoPlayer? = null
}
