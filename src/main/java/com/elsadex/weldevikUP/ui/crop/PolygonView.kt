/*
 * Shows four draggable corner handles over a crop area and draws the quadrilateral joining their
 * centres. Callers place the handles with setPoints, either from a map keyed 0 top-left, 1
 * top-right, 2 bottom-left, 3 bottom-right, or from a Points object converted into that map. Each
 * handle has its own TouchListener, which moves it within the view's measured bounds, reports the
 * touch position to the hosting context and invalidates. Each redraw in dispatchDraw reports the
 * four centres to the optional PolygonTouchListener and strokes the edges with linePaint. The
 * points property reclassifies handles against their centroid, and the end of a drag turns the
 * outline red when that does not yield four distinct keys.
 */
package com.elsadex.weldevikUP.ui.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.elsadex.weldevikUP.util.wrapper.Points
import com.elsadex.instaxup.R

class PolygonView : FrameLayout {
    private lateinit var leftTopCornerPoint: ImageView
    private lateinit var rightTopCornerPoint: ImageView
    private lateinit var leftBottomCornerPoint: ImageView
    private lateinit var rightBottomCornerPoint: ImageView
    private var linePaint: Paint = Paint()
    /**
     * Refers to this same instance; the touch listener reads its parent, top and measured size
     * through it.
     */
    var polygonView: PolygonView? = this
    private var coordinatesListener: ViewCoordinatesListener? = null
    private var polygonTouchListener: PolygonTouchListener? = null
    /**
     * Holds whichever handle createCornerPoint built last, which after construction is the
     * bottom-right one; the touch listener takes its half-size offset from it for every handle.
     */
    private lateinit var roundCornerPointImageView: ImageView

    interface ViewCoordinatesListener {
        /**
         * isTouching is true on down and move events and false when the drag ends or is cancelled.
         */
        fun onCornerMoved(left: Float, top: Float, isTouching: Boolean)
    }

    interface PolygonTouchListener {
        /**
         * Called from every dispatchDraw with the current handle centres, clockwise from top-left.
         */
        fun onCornersChanged(topLeft: PointF, topRight: PointF, bottomRight: PointF, bottomLeft: PointF)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The hosting context must implement ViewCoordinatesListener; otherwise this cast throws
        // ClassCastException and construction fails.
        coordinatesListener = context as ViewCoordinatesListener
        leftTopCornerPoint = createCornerPoint(0, 0)
        rightTopCornerPoint = createCornerPoint(width, 0)
        leftBottomCornerPoint = createCornerPoint(0, height)
        rightBottomCornerPoint = createCornerPoint(width, height)

        // Padding enlarges each handle's touch area by 50 px on every side of the circle image,
        // and so also enlarges the half-size offsets used to find the centre.
        var padding = 50
        leftTopCornerPoint.setPadding(padding, padding, padding, padding)
        rightTopCornerPoint.setPadding(padding, padding, padding, padding)
        leftBottomCornerPoint.setPadding(padding, padding, padding, padding)
        rightBottomCornerPoint.setPadding(padding, padding, padding, padding)

        // Handles start hidden and only appear once setPointsCoordinates has placed them.
        hideCornerPoints(leftTop = true, rightTop = true, rightBottom = true, leftBottom = true)
        leftTopCornerPoint.setOnTouchListener(TouchListener(leftTop = true, rightTop = false, rightBottom = false, leftBottom = false))
        rightTopCornerPoint.setOnTouchListener(TouchListener(leftTop = false, rightTop = true, rightBottom = false, leftBottom = false))
        rightBottomCornerPoint.setOnTouchListener(TouchListener(leftTop = false, rightTop = false, rightBottom = true, leftBottom = false))
        leftBottomCornerPoint.setOnTouchListener(TouchListener(leftTop = false, rightTop = false, rightBottom = false, leftBottom = true))
        // The outline colour comes from the theme attribute's resource id, while createCornerPoint
        // tints handles with the attribute's data value.
        linePaint = Paint().apply {
            color = context.getColor(
                TypedValue().apply { context.theme.resolveAttribute(R.attr.basic_theme_color, this, true) }
                    .resourceId
            )
            strokeWidth = resources.getDimension(R.dimen.stroke_width_polygon_view_update)
            isAntiAlias = true
        }
    }

