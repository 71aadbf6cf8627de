/*
 * Loads the goods ranking list and the mini shop cart through use cases and reports the results to
 * the attached view. A ranking result ends as either a goods list or an empty view. Shop cart data
 * is wrapped once, broadcast through ShopCartSubscription and handed to the view, so subscribers
 * and this screen get the same wrapper object.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.app.p_goods.detail.usecase.GoodsRankingListQequest
import com.ca.jalvabex.customer.app.p_goods.detail.usecase.GoodsRankingListUseCase
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListIView
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase

class GoodsRankingListPresenter :BasePresenter<GoodsRankingListIView>() ,GoodsRankingListIPresenter {
    /**
     * Tied to lifecycleOwnerCompat from BasePresenter; each use case is created on first query and
     * reused by every later call.
     */
    private val goodsRankingListUseCase by lazy { GoodsRankingListUseCase(lifecycleOwnerCompat) }
    private val mMiniShopCartCase by lazy { QueryMiniShopCartUseCase(lifecycleOwnerCompat) }

    override fun queryGoodsRankingList(goodsRankingListRequest: GoodsRankingListQequest) {
        goodsRankingListUseCase.ktxExecute2 {
            request = goodsRankingListRequest
            onSuccess {
                it?.data?.run {
                    // Null entries are dropped before the emptiness check, so a list holding only
                    // nulls counts as empty: [null, null] leads to showEmptyView.
                    goodsList?.filterNotNull()?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                        view?.updateGoodsListView(list)
                    }?:let {
                        view?.showEmptyView()
                    }
                }?:let {
                    view?.showEmptyView()
                }
                // Runs after either branch, so the title is set even when the list is empty; with
                // null data it receives null.
                view?.updateTitleView(it?.data?.desc)
            }

            // API and business errors both end in the same empty state, and their details are
            // ignored.
            apiError { _, _, _ ->
                view?.showEmptyView()
            }

            businessError { _, _, _ ->
                view?.showEmptyView()
            }
        }
    }

    override fun queryMiniShopCartData(miniShopCartRequest: QueryMiniShopCartUseCase.RestaurantShopCartRequest?) {

        // Set before ktxExecute2 so the flag is already in place when this request starts.
        mMiniShopCartCase.setShowLoading(false)
        mMiniShopCartCase.ktxExecute2 {

            request = miniShopCartRequest

            onSuccess {
                it?.data?.apply {
                    val miniShopCartBean: MiniShopCartBeanWrapper =
                        MiniShopCartBeanWrapper.create(this)
                    // Subscribers get the wrapper together with the request's restaurantId, which
                    // is null when the request itself is null. Nothing happens on a success with
                    // null data, and this call registers no error handlers.
                    ShopCartSubscription.getInstance().notifyAll(miniShopCartBean,
                        miniShopCartRequest?.restaurantId)

                    view?.updateMiniShopCart(miniShopCartBean)
                }
            }
        }
    }
}
