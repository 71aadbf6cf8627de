/*
 * Supplies the static divider row for the multi-type dine-in search list: rows whose view type
 * equals RECOMMEND_DIVIDER_VIEW's type are inflated from this provider's layout and wrapped in a
 * plain holder.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class DineInRecommendDividerViewProvider : BaseItemProvider<MultipleDineInListData, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.dine_in_store_product_result_recommend_divider_layout
    }

    override fun viewType(): Int {
        return DineInResultViewType.RECOMMEND_DIVIDER_VIEW.type
    }

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

    /**
     * No data is bound, so every divider row looks the same whatever its item holds.
     */
    override fun convert(holder: BaseViewHolder, data: MultipleDineInListData?, position: Int) {

    }

}
