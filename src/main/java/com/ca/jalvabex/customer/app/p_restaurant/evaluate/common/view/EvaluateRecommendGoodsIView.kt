/*
 * Declares the callbacks a view implements to receive a mini shop cart id, recommended and paired
 * goods data, an empty state, and an add-goods animation with an optional location array.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateRecommendAndCollocationGoodsBean

interface EvaluateRecommendGoodsIView : IView {

    fun updateMiniShopCartId(cartId: String?)

    fun updateRecommendAndCollocationGoods(data: EvaluateRecommendAndCollocationGoodsBean?)

    fun showEmptyView()

    fun addGoodAnim(location: IntArray?)
}
