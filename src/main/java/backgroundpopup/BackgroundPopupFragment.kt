package backgroundpopup

import analyticsevent.BackgroundChangeEvent
import androidx.fragment.app.Fragment
import bgchange.EditMode
import com.elsadex.weldevikUP.ui.edit_background.BackgroundSelection

/**
 * The calendar screen's background popup, shown in the screen's bgChangeContainer. Its host
 * activity is its [Listener]: the host stores a picked colour, texture or image and paints it,
 * and removes the popup when it is dismissed.
 */
class BackgroundPopupFragment : Fragment() {

    /** What the popup reports to its host. */
    interface Listener {
        /** A preset texture was picked; wallpaperPath is its picture. */
        suspend fun textureApplied(wallpaperPath: String, texture: BackgroundSelection.GradientItem, event: BackgroundChangeEvent)

        /** An own image was picked; wallpaperPath is the picture. */
        suspend fun imageApplied(wallpaperPath: String, event: BackgroundChangeEvent)

        /** A solid colour was picked; wallpaperPath is its rendered picture. */
        suspend fun colorApplied(wallpaperPath: String, color: BackgroundSelection.ColorItem, event: BackgroundChangeEvent)

        /** The popup closes: the host paints its stored background again and removes the popup. */
        fun onDismiss()

        /** The popup switched to another editing mode (the host's text palette follows it). */
        fun onBackgroundModeSelected(modes: EditMode)
    }

    /** Closes the popup without a change (the back button while it is open). */
    fun close() {
        (activity as? Listener)?.onDismiss()
    }
}
