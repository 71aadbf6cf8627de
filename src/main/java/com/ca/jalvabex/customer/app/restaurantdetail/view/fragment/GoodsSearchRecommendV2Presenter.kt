/*
 * Backs the goods-search recommend page inside a restaurant by loading, deleting and saving that
 * restaurant's search history in the local database, and by fetching hot keywords from the
 * network. Each database task goes through DbUtils.runDbTaskForRxJava, and its subscription is
 * registered with addSubscription. Every history DAO call is keyed by the configured country code,
 * the restaurant ID and the cached language. Results and deletion success are pushed back to the
 * attached view.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.DbUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.dao.searchHistory.SearchGoodsEntity
import jalvabex.common.android.prompt.toast.FTToast
import unnamed.MarketGoodsHotWordUseCase

/**
 *
 * 商品搜索推荐页面
 */
class GoodsSearchRecommendV2Presenter : BasePresenter<GoodsSearchRecommendV2IView>(),
    GoodsSearchRecommendV2IPresenter {

    /**
     * Built lazily on the first requestRecommendKeyword call and bound to lifecycleOwnerCompat;
     * the same instance serves every later request.
     */
    private val recommendUseCase: MarketGoodsHotWordUseCase by lazy {
        MarketGoodsHotWordUseCase(lifecycleOwnerCompat)
    }

    /**
     * Resolved once, on first use, and then kept for the presenter's lifetime, so a later language
     * switch is not seen here; the application context is used when the view or its context is
     * null.
     */
    private val language by lazy {
        InternationalLanguageManager.instance.getCachedLanguageType(mView?.getmContext() ?: FTApplication.getApp())
    }

    override fun queryHistoryDao(restaurantId: String?) {
        addSubscription(
            DbUtils.runDbTaskForRxJava({
                // The query lambda and the result callback are given to DbUtils separately; view?.
                // skips the update when no view is attached.
                AppDatabase.getInstance(FTApplication.getApp())
                    .searchGoodsHistoryDao().queryHistoryWithRestaurantId(FTApplication.getConfig().getCountryCode(), restaurantId, language)
            }, { list -> view?.updateHistoryKeyword(transitionHistoryKeyword(list)) })
        )
    }


    /**
     * A null list yields null, and null entries are dropped; for example [a, null, b] becomes two
     * beans, each tagged "HISTORY".
     */
    private fun transitionHistoryKeyword(data: List<SearchGoodsEntity>?): List<RestaurantKeywordBean>? {
        return data?.filterNotNull()
            ?.map { value -> RestaurantKeywordBean(value.tag, "HISTORY") }
            ?.toList()
    }

    /**
     * 根据餐厅ID删除历史记录
     */
    override fun deleteHistoryDao(restaurantId: String?) {
        addSubscription(
            DbUtils.runDbTaskForRxJava({
                // Uses the same country, restaurant and language key as queryHistoryDao, then
                // notifies the view once the task completes.
                AppDatabase.getInstance(FTApplication.getApp()).searchGoodsHistoryDao().deleteHistoryWithRestaurantId(FTApplication.getConfig().getCountryCode(), restaurantId, language)
            }, { _ -> view.deleteHistorySuccess() })
        )
    }

    /**
     * Fetches hot keywords for the restaurant; the observer below decides which failures show a
     * toast and which stay silent.
     */
    override fun requestRecommendKeyword(restaurantId: String?) {
        recommendUseCase.execute(MarketGoodsHotWordUseCase.MarketGoodsHotWordRequest(restaurantId),
            object : BizResultObserver<List<RestaurantKeywordBean>, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean = true

                override fun isSupportLogin(): Boolean = true

                override fun isServerError(throwable: Throwable?): Boolean = true

                // A null response is ignored; otherwise data is forwarded as-is and may itself be
                // null.
                override fun success(result: BaseResponse2<List<RestaurantKeywordBean>, ExtraData>?) {
                    result?.let { view?.updateRecommendKeyword(it.data) }
                }

                // Only the ERROR_TOAST status code is routed to onErrorToast, which shows the
                // message with the application context; a null message shows nothing.
                override fun isErrorToast(code: Int): Boolean =
                    code == ApiStatusCode.ERROR_TOAST.apiStatusCode

                override fun onErrorToast(msg: String?) {
                    msg?.let { FTToast.showToast(BaseApplication.getApplication(), it) }
                }

                override fun isBizCommonToast(code: Int): Boolean = true

                // API and business errors make no view call, so any previously shown recommend
                // list stays unchanged.
                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<List<RestaurantKeywordBean>, ExtraData>?
                ) {
                }
            }
        )
    }

    override fun saveHistoryKeyword(keyword: String, restaurantId: String?) {
        // Blank input is not stored; for example "   " trims to length 0 and returns here.
        if (keyword.trim().length == 0) {
            return
        }
        addSubscription(
            DbUtils.runDbTaskForRxJava({
                val dao = AppDatabase.getInstance(FTApplication.getApp()).searchGoodsHistoryDao()
                // The current time in milliseconds and the trimmed keyword go to updateKeyword
                // under the same key as the query, so " tea " is stored as "tea".
                val createTime = System.currentTimeMillis()
                dao.updateKeyword(FTApplication.getConfig().getCountryCode(), restaurantId, language, createTime, keyword.trim())
            })
        )
    }
}
