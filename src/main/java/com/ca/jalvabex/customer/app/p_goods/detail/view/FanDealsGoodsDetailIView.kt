/*
 * Declares the callbacks a goods-detail screen implements on top of IView, so the code driving it
 * can push title-bar share data, the evaluation card, the goods list, recommendations, mini-cart
 * state, goods detail data and photo-feedback dialog data, and can switch the screen to
 * loading-done, error, empty, refreshed or finished states.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean

interface FanDealsGoodsDetailIView : IView{

    /**
     * Title-bar, evaluation, recommendation and photo-feedback updates accept null, while the
     * list, mini-cart and detail updates always need a value.
     */
    fun updateGoodsTitleBarView(data: RestaurantShareEntity?)

    fun updateGoodsEvaluateView(data: GoodsDetailEvaluateCardBean?)

    fun updateGoodsListView(goodsListBean: List<GoodsDetailsBean>)

    fun updateRecommendGoodsView(data: RecommendGoodsListBean?)

    fun updateMiniShopCartView(miniShopCartBean: MiniShopCartBean)

    fun updateGoodDetailData(data: GoodsDetailsBean)

    fun showPhotoFeedbackDialog(data: GoodsPhotoFeedbackDialogInfoBean?)

    fun submitPhotoFeedbackSuccess()

    fun finishActivity()

    fun dismissLoadingView()

    fun showErrorView()

    fun showEmptyView()

    fun refreshPage()

}
