/*
 * Computes and runs per-step movement of views inside a rectangular area. Targets come from a
 * segment cast from a source point toward a destination and cut by reflectOffBounds at up to three
 * margin-inset walls, with rotatePoint giving directions from the angle held in angleFlow.
 * computeSlidePoint can replace the destination with a point at a random radius so endpoints stay
 * in a limited part of the area. startStepAnimation reads one ShuffleAnimationValue from a
 * ShuffleAnimationItem and animates a view's x, y and rotation toward it, passing step progress to
 * a ShuffleStepState through a listener on the y animation.
 */
package app.shuffle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Rect
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.imagehistory.SoundPlayer
import com.elsadex.weldevikUP.animation.easing.EasingInterpolator
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Random
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.reflect.KMutableProperty0

/**
 * The property references let the animator read and write state held by the caller; angleFlow is
 * read on every rotatePoint call, so changing it between steps changes later directions.
 */
class ShuffleAnimator(
    val boxImageViews: ArrayList<View>,
    val visibilityFlow: KMutableProperty0<Boolean>,
    val rotationFlow: KMutableProperty0<Float>,
    val angleFlow: KMutableProperty0<ShuffleAngle>,
    val layoutHelper: SoundPlayer,
    // アニメーション領域
    val bounds: Rect,
    val count: Int,
    val onFinished: () -> Unit) {

    // アニメーション最終位置調整
    // (スマホ画面の縦の長さ / 640 * 94 * 1.5 / 3) * 0.45 * 697 / 1110 / 2
    val slideMargin = (Size(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels).height.toFloat() / 640 * 94 * 1.5f / 3) * 0.45f * 697 / 1110 / 2
    // スマホ画面の縦の長さ / 640 * 94 * 1.5 / 3
    val shiftHeight = (Size(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels).height.toFloat() / 640 * 94 * 1.5f / 3).toInt()

    /**
     * The passed Rect is changed in place, so the caller's bounds object shrinks as well; both
     * values derive from screen height alone, e.g. height 1280 gives 1280 / 640 * 94 * 1.5 / 3 =
     * 94 px of shift and 94 * 0.45 * 697 / 1110 / 2, about 13.3 px, of slideMargin.
     */
    init {
        // シャッフルアニメーションが「エリア下端」にはみ出さない位置まで縮める
        bounds.bottom = bounds.bottom - shiftHeight
    }

    /*
     * 線分s1・s2の交点座標を返す
     * 引数: s1始端P 、s1終端Q 、s2始端R、s2終端S
     * 戻値: s1とs2が交差する時 交点K（境界付近では1だけ内側へずらす）
     *       交差しない時 s1終端Qを境界マージンの内側に収めた点
     *       s1とs2が平行な時 s1終端Q
     */
    fun reflectOffBounds(s1P: PointF, s1Q: PointF, s2R: PointF, s2S: PointF): PointF {

        val s1pq_x = s1Q.x - s1P.x
        val s1pq_y = s1Q.y - s1P.y
        val s2rs_x = s2S.x - s2R.x
        val s2rs_y = s2S.y - s2R.y
        // Cross product of the two direction vectors; zero means the lines are parallel or a
        // segment has no length, which the tolerance check below catches.
        val denominator = s1pq_x * s2rs_y - s2rs_x * s1pq_y

        // 2つの線が平行な場合
        if (abs(denominator) < 0.0001f) {
            return PointF(s1Q.x, s1Q.y)
        }

        val rp_y = s1P.y - s2R.y
        val rp_x = s1P.x - s2R.x
        // s is the position along s1 (0 at P, 1 at Q) where the lines meet, and t below is the
        // matching position along s2; both must lie strictly inside (0, 1), so touching exactly at
        // an endpoint counts as no crossing.
        val s = (s2rs_x * rp_y - s2rs_y * rp_x) / denominator

        // 最終位置調整を考慮
        val margin = slideMargin
        val wall = bounds

        if (s > 0 && s < 1) {
            val t = (rp_y * s1pq_x - rp_x * s1pq_y) / denominator
            if (t > 0 && t < 1) {
                // 交点Kの座標を求める
                var posX = s1pq_x * s + s1P.x
                var posY = s1pq_y * s + s1P.y
                // 境界上に乗らないように1だけ内側へずらす
                if(posX <= wall.left + margin) { posX += 1 } else if (posX >= wall.right - margin) { posX -= 1 }
                // Left, right and top only nudge by one pixel, while a point at or below the
                // bottom limit is set to one pixel above bottom minus margin; points already
                // inside the inset area are returned unchanged.
                if(posY <= wall.top + margin) { posY += 1 } else if (posY >= wall.bottom - margin) { posY = wall.bottom - margin - 1 }

                return PointF(posX, posY)
            }
        }

        // 交差しない場合、s1終端Qを境界マージンの内側に収める
        var tmpX = s1Q.x
        // Without a crossing, Q is clamped on each axis to one pixel inside the inset rectangle,
        // e.g. left 0 and margin 13.3 turn an x of 5 into 14.3.
        if(tmpX <= wall.left + margin) { tmpX = wall.left + margin + 1 } else if (tmpX >= wall.right - margin) { tmpX = wall.right - margin - 1 }
        var tmpY = s1Q.y
        if(tmpY <= wall.top + margin) { tmpY = wall.top + margin + 1 } else if (tmpY >= wall.bottom - margin) { tmpY = wall.bottom - margin - 1 }
        return PointF(tmpX, tmpY)
    }

    /*
     * 基準点から、angleFlowの角度とangleで決まる方向へdistanceだけ離れた点を返す
     */
    fun rotatePoint(type: ShuffleDirection, rotatePoint: PointF, distance: Float, angle: Float): PointF {
        // RIGHT uses the stored angle plus the offset; any other direction mirrors it across the
        // vertical axis as 180 minus both, so the same tilt points leftward.
        val rad = ((
                when (type) {
                    ShuffleDirection.RIGHT ->
                        this.angleFlow.get().angle + angle
                    else ->
                        180.0f - this.angleFlow.get().angle - angle
                }
                ) * PI / 180.0f).toFloat()
        // Screen y grows downward, so a positive sine moves the point down; RIGHT with a stored
        // angle of 20, offset 0 and distance 100 lands about (+94, +34) from the base point.
        return PointF(rotatePoint.x + distance * cos(rad).toFloat(), rotatePoint.y + distance * sin(rad).toFloat())
    }

    // ステップごとのアニメーション値（位置、時間、回転角度など）
    data class ShuffleAnimationValue(val point: PointF, val duration: Float, val delay: Float, val rotationAngle: Float, val slidePoint: PointF, val angleAdjustment: Float, val shuffleDirectionType: app.shuffle.ShuffleAnimator.ShuffleDirection, val shuffleDirection: app.shuffle.ShuffleAnimator.ShuffleHalf)
    /**
     * startStepAnimation reads index position + 1, so the list must hold at least position + 2
     * entries.
     */
    data class ShuffleAnimationItem(val shuffleValues: ArrayList<ShuffleAnimationValue> = ArrayList())

    enum class ShuffleDirection {
        RIGHT,
        LEFT,
    }
    enum class ShuffleHalf {
        UPPER,
        LOWER
    }

    /**
     * Six fixed tilts, three negative and three positive; rotatePoint adds the selected one's
     * angle to each offset.
     */
    enum class ShuffleAngle(val angle: Float) {
        N_ANGLE_01(-20.0f),
        N_ANGLE_02(-25.0f),
        N_ANGLE_03(-15.0f),
        P_ANGLE_01(25.0f),
        P_ANGLE_02(20.0f),
        P_ANGLE_03(15.0f);

        companion object ShuffleAngleFactory{
            fun fromAngle(f: Float): ShuffleAngle {
                // 値が妙なら、N_ANGLE_01とする
                var tmpAngle = N_ANGLE_01
                // Exact float equality is used, so any other value, such as 17.5 or NaN, keeps the
                // N_ANGLE_01 default.
                when(f) {
                    -20.0f -> {
                        tmpAngle = N_ANGLE_01
                    }
                    -25.0f -> {
                        tmpAngle = N_ANGLE_02
                    }
                    -15.0f -> {
                        tmpAngle = N_ANGLE_03
                    }
                    25.0f -> {
                        tmpAngle = P_ANGLE_01
                    }
                    20.0f -> {
                        tmpAngle = P_ANGLE_02
                    }
                    15.0f -> {
                        tmpAngle = P_ANGLE_03
                    }
                }

                return tmpAngle
            }
        }
    }

    // ステップごとの移動アニメーション
    companion object {
        @JvmStatic
        fun startStepAnimation(startStep: Int,
                               position: Int,
                               imageView: View,
                               animationItem: ShuffleAnimationItem,
                               shuffleAnimator: ShuffleAnimator,
                               imageViews: ArrayList<View>,
                               fileRetriever: Ref.ObjectRef<*>) {
            val stepIndex = position + 1
            val anim = animationItem.shuffleValues[stepIndex]
            // Durations are stored in seconds, so 0.5 becomes 500 ms here, or 900 ms at step 3
            // after the extra 400.
            var animTime = (anim.duration * 1000.0f).toLong()
            var interpType = EasingInterpolator.Easing.LINEAR
            // Only step 3 gets QUAD_OUT easing and the longer time; every other step moves
            // linearly.
            if (stepIndex == 3) {
                interpType = EasingInterpolator.Easing.QUAD_OUT
                animTime += 400
            }

            // The view must be a ConstraintLayout or the cast throws; its measuredWidth is used
            // below to adjust the target x.
            val imageView1 = imageView as ConstraintLayout
            // animation
            val incrementer = ShuffleStepState(stepIndex, startStep, imageView, animationItem, shuffleAnimator, imageViews, fileRetriever)
            val point = anim.point
            var x = point.x
            // For RIGHT moves, a target within one view width of the right bound is moved left by
            // that width, so the view's right edge rather than its left edge lands at the target
            // x.
            if(anim.shuffleDirectionType == ShuffleDirection.RIGHT && x >= shuffleAnimator.bounds.right - imageView1.measuredWidth) {
                x = point.x - imageView1.measuredWidth
            }
            val animX = ObjectAnimator.ofFloat(imageView1, "x", x)
            animX.duration = animTime
            animX.interpolator =  EasingInterpolator(interpType)
            val animRotate = ObjectAnimator.ofFloat(imageView1, "rotation", anim.rotationAngle)
            animRotate.duration = animTime
            animRotate.interpolator =  EasingInterpolator(interpType)
            val animY = ObjectAnimator.ofFloat(imageView1, "y", point.y)
            animY.interpolator = EasingInterpolator(interpType)
            animY.duration = animTime
            // Only the y animator carries the listener, so step progress follows the end of the y
            // motion; all animators share animTime and finish together.
            animY.addListener(ShuffleAnimatorListener(incrementer))
            val animSet = AnimatorSet()
            animSet.duration = animTime
            // At step 2 rotation is not animated and the view keeps its current angle.
            if (stepIndex != 2) {
                animSet.playTogether(animX, animY, animRotate)
            } else {
                animSet.playTogether(animX, animY)
            }
            animSet.start()
        }

        @JvmStatic
        fun computeSlidePoint(rect: Rect,
                              animator: ShuffleAnimator,
                              lineName: app.shuffle.ShuffleAnimator.ShuffleHalf,
                              type: app.shuffle.ShuffleAnimator.ShuffleDirection,
                              srcPoint: PointF,
                              dstPoint: PointF,
                              isEndPointLimit: Boolean,
                              angle: Float
        ): PointF {
            // Placeholders only; every branch of the when below reassigns all three walls.
            var wall1 = Pair(PointF(), PointF())
            var wall2 = Pair(PointF(), PointF())
            var wall3 = Pair(PointF(), PointF())
            // Walls are inset by slideMargin: wall1 is the right side for RIGHT and the left side
            // for LEFT, wall2 is the bottom and wall3 the top; UPPER and LOWER build the same
            // walls.
            when (lineName) {
                app.shuffle.ShuffleAnimator.ShuffleHalf.UPPER -> {
                    wall1 = when (type) {
                        app.shuffle.ShuffleAnimator.ShuffleDirection.RIGHT ->
                            Pair(PointF(rect.right - animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.bottom - animator.slideMargin))
                        app.shuffle.ShuffleAnimator.ShuffleDirection.LEFT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.left + animator.slideMargin, rect.bottom - animator.slideMargin))
                    }
                    wall2 = when (type) {
                        app.shuffle.ShuffleAnimator.ShuffleDirection.RIGHT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.bottom - animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.bottom - animator.slideMargin))
                        app.shuffle.ShuffleAnimator.ShuffleDirection.LEFT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.bottom - animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.bottom - animator.slideMargin))
                    }
                    wall3 = when (type) {
                        app.shuffle.ShuffleAnimator.ShuffleDirection.RIGHT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.top + animator.slideMargin))
                        app.shuffle.ShuffleAnimator.ShuffleDirection.LEFT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.top + animator.slideMargin))
                    }
                }
                app.shuffle.ShuffleAnimator.ShuffleHalf.LOWER -> {
                    wall1 = when (type) {
                        app.shuffle.ShuffleAnimator.ShuffleDirection.RIGHT ->
                            Pair(PointF(rect.right - animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.bottom - animator.slideMargin))
                        app.shuffle.ShuffleAnimator.ShuffleDirection.LEFT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.left + animator.slideMargin, rect.bottom - animator.slideMargin))
                    }
                    wall2 = when (type) {
                        app.shuffle.ShuffleAnimator.ShuffleDirection.RIGHT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.bottom - animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.bottom - animator.slideMargin))
                        app.shuffle.ShuffleAnimator.ShuffleDirection.LEFT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.bottom - animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.bottom - animator.slideMargin))
                    }
                    wall3 = when (type) {
                        app.shuffle.ShuffleAnimator.ShuffleDirection.RIGHT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.top + animator.slideMargin))
                        app.shuffle.ShuffleAnimator.ShuffleDirection.LEFT ->
                            Pair(PointF(rect.left + animator.slideMargin, rect.top + animator.slideMargin), PointF(rect.right - animator.slideMargin, rect.top + animator.slideMargin))
                    }
                }
            }

            // reflect
            val result1 = animator.reflectOffBounds(srcPoint, dstPoint, wall1.first, wall1.second)
            // Each pass takes the previous result as the new end, so the segment from srcPoint is
            // cut at the side wall, then the bottom, then the top; each cut shortens the segment
            // the next wall is tested against.
            val result2 = animator.reflectOffBounds(srcPoint, result1, wall2.first, wall2.second)
            val result3 = animator.reflectOffBounds(srcPoint, result2, wall3.first, wall3.second)

            var retPoint = result3
            // With isEndPointLimit the wall result is replaced by a point at a random radius from
            // srcPoint, cut again by the walls; the nested call passes false, so recursion goes
            // only one level deep.
            if(isEndPointLimit) {
                // アニメーションエリアの対角線の半分の長さ
                val p1 = PointF(rect.left.toFloat(), rect.top.toFloat())
                val p2 = PointF(rect.right.toFloat(), rect.bottom.toFloat())
                // Example: a 300 by 400 area has a diagonal of 500, so len is 250, len1 is 25 and
                // the radius falls between 25 and 225.
                val len = (sqrt((p2.x - p1.x).toDouble().pow(2.0) + (p2.y - p1.y).toDouble().pow(2.0)) * 0.5f)
                // 対角線の半分の長さの10%
                val len1 =  len * 0.1f
                // lenの10%～90%の間でランダムに半径を生成
                val radius = (len1 + (len * 0.9f - len1) * Random().nextDouble()).toFloat()
                // 開始点からスライドさせた点を終点として再計算する
                retPoint = computeSlidePoint(rect, animator, lineName, type, srcPoint,
                    animator.rotatePoint(type, srcPoint, radius, angle) , false, angle)
            }
            // The returned point is within the margin-inset rectangle unless the segment was
            // parallel to a wall, in which case that wall leaves the end unchanged.
            return retPoint
        }
    }
}
