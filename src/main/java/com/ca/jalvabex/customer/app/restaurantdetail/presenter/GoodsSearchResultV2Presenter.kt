/*
 * Declares the goods search result actions: refreshing or paging the result list for a keyword,
 * opening a goods item or its attribute picker, and adding or removing goods in the cart. Each
 * method returns Unit and takes the GoodsSearchPageModel for the current search.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GoodsSearchResultV2FragmentView

interface GoodsSearchResultV2Presenter : IPresenter<GoodsSearchResultV2FragmentView> {
    fun refreshGoodsList(pageModel: GoodsSearchPageModel, keywords: String)
    /**
     * Both list methods require a non-null keywords string.
     */
    fun loadMoreGoodsList(pageModel: GoodsSearchPageModel, keywords: String)
    fun onGoodsItemClick(context: Context, pageModel: GoodsSearchPageModel, data: GoodsDetailsBean)
    fun onGoodsAttributesClick(
        context: Context,
        manager: FragmentManager,
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean,
        location: IntArray?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)?
    )

    /**
     * addShoCartSuccessBlock is nullable but has no default, so every caller must pass it, even as
     * null.
     */
    fun addGoodsToShopCart(
        context: Context,
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean,
        miniShopCartBean: MiniShopCartBean?,
        addShoCartSuccessBlock: (() -> Unit)?
    )

    /**
     * Unlike the detail presenter's version, this takes the MiniShopCartBean directly and has no
     * error callback.
     */
    fun reduceGoodsToShopCart(
        context: Context,
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean,
        miniShopCartBean: MiniShopCartBean?
    )
}
