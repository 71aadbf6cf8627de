package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean

/**
 * 商品搜索联想词
 */
interface GoodsSearchSuggestV2FragmentView : IView {

    // 更新联想词
    fun updateSuggestList(data: List<SearchSuggestGoodsBean>?)
}
