/*
 * Fills each contact row with the item's title and content, and binds no other fields of the item.
 */
package com.ca.jalvabex.customer.app.setting.adapter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.setting.model.ContactWayV2BeanItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ContactWayV2Adapter(data: ArrayList<ContactWayV2BeanItem>) : BaseQuickAdapter<ContactWayV2BeanItem, BaseViewHolder>(R.layout.item_contact_way, data) {

    override fun convert(holder: BaseViewHolder, data: ContactWayV2BeanItem?) {
        // A null item skips binding, so the row keeps whatever text its view holder last showed.
        data?.let {
            holder.setText(R.id.tv_title_contact_way, it.title)
            holder.setText(R.id.tv_number_contact_way, it.content)
        }
    }
}
