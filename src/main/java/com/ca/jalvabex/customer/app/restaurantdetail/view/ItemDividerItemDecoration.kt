package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R

class ItemDividerItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        // The tag which will be added to the views that get a gray line under them
        const val TAG = "grayLine"
    }

    private val grayDividerHeight = dp2px(1)
    private val whiteSpaceHeight = dp2px(10)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A recycled view may carry the tag from an earlier item; it is set again below if needed.
        if (view.tag == TAG) view.tag = null
        val position = parent.getChildAdapterPosition(view)
        // This is the index of the last item, or -1 when there is no adapter or it is empty.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1

        // every item but the last one whose view type isn't 0 gets a line under it
        if (position != itemCount) {
            val itemViewType = parent.adapter?.getItemViewType(position)

            if (itemViewType != 0) {
                if (position != parent.adapter?.itemCount?.minus(1)
                ) {
                    // The offset reserves 11dp below the item. The gray line fills the top 1dp and
                    // the remaining 10dp stays as white space.
                    outRect.bottom = grayDividerHeight + whiteSpaceHeight
                    // onDraw only sees attached child views, not adapter positions, so this tag is
                    // how it finds the views that get a line.
                    view.tag = TAG
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        //left margin of the gray line
        val paddingLeft = dp2px(12f).toFloat()

        //right margin of the gray line
        val paddingRight = (parent.width - dp2px(12f)).toFloat()
        val childCount = parent.childCount
        // Every attached child is checked, including the last one.
        for (i in 0 until childCount) {
            //find the child，if its tag equals TAG then draw a line below it.
            val divider = parent.getChildAt(i)
            if (divider.tag == TAG) {
                val params = divider.layoutParams as RecyclerView.LayoutParams
                // The line starts below the child's bottom margin, at the top of the reserved
                // offset.
                val top = divider.bottom + params.bottomMargin
                val bottom = top + grayDividerHeight
                val paint = Paint()
                paint.color =
                    ContextCompat.getColor(parent.context, R.color.common_color_E6E6E6)
                c.drawRect(
                    paddingLeft,
                    top.toFloat(),
                    paddingRight,
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
