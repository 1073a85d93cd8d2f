package util

import android.content.Context
import android.util.TypedValue
import utils.resolveThemeAttribute

/** A theme attribute of the context's theme, references resolved (see [resolveThemeAttribute]). */
object ThemeAttrs {
    @JvmStatic
    fun resolve(context: Context, attr: Int): TypedValue = resolveThemeAttribute(context, attr)
}
