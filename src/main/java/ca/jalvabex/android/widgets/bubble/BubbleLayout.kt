/*
 * The bottom padding is the caller's value plus arrowHeight, so children stay above the arrow.
 * dispatchDraw builds one path from the rounded box and the triangle, fills it, strokes it when
 * strokeWidth is above 0, and then draws the children on top.
 */
package ca.jalvabex.android.widgets.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * A tip bubble: its children sit on a rounded box of bubbleColor (with an optional stroke) that
 * has a small triangular arrow on its bottom edge; the bottom padding makes room for the arrow.
 */
open class BubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    var arrowWidth: Float = dp(8f)
        set(value) { field = value; invalidate() }
    /**
     * Changing the arrow height changes the room the children need, so this setter redoes the
     * padding instead of only invalidating.
     */
    var arrowHeight: Float = dp(8f)
        set(value) { field = value; updateArrowPadding() }
    var arrowPosition: Float = dp(12f)
        set(value) { field = value; invalidate() }
    var arrowDirection: ArrowDirection = ArrowDirection.BOTTOM
        set(value) { field = value; invalidate() }
    var cornersRadius: Float = 0f
        set(value) { field = value; invalidate() }
    @ColorInt
    var bubbleColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }
    @ColorInt
    var strokeColor: Int = Color.TRANSPARENT
        set(value) { field = value; invalidate() }
    var strokeWidth: Float = 0f
        set(value) { field = value; invalidate() }

    /**
     * The bottom padding without the arrow. It starts from the constructor's padding and is
     * replaced by each setPadding call.
     */
    private var basePaddingBottom = paddingBottom

    init {
        setWillNotDraw(false)
        updateArrowPadding()
    }

    private fun updateArrowPadding() {
        // For example, a base of 4px with arrowHeight 16.0 gives a bottom padding of 20.
        super.setPadding(paddingLeft, paddingTop, paddingRight, basePaddingBottom + arrowHeight.toInt())
        invalidate()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Stores the caller's value, so a later change to arrowHeight adds the arrow only once.
        basePaddingBottom = bottom
        super.setPadding(left, top, right, bottom + arrowHeight.toInt())
    }

    override fun dispatchDraw(canvas: Canvas) {
        // An inset of half the stroke width keeps the stroke from being cut off at the view's
        // edges.
        val inset = strokeWidth / 2f
        // The box ends arrowHeight above the bottom, and the arrow fills that strip.
        rect.set(inset, inset, width - inset, height - arrowHeight - inset)
        val arrowCenter = when (arrowDirection) {
            ArrowDirection.BOTTOM -> arrowPosition + arrowWidth / 2f
            ArrowDirection.BOTTOM_CENTER -> width / 2f
            ArrowDirection.BOTTOM_RIGHT -> width - arrowPosition - arrowWidth / 2f
        }.let {
            // Keeps the arrow clear of the rounded corners. For example, with width 100, radius
            // 10, arrowWidth 16 and no stroke, lo is 18 and hi is 82. BOTTOM_RIGHT with position
            // 12 gives 80, which fits. If the box is too narrow, the arrow is centred.
            val lo = rect.left + cornersRadius + arrowWidth / 2f
            val hi = rect.right - cornersRadius - arrowWidth / 2f
            if (lo <= hi) it.coerceIn(lo, hi) else rect.centerX()
        }
        path.reset()
        path.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW)
        val arrow = Path().apply {
            // The arrow starts slightly inside the box, so the union has no gap along the bottom
            // edge.
            moveTo(arrowCenter - arrowWidth / 2f, rect.bottom - inset)
            lineTo(arrowCenter, rect.bottom + arrowHeight)
            lineTo(arrowCenter + arrowWidth / 2f, rect.bottom - inset)
            close()
        }
        // Merging into one shape makes the stroke outline the box and the arrow together, with no
        // line between them.
        path.op(arrow, Path.Op.UNION)
        fillPaint.color = bubbleColor
        canvas.drawPath(path, fillPaint)
        if (strokeWidth > 0f) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            canvas.drawPath(path, strokePaint)
        }
        // Children are drawn after the bubble, so they appear on top of it.
        super.dispatchDraw(canvas)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
