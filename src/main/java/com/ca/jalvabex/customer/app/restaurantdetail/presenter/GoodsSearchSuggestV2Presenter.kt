/*
 * Declares the one request the search suggestion page makes: goods suggestions for a keyword in a
 * restaurant.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GoodsSearchSuggestV2FragmentView

interface GoodsSearchSuggestV2Presenter : IPresenter<GoodsSearchSuggestV2FragmentView> {
    /**
     * Every argument is nullable.
     */
    fun queryGoodsSuggest(restaurantId: String?, keyword: String?, shippingType: Int?, restaurantSn: String?)
}
