/*
 * Makes a zoomable image view also act as a crop editor over a list of CropBounds highlight views.
 * Each view's imageRect is its crop rectangle mapped to screen, and it is recomputed through
 * mapCropRect() whenever panning, zooming or layout changes the image matrix. Touches either pick
 * one highlight view, when the hosting CropImageActivity is in selectMode, or drag and resize the
 * touched one by editing its cropRect, clamped to boundsRect. onDraw then paints each visible
 * view, and when a view is being dragged it also paints the strips around it and its four edge
 * handles.
 */
package com.elsadex.weldevikUP.ui.components.customviews.cropimage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.k_2
import com.elsadex.instaxup.R
import app.cropimage.CropBounds
import app.cropimage.ZoomableImageView

class CropImageView : ZoomableImageView {
    /**
     * Views that onDraw paints and touches test in list order, so an earlier view wins when touch
     * areas overlap.
     */
    internal val highlightViews = ArrayList<CropBounds>()
    /**
     * The view grabbed on ACTION_DOWN; ACTION_MOVE edits only this one, and ACTION_UP clears it to
     * null.
     */
    var mMotionHighlightView: CropBounds? = null
    /**
     * Last touch position, updated after each handled move; only the whole-rect move branch reads
     * it, to get the per-event delta.
     */
    var mLastX: Float = 0f
    var mLastY: Float = 0f
    /**
     * Edge code from getTouchEdges at ACTION_DOWN: 32 moves the rect, 5, 3, 17 and 9 resize one
     * edge, and 1 means no hit.
     */
    var mMotionEdge: Int = 0
    private val mContext: Context
    /**
     * Touch position at ACTION_DOWN, reset to 0 on ACTION_UP; a move event at exactly this
     * position is ignored.
     */
    var tempX: Float = 0.toFloat()
    var tempY: Float = 0.toFloat()

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
    }

    /**
     * Applies the same translation to every highlight view's matrix, so each crop outline moves
     * with the panned image without being remapped from the full image matrix.
     */
    override fun panBy(dx: Float, dy: Float) {
        super.panBy(dx, dy)
        for (highlightView in highlightViews) {
            highlightView.imageMatrix?.postTranslate(dx, dy)
            highlightView.let { it.imageRect = it.mapCropRect() }
        }
    }

    /**
     * Unlike panBy, copies the whole image matrix into each highlight view, since a zoom changes
     * scale as well as offset; imageMatrix must be non-null here or the !! throws.
     */
    override fun zoomTo(scale: Float, centerX: Float, centerY: Float) {
        super.zoomTo(scale, centerX, centerY)
        for (highlightView in highlightViews) {
            val mat = highlightView.imageMatrix!!
            mat.set(imageMatrix)
            highlightView.let { it.imageRect = it.mapCropRect() }
        }
    }

    /**
     * Used in select mode: at most one view ends up with dragging set, and onDraw then draws it
     * with surrounding strips and handles.
     */
    fun selectHighlightView(event: MotionEvent) {
        for (hv in highlightViews) {
            // Clearing every flag first is what makes the later loop's !dragging check pass for
            // the chosen view.
            hv.dragging = false
            hv.let { it.imageRect = it.mapCropRect() }
        }

        // mark the first highlight view under the touch point as selected
        for (i in highlightViews) {
            // An edge of 1 means the point misses this view, so the search moves on to the next
            // one.
            val edge = i.getTouchEdges(event.x, event.y)
            if (edge == 1) {
                continue
            } else {
                i.let {
                    if (!it.dragging) {
                        it.dragging = true
                        it.let { it.imageRect = it.mapCropRect() }
                    }
                }
                break
            }
        }

        invalidate()
    }

    /**
     * Views flagged resizing are skipped entirely; ACTION_UP in select mode sets that flag on
     * every view except the chosen one, which hides them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

            for (highlightView in highlightViews) {
                if (!highlightView.resizing) {
                    val path = Path()
                    val dragging: Boolean = highlightView.dragging
                    val shadowPaint: Paint = highlightView.shadowPaint
                    val view: View = highlightView.view

                    // An idle view is just filled with the theme colour, resolved through
                    // basic_theme_color on every draw.
                    if (!dragging) {
                        val themeColor = TypedValue()
                        view.context.theme.resolveAttribute(R.attr.basic_theme_color, themeColor, true)
                        shadowPaint.color =
                            b1.a_2.b_2.a(
                                view.context,
                                themeColor.resourceId
                            )
                        canvas.drawRect(highlightView.imageRect!!, shadowPaint)
                    }
                    // For the dragged view, the view's drawing rect minus a horizontal inset from
                    // calculateInset and a vertical margin of 2% of the height per side is split
                    // into four strips around imageRect.
                    if (dragging) {
                        val viewDrawingRect = Rect()
                        view.getDrawingRect(viewDrawingRect)
                        // area above the crop rectangle
                        val topRect = viewDrawingRect.let {
                            // The top margin is (h - 0.96h) / 2, e.g. a 1000 px tall view gives 20
                            // px at the top and 20 px at the bottom.
                            android.graphics.Rect(
                                it.left + (it.let { it1 ->
                                    CropBounds.calculateInset(
                                        it1
                                    )
                                }
                                        ).toInt(),
                                it.top + ((it.height() - it.height() * 0.96f) / 2).toInt(),
                                it.right - (it.let { it1 ->
                                    CropBounds.calculateInset(
                                        it1
                                    )
                                }
                                        ).toInt(),
                                highlightView!!.imageRect!!.top
                            )
                        }

                        // A strip has no area when the crop rect touches or passes the frame, for
                        // example when imageRect.top is not below the frame top, and then it is
                        // not drawn.
                        if (topRect.width() > 0 && topRect.height() > 0) {
                            canvas.drawRect(
                                topRect, if (dragging)
                                    highlightView.borderPaint!!
                                else
                                    highlightView.guidePaint!!
                            )
                        }


                        // area below the crop rectangle
                        val bottomRect = viewDrawingRect.let {
                            android.graphics.Rect(
                                it.left + (it.let { it1 ->
                                    CropBounds.calculateInset(
                                        it1
                                    )
                                }
                                        ).toInt(),
                                highlightView!!.imageRect!!.bottom,
                                it.right - (it.let { it1 ->
                                    CropBounds.calculateInset(
                                        it1
                                    )
                                }
                                        ).toInt(),
                                it.bottom - ((it.height() - it.height() * 0.96f) / 2).toInt()
                            )
                        }

                        if (bottomRect.width() > 0 && bottomRect.height() > 0) {
                            canvas.drawRect(
                                bottomRect, if (dragging)
                                    highlightView.borderPaint!!
                                else
                                    highlightView.guidePaint!!
                            )
                        }


                        // area left of the crop rectangle
                        val leftRect = viewDrawingRect.let {
                            // The side strips run from topRect.bottom to bottomRect.top, so they
                            // cover only the crop rect's own height and do not overlap the top and
                            // bottom strips.
                            android.graphics.Rect(
                                it.left + (it.let { it1 ->
                                    CropBounds.calculateInset(
                                        it1
                                    )
                                }
                                        ).toInt(),
                                topRect.bottom,
                                highlightView!!.imageRect!!.left,
                                bottomRect.top
                            )
                        }

                        if (leftRect.width() > 0 && leftRect.height() > 0) {
                            canvas.drawRect(
                                leftRect, if (dragging)
                                    highlightView.borderPaint!!
                                else
                                    highlightView.guidePaint!!
                            )
                        }


                        // area right of the crop rectangle
                        val rightRect = viewDrawingRect.let {
                            android.graphics.Rect(
                                highlightView!!.imageRect!!.right,
                                topRect.bottom,
                                it.right - (it.let { it1 ->
                                    CropBounds.calculateInset(
                                        it1
                                    )
                                }
                                        ).toInt(),
                                bottomRect.top
                            )
                        }
                        if (rightRect.width() > 0 && rightRect.height() > 0) {
                            canvas.drawRect(
                                rightRect, if (dragging)
                                    highlightView.borderPaint!!
                                else
                                    highlightView.guidePaint!!
                            )
                        }
                        // The crop rect itself is drawn last with shadowPaint over the strips,
                        // again in the resolved theme colour.
                        path.addRect(RectF(highlightView.imageRect), Path.Direction.CW)
                        val themeColor = TypedValue()
                        view.context.theme.resolveAttribute(R.attr.basic_theme_color, themeColor, true)
                        shadowPaint.color =
                            b1.a_2.b_2.a(
                                view.context,
                                themeColor.resourceId
                            )
                        canvas.drawPath(path, shadowPaint)
                        val left = highlightView.imageRect!!.left
                        val right = highlightView.imageRect!!.right
                        val top = highlightView.imageRect!!.top
                        val bottom = highlightView.imageRect!!.bottom
                        val hsw = highlightView.handleDrawable!!.intrinsicWidth
                        val hsh = highlightView.handleDrawable!!.intrinsicHeight
                        val ffh = highlightView.frameDrawable!!.intrinsicHeight
                        val ffw = highlightView.frameDrawable!!.intrinsicWidth
                        // Centre of imageRect in integer pixels; e.g. left 100 and right 301 give
                        // 100 + 201 / 2 = 200.
                        val xMiddle = (highlightView.imageRect!!.left +
                                (highlightView.imageRect!!.right - highlightView.imageRect!!.left) / 2)
                        val yMiddle = (highlightView.imageRect!!.top +
                                (highlightView.imageRect!!.bottom - highlightView.imageRect!!.top) / 2)

                            // Side handles sit in a 20 px band just outside the left and right
                            // edges, centred on yMiddle and 2 * intrinsicHeight tall.
                            highlightView.handleDrawable!!.setBounds(
                                left - 20,
                                yMiddle - hsh,
                                left,
                                yMiddle + hsh
                            )
                            highlightView.handleDrawable!!.draw(canvas)
                            highlightView.handleDrawable!!.setBounds(
                                right,
                                yMiddle - hsh,
                                right + 20,
                                yMiddle + hsh
                            )
                        highlightView.handleDrawable!!.draw(canvas)
                        // Top and bottom handles use frameDrawable in a 20 px band just outside
                        // the edge, centred on xMiddle and 2 * intrinsicWidth wide.
                        highlightView.frameDrawable!!.setBounds(
                            xMiddle - ffw,
                            top - 20,
                            xMiddle + ffw,
                            top
                        )
                        highlightView.frameDrawable!!.draw(canvas)
                        highlightView.frameDrawable!!.setBounds(
                            xMiddle - ffw,
                            bottom,
                            xMiddle + ffw,
                            bottom + 20
                        )
                        highlightView.frameDrawable!!.draw(canvas)
                    }


                }
            }
    }

    /**
     * Layout can change the base image matrix, so each highlight view resyncs its matrix and
     * imageRect, but only while CropState.instance exists.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if(CropState.instance !=null) {
            for (hv in highlightViews) {

                val mat = hv.imageMatrix!!
                mat.set(imageMatrix)
                hv.let {
                    it.imageRect = it.mapCropRect()
                }


            }
        }
    }

    /**
     * Every event is consumed, because the method always returns true.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The view needs a CropImageActivity context; any other context makes this cast throw on
        // the first touch.
        val cropImageActivity: CropImageActivity = mContext as CropImageActivity

        when (event.action) {
            // Outside select mode, the first view whose edge code is not 1 takes the gesture, and
            // the loop breaks so later views are never grabbed.
            MotionEvent.ACTION_DOWN -> if (!cropImageActivity.selectMode) {
                for (hv in highlightViews) {
                    val edge = hv.getTouchEdges(event.x, event.y)
                    if (edge != 1) {
                        mMotionEdge = edge

                        mMotionHighlightView = hv
                        mLastX = event.x
                        mLastY = event.y
                        tempX = event.x
                        tempY = event.y
                        mMotionHighlightView!!.apply {
                            lastTouchX = event.x
                            lastTouchY = event.y

                            // edge 32 moves the whole crop area (mode 2), any other edge resizes it (mode 3)
                            val motionMode = if (edge == 32)
                                2
                            else
                                3

                            // dragMode is written and the view is invalidated only when the mode
                            // actually changes.
                            motionMode.also {
                                if (it != dragMode) {
                                    dragMode = it
                                    view.invalidate()
                                }
                            }
                        }
                        break
                    }
                }//for
            } // not selectMode
            else {
                selectHighlightView(event)
            }

            // In select mode, the first view marked dragging becomes the activity's selectedView.
            MotionEvent.ACTION_UP -> {
                tempX = 0f
                tempY = 0f

                //selection mode
                if (cropImageActivity.selectMode) {
                    for (i in highlightViews.indices) {
                        if (highlightViews[i].dragging) {
                            cropImageActivity.selectedView = highlightViews[i]
                            //hide other views
                            for (j in highlightViews.indices) {
                                if (j != i) {
                                    // Flagging the other views as resizing makes onDraw skip them,
                                    // so only the selected view stays visible.
                                    highlightViews[j].resizing = true
                                }
                            }
                            //reset lastX and lastY
                            mMotionHighlightView?.lastTouchX = 0f
                            mMotionHighlightView?.lastTouchY = 0f
                            // Leaving select mode here means the next touch starts a move or
                            // resize, and the early return also skips clearing
                            // mMotionHighlightView and the centerImage call below.
                            cropImageActivity.selectMode = false
                            return true
                        }
                    }
                } else if (mMotionHighlightView != null) {
                    // dragMode 1 ends a move or resize started on ACTION_DOWN.
                    mMotionHighlightView!!.apply {
                        val motionMode = 1
                        motionMode.also {
                            if (it != dragMode) {
                                dragMode = it
                                view.invalidate()
                            }
                        }
                    }

                }
                // Clearing this means a later ACTION_MOVE edits nothing until a new ACTION_DOWN
                // grabs a view.
                mMotionHighlightView = null
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves whose pointer at actionIndex has an id above 0 are ignored, so only the
                // first finger edits the crop.
                if (event.getPointerId(event.actionIndex) > 0) {
                    return true
                }

                if (cropImageActivity.selectMode) {
                    selectHighlightView(event)
                } else if (mMotionHighlightView != null) {
                    // Skips events still at the exact ACTION_DOWN position, so a tap with no
                    // movement never changes the crop rect.
                    if ((tempX - event.x != 0f || tempY - event.y != 0f)) {
                        mMotionHighlightView!!.let { hv ->
                            var edge = mMotionEdge
                            if (edge == 1) {
                                return@let
                            }

                            var moveX: Float
                            var moveY: Float

                            moveX = event.x
                            moveY = event.y

                            // These deltas are only used by the move branch; the resize branch
                            // replaces dx and dy with absolute coordinates.
                            var dx = event.x - mLastX
                            var dy = event.y - mLastY

                            // r is the on-screen rect of the current cropRect and gives the
                            // screen-to-crop scale for both branches.
                            val r = hv.mapCropRect()

                            var change = true
                            if (edge == 32) {
                                // Screen delta scaled into crop units: if cropRect is 400 wide and
                                // r is 200 wide, a 10 px finger move shifts the crop by 20.
                                dx = hv.cropRect!!.width() / r.width() * dx
                                dy = hv.cropRect!!.height() / r.height() * dy
                                val r2 = Rect(hv.imageRect)
                                hv.let {
                                    val newCropRect = it.cropRect!!
                                    // Make sure that the bounding rectangle is inside the image.
                                    newCropRect.offset(dx, dy)
                                    // After the raw offset, a rect that crossed boundsRect's left
                                    // or top is pushed back; e.g. bounds.left 0 and crop.left -5
                                    // give an offset of +5.
                                    newCropRect.offset(
                                        Math.max(
                                            0f,
                                            it.boundsRect!!.left - it.cropRect!!.left
                                        ),
                                        Math.max(
                                            0f,
                                            it.boundsRect!!.top - it.cropRect!!.top
                                        )
                                    )
                                    // Same for the right and bottom sides, using a non-positive
                                    // offset; a rect larger than boundsRect can satisfy only one
                                    // side of each pair.
                                    newCropRect.offset(
                                        Math.min(
                                            0f,
                                            it.boundsRect!!.right - it.cropRect!!.right
                                        ),
                                        Math.min(
                                            0f,
                                            it.boundsRect!!.bottom - it.cropRect!!.bottom
                                        )
                                    )
                                    it.imageRect = it.mapCropRect()
                                    // Invalidates the union of the old and new screen rects, grown
                                    // by 10 px on each side, so the handles drawn 20 px outside
                                    // the edges may not be fully covered.
                                    r2.union(it.imageRect)
                                    r2.inset(-10, -10)
                                    it.view.invalidate(r2)
                                }
                            }

                            else{
                                // only the axis of the dragged edge follows the touch position
                                moveX = if ((edge and 6) != 0) moveX else 0F
                                // The bit masks pick the axis: 5 & 6 = 4 and 3 & 6 = 2 keep x,
                                // while 17 & 0x18 = 16 and 9 & 0x18 = 8 keep y; the other axis
                                // becomes 0 and its result is never used.
                                moveY =
                                    if ((edge and 0x18) != 0) moveY else 0F

                                // Unlike the move branch, this maps the touch position relative to
                                // the on-screen crop rect back into crop-rect units. The result is
                                // assigned directly as the new edge coordinate.
                                dx = hv.cropRect!!.left + hv.cropRect!!.width() / r.width() * (moveX - r.left)
                                dy = hv.cropRect!!.top + hv.cropRect!!.height() / r.height() * (moveY - r.top)

                                // Example: cropRect left 100 and width 400, r left 50 and width
                                // 200, touch x 150 gives dx = 100 + 2 * 100 = 300 as the new left
                                // or right.
                                val rF = RectF(hv.cropRect)
                                // Both minimums come from the same call, so width and height share
                                // one limit.
                                val MIN_WIDTH = k_2.b(1 ,125F).toInt()
                                val MIN_HEIGHT = k_2.b(1 ,125F).toInt()

                                // 5: right, 3: left, 17: bottom, 9: top edge
                                when (edge) {

                                    // The right edge is rejected if it would come within MIN_WIDTH
                                    // of the left edge or go past the bounds width. It is also
                                    // rejected when the rect is already under the minimum and the
                                    // finger is left of lastTouchX, the position set on
                                    // ACTION_DOWN.
                                    5 -> if (dx < MIN_WIDTH
                                        || dx < rF.left + MIN_WIDTH
                                        || dx > hv.boundsRect!!.width()
                                        || (rF.width() < MIN_WIDTH
                                                && (hv.lastTouchX - event.x) > 0f)
                                    ) change = false
                                    else rF.right = dx

                                    // The left edge must stay at or above 0, at least MIN_WIDTH
                                    // before the right edge, and no further right than bounds
                                    // width minus MIN_WIDTH.
                                    3 -> if (
                                        dx > (rF.right - MIN_WIDTH)
                                        || dx > (hv.boundsRect!!.width() - MIN_WIDTH)
                                        || dx < 0f
                                        || (rF.width() < MIN_WIDTH
                                                &&( hv.lastTouchX - event.x) < 0f)
                                    ) change = false
                                    else rF.left = dx

                                    // The bottom edge mirrors the right-edge rules on the y axis,
                                    // using MIN_HEIGHT, boundsRect height and lastTouchY.
                                    17 -> if (dy < MIN_HEIGHT
                                        || dy < rF.top + MIN_HEIGHT
                                        || dy > hv.boundsRect!!.height()
                                        || (rF.height() < MIN_HEIGHT
                                                && (hv.lastTouchY - event.y) > 0f)
                                    ) change = false
                                    else rF.bottom = dy

                                    // The top edge mirrors the left-edge rules on the y axis.
                                    9 -> if (
                                        dy > (rF.bottom - MIN_HEIGHT)
                                        || dy > (hv.boundsRect!!.height() - MIN_HEIGHT)
                                        || dy < 0f
                                        || (rF.height() < MIN_HEIGHT
                                                && (hv.lastTouchY - event.y) < 0f)
                                    ) change = false
                                    else rF.top = dy
                                }

                                // A rejected move leaves cropRect unchanged, so the edge stays at
                                // its last accepted position instead of snapping to the limit.
                                if (change) {
                                    hv.cropRect!!.apply {
                                        set(rF)
                                    }
                                    hv.apply {
                                        imageRect = mapCropRect()
                                    }
                                    hv.view.invalidate()
                                }

                            }
                        }

                        // Updated even when a resize was rejected, so the next whole-rect move
                        // starts from this event's position.
                        mLastX = event.x
                        mLastY = event.y
                    }
                }
            }
        }

        // Runs after the crop handling, so the image re-centres when a gesture ends, and during
        // moves only while unzoomed at scale 1.
        when (event.action) {
            MotionEvent.ACTION_UP -> centerImage()
            MotionEvent.ACTION_MOVE -> {
                if (scale == 1f) {
                    centerImage()
                }
            }
        }
        return true
    }
}
