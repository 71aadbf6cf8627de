package com.ca.jalvabex.customer.app.p_goods.attributes.common.model

/**
 * Each entry carries a fixed integer code in type, so any new entry needs a code distinct from the
 * others.
 */
enum class AttributesType(val type: Int) {
    NORMAL_SINGLE_TYPE(1),          //属性 单选标签样式
    NORMAL_MULTI_TYPE(2),           //属性 多选标签样式
    GOODS_NORMAL_TYPE(3),           //规格 标签样式
    GOODS_ATTR_TYPE(4),             //规格属性 标签样式
    TITLE_TYPE(5),                  //标题
    GOODS_SINGLE_ONE_TYPE(6),       //规格 左右样式
    GOODS_SINGLE_THREE_TYPE(7),//规格属性 左右样式
}
