/*
 * Adds vertical spacing between rows of a RestaurantGoodsListAdapter, based on the numeric type of
 * each item and, for several types, the type of the row just above it; lists with any other
 * adapter get no offsets. getItemOffsets turns the child's layout position into a data index by
 * stepping back one when the adapter has a header. It then reads the item and picks top and bottom
 * gaps in dp. The private type checks wrap getItem, so a missing item counts as no match.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

/**
 *  商铺详情 滚动商品列表 分割线
 */
class GoodsListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val mTextRect = Rect()
    private var mItemHeaderHeight = dp2px(31)
    private var mItemHeaderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mTextPaint: Paint

    /**
     * The text paint is 14dp, bold and centered horizontally, so the x given to drawText would be
     * the text's center; the header paint is white.
     */
    init {
        mItemHeaderPaint.color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.textSize = dp2px(14f)
        mTextPaint.color = ContextCompat.getColor(context, R.color.common_color_333333)
        mTextPaint.typeface = TextStyleCompatHelper.typeFaceBold
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        if (parent.adapter is RestaurantGoodsListAdapter) {
            val adapter = parent.adapter as RestaurantGoodsListAdapter
            // Layout position counts the header view, so one is subtracted when headerLayoutCount
            // is above zero; for example, with a header, the child at layout position 3 is data
            // item 2.
            var position = parent.getChildLayoutPosition(view)
            if (isHaveHeader(adapter)) {
                position--
            }
            // Type codes used here: 1 is a big title, 2 a subtitle and 12 a banner; types not
            // listed keep a top of 0.
            adapter.getItem(position)?.let {
                when (it.type) {
                    // banner
                    12 -> {
                        outRect.top = dp2px(8)
                        outRect.bottom = dp2px(10)
                    }
                    // 子标题
                    2 -> {
                        // A subtitle directly under a big title gets no gap, otherwise 8dp; the
                        // first data row (index 0) has no row above it and takes 8dp.
                        val beforePosition: Int = position - 1
                        if (beforePosition >= 0 && isItemHeader(adapter, beforePosition)) {
                            // 上一条数据是大标题时，0 top值
                            outRect.top = dp2px(0)
                        } else {
                            outRect.top = dp2px(8)
                        }
                    }
                    // Types 3 and 6 use a three-way rule on the row above: 0 after a big title,
                    // 8dp after a subtitle, else 22dp. For example, a type 3 row after a type 5
                    // row gets 22dp.
                    3, 6 -> {

                        val beforePosition: Int = position - 1
                        if (beforePosition >= 0 && isItemHeader(adapter, beforePosition)) {
                            // 上一条数据是大标题时，0 top值
                            outRect.top = 0
                        } else if (beforePosition >= 0 && isSubTitle(adapter, beforePosition)) {
                            // 上一条数据是条字类型标签时，8 top值
                            outRect.top = dp2px(8)
                        } else {
                            outRect.top = dp2px(22)
                        }

                    }
                    // Same three-way rule as types 3 and 6.
                    4 -> {
                        val beforePosition: Int = position - 1
                        if (beforePosition >= 0 && isItemHeader(adapter, beforePosition)) {
                            // 上一条数据是大标题时，0 top值
                            outRect.top = 0
                        } else if (beforePosition >= 0 && isSubTitle(adapter, beforePosition)) {
                            // 上一条数据是条字类型标签时，8 top值
                            outRect.top = dp2px(8)
                        } else {
                            outRect.top = dp2px(22)
                        }

                    }
                    5 -> outRect.top = dp2px(8)
                    8 -> {

                        // Type 8 follows the same three-way rule as well.
                        val beforePosition: Int = position - 1
                        if (beforePosition >= 0 && isItemHeader(adapter, beforePosition)) {
                            // 上一条数据是大标题时，0 top值
                            outRect.top = 0
                        } else if (beforePosition >= 0 && isSubTitle(adapter, beforePosition)) {
                            // 上一条数据是条字类型标签时，8 top值
                            outRect.top = dp2px(8)
                        } else {
                            outRect.top = dp2px(22)
                        }
                    }
                    7 -> outRect.top = dp2px(20)
                }
            }
            // Applied after the type rules, so the last data row always ends with a 10dp bottom
            // gap; with 5 items, index 4 matches because 4 + 1 == 5.
            if (position + 1 == adapter.data.size) {
                outRect.bottom = dp2px(10)
            }
        }
    }

    private fun getCategoryName(adapter: RestaurantGoodsListAdapter, position: Int): String {
        return adapter.getItem(position)?.categoryName ?: ""
    }

    /**
     * True only for type 1; a missing item gives false, so the row below keeps its normal gap.
     */
    private fun isItemHeader(adapter: RestaurantGoodsListAdapter, position: Int): Boolean {
        return adapter.getItem(position)?.let {
            it.type == 1
        } ?: false
    }

    private fun isSubTitle(adapter: RestaurantGoodsListAdapter, position: Int): Boolean {
        return adapter.getItem(position)?.let {
            it.type == 2
        } ?: false
    }

    private fun isBannerItem(adapter: RestaurantGoodsListAdapter, position: Int): Boolean {
        return adapter.getItem(position)?.let {
            it.type == 12
        } ?: false
    }

    /**
     * Applies the same header shift that getItemOffsets does inline.
     */
    private fun getPosition(position: Int, adapter: RestaurantGoodsListAdapter): Int {
        return if (adapter.headerLayoutCount > 0) {
            position - 1
        } else {
            position
        }
    }

    private fun isHaveHeader(adapter: RestaurantGoodsListAdapter): Boolean {
        return adapter.headerLayoutCount > 0
    }
}
