/*
 * Sets vertical gaps around rows of the goods list using the row's type and the type of the row
 * above it. It acts only when the attached adapter is a SchoolMealsGoodsListAdapter. It also
 * shifts layout positions back by one when that adapter has a header, so they index its data list.
 */
package com.ca.jalvabex.customer.app.school_meals.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.school_meals.adapter.SchoolMealsGoodsListAdapter

class SchoolMealsGoodsListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        if (adapter !is SchoolMealsGoodsListAdapter) return
        val orientationDp8 = 8.dp2px()
        val orientationDp22 = 22.dp2px()
        val orientationDp10 = 10.dp2px()
        // After the header shift, position indexes adapter data; the header row itself maps to −1.
        var position = parent.getChildLayoutPosition(view)
        if (isHaveHeader(adapter)) {
            position -= 1
        }
        val bean = adapter.getItem(position)
        when (bean?.type) {
            // Types 3 and 6 get no top gap directly after a type-1 row, 8dp after a type-2 row,
            // and 22dp otherwise, including at data position 0.
            3, 6 -> {
                when {
                    position - 1 >= 0 && isItemHeader(adapter, position - 1) -> outRect.top = 0
                    position - 1 >= 0 && isSubTitle(adapter, position - 1) -> outRect.top =
                        orientationDp8
                    else -> outRect.top = orientationDp22
                }
            }
            5 -> outRect.top = orientationDp8
        }
        // Position becomes one-based here. Example: with 5 data items, adjusted position 4 becomes
        // 5, which equals the size, so the last item gets a 10dp bottom gap.
        position += 1
        if (position == adapter.data.size) {
            outRect.bottom = orientationDp10
        }
    }

    private fun isSubTitle(adapter: SchoolMealsGoodsListAdapter, position: Int): Boolean {
        return adapter.getItem(position)?.type == 2
    }

    private fun isItemHeader(adapter: SchoolMealsGoodsListAdapter, position: Int): Boolean {
        return adapter.getItem(position)?.type == 1
    }

    private fun getCategoryName(adapter: SchoolMealsGoodsListAdapter, position: Int): String {
        return adapter.getItem(position)?.categoryName.orEmpty()
    }

    private fun getPosition(position: Int, adapter: SchoolMealsGoodsListAdapter): Int {
        return if (isHaveHeader(adapter)) position - 1 else position
    }

    private fun isHaveHeader(adapter: SchoolMealsGoodsListAdapter): Boolean {
        return adapter.headerLayoutCount > 0
    }
}
