/*
 * Drives the search result list: a first query that returns either search results or
 * recommendations, then paging through further goods. queryGoodsList clears the session, remembers
 * the keyword and calls the combined result-and-recommend use case. Its success handler stores
 * sessionId and loadMoreGoodsStyle, which loadMoreGoodList reads to choose the keyword, request
 * source and item type. Every successful page replaces sessionId, so queryGoodsList must run first
 * and pages must be requested in order.
 */
package com.ca.jalvabex.customer.app.p_goods.search.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.p_goods.group.usecase.FanDealsGoodsRequestSource
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsFilterItemRequest
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsSearchGoodsResultUseCase
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingGroupGoodsRequest
import com.ca.jalvabex.customer.app.p_goods.search.FanDealsGoodsSearchResultContact
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchUIModuleBean
import com.ca.jalvabex.customer.app.p_goods.search.model.LoadMoreGoodsStyle
import com.ca.jalvabex.customer.app.p_goods.search.usecase.FanDealsGoodsSearchResultAndRecommendUseCase

/**
 * FanDeals controls the presenter of the search result interface
 */
class FanDealsGoodsSearchResultPresenter : BasePresenter<FanDealsGoodsSearchResultContact.View>(),
    FanDealsGoodsSearchResultContact.Presenter {

    /**
     * Paging cursor: empty after a new query, then replaced by each successful response.
     */
    private var sessionId: String? = null

    /**
     * The last non-blank keyword passed to queryGoodsList; a blank argument keeps the previous
     * value.
     */
    private var keyword: String? = null
    /**
     * Taken from the first query's response; decides whether later pages are search results or
     * recommendations.
     */
    private var loadMoreGoodsStyle: LoadMoreGoodsStyle? = null

    private val fanDealsGoodsSearchResultAndRecommendUseCase:
            FanDealsGoodsSearchResultAndRecommendUseCase by lazy {
        // Built lazily, so lifecycleOwnerCompat is read only on first use.
        FanDealsGoodsSearchResultAndRecommendUseCase(lifecycleOwnerCompat)
    }

    /**
     * Use case for loading further pages of goods
     */
    private val landingFanDealsGoodsListUseCase: LandingFanDealsSearchGoodsResultUseCase by lazy {
        LandingFanDealsSearchGoodsResultUseCase(lifecycleOwnerCompat)
    }

    override fun queryGoodsList(
        mKeyword: String?,
        categoryFilterType: String?,
        filterList: List<LandingFanDealsFilterItemRequest>?,
    ) {

        // The cursor is cleared so the first page is never requested with the previous search's
        // session.
        sessionId = ""
        // After a search for "tea", calling queryGoodsList(" ", ...) keeps keyword as "tea" and
        // searches "tea" again.
        if (mKeyword.isNotNullOrEmptyOrBlank()) {
            keyword = mKeyword
        }

        val landingGroupGoodsRequest =
            LandingGroupGoodsRequest(sessionId, filterList?.toMutableList(), categoryFilterType, null ,keyword)

        fanDealsGoodsSearchResultAndRecommendUseCase.ktxExecute2Inner(UseCaseExecuteOption<LandingGroupGoodsRequest, FanDealsGoodsSearchGoodsListBean, ExtraData>().apply {
            request = landingGroupGoodsRequest

            onSuccess {
                val data = it?.data as? FanDealsGoodsSearchGoodsListBean
                view?.loadGoodsDataComplete(
                    keyword,
                    data
                )
                // Both values are stored after the view is notified, and loadMoreGoodList depends
                // on them. If the response has no matching data, both become null.
                sessionId = data?.sessionId
                loadMoreGoodsStyle = data?.loadMoreGoodsStyle
            }
            // Both error paths report null to the view and leave sessionId as the empty string set
            // above.
            businessError { _, _, _ ->
                view?.loadGoodsDataComplete(
                    null,
                    null
                )
            }
            apiError { _, _, _ ->
                view?.loadGoodsDataComplete(
                    null,
                    null
                )
            }
            supportLogin = false
        })
    }

    /**
     * Loads the next page of goods
     */
    override fun loadMoreGoodList(
        categoryFilterType: String?,
        filterList: List<LandingFanDealsFilterItemRequest>?,
    ) {
        // In SEARCH_RESULT style, the request carries the keyword and the SEARCH source. Any other
        // style, including null before a first success, sends no keyword and uses
        // SEARCH_RECOMMEND.
        val landingGroupGoodsRequest =
            LandingGroupGoodsRequest(
                sessionId,
                filterList?.toMutableList(),
                categoryFilterType,
                null,
                if(loadMoreGoodsStyle == LoadMoreGoodsStyle.SEARCH_RESULT) keyword else null,
                (if(loadMoreGoodsStyle == LoadMoreGoodsStyle.SEARCH_RESULT) FanDealsGoodsRequestSource.SEARCH else FanDealsGoodsRequestSource.SEARCH_RECOMMEND).source
            )

        landingFanDealsGoodsListUseCase.ktxExecute2Inner(UseCaseExecuteOption<LandingGroupGoodsRequest, LandingFanDealsSearchGoodsResultBean, ExtraData>().apply {

            request = landingGroupGoodsRequest

            onSuccess {
                view?.loadMoreGoodsDataComplete(
                    it?.data?.hasNext,createSearchGoodsListModule(it?.data)
                )
                // Replaces the cursor so the next call continues from this page; a response
                // without data sets it to null.
                sessionId = it?.data?.sessionId
            }
            // Both error paths report hasNext false with no items and leave sessionId unchanged,
            // so a later call asks for the same page again.
            businessError { _, _, _ ->
                view?.loadMoreGoodsDataComplete(
                    false,
                    null
                )
            }
            apiError { _, _, _ ->
                view?.loadMoreGoodsDataComplete(
                    false,
                    null
                )
            }
            supportLogin = false
        })
    }

    /**
     * Converts the result list into UI module items
     */
    private fun createSearchGoodsListModule(
        data: LandingFanDealsSearchGoodsResultBean?
    ): MutableList<FanDealsGoodsSearchUIModuleBean>? {
        val resultList = mutableListOf<FanDealsGoodsSearchUIModuleBean>()
        data?.list?.filterNotNull()?.forEach {
            // Flash-sale items get type 4. Other items get 0 in SEARCH_RESULT style and 1
            // otherwise, so a recommend page holding one flash-sale item and one regular item
            // yields types [4, 1].
            when {
                //Flashsale Commodity information
                it.isFlashSaleType() -> {
                    resultList.add(
                        FanDealsGoodsSearchUIModuleBean(
                            4,
                            it.flashSale
                        )
                    )
                }
                else -> {
                    //FanDeal Commodity information
                    resultList.add(
                        FanDealsGoodsSearchUIModuleBean(
                            if (loadMoreGoodsStyle == LoadMoreGoodsStyle.SEARCH_RESULT) 0 else 1,
                            it.fanDeal
                        )
                    )
                }
            }
        }
        // Returns an empty list, never null, when data or its list is null.
        return resultList
    }

}
