/*
 * Fills item_goods_appoint_time rows through BaseQuickAdapter, putting each entry's timeKey in the
 * title view and its timeHour in the content view.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.good.AppointTimeInfoListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class GoodsAppointTimeAdapter(
    data: MutableList<AppointTimeInfoListBean>?
) : BaseQuickAdapter<AppointTimeInfoListBean, BaseViewHolder>(R.layout.item_goods_appoint_time, data) {
    override fun convert(holder: BaseViewHolder, data: AppointTimeInfoListBean?) {
        // For a null entry nothing is set, so a recycled row keeps the text it showed before.
        if (data != null){
            val tvGoodsAppointTimeTitle = holder.getView<AppCompatTextView>(R.id.tv_goods_appoint_time_title)
            val tvGoodsAppointTimeContent = holder.getView<AppCompatTextView>(R.id.tv_goods_appoint_time_content)
            tvGoodsAppointTimeTitle.text = data.timeKey
            tvGoodsAppointTimeContent.text = data.timeHour
        }
    }

}
