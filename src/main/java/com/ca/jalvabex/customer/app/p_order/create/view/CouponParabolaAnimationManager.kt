/*
 * Flies a coupon icon along a curve from one view toward another inside the current activity's
 * window, shrinking it on the way, then removes it and runs a callback. The public method reads
 * both views' window positions. A full-size overlay on the decor view then receives a hidden icon,
 * and a ValueAnimator moves it along a measured cubic Bezier path by rewriting its margins each
 * frame while scaling it in three stages. The isAnimating flag is raised before a run and cleared
 * in the end callback, so overlapping runs on one instance are rejected.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

import ca.jalvabex.android.common.dp2px
import kotlin.math.abs

/**
 * 券抛物线动画管理器
 * 功能：实现 Coupon 券从起始位置飞向目标位置的抛物线动画效果
 */
class CouponParabolaAnimationManager {

    /**
     * Per-instance guard only; getInstance builds a new manager on every call, so separate
     * managers never block each other.
     */
    private var isAnimating = false

    /**
     * 开始 Coupon 券抛物线动画
     *
     * @param context 上下文
     * @param startView 起始View
     * @param endView 目标View
     * @param couponIconRes Coupon券图标资源ID
     * @param onAnimationEnd 动画结束回调
     */
    fun startCouponParabolaAnimation(
        context: Context,
        startView: View,
        endView: View,
        @DrawableRes couponIconRes: Int,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // A call made during a run returns without animating and without invoking onAnimationEnd.
        if (isAnimating) return

        // 获取起始和目标位置的屏幕坐标
        val startLocation = IntArray(2)
        val endLocation = IntArray(2)
        // Window coordinates can be used directly as margins because the overlay is a full-size
        // child of the decor view, the window's root.
        startView.getLocationInWindow(startLocation)
        endView.getLocationInWindow(endLocation)

        // 起始位置上移半个View高度
        startLocation[1] -= startView.height / 2

        startCouponParabolaAnimationWithLocations(context, startLocation, endLocation, couponIconRes, onAnimationEnd)
    }

    /**
     * 使用坐标开始 Coupon 券抛物线动画
     */
    private fun startCouponParabolaAnimationWithLocations(
        context: Context,
        startLocation: IntArray,
        endLocation: IntArray,
        @DrawableRes couponIconRes: Int,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // Cleared only by the end callback passed below, which also runs on the zero-length
        // shortcut.
        isAnimating = true

        // 创建动画层
        val animLayout = createAnimLayout(context)

        // 创建 Coupon 券图标
        val couponIcon = createCouponIcon(context, couponIconRes)
        animLayout.addView(couponIcon)

        // 设置起始位置
        setupInitialPosition(couponIcon, startLocation)

        // 执行抛物线动画
        executeParabolaAnimation(couponIcon, createRealisticParabolaPath(startLocation, endLocation), animLayout) {
            isAnimating = false
            onAnimationEnd?.invoke()
        }
    }

    /**
     * 创建动画层
     */
    private fun createAnimLayout(context: Context): ViewGroup {
        // Precondition: context must be an Activity, otherwise this cast throws.
        val activity = context as Activity
        val decorView = activity.window.decorView as ViewGroup
        // An overlay already present, for example from another manager's run, is reused rather
        // than stacked.
        val existingLayout = decorView.findViewWithTag<ViewGroup>(ANIM_LAYOUT_TAG)

        if (existingLayout != null) {
            return existingLayout
        }

        val animLayout = LinearLayout(context)
        animLayout.tag = ANIM_LAYOUT_TAG
        animLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        decorView.addView(animLayout, decorView.childCount)
        return animLayout
    }

    /**
     * 创建 Coupon 券图标
     */
    private fun createCouponIcon(context: Context, @DrawableRes couponIconRes: Int): ImageView {
        val couponIcon = ImageView(context)
        couponIcon.setImageResource(couponIconRes)
        // LinearLayout params are required because the margin code later casts to that type.
        couponIcon.layoutParams = LinearLayout.LayoutParams(COUPON_ICON_SIZE, COUPON_ICON_SIZE)
        couponIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        couponIcon.visibility = View.INVISIBLE
        return couponIcon
    }

    /**
     * 设置初始位置
     */
    private fun setupInitialPosition(couponIcon: ImageView, startLocation: IntArray) {
        val layoutParams = couponIcon.layoutParams as LinearLayout.LayoutParams
        // Margins place the icon's top-left corner, not its center, on the point.
        layoutParams.leftMargin = startLocation[0]
        layoutParams.topMargin = startLocation[1]
        couponIcon.layoutParams = layoutParams
    }

