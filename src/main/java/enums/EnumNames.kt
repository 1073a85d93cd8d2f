package enums

import app.dispatch.LayoutMode

/** Int-stored enums (numbered from 1) as the value an extra carries: the ordinal. */
object EnumNames {
    @JvmStatic
    fun nameOf(value: Int): Int = LayoutMode.ordinal(value)
}
