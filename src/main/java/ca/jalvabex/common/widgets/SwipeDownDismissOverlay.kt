/*
 * All children move together through translationY, and offset holds that shared value. moveTo is
 * the only method that changes offset, and it reports every move, from the finger or an animation,
 * through onDrag. onInterceptTouchEvent takes over a gesture only after it passes the checks
 * there. onTouchEvent then moves the content by the change since the previous event. Only one
 * animator runs at a time, and starting another drops the previous one's end callback.
 */
package ca.jalvabex.common.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Full-screen container whose content slides up on open(), follows the finger when dragged down
 * and slides out on close() or when released past a quarter of its height. The listener hears the
 * drag (offset, share of the height, direction) so the page can fade its backdrop.
 */
class SwipeDownDismissOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCloseListener {
        fun onOpen()
        fun onClose()
        fun onDrag(y: Int, percent: Float, isScrollUp: Boolean)
    }

    /**
     * The JvmName gives Java the setter updateOnCloseListener, so it does not clash with
     * setOnCloseListener below, which does the same thing.
     */
    @set:JvmName("updateOnCloseListener")
    var onCloseListener: OnCloseListener? = null

    /**
     * Minimum finger travel in pixels before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    /**
     * Marks the previous move event. onTouchEvent moves by the change from here instead of from
     * downY, so the content does not jump by the slop when a drag starts.
     */
    private var lastY = 0f
    private var dragging = false
    private var offset = 0f
    private var animator: ValueAnimator? = null

    fun setOnCloseListener(listener: OnCloseListener?) {
        onCloseListener = listener
    }

    /**
     * Backdrop colour for a drag share: endColor when fully open (0), startColor when slid out (1).
     */
    fun calculateBgColor(percent: Float, startColor: Int, endColor: Int): Int {
        // Percent is clamped first. The evaluator runs from endColor to startColor, so 0.5 gives
        // the per-channel midpoint of the two colours.
        return ArgbEvaluator().evaluate(percent.coerceIn(0f, 1f), endColor, startColor) as Int
    }

    fun open() {
        // Posted so height is known after layout. The content first jumps one full height down,
        // then slides up to 0.
        post {
            moveTo(height.toFloat())
            animateTo(0f) { onCloseListener?.onOpen() }
        }
    }

    fun close() {
        // Starts from the current offset, so a close during a drag continues from where the finger
        // left the content.
        animateTo(height.toFloat()) { onCloseListener?.onClose() }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // A drag starts only on a downward move beyond the slop over a child already at
                // its top. Upward moves stay with the children, and once dragging is set it lasts
                // until the next down or up.
                if (dy > touchSlop && abs(dy) > touchSlop && !childCanScrollUp(ev)) {
                    dragging = true
                    lastY = ev.y
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Claiming the down lets this view receive the following moves when no child takes the
            // touch.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                lastY = event.y
                // The offset is held at 0 or more, so the content cannot rise above its open
                // position. isScrollUp follows the finger's direction.
                moveTo((offset + dy).coerceAtLeast(0f), dy < 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // For example, with height 800 an offset of 201 closes, while 200 springs back to
                // 0 with no callback.
                if (height > 0 && offset > height / 4f) close() else animateTo(0f, null)
            }
        }
        return true
    }

    private fun childCanScrollUp(ev: MotionEvent): Boolean {
        // Checks the topmost child first. Bounds are layout positions in this view's coordinates
        // and do not include translationY.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (ev.x >= child.left && ev.x < child.right && ev.y >= child.top && ev.y < child.bottom) {
                return child.canScrollVertically(-1)
            }
        }
        return false
    }

    /**
     * By default, moving to a smaller offset counts as scrolling up, since the content rises.
     */
    private fun moveTo(y: Float, isScrollUp: Boolean = y < offset) {
        offset = y
        for (i in 0 until childCount) {
            getChildAt(i).translationY = y
        }
        // Before layout the height is 0, so 0 is reported instead of dividing by zero.
        val percent = if (height > 0) y / height else 0f
        onCloseListener?.onDrag(y.toInt(), percent, isScrollUp)
    }

    private fun animateTo(target: Float, end: (() -> Unit)?) {
        // Listeners are removed before cancel because cancel fires onAnimationEnd; otherwise an
        // interrupted close would still call onClose.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(offset, target).apply {
            // Always 250 ms, whatever the distance.
            duration = 250
            addUpdateListener { moveTo(it.animatedValue as Float) }
            if (end != null) {
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        end()
                    }
                })
            }
            start()
        }
    }
}
