/*
 * Contract for the goods search page, which switches between the result fragment and the recommend
 * fragment.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import ca.jalvabex.common.base.iml.IView

/**
 * 商品搜索页面
 */
interface GoodsSearchV2View : IView {
    fun displayResultFragment(keywords: String, isClickSearch: Boolean)
    fun displayRecommendFragment()

}