    fun setPoints(pointFMap: Map<Int, PointF>) {
        // Maps of any other size are ignored, leaving the handles where they are.
        if (pointFMap.size == 4) {
            setPointsCoordinates(pointFMap)
        }
    }

    fun setPoints(points: Points) {
        // Keys follow setPointsCoordinates, where 2 is bottom-left and 3 bottom-right, whatever
        // the insertion order.
        val pointFMap: MutableMap<Int, PointF> = HashMap()
        pointFMap[0] = PointF(points.topLeft)
        pointFMap[1] = PointF(points.topRight)
        pointFMap[3] = PointF(points.bottomRight)
        pointFMap[2] = PointF(points.bottomLeft)
        setPoints(pointFMap)
    }

    fun setPolygonTouchListener(polygonTouchListener: PolygonTouchListener) {
        this.polygonTouchListener = polygonTouchListener
    }

    private fun setPointsCoordinates(pointFMap: Map<Int, PointF>) {
        // Both offsets come from the top-left handle and are applied to all four. A missing map
        // entry puts that handle's centre at (0,0). For example, a 140 px square handle given
        // (200, 300) ends up at x=130, y=230.
        val offset: Float = leftTopCornerPoint.width / 2.toFloat()
        val top: Float = leftTopCornerPoint.height / 2.toFloat()

        // corner views are placed by their top-left, so subtract half their size
        leftTopCornerPoint.x = (pointFMap[0]?.x ?: 0f) - offset
        leftTopCornerPoint.y = (pointFMap[0]?.y ?: 0f) - top
        rightTopCornerPoint.x = (pointFMap[1]?.x ?: 0f) - offset
        rightTopCornerPoint.y = (pointFMap[1]?.y ?: 0f) - top
        leftBottomCornerPoint.x = (pointFMap[2]?.x ?: 0f) - offset
        leftBottomCornerPoint.y = (pointFMap[2]?.y ?: 0f) - top
        rightBottomCornerPoint.x = (pointFMap[3]?.x ?: 0f) - offset
        rightBottomCornerPoint.y = (pointFMap[3]?.y ?: 0f) - top

        // Invalidating triggers dispatchDraw, which redraws the edges and passes the new centres
        // to polygonTouchListener.
        invalidate()
        showCornerPoints(leftTop = true, rightTop = true, rightBottom = true, leftBottom = true)
    }

    private fun createCornerPoint(left: Int, top: Int): ImageView {
        // Each call overwrites this field, so only the last handle built stays referenced by it.
        roundCornerPointImageView = ImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        roundCornerPointImageView.layoutParams = layoutParams
        roundCornerPointImageView.setImageResource(R.drawable.circle)
        roundCornerPointImageView.setColorFilter(TypedValue().apply {
            context.theme.resolveAttribute(
                R.attr.basic_theme_color,
                this,
                true
            )
        }.data)
        roundCornerPointImageView.x = left.toFloat()
        roundCornerPointImageView.y = top.toFloat()
        // The handle becomes a child of this layout, which is why super.dispatchDraw draws it
        // before the edges.
        addView(roundCornerPointImageView)

        return roundCornerPointImageView
    }

    // Hide the visibility of the corner points
    fun hideCornerPoints(leftTop: Boolean, rightTop: Boolean, rightBottom: Boolean, leftBottom: Boolean) {
        if (leftTop) {
            leftTopCornerPoint.visibility = INVISIBLE
        }
        if (rightTop) {
            rightTopCornerPoint.visibility = INVISIBLE
        }
        if (leftBottom) {
            leftBottomCornerPoint.visibility = INVISIBLE
        }
        if (rightBottom) {
            rightBottomCornerPoint.visibility = INVISIBLE
        }
    }

