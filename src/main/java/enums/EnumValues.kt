package enums

/** Int-stored enums (numbered from 1): two values name the same constant when the numbers match. */
object EnumValues {
    @JvmStatic
    fun isSame(value: Int, other: Int): Boolean = value == other
}
