package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel

/**
 * Rows are the same item when type and attribute/value ids match; their content is the same when
 * the attribute and value beans are equal, so a changed selection or count redraws the row.
 */
class ChGoodAttributesItemCallback : DiffUtil.ItemCallback<GoodAttributesUIModel>() {

    override fun areItemsTheSame(oldItem: GoodAttributesUIModel, newItem: GoodAttributesUIModel): Boolean {
        return oldItem.attributesType == newItem.attributesType && oldItem.getAttributesId() == newItem.getAttributesId()
    }

    override fun areContentsTheSame(oldItem: GoodAttributesUIModel, newItem: GoodAttributesUIModel): Boolean {
        return oldItem.attrData == newItem.attrData && oldItem.valueData == newItem.valueData
    }
}
