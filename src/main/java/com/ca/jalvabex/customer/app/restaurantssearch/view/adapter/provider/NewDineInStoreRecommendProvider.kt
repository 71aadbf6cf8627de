/*
 * Binds new-style store recommendation rows: when a row has newStoreProductData and its root is a
 * DineInStoreRecommendView, the full row data and the provider's listener are handed to that view.
 * It checks the same field as the new store product provider and differs only in view type, layout
 * and target view.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DineInStoreRecommendView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class NewDineInStoreRecommendProvider : BaseItemProvider<MultipleDineInListData, BaseViewHolder>() {

    /**
     * Read at bind time only; rows bound earlier keep the listener they were given.
     */
    private var listener: OnDineInStoreProductListener? = null

    fun setListener(listener: OnDineInStoreProductListener?) {
        this.listener = listener
    }

    override fun viewType(): Int {
        return DineInResultViewType.NEW_DINE_IN_STORE_PRODUCT_RECOMMEND_VIEW.type
    }

    override fun layout(): Int {
        return R.layout.new_dine_in_store_recommend_item_layout
    }

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: MultipleDineInListData?, position: Int) {
        if (data?.newStoreProductData != null && holder.itemView is DineInStoreRecommendView) {
            with(holder.itemView as DineInStoreRecommendView) {
                setListener(this@NewDineInStoreRecommendProvider.listener)
                updateViewWithData(data)
            }
        }
    }
}
