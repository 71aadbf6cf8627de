package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

/**
 * 宣传标签点击监听
 */
interface PublicizeTagClickListener {
    //tagStyle 标签样式
    fun onTagClick(tagStyle: String?)
}