    /**
     * 创建真实的抛物线路径
     */
    private fun createRealisticParabolaPath(startLocation: IntArray, endLocation: IntArray): Path {
        val path = Path()
        val startX = startLocation[0].toFloat()
        val startY = startLocation[1].toFloat()
        val endX = endLocation[0].toFloat()
        val endY = endLocation[1].toFloat()

        // 计算控制点 - 抛物线顶点
        val deltaX = endX - startX
        val deltaY = endY - startY
        val distance = kotlin.math.sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()

        // 控制点向上偏移，形成抛物线
        val controlPointHeight = distance * 0.5f
        // Example: start (100, 500) and end (400, 100) give distance 500, controlPointHeight 250
        // and horizontalOffset 135.
        val horizontalOffset = abs(deltaX) * 0.45f

        // 使用三次贝塞尔曲线创建抛物线
        val control1X = startX - horizontalOffset * 0.7f
        // horizontalOffset is never negative, so this point is always left of and above the start,
        // (5.5, 250) in the example.
        val control1Y = startY - controlPointHeight

        // Right of and above the end, (427, 0) in the example, so the curve comes down onto the
        // target.
        val control2X = endX + horizontalOffset * 0.2f
        val control2Y = endY - controlPointHeight * 0.4f

        path.moveTo(startX, startY)
        path.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY)

        return path
    }

    /**
     * 执行抛物线动画
     */
    private fun executeParabolaAnimation(
        couponIcon: ImageView,
        path: Path,
        animLayout: ViewGroup,
        onAnimationEnd: (() -> Unit)?
    ) {
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length

        // 检查路径长度是否有效
        if (pathLength.isInfinite() || pathLength.isNaN() || pathLength <= 0) {

            // 直接移除View并调用回调，跳过动画
            animLayout.removeView(couponIcon)
            if (animLayout.childCount == 0) {
                (animLayout.parent as? ViewGroup)?.removeView(animLayout)
            }
            // Start equal to end gives a zero-length path; the callback still runs so isAnimating
            // is cleared.
            onAnimationEnd?.invoke()
            return
        }

        val position = FloatArray(2)
        val tangent = FloatArray(2)

        // Animates distance along the path, not time, so each value can go straight to getPosTan.
        val animator = ValueAnimator.ofFloat(0f, pathLength).apply {
            duration = ANIMATION_DURATION
            interpolator = Interpolator { fraction: Float ->
                when {
                    // Continuous at 0.2 and 0.5: the first 240 ms cover 20% of the path, the next
                    // 120 ms cover 30%, the last 240 ms cover 50%.
                    fraction < 0.4f -> fraction * 0.5f
                    fraction < 0.6f -> 0.2f + (fraction - 0.4f) * 1.5f
                    else -> 0.5f + (fraction - 0.6f) * 1.25f
                }.toFloat()
            }
        }

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            pathMeasure.getPosTan(value, position, tangent)

            val layoutParams = couponIcon.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = position[0].toInt()
            layoutParams.topMargin = position[1].toInt()
            couponIcon.layoutParams = layoutParams

            // 3段缩放动画
            val progress = (value / pathLength).coerceIn(0f, 1f)
            // Ratio of the two icon sizes, about 0.5 for 10 and 20 dp.
            val finalSize = (COUPON_ICON_MIN_SIZE.toFloat() / COUPON_ICON_SIZE)

            // Continuous across stages: 1.0 until progress 0.4, down to 0.5 at 0.6 (0.75 at 0.5),
            // then blending to finalSize at 1.0.
            val scale = when {
                progress < 0.4f -> {
                    // 第一阶段：保持原始大小 (0.0-0.4)
                    1.0f
                }
                progress < 0.6f -> {
                    // 第二阶段：快速缩小 (0.4-0.6)
                    1.0f - (progress - 0.4f) * 2.5f
                }
                else -> {
                    // 第三阶段：继续缩小 (0.6-1.0)
                    val stageProgress = ((progress - 0.6f) / 0.4f).coerceIn(0f, 1f)
                    (1.0f - stageProgress) * 0.5f + finalSize * stageProgress
                }
            }

            // 确保缩放值有效
            val validScale = if (scale.isInfinite() || scale.isNaN() || scale <= 0) {

                // Non-finite or non-positive values fall back to full size instead of hiding or
                // mirroring the icon.
                1.0f
            } else scale

            couponIcon.scaleX = validScale
            couponIcon.scaleY = validScale
            couponIcon.alpha = 1.0f // Coupon券动画中保持完全不透明
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                couponIcon.visibility = View.VISIBLE
                couponIcon.alpha = 1.0f
                couponIcon.scaleX = 1.0f
                couponIcon.scaleY = 1.0f
            }

            override fun onAnimationEnd(animation: Animator) {
                // Also reached after cancel, since Animator calls onAnimationEnd following
                // onAnimationCancel.
                animLayout.removeView(couponIcon)
                if (animLayout.childCount == 0) {
                    (animLayout.parent as? ViewGroup)?.removeView(animLayout)
                }
                onAnimationEnd?.invoke()
            }
        })

        animator.start()
    }

    companion object {
        private const val ANIMATION_DURATION = 600L
        private const val ANIM_LAYOUT_TAG = "couponParabolaAnimLayoutTag"

        // Coupon券图标尺寸配置
        private val COUPON_ICON_SIZE = 20.dp2px()      // 券图标初始尺寸
        private val COUPON_ICON_MIN_SIZE = 10.dp2px()  // 券图标最小尺寸

        /**
         * 创建新的实例
         */
        @JvmStatic
        fun getInstance(): CouponParabolaAnimationManager {
            // Returns a fresh manager each time, so isAnimating is never shared across callers.
            return CouponParabolaAnimationManager()
        }
    }
}
