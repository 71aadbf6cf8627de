package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.library.kit.indicator.buildins.UIUtil
import com.library.kit.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Description: 餐厅详情页 分类标签
 */
class RestaurantCategoryTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), IMeasurablePagerTitleView {

    init {
        gravity = Gravity.CENTER
        val hor = UIUtil.dip2px(context, 16.0)
        val ver = UIUtil.dip2px(context, 10.0)
        setPadding(hor, ver, hor, ver)
        setSingleLine()
        includeFontPadding = false
        ellipsize = TextUtils.TruncateAt.END
        setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
        setFontStyleCompat(FontStyleCompatEnum.EN_FONT)
    }

    /**
     * The selected tab turns black and bold. onDeselected restores the lighter colour and normal
     * weight. Either changes the tab's width: chosen while the page is laid out (the menu's list
     * tells its top category as it lays out its rows), the tab is laid out later in that same pass
     * at its old width, which spends its request for a new measure, so it asks again after the pass.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(ContextCompat.getColor(context, R.color.common_color_000000))
        setTextStyleCompat(TextStyleCompatEnum.BOLD)
        if (isInLayout) post { requestLayout() }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(ContextCompat.getColor(context, R.color.common_color_99000000))
        setTextStyleCompat(TextStyleCompatEnum.NORMAL)
        if (isInLayout) post { requestLayout() }
    }

    /**
     * No effect while scrolling between tabs; the style changes only on select and deselect.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    /**
     * Left edge of the drawn text, centred in the view. For example, left 100, width 200 and text
     * width 80 give 100 + 100 - 40 = 160.
     */
    override fun getContentLeft(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        return left + width / 2 - bound.width() / 2
    }

    /**
     * Uses the full font-metrics height rather than the text bounds, so the top edge is the same
     * for any text. Integer and float halves are mixed before truncating.
     */
    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 - contentHeight / 2).toInt()
    }

    /**
     * Right edge mirrors getContentLeft. The same numbers give 100 + 100 + 40 = 240.
     */
    override fun getContentRight(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        return left + width / 2 + bound.width() / 2
    }

    /**
     * Bottom edge is symmetric to getContentTop around the vertical centre.
     */
    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }
}
