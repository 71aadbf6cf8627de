/*
 * Binds new-style store product rows by handing the whole row data to a DineInStoreProductView
 * root, which draws itself and takes the provider's listener. Rows without newStoreProductData, or
 * with another root view, are left unbound.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DineInStoreProductView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class NewDineInStoreProductProvider : BaseItemProvider<MultipleDineInListData, BaseViewHolder>() {

    /**
     * Handed to the view at bind time, so a later setListener call reaches an already bound row
     * only when it is bound again.
     */
    private var listener: OnDineInStoreProductListener? = null

    fun setListener(listener: OnDineInStoreProductListener?) {
        this.listener = listener
    }

    override fun viewType(): Int {
        return DineInResultViewType.NEW_DINE_IN_STORE_PRODUCT_VIEW.type
    }

    override fun layout(): Int {
        return R.layout.new_dine_in_store_product_item_layout
    }

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: MultipleDineInListData?, position: Int) {
        if (data?.newStoreProductData != null && holder.itemView is DineInStoreProductView) {
            with(holder.itemView as DineInStoreProductView) {
                // The label selects the provider's field, since inside with the receiver is the
                // view.
                setListener(this@NewDineInStoreProductProvider.listener)
                updateViewWithData(data)
            }
        }
    }
}
