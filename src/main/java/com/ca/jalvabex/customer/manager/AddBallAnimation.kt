/*
 * Plays an add-to-cart effect. A small image view is added to the activity's decor view, flown
 * along a quadratic curve from a start point to an end point, then removed. When the flight
 * finishes normally and a cart view is given, the cart pulses in scale and an optional count label
 * hops up and back. runAfterUiReady defers a block to the next frame and skips it if the activity
 * has meanwhile started finishing or been destroyed.
 */
package com.ca.jalvabex.customer.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Path
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView

import ca.jalvabex.android.common.asActivity
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R

import kotlin.math.min

object AddBallAnimation {

    private const val DURATION = 420L
    private const val BALL_SIZE_DP = 12f
    private const val CART_SCALE = 1.2f
    private const val CART_ANIM_DURATION = 280L
    private const val NUM_JUMP_HEIGHT_DP = 6f
    private const val NUM_JUMP_DURATION = 220L

    /**
     * Does nothing if the context does not resolve to an Activity; the finishing check runs when
     * the frame arrives, not at call time.
     */
    fun runAfterUiReady(context: Context, block: (Activity) -> Unit) {
        val activity = context.asActivity() ?: return
        Choreographer.getInstance().postFrameCallback {
            if (!activity.isFinishing && !activity.isDestroyed) {
                block(activity)
            }
        }
    }

    fun addGoodsAnim(
        activity: Activity,
        startLocation: IntArray?,
        endLocation: IntArray?,
        resId: Int?,
        cartView: View? = null,
        numberView: TextView? = null,
    ) {

        // Each location needs at least an x and a y; a null or shorter array makes the whole call
        // a no-op.
        if (startLocation == null || startLocation.size < 2 ||
            endLocation == null || endLocation.size < 2
        ) {
            return
        }

        val decor = activity.window.decorView as ViewGroup

        var ballView: ImageView = ImageView(activity).apply {
            val ballSizePx = Utils.dip2px(context, BALL_SIZE_DP)
            layoutParams = ViewGroup.LayoutParams(ballSizePx, ballSizePx)
            setImageResource(resId ?: R.drawable.bg_green_point_oval)
        }

        val ballSizePx = Utils.dip2px(ballView.context, BALL_SIZE_DP)
        // Subtracting half the ball size centres the ball on each point. For example, a 12dp ball
        // at density 3 is 36px, so a target at x=500 puts the ball's left edge at 482.
        val endX = endLocation[0] - ballSizePx / 2f
        val endY = endLocation[1] - ballSizePx / 2f
        val x2 = startLocation[0] - ballSizePx / 2f
        val y2 = startLocation[1] - ballSizePx / 2f
        // The control point sits 48dp above the higher of the two points, at the x midway between
        // them, so the arc always bulges upward.
        val controlY = min(y2, endY) - Utils.dip2px(ballView.context, 48f)

        // 小球初始位置在起始位置
        ballView.x = x2
        ballView.y = y2

        decor.addView(ballView)
        ballView.bringToFront()

        // 创建贝塞尔曲线路径
        val path = Path()
        path.moveTo(x2, y2)
        path.quadTo((x2 + endX) / 2, controlY, endX, endY)

        // Drives X and Y together from the path's points, so the ball follows the curve rather
        // than a straight line.
        val anim = ObjectAnimator.ofFloat(ballView, View.X, View.Y, path)
        anim.duration = DURATION
        anim.interpolator = AccelerateInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                decor.removeView(ballView)
                if (cartView != null) playCartAnim(cartView, numberView)
            }

            // A cancelled flight still removes the ball but skips the cart pulse, which only
            // follows a completed flight.
            override fun onAnimationCancel(animation: Animator) {
                decor.removeView(ballView)
            }
        })
        anim.start()
    }

    /** 小球命中后让购物车弹一下 */
    private fun playCartAnim(
        cartView: View,
        numberView: TextView?
    ) {
        // Scale goes 1 to 1.2 and back to 1 over the 280ms set on the AnimatorSet below.
        val sx = ObjectAnimator.ofFloat(cartView, "scaleX", 1f, CART_SCALE, 1f)
        val sy = ObjectAnimator.ofFloat(cartView, "scaleY", 1f, CART_SCALE, 1f)
        AnimatorSet().apply {
            playTogether(sx, sy)
            duration = CART_ANIM_DURATION
            start()
        }

        // 数字小跳动画
        if (numberView != null) {
            // 使用统一的插值器
            val interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
            sx.interpolator = interpolator
            sy.interpolator = interpolator
            // 数字在购物车弹起后延迟启动跳动
            val jumpUp = ObjectAnimator.ofFloat(
                numberView,
                "translationY",
                0f,
                -Utils.dip2px(numberView.context, NUM_JUMP_HEIGHT_DP).toFloat(),
                0f
            )
            jumpUp.duration = NUM_JUMP_DURATION
            // The hop starts halfway through the 280ms pulse, at 140ms, and lasts 220ms, so it
            // ends at 360ms, after the pulse has finished.
            jumpUp.startDelay = CART_ANIM_DURATION / 2
            jumpUp.interpolator = interpolator
            jumpUp.start()
        }
    }
}
