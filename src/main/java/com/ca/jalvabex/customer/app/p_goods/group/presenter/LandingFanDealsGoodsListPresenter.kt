/*
 * Runs the goods list use case for both the first load and load-more. Each request is built by the
 * view, and each result is sent back to the view. On success the response's data field is passed
 * on. Business errors and API errors both pass null, so the view receives null as its only failure
 * signal. The two methods differ only in the view callback they reach, so any paging state has to
 * come from createRequestGoodsListParams.
 */
package com.ca.jalvabex.customer.app.p_goods.group.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingGroupGoodsRequest
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsGoodsListUseCase
import com.ca.jalvabex.customer.app.p_goods.group.view.LandingFanDealsGoodsIView

/**
 * Fan Deals 商品列表
 */
class LandingFanDealsGoodsListPresenter : BasePresenter<LandingFanDealsGoodsIView>(), LandingFanDealsGoodsIPresenter {
    /**
     * Created on first use, so lifecycleOwnerCompat is read at that moment rather than when the
     * presenter is constructed.
     */
    private val landingFanDealsGoodsListUseCase: LandingFanDealsGoodsListUseCase by lazy {
        LandingFanDealsGoodsListUseCase(lifecycleOwnerCompat)
    }

    /**
     * 加载指定urs接口请求分页商品列表数据
     * */
    override fun queryGoodsList() {
        landingFanDealsGoodsListUseCase.ktxExecute2Inner(UseCaseExecuteOption<LandingGroupGoodsRequest, LandingFanDealsGoodsListBean, ExtraData>().apply {
            // Read at call time, so the view decides the page parameters for each request.
            request = view?.createRequestGoodsListParams()
            onSuccess = {
                view?.loadGoodsDataComplete(it?.data)
            }
            // Both failure kinds report null, so the view cannot tell a business error from an API
            // error.
            businessError = { _, _, _ ->
                view?.loadGoodsDataComplete(null)
            }
            apiError = { _, _, _ ->
                view?.loadGoodsDataComplete(null)
            }
            supportLogin = false
        })
    }

    /**
     * 加载指定urs接口请求分页商品列表数据
     * */
    override fun loadMoreGoodList() {
        landingFanDealsGoodsListUseCase.ktxExecute2Inner(UseCaseExecuteOption<LandingGroupGoodsRequest, LandingFanDealsGoodsListBean, ExtraData>().apply {
            // This uses the same request builder as queryGoodsList, so the view must have moved
            // its page parameters forward before this call.
            request = view?.createRequestGoodsListParams()
            onSuccess = {
                view?.loadMoreGoodsDataComplete(data = it?.data)
            }
            businessError = { _, _, _ ->
                view?.loadMoreGoodsDataComplete(null)
            }
            apiError = { _, _, _ ->
                view?.loadMoreGoodsDataComplete(null)
            }
            supportLogin = false
        })
    }
}
