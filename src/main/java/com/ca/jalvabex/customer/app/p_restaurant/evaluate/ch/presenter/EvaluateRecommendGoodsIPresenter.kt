/*
 * Contract for a presenter bound to EvaluateRecommendGoodsIView that serves recommended goods
 * shown with reviews: opening a good's detail, adding to or reducing the cart, opening the
 * attribute picker with a completion callback, fetching the restaurant cart id, and loading
 * recommended plus collocation goods. Each goods action takes an EvaluateRecommendGoodsModule for
 * the page and the GoodsDetailsBean acted on, and the add and attribute actions also take a
 * startLocation IntArray.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.EvaluateRecommendGoodsIView
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule

interface EvaluateRecommendGoodsIPresenter : IPresenter<EvaluateRecommendGoodsIView> {

    fun goToGoodDetailActivity(context: Context, pageModel: EvaluateRecommendGoodsModule, data: GoodsDetailsBean)

    fun addGoodsToShopCart(context: Context, pageModel: EvaluateRecommendGoodsModule, data: GoodsDetailsBean, startLocation: IntArray)

    //Good attributes
    fun startGoodsAttributeActivity(
        supportFragmentManager: FragmentManager,
        pageModel: EvaluateRecommendGoodsModule,
        data: GoodsDetailsBean,
        startLocation: IntArray,
        finishCallBack: (GoodAttributesCallBackModel) -> Unit,
    )

    //减少商品
    fun reduceGoodsToShopCart(
        context: Context,
        pageModel: EvaluateRecommendGoodsModule,
        data: GoodsDetailsBean)


    fun requestRestaurantCartId(pageModel: EvaluateRecommendGoodsModule)

    fun requestRecommendAndCollocationGoods(pageModule: EvaluateRecommendGoodsModule)
}
