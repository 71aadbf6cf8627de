/*
 * Declares what the goods detail page can ask its presenter to do. It can load the goods detail,
 * mini shop cart, recommended goods, evaluation card and share info, add or remove goods in the
 * cart, open attribute or detail screens for recommended goods, and share a goods item. The query
 * and action methods return Unit. Only updateGoodsItemId and updateGoodsDetailWithShopCartData
 * return values, both built from mini shop cart data.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2View

interface GoodsDetailV2Presenter : IPresenter<GoodsDetailV2View> {
    fun queryShopCartData(
        generalKey: String?,
        miniShopCartBean: MiniShopCartBean?,
        request: QueryMiniShopCartUseCase.RestaurantShopCartRequest
    )

    fun queryGoodsDetail(
        context: Context,
        request: GoodsDetailRequest
    )

    fun queryRecommendGoodsData(request: QueryGoodsDetailRecommendUseCase.Request)

    fun queryGoodsEvaluateCardData(goodsId: String?, restaurantId: String?)

    /**
     * productType defaults to null, so callers may pass only the two goods identifiers.
     */
    fun queryProductShareInfo(
        goodsId: String?,
        goodsIdentityCode: String?,
        productType: String? = null
    )

    /**
     * goodsErrorBlock is optional and receives a dish code; unlike addGoodsToShopCart, there is no
     * generalKey or success callback.
     */
    fun reduceGoodsToShopCart(
        context: Context,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        goodsErrorBlock: ((dishCode: String?) -> Unit)? = null
    )

    /**
     * Both callbacks default to null; addShoCartSuccessBlock takes no arguments and
     * goodsErrorBlock receives a dish code.
     */
    fun addGoodsToShopCart(
        context: Context,
        generalKey: String?,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)? = null,
        goodsErrorBlock: ((dishCode: String?) -> Unit)? = null
    )

    fun startGoodsAttributeActivityFromRecommend(
        manager: FragmentManager,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        location: IntArray?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)?
    )

    fun startGoodsDetailActivityFromRecommend(
        context: Context,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        miniShopCartBean: MiniShopCartBean?
    )

    /**
     * Takes finishCallBack before location, the reverse of
     * startGoodsAttributeActivityFromRecommend, and also takes the recommended goods list.
     */
    fun startGoodsAttributeActivityWithLauncher(
        manager: FragmentManager,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        recommendGoodsList: RecommendGoodsListBean?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)?,
        location: IntArray?
    )

    /**
     * This method and updateGoodsDetailWithShopCartData accept a nullable MiniShopCartBean and
     * return nullable results, so callers must handle null.
     */
    fun updateGoodsItemId(itemId: String?, miniShopCartBean: MiniShopCartBean?): String?
    fun updateGoodsDetailWithShopCartData(
        itemId: String?, data: GoodsDetailsBean?, couponId: String?, miniShopCartBean: MiniShopCartBean?
    ): GoodsDetailsBean?

    fun doShareGoods(
        context: Context,
        fragmentManager: FragmentManager,
        goodsDetailsBean: GoodsDetailsBean,
        shareData: RestaurantShareEntity
    )

}
