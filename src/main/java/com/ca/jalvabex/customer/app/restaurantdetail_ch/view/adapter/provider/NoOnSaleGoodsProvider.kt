/*
 * Reuses GoodsProvider's goods row for items that are not on sale right now, marking them as
 * off-sale and giving them their own view type. Tapping the mask opens a dialog with the item's
 * selling time, but only when a selling-time model can be built from the context and the item.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.content.Context

import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodSellingTimeModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog

class NoOnSaleGoodsProvider(
    goodsViewClickListener: OnGoodsViewClickListener? = null
) :
    GoodsProvider(goodsViewClickListener) {
    override fun viewType(): Int = 6
    override fun isOnSaleGoods(): Boolean = false

    override fun onMaskClick(context: Context?, data: GoodsDetailsBean) {
        if (context != null) {
            getGoodSellingTimeModel(context, data)?.let {
                GoodShowTimeDialog(context, it).showDialog()
            }
        }
    }
}