    /**
     * Counterpart of hideCornerPoints: only handles whose flag is true change, and the rest keep
     * their visibility.
     */
    fun showCornerPoints(leftTop: Boolean, rightTop: Boolean, rightBottom: Boolean, leftBottom: Boolean) {
        if (leftTop) {
            leftTopCornerPoint.visibility = VISIBLE
        }
        if (rightTop) {
            rightTopCornerPoint.visibility = VISIBLE
        }
        if (leftBottom) {
            leftBottomCornerPoint.visibility = VISIBLE
        }
        if (rightBottom) {
            rightBottomCornerPoint.visibility = VISIBLE
        }
    }

    /**
     * Touch listener that drags a corner point and recolours the outline when the drag ends
     */
    inner class TouchListener(
        private val leftTop: Boolean,
        private val rightTop: Boolean,
        private val rightBottom: Boolean,
        private val leftBottom: Boolean
    ) : OnTouchListener {
        /**
         * Touch position within the handle at ACTION_DOWN, the reference for later move deltas.
         */
        private val touchOffset: PointF = PointF()
        /**
         * Handle position that the next delta is added to; refreshed after each accepted move.
         */
        private var cornerPosition: PointF = PointF()

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val xOffset: Float = roundCornerPointImageView.width / 2.toFloat()
            val yOffset: Float = roundCornerPointImageView.height / 2.toFloat()

            // off is the parent's top minus this view's top, and it is subtracted from the
            // reported y only.
            val fl = (polygonView!!.parent as View).top
            val off = fl - polygonView!!.top

            // current touch point
            var x: Float = v.x + xOffset
            // x and y are the handle centre before this event is applied, so listeners get the
            // position from the previous step.
            var y: Float = v.y + yOffset - off
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The dragged handle is hidden while the finger is down, and the edges keep
                    // following it through invalidate.
                    hideCornerPoints(leftTop, rightTop, rightBottom, leftBottom)
                    coordinatesListener?.onCornerMoved(x, y, true)

                    // This is PointF.set through Kotlin's indexed-assignment syntax; it stores
                    // event.x as x and event.y as y.
                    touchOffset[event.x] = event.y
                    cornerPosition = PointF(v.x, v.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    coordinatesListener?.onCornerMoved(x, y, true)
                    // Event coordinates are relative to the handle, which moves with each accepted
                    // step, so delta is the finger's shift against the handle's current position.
                    // Adding it to cornerPosition and then updating cornerPosition keeps the
                    // handle under the finger.
                    val delta = PointF(event.x - touchOffset.x, event.y - touchOffset.y)

                    // keep the corner inside the view's bounds
                    val newY = (cornerPosition.y + delta.y).toInt()
                    // The bounds let the handle's centre reach but not pass the view's edge: with
                    // measuredHeight 1000 and a 120 px handle, newY must lie strictly between -60
                    // and 940. A step failing either check is dropped whole, so x and y move
                    // together or not at all.
                    if (newY < polygonView!!.measuredHeight - v.measuredHeight / 2 && newY > 0 - v.measuredHeight / 2) {
                        val newX = (cornerPosition.x + delta.x).toInt()
                        if (newX < polygonView!!.measuredWidth - v.measuredHeight / 2 && newX > 0 - v.measuredHeight / 2) {
                            v.x = newX.toFloat()
                            v.y = newY.toFloat()
                            cornerPosition = PointF(v.x, v.y)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    showCornerPoints(leftTop, rightTop, rightBottom, leftBottom)
                    coordinatesListener?.onCornerMoved(x, y, false)
                    var colorId: Int
                    // points has fewer than four entries when handles share a quadrant or sit
                    // level with the centroid, because equal keys overwrite each other. The
                    // outline then turns red until a later drag restores four distinct keys.
                    if (points.size == 4) {
                        colorId = ContextCompat.getColor(
                            context,
                            TypedValue().apply {
                                context.theme.resolveAttribute(
                                    R.attr.basic_theme_color,
                                    this,
                                    true
                                )
                            }.resourceId
                        );
                    } else {
                        colorId = ContextCompat.getColor(context, android.R.color.holo_red_light)
                    }
                    linePaint.color = colorId;
                }
            }
            polygonView?.invalidate()
            // Returning true consumes the event, so move and up events keep arriving for this
            // handle.
            return true
        }

    }

