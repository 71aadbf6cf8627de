/*
 * Spaces and separates the rows of a home feed whose RecyclerView adapter is a ConcatAdapter of
 * BaseQuickAdapter sections. Both callbacks build one flat list by appending each section's items
 * in order, so an adapter position indexes straight into it. They then read the type of each
 * EnHomeInformationModuleBean. getItemOffsets reserves a gap above every row except the first, and
 * onDraw paints a thin gray line below a row whose type differs from the next row's.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.chad.library.adapter4.BaseQuickAdapter

class EnHomeInformationDividerItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        const val TAG = "grayLine"
    }

    /**
     * Pixel heights, converted once from dp: the gray line is 1dp and each white band around it is
     * 12dp.
     */
    private val grayDividerHeight: Int = dp2px(1)//分割线
    private val whiteSpaceHeight: Int = dp2px(12)//白色

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The row at position 0 gets no top offset, so the list starts flush with its top.
        if (childAdapterPosition == 0) {
            /* 第一条不用分割线 */
            return
        }
        val adapterList = mutableListOf<Any?>()
        // If the adapter is not a ConcatAdapter, the flat list stays empty and both types come out
        // null, so the row gets the full gap.
        val concatAdapter: ConcatAdapter? = parent.adapter as? ConcatAdapter
        concatAdapter?.adapters?.forEach {
            (it as? BaseQuickAdapter<*, *>)?.let { model ->
                adapterList.addAll(model.items)//获取所有的adapterList
            }
        }
        val currentHomeListModule = adapterList.getOrNull(childAdapterPosition) as? EnHomeInformationModuleBean
        val currentType = currentHomeListModule?.type

        val homeListModuleBefore = adapterList.getOrNull(childAdapterPosition - 1) as? EnHomeInformationModuleBean
        val typeBefore = homeListModuleBefore?.type
        // Two consecutive NORMAL_RESTAURANT rows are separated by only 12dp. Any other pair gets
        // 12 + 1 + 12 = 25dp, which leaves room for a line between two white bands.
        if (currentType == EnHomeInformationComponentType.NORMAL_RESTAURANT.type && typeBefore == EnHomeInformationComponentType.NORMAL_RESTAURANT.type) {
            /* 当前和上一条都是普通商家才不用分割线 */
            outRect.top = whiteSpaceHeight
        } else {
            /* 增加上白色和分割线和下白色的高 */
            outRect.top = whiteSpaceHeight + grayDividerHeight + whiteSpaceHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // The last attached child is skipped, so no line is ever drawn below it.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            val adapterList = mutableListOf<Any?>()
            val concatAdapter: ConcatAdapter? = parent.adapter as? ConcatAdapter
            concatAdapter?.adapters?.forEach {
                (it as? BaseQuickAdapter<*, *>)?.let { model ->
                    adapterList.addAll(model.items)//获取所有的adapterList
                }
            }
            val currentHomeListModule = adapterList.getOrNull(childAdapterPosition) as? EnHomeInformationModuleBean
            val currentType = currentHomeListModule?.type

            // Despite its name, this looks up the row after the child, and homeListModuleAfter
            // holds that row's type.
            val homeListModuleBefore = adapterList.getOrNull(childAdapterPosition + 1) as? EnHomeInformationModuleBean
            val homeListModuleAfter = homeListModuleBefore?.type



            if (currentType != homeListModuleAfter) {//两条数据 不一致的时候才画分隔线
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line starts 12dp below the child's bottom margin, which places it inside the
                // 25dp top offset of a following row of a different type.
                val topPosition = child.bottom + params.bottomMargin + whiteSpaceHeight//距离顶部的高

                val bottomPosition = topPosition + grayDividerHeight
                val mPaint = Paint().apply {
                    color = ContextCompat.getColor(parent.context, R.color.common_color_F3F3F3)
                }
                c.drawRect(
                    left.toFloat(), topPosition.toFloat(), right.toFloat(), bottomPosition.toFloat(), mPaint)

            }
        }
    }


}
