/*
 * Callbacks for the close and back icons in the goods filter header.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets

/**
 * @preference 商品筛选title监听
 */
interface GoodsAttributesTitleCardListener {
    fun onClickCloseIcon()
    fun onClickBackIcon()
}
