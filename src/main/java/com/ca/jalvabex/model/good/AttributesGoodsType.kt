/*
 * Integer codes for single-item versus multi-attribute goods.
 */
package com.ca.jalvabex.model.good

enum class AttributesGoodsType(val type:Int) {
    SINGLE_TYPE(1),//单品
    ATTRIBUTES_TYPE(2)//多属性商品
}
