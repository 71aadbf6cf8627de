/*
 * Binds store-and-product result rows whose layout root is a DineInStoreProductWidget, forwarding
 * the widget's store and product clicks to the provider's listener together with the row's
 * gioType.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DineInStoreProductWidget
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class DineInStoreProductProvider: BaseItemProvider<MultipleDineInListData, BaseViewHolder>() {

    /**
     * Read when a click fires, not at bind time, so setting it after binding still takes effect;
     * while null, clicks are dropped.
     */
    private var listener: OnDineInStoreProductListener? = null

    override fun layout(): Int {
        return R.layout.dine_in_store_product_result_list_layout
    }

    override fun viewType(): Int {
        return DineInResultViewType.DINE_IN_STORE_PRODUCT_VIEW.type
    }

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: MultipleDineInListData?, position: Int) {
        // Rows lacking storeProductData, or whose root view is not the widget, are left unbound.
        if (data?.storeProductData != null && holder.itemView is DineInStoreProductWidget) {
            (holder.itemView as DineInStoreProductWidget).setListener(object : DineInStoreProductWidget.DineInStoreProductWidgetListener{
                override fun onStoreClick(link: String) {
                    listener?.onStoreClick(link, data.gioType)
                }

                override fun onProductClick(link: String) {
                    listener?.onProductClick(link,data.gioType)
                }

            })
            (holder.itemView as DineInStoreProductWidget).initData(data.storeProductData)
        }
    }

    fun setListener(listener: OnDineInStoreProductListener?) {
        this.listener = listener
    }
}
