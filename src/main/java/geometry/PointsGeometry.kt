@file:JvmName("PointsGeometry")

package geometry

import android.graphics.Point
import com.elsadex.weldevikUP.util.wrapper.Points

/** Moves the four corners by offset: points found in a cropped part back into the whole image. */
fun Points.cropPoints(offset: Point) {
    for (p in arrayOf(topLeft, topRight, bottomRight, bottomLeft)) p.offset(offset.x, offset.y)
}
