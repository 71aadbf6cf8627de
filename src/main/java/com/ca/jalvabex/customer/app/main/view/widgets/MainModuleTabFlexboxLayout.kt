/*
 * Lays out tab title views in a flex row and draws a sliding rounded indicator under them.
 * submitTitleViews replaces all children and chooses a spread or a centered, equally growing
 * layout. A pager feeds updateIndicatorPosition a position and offset. dispatchDraw then places
 * the indicator between the current and next tab centers, tinted with a color blended from
 * lineColorProvider. No indicator is drawn until a position inside the child range is set.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class MainModuleTabFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val defaultLineColor = ContextCompat.getColor(context, R.color.common_color_12BABA)
    private val lineRect = RectF()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = defaultLineColor
    }

    /**
     * Keeps the indicator hidden until updateIndicatorPosition supplies a valid index. A stale
     * index beyond a smaller tab list also hides it.
     */
    private var currentPosition = INVALID_POSITION
    private var currentPositionOffset = 0f
    private var lineColorProvider: ((position: Int) -> Int)? = null

    fun setLineColorProvider(provider: (position: Int) -> Int) {
        lineColorProvider = provider
        invalidate()
    }

    fun submitTitleViews(titleViews: List<View>) {
        removeAllViews()
        // Exactly four tabs on a non-wide screen get wrap-content widths spread with
        // SPACE_BETWEEN. Any other count gets zero-width children that grow equally and are
        // centered.
        val useEqualWeightLayout = titleViews.size == 4 &&
                !resources.getBoolean(R.bool.is_wide_screen)
        justifyContent = if (useEqualWeightLayout) {
            JustifyContent.SPACE_BETWEEN
        } else {
            JustifyContent.CENTER
        }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = if (useEqualWeightLayout) 20.dp2px() else 0
            it.marginEnd = (if (useEqualWeightLayout) 5 else -15).dp2px()
            layoutParams = it
        }
        titleViews.forEachIndexed { _, view ->
            addView(
                view,
                LayoutParams(
                    if (useEqualWeightLayout) LayoutParams.WRAP_CONTENT else 0,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    flexGrow = if (useEqualWeightLayout) 0f else 1f
                    flexShrink = 1f
                }
            )
        }
    }

    fun updateIndicatorPosition(position: Int, positionOffset: Float) {
        currentPosition = position
        currentPositionOffset = positionOffset.coerceIn(0f, 1f)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val tabCount = childCount
        if (currentPosition !in 0 until tabCount) {
            return
        }

        val currentTabView = getChildAt(currentPosition) ?: return
        // On the last tab, next equals current, so the indicator stays on that tab whatever the
        // offset. For example, a current center of 100, a next center of 200 and an offset of 0.3
        // give 130.
        val nextPosition = (currentPosition + 1).coerceAtMost(tabCount - 1)
        val nextTabView = getChildAt(nextPosition) ?: currentTabView
        val currentCenterX = currentTabView.left + currentTabView.width / 2f
        val nextCenterX = nextTabView.left + nextTabView.width / 2f
        val indicatorCenterX =
            currentCenterX + (nextCenterX - currentCenterX) * currentPositionOffset
        drawSelectedIndicator(canvas, indicatorCenterX)
    }

    private fun drawSelectedIndicator(canvas: Canvas, centerX: Float) {
        val width = 32f.dp2px()
        val height = 3f.dp2px()
        val radius = 1.5f.dp2px()
        // The indicator is 32dp wide and 3dp tall, with its bottom 1dp above the view's bottom
        // edge.
        val bottom = this.height - 1f.dp2px()

        linePaint.color = getInterpolatedLineColor()
        lineRect.set(
            centerX - width / 2f,
            bottom - height,
            centerX + width / 2f,
            bottom
        )
        canvas.drawRoundRect(lineRect, radius, radius, linePaint)
    }

    private fun getInterpolatedLineColor(): Int {
        val currentColor = lineColorProvider?.invoke(currentPosition) ?: defaultLineColor
        // This uses the same clamping as dispatchDraw. Without a provider, both ends use the
        // default color, so no blending happens.
        val nextPosition = (currentPosition + 1).coerceAtMost(childCount - 1)
        val nextColor = lineColorProvider?.invoke(nextPosition) ?: currentColor
        return ColorUtils.blendARGB(currentColor, nextColor, currentPositionOffset)
    }

    private companion object {
        const val INVALID_POSITION = -1
    }
}
