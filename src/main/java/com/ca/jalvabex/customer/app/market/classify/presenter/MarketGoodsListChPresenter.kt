/*
 * Adds category loading to MarketGoodsListPresenter and reports results through the narrower
 * MarketGoodsListChIView. The request is built the same way as in MarketClassifyPresenter, but on
 * success it only updates the category view and the just-watched state; it does not open a goods
 * list. There is no early return when no view is attached, so the request is always sent. Every
 * view call goes through getSubView, which makes that call a no-op when the attached view is not
 * the subtype.
 */
package com.ca.jalvabex.customer.app.market.classify.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel
import com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketGoodsListChIView
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestAllCategoryListUseCase
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean

class MarketGoodsListChPresenter : MarketGoodsListPresenter(), MarketGoodsListChIPresenter {

    /**
     * Built on the first request from lifecycleOwnerCompat.
     */
    private val mMarketRestCategoryListUseCase by lazy {
        MarketRestAllCategoryListUseCase(lifecycleOwnerCompat)
    }

    override fun requestMarketCategoryList(pageModel: MarketGoodsListPageModel?) {
        val baseRequest = MarketBaseRequest(
            restaurantId = pageModel?.restaurantInfo?.restaurantId,
            shippingType = pageModel?.shippingType,
            goodsIdList = pageModel?.goodId?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { listOf(it) },
            sessionId = pageModel?.sessionId
        )
        mMarketRestCategoryListUseCase.ktxExecute2Inner(UseCaseExecuteOption<MarketBaseRequest, MarketRestCategoriesBean, ExtraData>().apply {
            request = baseRequest
            onSuccess {
                if (it != null && it.data != null) {
                    val marketRestCategoriesBean = it.data as MarketRestCategoriesBean
                    // Null categories are filtered out; an all-null or empty list becomes null and
                    // falls through to the empty view.
                    val categoryList = marketRestCategoriesBean.categories?.filterNotNull()?.takeIf { list -> list.isNotEmpty() }
                    if (categoryList != null) {
                        getSubView()?.updateCategoryView(marketRestCategoriesBean)
                        val msg = marketRestCategoriesBean.msgInfo?.msg
                        if (pageModel?.isJustWatched == true) {
                            getSubView()?.updateIsJustWatchedState()
                            if (msg.isNotNullOrEmptyOrBlank()) {
                                showToast(msg)
                            } else {
                                getSubView()?.changeToPackUpState()
                            }
                        }
                        // Returning early skips the empty-view fallback, which runs only when data
                        // or categories are missing.
                        return@onSuccess
                    }
                }
                // No data or no categories: show the empty page
                getSubView()?.showEmptyView()
            }
            apiError { _, _, _ ->
                getSubView()?.showEmptyView()
            }
            businessError { _, _, _ ->
                getSubView()?.showEmptyView()
            }
        })
    }

    /**
     * Returns the attached view cast to MarketGoodsListChIView. It returns null when no view is
     * attached or when the view is some other type, so callers use safe calls.
     */
    private fun getSubView() : MarketGoodsListChIView? {
        return if (view is MarketGoodsListChIView) {
            return view as MarketGoodsListChIView
        } else {
            null
        }
    }
}
