package utils

import android.content.Context
import android.util.TypedValue

/** The value of a theme attribute of the context's current theme, references resolved. */
fun resolveThemeAttribute(context: Context, attr: Int): TypedValue {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value
}
