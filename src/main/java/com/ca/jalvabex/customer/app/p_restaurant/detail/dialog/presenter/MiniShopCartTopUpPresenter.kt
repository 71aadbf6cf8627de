/*
 * Declares the actions of the mini shop cart top-up dialog: raising or lowering a goods quantity,
 * opening the goods attribute dialog and opening the goods detail page. Every action takes the
 * dialog's page model, which may be null, together with the goods bean that the action targets.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.presenter

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.MiniShopCartTopUpView
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.MiniShopCartTopUpDialogFragmentModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * Bound to MiniShopCartTopUpView through IPresenter, so implementations can reach that view to
 * report results.
 */
interface MiniShopCartTopUpPresenter : IPresenter<MiniShopCartTopUpView> {

    /**
     * 麥食車—加購品數量加   +
     */
    fun addGoodsToShopCart(
        context: Context,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean,
        location: IntArray?,
    )

    /**
     * 麥食車—加購品數量減   -
     */
    fun reduceGoodsToShopCart(
        context: Context,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean,
    )

    /**
     * 打開商品屬性彈框
     */
    fun startGoodsAttributeActivity(
        manager: FragmentManager,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean,
        location: IntArray?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null
    )

    /**
     * 跳到商品詳情頁
     */
    fun goToGoodDetailActivity(
        context: Context,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean,
    )
}
