/*
 * Loads a restaurant's market categories and passes the outcome to MarketClassifyIView.
 * requestMarketCategoryList builds a MarketBaseRequest from the page model and runs it through a
 * lazily created use case. When the category list is not empty, it updates the view and opens the
 * first goods list. For a just-watched page it also either toasts the server message or switches
 * to the pack-up state. Missing data, an empty list, a business error and an API error all show
 * the empty view. getEmptyView builds the error page that the view can display.
 */
package com.ca.jalvabex.customer.app.market.classify.presenter

import android.content.Context
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.module.MarketClassifyPageModel
import com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketClassifyIView
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestAllCategoryListUseCase
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean

class MarketClassifyPresenter : BasePresenter<MarketClassifyIView>(),
    MarketClassifyIPresenter {

    /**
     * Builds a blank page with the network error text, the server error icon and no confirm
     * button, creating a new View on every call.
     */
    override fun getEmptyView(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.market_networkError)).isShowSureBtn(false)
            .setIcon(R.drawable.common_server_error_icon).build(context)
    }

    /**
     * The use case is created on the first request, so lifecycleOwnerCompat is read only then and
     * not at construction.
     */
    private val mMarketRestCategoryListUseCase by lazy {
        MarketRestAllCategoryListUseCase(lifecycleOwnerCompat)
    }

    override fun requestMarketCategoryList(pageModule: MarketClassifyPageModel?) {
        // With no attached view there is nothing to update, so the request is not sent at all.
        if (mView == null) {
            return
        }
        val baseRequest = MarketBaseRequest(
            restaurantId = pageModule?.restaurantInfo?.restaurantId,
            shippingType = pageModule?.shippingType,
            goodsIdList = pageModule?.goodId?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { listOf(it) },
            sessionId = pageModule?.sessionId
        )
        mMarketRestCategoryListUseCase.ktxExecute2Inner(UseCaseExecuteOption<MarketBaseRequest, MarketRestCategoriesBean, ExtraData>().apply {
            request = baseRequest
            onSuccess {
                if (it != null && it.data != null) {
                    val marketRestCategoriesBean = it.data as MarketRestCategoriesBean
                    // Null entries are dropped and an empty result becomes null, so a list holding
                    // only nulls counts as having no categories.
                    val categoryList = marketRestCategoriesBean.categories?.filterNotNull()?.takeIf { list -> list.isNotEmpty() }
                    if (categoryList != null) {
                        mView?.updateCategoryView(marketRestCategoriesBean)
                        mView?.showFirstGoodsListFragment(categoryList)
                        val msg = marketRestCategoriesBean.msgInfo?.msg
                        if (pageModule?.isJustWatched == true) {
                            mView?.updateIsJustWatchedState()
                            if (msg.isNotNullOrEmptyOrBlank()) {
                                showToast(msg)
                            } else {
                                mView?.changeToPackUpState()
                            }
                        }
                        // Returning here means the empty view below is reached only when the data
                        // or the categories are missing.
                        return@onSuccess
                    }
                }
                // No data or no categories: show the empty page
                mView?.showEmptyView()
            }
            businessError { _, _, _ ->
                mView?.showEmptyView()
            }
            apiError { _, _, _ ->
                mView?.showEmptyView()
            }
        })
    }
}
