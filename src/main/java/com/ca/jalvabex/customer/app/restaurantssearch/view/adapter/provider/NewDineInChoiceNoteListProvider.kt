/*
 * Binds the choice-note item of the new dine-in search results to a horizontal note list. Taps on
 * notes go to the listener set here.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 新餐牌搜索结果-选择提示：笔记横向列表，点击笔记交给 listener。
 */
class NewDineInChoiceNoteListProvider : BaseItemProvider<MultipleDineInListData, BaseViewHolder>() {

    /**
     * This is read only when a holder's adapter is first created. Calling setListener later does
     * not reach adapters that already exist.
     */
    private var listener: OnDineInStoreProductListener? = null

    fun setListener(listener: OnDineInStoreProductListener?) {
        this.listener = listener
    }

    override fun viewType(): Int {
        return DineInResultViewType.NEW_DINE_IN_STORE_CHOICE_NOTE_VIEW.type
    }

    override fun layout(): Int {
        return R.layout.new_dine_in_store_note_list_item_layout
    }

    override fun convert(holder: BaseViewHolder, data: MultipleDineInListData?, position: Int) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_note)
        // A recycled holder keeps its adapter, so only the data is swapped. The layout manager and
        // adapter are set once, on first bind.
        val adapter = recyclerView.adapter as? NewDineInStoreNoteListAdapter
            ?: NewDineInStoreNoteListAdapter(listener).also {
                recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = it
            }
        // Null data or a null note list shows an empty list.
        adapter.setNewData(data?.noteInfoList ?: emptyList())
    }
}
