package orientation

/** Rotation types are numbered from 1: 1 is 0°, 2 is 90°, 3 is 180° and 4 is 270°. */
object RotationUtils {
    @JvmStatic
    fun toDegrees(rotationType: Int): Float = (rotationType - 1) * 90f
}
