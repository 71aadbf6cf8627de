/*
 * Single-column filter list dialog with the reset/apply bar hidden, so item taps alone decide the
 * outcome. In single-choice mode, a tap selects that item alone and applies at once, which also
 * starts the dismissal. In multiple-choice mode, a tap toggles the item and the dialog stays open.
 * Selection counts from the adapter go to showSelectedNum.
 */
package com.ca.jalvabex.customer.app.p_goods.group.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.customer.app.p_goods.group.adapter.FanDealsGoodsFilterListAdapter
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.app.p_goods.group.model.Item
import com.ca.jalvabex.customer.widget.choose.ChooseAdapter

class FanDealsGoodsFilterListDialog(
    context: Context,
    data: FanDealsGoodsFilterBean,
    dialogPosition: Int
) : BaseFanDealsFilterDialog(context, data, dialogPosition) {

    /**
     * The list needs no extra padding here beyond the 15dp horizontal padding the base dialog
     * sets.
     */
    override fun createRecyclerViewPadding(recyclerView: RecyclerView) {
    }

    override fun isShowApplyBtn(): Boolean {
        return false
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createAdapter(): ChooseAdapter<Item> {
        return FanDealsGoodsFilterListAdapter(object : FanDealsFilterSelectedCallback {
            override fun displaySelectedNum(selectedNum: Int) {
                showSelectedNum(selectedNum)
            }

        }).apply {
            setItemClickListener { _, item ->
                when (this@FanDealsGoodsFilterListDialog.isSingleChoice()) {
                    true -> {
                        setSingleSelectedItem(item)
                        // With the bar hidden, this is how a single-choice pick reaches onApply
                        // and closes the dialog.
                        clickApplyButton()
                    }
                    false -> {
                        toggleItemSelected(item)
                    }
                }
            }
        }
    }
}
