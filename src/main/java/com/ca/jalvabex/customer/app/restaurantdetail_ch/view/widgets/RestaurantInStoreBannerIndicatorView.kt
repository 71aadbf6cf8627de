/*
 * Draws a centered row of rounded bars, one per banner item, with the selected bar drawn in its
 * own width and color. Colors and widths come from XML attributes once, at construction. Callers
 * set the count with setIndicatorCount and the selection with setCurrentIndicator, and only the
 * second call requests a redraw.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R

/**
 *  in_Store 商家详情 顶部轮播条目指示器
 */
class RestaurantInStoreBannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Indicator的宽度
     */
    private var indicatorWidth = 0

    /**
     * Indicator的被选中状态的宽度
     */
    private var indicatorSelectedWidth = 0

    /**
     * 画笔
     */
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Indicator的颜色
     */
    private var indicatorColor: Int = 0

    /**
     * Indicator被选中的颜色
     */
    private var indicatorSelectedColor: Int = 0

    /**
     * Indicator的数量
     */
    private var indicatorCount = 0

    /**
     * 当前选中的Indicator位置
     */
    private var currentIndicator = 0

    /**
     * Declared above the init block because Kotlin runs initializers in declaration order, so
     * attrs is already set when initAttr reads it.
     */
    var attrs: AttributeSet? = attrs

    init {
        paint.isAntiAlias = true

        // Black is the default for both states. initAttr replaces it only when attrs is given;
        // without attrs both widths stay 0 and no bar has any width.
        indicatorColor = Color.rgb(0, 0, 0)
        indicatorSelectedColor = Color.rgb(0, 0, 0)

        initAttr()
    }

    /**
     * The value is in dp and is converted to pixels each time it is used.
     */
    companion object {
        // Indicator之间的间隙
        const val spaceWidth = 5
    }

    //处理attr
    private fun initAttr() {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RestaurantInStoreIndicatorView)
            indicatorColor = ta.getColor(
                R.styleable.RestaurantInStoreIndicatorView_inStoreIndicatorColor,
                Color.rgb(0, 0, 0)
            )
            indicatorSelectedColor =
                ta.getColor(
                    R.styleable.RestaurantInStoreIndicatorView_inStoreIndicatorColorSelected,
                    Color.rgb(0, 0, 0)
                )
            // Each width attribute is read as a plain dp count and converted to pixels; a missing
            // attribute gives 0.
            indicatorWidth =
                ta.getInt(R.styleable.RestaurantInStoreIndicatorView_inStoreIndicatorWidth, 0).dp2px()
            indicatorSelectedWidth =
                ta.getInt(R.styleable.RestaurantInStoreIndicatorView_inStoreIndicatorSelectedWidth, 0).dp2px()
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val heightInt = height
        val widthInt = width
        // The total width assumes exactly one selected bar. For example, 3 bars of 4dp, a 12dp
        // selected bar and 5dp gaps give 12 + 2·5 + 2·4 = 30dp.
        var indicatorTotalWidth =
            indicatorSelectedWidth + spaceWidth.dp2px() * (indicatorCount - 1)
        indicatorTotalWidth += indicatorWidth * (indicatorCount - 1)

        // With a count of 0 the total above is negative, but this check stops anything from being
        // drawn.
        if (indicatorCount > 0) {
            // 当前选中条目之前的宽度，如果所有条目都不是选中态，则indicator就等于每个条目的宽度+条目间隔
            var indicatorX = 0

            for (i in 0 until indicatorCount) {
                //选中态的indicator需要设置为当前选中的宽度
                var indicatorWidthInt = indicatorWidth
                if (i == this.currentIndicator) {
                    indicatorWidthInt = indicatorSelectedWidth
                    // 选中态
                    this.paint.color = indicatorSelectedColor
                } else {
                    // 未选中态
                    this.paint.color = indicatorColor
                }

                // Each bar fills the full view height. The shared offset (width − total)/2 centers
                // the row, so a 100dp view with a 30dp row starts at 35dp.
                var rect = Rect(
                    (widthInt - indicatorTotalWidth) / 2 + indicatorX,
                    0,
                    (widthInt - indicatorTotalWidth) / 2 + indicatorX + indicatorWidthInt,
                    heightInt
                )
                val rectDraw = RectF(rect)
                //绘制indicator形状
                canvas.drawRoundRect(
                    rectDraw,
                    2f.dp2px(),
                    2f.dp2px(),
                    this.paint
                )
                // Moves past this bar and one gap, so the next bar starts right after the selected
                // bar's wider width.
                indicatorX += indicatorWidthInt + spaceWidth.dp2px()
            }
        }

    }

    /**
     * This does not redraw on its own. The new count shows at the next draw, for example after
     * setCurrentIndicator.
     */
    fun setIndicatorCount(indicatorCount: Int) {
        this.indicatorCount = indicatorCount
    }

    fun setCurrentIndicator(currentIndicator: Int) {
        this.currentIndicator = currentIndicator
        invalidate()
    }

}
