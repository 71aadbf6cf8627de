/*
 * Supplies the static empty-result row for the multi-type dine-in search list: rows whose view
 * type equals EMPTY_VIEW's type are inflated from this provider's layout and wrapped in a plain
 * holder.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class DineInEmptyViewProvider : BaseItemProvider<MultipleDineInListData, BaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.dine_in_store_product_result_empty_layout
    }

    override fun viewType(): Int {
        return DineInResultViewType.EMPTY_VIEW.type
    }

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

    /**
     * Nothing is bound here, so every empty row looks the same whatever data it carries.
     */
    override fun convert(holder: BaseViewHolder?, data: MultipleDineInListData?, position: Int) {

    }
}
