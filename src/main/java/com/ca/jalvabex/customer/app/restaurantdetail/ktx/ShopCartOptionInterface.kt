/*
 * Contract for changing a shop cart. Adding, reducing and updating goods share one request type
 * and report through a ShopCartUpdateObserver, each with optional callbacks named for login
 * success and cancel. Clearing takes its own request and reports through a BizResultObserver
 * instead.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase

import io.reactivex.disposables.Disposable

interface ShopCartOptionInterface {


    fun addShopCart(
        addGoodsInfo: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest, shopCartUpdateObserver: ShopCartUpdateObserver,
        loginSuccess: (() -> Unit)?,
        loginCanceled: (() -> Unit)?
    )

    /**
     * Takes the same AddGoodsToCartRequest type as addShopCart, so the request alone does not tell
     * the operations apart.
     */
    fun reduceShopCart(
        addGoodsInfo: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest, shopCartUpdateObserver: ShopCartUpdateObserver,
        loginSuccess: (() -> Unit)?,
        loginCanceled: (() -> Unit)?
    )

    fun updateShopCart(
        addGoodsInfo: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest, shopCartUpdateObserver: ShopCartUpdateObserver,
        loginSuccess: (() -> Unit)?,
        loginCanceled: (() -> Unit)?
    )

    /**
     * Returns a nullable Disposable, so callers that keep it in order to cancel the request must
     * handle null.
     */
    fun clearShopCart(
        clearShopCartRequest: QueryClearShopCartUseCase.ClearShopCartRequest,
        observer: BizResultObserver<MiniShopCartBean, ExtraData>
    ): Disposable?
}
