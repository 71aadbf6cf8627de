/*
 * Wraps an attribute and one of its values with a display type for a list item. Equality and
 * hashing look only at the type and the attribute, not the value.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.model

import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean

data class GoodAttributesUIModel(
    val attributesType: AttributesType,
    var attrData: GoodsDetailAttrEntity? = null,
    var valueData: ValuesBean? = null,
) {
    fun getAttributesId(): String {
        // Joins the two ids and puts nothing in place of a null, so an attribute id of 5 with no
        // value gives "5".
        return "${attrData?.id ?:""}${valueData?.id ?:""}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodAttributesUIModel) return false

        if (attributesType != other.attributesType) return false
        if (attrData != other.attrData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attributesType.hashCode()
        result = 31 * result + (attrData?.hashCode() ?: 0)
        return result
    }
}
