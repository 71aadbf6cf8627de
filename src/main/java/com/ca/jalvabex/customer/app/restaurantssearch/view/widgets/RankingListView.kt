/*
 * Horizontal RecyclerView for a ranking list that hides itself when given nothing to show. For a
 * non-empty list, updateView sets a horizontal layout manager, edge spacing and a
 * RankingListAdapter over the non-null entries, then fires the optional callback.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.RankingListAdapter

/**
 排行榜
 **/
class RankingListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun updateView(rankingList: List<RankingListBean?>?, gioListener: (() -> Unit)?) {
        // A null or empty list hides the view and skips gioListener, so the callback runs only
        // when something is shown.
        if (rankingList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            initListView(rankingList)
            gioListener?.invoke()
        }
    }

    private fun initListView(rankingList: List<RankingListBean?>?) {
        rankingList?.let { list ->
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: State
                ) {
                    // With three items the offsets are 15 dp left, 10 dp left, then 10 dp left
                    // plus 15 dp right, which gives 15 dp at both ends and 10 dp between items. A
                    // single item matches the 0 branch first and gets only 15 dp left. A position
                    // of -1 falls to the else branch.
                    val position = parent.getChildLayoutPosition(view)
                    when (position) {
                        0 -> outRect.left = Utils.dip2px(context, 15f)
                        (list.size - 1) -> {
                            outRect.left = Utils.dip2px(context, 10f)
                            outRect.right = Utils.dip2px(context, 15f)
                        }
                        else -> outRect.left = Utils.dip2px(context, 10f)
                    }
                }
            })
            val rankingListAdapter = RankingListAdapter(list.filterNotNull().toMutableList())
            rankingListAdapter.finishInitialize()
            adapter = rankingListAdapter
        }
    }
}
