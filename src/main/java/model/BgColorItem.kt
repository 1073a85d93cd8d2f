package model

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * One entry of the history background editor's colour list: its icon, its colour resource and
 * its name ("gradient" is the entry whose colour comes from the HSV sliders).
 */
class BgColorItem(val iconResId: Int, val colorResId: Int, val name: String) {
    /** Saved details and the list are matched by this key, the colour's name. */
    val key: String get() = name
    val colorName: String get() = name
    val isGradient: Boolean get() = name == "gradient"

    fun toColor(context: Context): Int = ContextCompat.getColor(context, colorResId)

    fun resolveColor(context: Context): Int = toColor(context)
}
