/*
 * Shows pickup-point addresses as rows: convert writes the remark as the title and the full
 * address as the subtitle, and shows the distance badge only when isMinDistance is set.
 */
package com.ca.jalvabex.address.list.view.adapter

import android.view.View
import android.widget.TextView

import ca.jalvabex.android.address.R

import com.ca.jalvabex.model.address.PointDeliveryAddressInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 自提地址列表
 */
class PointDeliveryAddressAdapter(data: List<PointDeliveryAddressInfo>?) :
        BaseQuickAdapter<PointDeliveryAddressInfo, BaseViewHolder>(R.layout.item_point_delivery_address) {
    override fun convert(helper: BaseViewHolder, bean: PointDeliveryAddressInfo?) {
        // A null bean skips binding, so a recycled row keeps whatever it showed before.
        bean?.run {
            helper.getView<TextView>(R.id.tv_item_address_title).text = addressRemark
            helper.getView<TextView>(R.id.tv_item_address_subtitle).text = fullAddress
            helper.getView<View>(R.id.tv_distance_min).visibility = if (isMinDistance) View.VISIBLE else View.GONE
        }
    }
}
