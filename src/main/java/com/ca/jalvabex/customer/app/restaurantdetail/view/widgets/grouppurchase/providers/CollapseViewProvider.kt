/*
 * Binds a GroupPurchaseCollapseView row from the item's collapseModel and relays its collapse
 * changes to the OnCollapseChangedListener set through setListener, tagged with the item's
 * productListTag. Rows whose collapseModel is null are left without setData or a new callback.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.CollapseChangedListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseCollapseView
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewType
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class CollapseViewProvider : BaseItemProvider<MultipleViewListModel, BaseViewHolder>() {

    private var listener: OnCollapseChangedListener? = null

    override fun viewType(): Int {
        return MultipleViewType.TYPE_COLLAPSE.type
    }

    override fun layout(): Int {
        return R.layout.item_group_purchase_collapse_view
    }

    override fun convert(holder: BaseViewHolder, item: MultipleViewListModel?, position: Int) {
        if (item == null) return

        val data = item.collapseModel

        if (data != null) {
            val collapseView = holder.getView<GroupPurchaseCollapseView>(R.id.cus_collapse_view)
            collapseView.setData(data)
            // A fresh callback is registered on every bind so it reports the productListTag of the
            // item bound now, not of an earlier item that used this holder; listener is read when
            // the change happens, so with none set the change is dropped.
            collapseView.setOnCollapseChangedListener(object : CollapseChangedListener {
                override fun onCollapseChanged(isCollapsing: Boolean) {
                    listener?.onCollapseChanged(isCollapsing, item.productListTag)
                }
            })
        }

    }

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

    fun setListener(listener: OnCollapseChangedListener) {
        this.listener = listener
    }

}
