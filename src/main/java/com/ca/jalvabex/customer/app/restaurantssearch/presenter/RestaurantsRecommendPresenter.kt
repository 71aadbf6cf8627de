/*
 * Drives the keyword suggestions on a restaurant search screen. It reads and clears locally stored
 * search history, and fetches recommended keywords and ranking lists from the network, pushing
 * each result to the attached view. History calls run as DbUtils database tasks keyed by the
 * configured country code, wechatId, gridId and the cached language, and each task is registered
 * with addSubscription. Network calls go through two lazily built use cases, each given an
 * observer that decides which error codes toast and forwards successful data. Every view callback
 * uses a null-safe call, so a result that arrives after detach is dropped.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.dao.searchHistory.SearchRestaurantEntity
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.DbUtils
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsRecommendContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RankingListUseCase
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantsRecommendUseCase
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.domain.restaurant.search.request.RestaurantsRecommendRequestData

import jalvabex.common.android.prompt.toast.FTToast

class RestaurantsRecommendPresenter : BasePresenter<RestaurantsRecommendContact.View>(),
    RestaurantsRecommendContact.Presenter<RestaurantsRecommendContact.View> {

    /**
     * Built on the first keyword request rather than at construction, so lifecycleOwnerCompat is
     * read only at that point.
     */
    private val recommendUseCase by lazy {
        RestaurantsRecommendUseCase(lifecycleOwnerCompat)
    }

    private val rankingListUseCase by lazy {
        RankingListUseCase(lifecycleOwnerCompat)
    }

    /**
     * Resolved once from the view's activity on first access and then kept for this presenter's
     * lifetime, so a language change after that is not seen here. The first access requires
     * getActivity() to be non-null.
     */
    private val language: String by lazy {
        InternationalLanguageManager.instance
            .getCachedLanguageType(view.getActivity()!!)
    }

    override fun attachView(view: RestaurantsRecommendContact.View?) {
        super.attachView(view)
    }

    /**
     * Returns early when no view is attached, before touching language, because the lazy language
     * lookup dereferences the view.
     */
    override fun queryHistoryDao() {
        if (view == null) {
            return
        }
        // Copied into a local before the task is built, so the task body captures a plain string
        // instead of reaching back into the presenter.
        val currentLanguage = language
        addSubscription(
            DbUtils.runDbTaskForRxJava({
                val restaurantsDao =
                    AppDatabase.getInstance(FTApplication.app).searchRestaurantHistoryDao()
                return@runDbTaskForRxJava restaurantsDao.queryHistoryWithLanguage(
                    FTApplication.config.countryCode,
                    FTApplication.config.wechatId.toString(),
                    FTApplication.config.gridId,
                    currentLanguage
                )
            }, {
                view?.updateHistoryKeyword(transitionHistoryKeyword(it))
            })
        )
    }

    /**
     * Null input gives null, and an empty list gives an empty list rather than null. Otherwise
     * null entries are skipped and each tag is wrapped with type "HISTORY". For example, [tag
     * "pizza", null, tag "sushi"] becomes ("pizza","HISTORY") and ("sushi","HISTORY").
     */
    private fun transitionHistoryKeyword(list: List<SearchRestaurantEntity>?): List<RestaurantKeywordBean>? {
        list?.also {
            val historyList = mutableListOf<RestaurantKeywordBean>()
            // 为历史记录添加 HISTORY 类型字段
            it.filterNotNull().forEach { bean ->
                historyList.add(RestaurantKeywordBean(bean.tag, "HISTORY"))
            }
            return historyList
        }
        return null
    }

    /**
     * Passes the same four keys as queryHistoryDao, and like it returns early when no view is
     * attached.
     */
    override fun deleteHistoryDao() {
        if (view == null) {
            return
        }
        val currentLanguage = language
        addSubscription(
            DbUtils.runDbTaskForRxJava({
                // Like the query, this uses the application context, so the task body does not
                // depend on the view still being attached.
                val restaurantsDao = AppDatabase.getInstance(FTApplication.app)
                    .searchRestaurantHistoryDao()
                return@runDbTaskForRxJava restaurantsDao.deleteHistoryWithLanguage(
                    FTApplication.config.countryCode,
                    FTApplication.config.wechatId.toString(),
                    FTApplication.config.gridId,
                    currentLanguage
                )
            }, {
                view?.deleteHistorySuccess()
            })
        )
    }

    /**
     * scene and code go into the request data unchanged, including null values.
     */
    override fun requestRecommendKeyword(scene: String?, code: String?) {
        recommendUseCase.execute(RestaurantsRecommendRequestData(scene, code),
            object : BizResultObserver<List<RestaurantKeywordBean>, ExtraData>() {
                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }


                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                // Returns true only for the ERROR_TOAST status code; every other code answers
                // false.
                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                // Shows the toast on the application context, so it does not need the view. A null
                // message shows nothing.
                override fun onErrorToast(msg: String?) {
                    msg?.also {
                        FTToast.showToast(BaseApplication.getApplication() , msg)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }


                // A null response leaves the view untouched. A non-null response hands its data to
                // the view even when that data is null.
                override fun success(result: BaseResponse2<List<RestaurantKeywordBean>, ExtraData>?) {
                    result?.also {
                        view?.updateRecommendKeyword(it.data)
                    }
                }

                // Business errors and API errors push nothing to the view, so it keeps whatever it
                // showed before.
                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<List<RestaurantKeywordBean>, ExtraData>?
                ) {

                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }
            })
    }

    override fun requestRankingList() {
        // This use case takes no request parameters, so null is passed as the request.
        rankingListUseCase.execute(null,
            object : BizResultObserver<List<RankingListBean>, ExtraData>() {
                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }


                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                // Same rule as the recommend observer: application context, and nothing shown for
                // a null message.
                override fun onErrorToast(msg: String?) {
                    msg?.also {
                        FTToast.showToast(BaseApplication.getApplication() , it)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }


                // As with recommended keywords, only a null response is skipped; its data may
                // still reach the view as null.
                override fun success(result: BaseResponse2<List<RankingListBean>, ExtraData>?) {
                    result?.also {
                        view?.initRankingListView(it.data)
                    }
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<List<RankingListBean>, ExtraData>?
                ) {

                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }
            })
    }
}