    /**
     * Runs after each invalidate; children are drawn first, so the edges lie over the handle
     * images.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // This offset is used for both x and y in the listener call and the first edge, while the
        // other three edges use each handle's own width and height.
        val offset: Float = (leftTopCornerPoint.width / 2.toFloat())

        if (polygonTouchListener != null) {
            polygonTouchListener?.onCornersChanged(
                PointF(leftTopCornerPoint.x + offset, leftTopCornerPoint.y + offset),
                PointF(rightTopCornerPoint.x + offset, rightTopCornerPoint.y + offset),
                PointF(rightBottomCornerPoint.x + offset, rightBottomCornerPoint.y + offset),
                PointF(leftBottomCornerPoint.x + offset, leftBottomCornerPoint.y + offset))
        }

        // Edges go left, top, right, then bottom, joining handles by their field names rather than
        // by the points classification.
        canvas.drawLine(leftTopCornerPoint.x + offset, leftTopCornerPoint.y + offset,
            leftBottomCornerPoint.x + offset, leftBottomCornerPoint.y + offset, linePaint)

        canvas.drawLine(leftTopCornerPoint.x + leftTopCornerPoint.width / 2.toFloat(),
            leftTopCornerPoint.height / 2.toFloat() + leftTopCornerPoint.y,
            rightTopCornerPoint.width / 2.toFloat() + rightTopCornerPoint.x,
            rightTopCornerPoint.height / 2.toFloat() + rightTopCornerPoint.y, linePaint)

        canvas.drawLine(rightTopCornerPoint.x + rightTopCornerPoint.width / 2.toFloat(),
            rightTopCornerPoint.y + rightTopCornerPoint.height / 2.toFloat(),
            rightBottomCornerPoint.width / 2.toFloat() + rightBottomCornerPoint.x,
            rightBottomCornerPoint.height / 2.toFloat() + rightBottomCornerPoint.y, linePaint)

        canvas.drawLine(leftBottomCornerPoint.x + leftBottomCornerPoint.width / 2.toFloat(),
            leftBottomCornerPoint.y + leftBottomCornerPoint.height / 2.toFloat(),
            rightBottomCornerPoint.x + rightBottomCornerPoint.width / 2.toFloat(),
            rightBottomCornerPoint.height / 2.toFloat() + rightBottomCornerPoint.y, linePaint)
    }

    // corner centres keyed by their position relative to the centroid
    val points: Map<Int, PointF>
        get() {
            val pointFList: MutableList<PointF> = ArrayList()
            pointFList.add(PointF(leftTopCornerPoint.x, leftTopCornerPoint.y))
            pointFList.add(PointF(rightTopCornerPoint.x, rightTopCornerPoint.y))
            pointFList.add(PointF(leftBottomCornerPoint.x, leftBottomCornerPoint.y))
            pointFList.add(PointF(rightBottomCornerPoint.x, rightBottomCornerPoint.y))
            // These offsets turn stored top-left positions into centres for the returned map. The
            // centroid uses the unshifted positions, which gives the same classification because
            // every handle shares one offset.
            val xOffset: Float = leftTopCornerPoint.width / 2.toFloat()
            val yOffset: Float = leftTopCornerPoint.height / 2.toFloat()
            val center = PointF()
            val size = pointFList.size
            // The centroid is the average of the four positions: (0,0), (100,0), (0,100) and
            // (100,100) give (50,50) and keys 0, 1, 2, 3.
            for (pointF in pointFList) {
                center.x += pointF.x / size
                center.y += pointF.y / size
            }
            val pointFMap: MutableMap<Int, PointF> = HashMap()
            var index: Int
            for (pointF in pointFList) {
                // A point level with the centroid on either axis gets key -1, and several such
                // points collapse onto that one key.
                index = if (pointF.x < center.x && pointF.y < center.y) 0 // top left
                else if (pointF.x > center.x && pointF.y < center.y) 1 // top right
                else if (pointF.x < center.x && pointF.y > center.y) 2 // bottom left
                else if (pointF.x > center.x && pointF.y > center.y) 3 // bottom right
                else -1
                pointFMap[index] = PointF(pointF.x + xOffset, pointF.y + yOffset)
            }
            return pointFMap
        }
}
