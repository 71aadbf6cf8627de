/*
 * Backs the "mine" screen: each query method runs one lazily built use case and passes the
 * response data to the attached MineIView. Every use case that takes a repository shares the same
 * UserApiRepository instance. Several queries return early when UserInfoHolder reports no login.
 * The local function list is cached in a field after its first load. Recommendation paging carries
 * a session id from queryRecommendDiversionList into later loadMoreRecommendDiversionList calls,
 * so the first-page call must come first. Exposure tracking turns visible items into event pairs
 * on the IO dispatcher and reports them on the main thread.
 */
package com.ca.jalvabex.customer.app.mine_v3.presenter

import android.content.Context

import androidx.lifecycle.lifecycleScope

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.app.mine_v3.view.MineIView
import com.ca.jalvabex.customer.app.p_order.main.usecase.OrderFloatUseCase
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.datastore.user.MineInStoreGuideCacheUtil
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionSearchUseCase
import com.ca.jalvabex.domain.user.GetMineLocalFunctionListUseCase
import com.ca.jalvabex.domain.user.GetUserInfoUseCase
import com.ca.jalvabex.domain.user.MineZipUseCase
import com.ca.jalvabex.domain.user.QueryMineActivityUseCase
import com.ca.jalvabex.domain.user.QueryMineAssetUseCase
import com.ca.jalvabex.domain.user.QueryMineFavouriteListUseCase
import com.ca.jalvabex.domain.user.QueryMineFunctionGroupRequest
import com.ca.jalvabex.domain.user.QueryMineFunctionGroupUseCase
import com.ca.jalvabex.domain.user.QueryMineInStorePayUseCase
import com.ca.jalvabex.domain.user.QueryMineVipCardUseCase
import com.ca.jalvabex.domain.user.QueryMineWalletUseCase
import com.ca.jalvabex.domain.user.request.QueryMineWalletRequest
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean
import com.ca.jalvabex.model.user.FunctionEntrance
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

import ca.jalvabex.android.tracker.FTTracker

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MinePresenter : BasePresenter<MineIView>(), MineIPresenter {

    companion object {
        /**
         * Scene key passed as the first argument of RecommendDiversionRequest by both the
         * first-page and the load-more request.
         */
        private const val USER_INFO_RECOMMEND = "user_info"
    }

    /**
     * Session id from the last successful recommendation page. It is reset to null before a
     * first-page request, sent with each load-more request, and overwritten by each success, even
     * when the response carries no id.
     */
    private var recommendDiversionSessionId: String? = null
    /**
     * Cached local function entries; while this is null or empty, loadLocalFunctionData fetches
     * them again.
     */
    private var localFunctionList: List<FunctionEntrance>? = null
    /**
     * Created on first access, so lifecycleOwnerCompat and this repository are only read when a
     * query first runs; every use case below that takes a repository receives this same instance.
     */
    private val repository by lazy { UserApiRepository() }
    private val mineActivityUseCase by lazy {
        QueryMineActivityUseCase(lifecycleOwnerCompat, repository)
    }
    private val mineAssetUseCase by lazy {
        QueryMineAssetUseCase(lifecycleOwnerCompat, repository)
    }
    private val mineWalletUseCase by lazy {
        QueryMineWalletUseCase(lifecycleOwnerCompat, repository)
    }
    private val mineVipUseCase by lazy {
        QueryMineVipCardUseCase(lifecycleOwnerCompat, repository)
    }
    private val orderFloatUseCase by lazy {
        OrderFloatUseCase(lifecycleOwnerCompat)
    }
    private val getUserInfoUseCase by lazy {
        GetUserInfoUseCase(lifecycleOwnerCompat, repository)
    }
    private val mineLocalFunctionListUseCase by lazy {
        GetMineLocalFunctionListUseCase(lifecycleOwnerCompat)
    }
    private val mineFavouriteListUseCase by lazy {
        QueryMineFavouriteListUseCase(lifecycleOwnerCompat, repository)
    }
    private val mineInStorePayUseCase by lazy {
        QueryMineInStorePayUseCase(lifecycleOwnerCompat, repository)
    }
    private val mineZipUseCase by lazy {
        MineZipUseCase(lifecycleOwnerCompat, repository)
    }
    private val mineFunctionGroupUseCase by lazy {
        QueryMineFunctionGroupUseCase(
            lifecycleOwnerCompat, repository
        )
    }

    private val mRecommendDiversionSearchUseCase by lazy {
        RecommendDiversionSearchUseCase(lifecycleOwnerCompat)
    }

    override fun loadLocalFunctionData(context: Context) {
        // Cache hit: the view gets a new mutable copy, so changes the view makes to that list do
        // not reach the cached list.
        if (!localFunctionList.isNullOrEmpty()) {
            view?.loadLocalFunctionCardView(localFunctionList?.toMutableList())
            return
        }
        // Runs with a null request and acts only in onNext. Errors are dropped and the cache stays
        // empty, so the next call tries again.
        mineLocalFunctionListUseCase.execute(
            null,
            object : Observer<List<FunctionEntrance>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<FunctionEntrance>) {
                    localFunctionList = t
                    view?.loadLocalFunctionCardView(localFunctionList?.toMutableList())
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            }
        )
    }

    override fun queryUserInfo() {
        // User info is only fetched for a logged-in user; a logged-out one is shown the logged-out card.
        if (!UserInfoHolder.getmInstance().isLogin) {
            view?.updateUserInfoView()
            return
        }
        // A success whose data is null returns early and leaves both the holder and the view as
        // they were; only a non-null bean replaces the stored user info.
        OB@ getUserInfoUseCase.ktxSilentExecute2 {
            onSuccess {
                val data = it?.data ?: return@onSuccess
                UserInfoHolder.getmInstance().userInfoBean = data
                view?.updateUserInfoView()
            }
            supportLogin = false
        }
    }

    /**
     * Runs whether or not the user is logged in; failures reach the view only if the use case
     * itself reports them.
     */
    override fun queryMineActivityInfo() {
        OB@ mineActivityUseCase.ktxSilentExecute2 {
            onSuccess {
                view?.loadActivityInfo(it?.data)
            }
            supportLogin = false
        }
    }

    override fun queryMineFunctionInfo() {
        // A logged-out user gets no view call at all here, unlike queryUserInfo, which still
        // refreshes the view.
        if (!UserInfoHolder.getmInstance().isLogin) {
            return
        }
        OB@ mineAssetUseCase.ktxSilentExecute2 {
            onSuccess {
                view?.loadFunctionInfo(it?.data)
            }
            supportLogin = false
        }
    }

    override fun queryMineWalletInfo() {
        if (!UserInfoHolder.getmInstance().isLogin) {
            return
        }
        OB@ mineWalletUseCase.ktxSilentExecute2 {
            // The request wraps the view's payment client secret, which is null when no view is
            // attached.
            request = QueryMineWalletRequest(view?.getPaymentClientSecret())
            onSuccess {
                view?.loadWalletInfo(it?.data)
            }
            supportLogin = false
        }
    }

    override fun queryMineVipInfo() {
        OB@ mineVipUseCase.ktxSilentExecute2 {
            onSuccess {
                view?.loadVipInfo(it?.data)
            }
            // API and business failures both call loadVipInfo(null), the same call a success with
            // no data makes.
            apiError {code, message, error ->
                view?.loadVipInfo(null)
            }
            businessError {code, message, response ->
                view?.loadVipInfo(null)
            }
            supportLogin = false
        }
    }

    override fun queryOrderFloat() {
        if (!UserInfoHolder.getmInstance().isLogin) {
            return
        }
        OB@ orderFloatUseCase.ktxSilentExecute2 {
            onSuccess {
                view?.initOrderFloatView(it?.data)
            }
            supportLogin = false
        }
    }

    /**
     * Like the activity query, this runs without a login check and converts the returned list to a
     * mutable copy for the view.
     */
    override fun queryMineFavouriteList() {
        OB@ mineFavouriteListUseCase.ktxSilentExecute2 {
            onSuccess {
                view?.initMineFavouriteList(it?.data?.toMutableList())
            }
            supportLogin = false
        }
    }

    override fun queryMineFunctionGroupInfo() {
        OB@ mineFunctionGroupUseCase.ktxSilentExecute2 {
            // Sent with a default-constructed request, and without a login check.
            request = QueryMineFunctionGroupRequest()
            onSuccess {
                view?.updateMineFunctionGroupView(it?.data)
            }
            supportLogin = false
        }
    }

    override fun queryRecommendDiversionList() {
        // When the audit switch hides the local-life entrance, nothing is requested and the view
        // is not touched.
        if (AuditSwitchManager.instance.isHideLocalLifeEntrance()) {
            return
        }
        // Cleared before the request is built on the next line, so a first page never continues an
        // earlier session.
        recommendDiversionSessionId = null
        OB@ mRecommendDiversionSearchUseCase.ktxSilentExecute2 {
            request = RecommendDiversionRequest(USER_INFO_RECOMMEND, recommendDiversionSessionId)
            onSuccess {
                val data = it?.data
                recommendDiversionSessionId = data?.sessionId
                // loadMoreFinish is called before the list is set; with null data, hasNextData is
                // treated as false.
                view?.loadMoreFinish(it?.data?.hasNextData() ?: false)
                view?.initRecommendDiversionList(it?.data)
            }
            // Failures pass null to initRecommendDiversionList; loadMoreFinish is not called on
            // this path.
            apiError { code, message, error ->
                view?.initRecommendDiversionList(null)
            }
            businessError { code, message, response ->
                view?.initRecommendDiversionList(null)
            }
            supportLogin = false
        }
    }

    /**
     * No audit-switch check here; the request uses whatever session id the last page left, which
     * stays null if the first page failed.
     */
    override fun loadMoreRecommendDiversionList() {
        OB@ mRecommendDiversionSearchUseCase.ktxSilentExecute2 {
            request = RecommendDiversionRequest(
                    USER_INFO_RECOMMEND,
                    recommendDiversionSessionId
                ).apply {
                    // Marks this request as a continuation page rather than a fresh list.
                    isLoadMore = true
                }
            onSuccess {
                val data = it?.data
                // Keeps the id for the following page; a null id here makes the next load-more
                // behave as if it had no session.
                recommendDiversionSessionId = data?.sessionId
                view?.loadMoreFinish(it?.data?.hasNextData() ?: false)
                view?.showMoreRecommendDiversionList(it?.data)
            }
            apiError { code, message, error ->
                view?.showMoreRecommendDiversionList(null)
            }
            businessError { code, message, response ->
                view?.showMoreRecommendDiversionList(null)
            }
            supportLogin = false
        }

    }

    // Builds exposure events for the visible recommendation items off the main thread,
    // then reports them on the main thread.
    override fun convertAndReportTrackerEvent(visibleList: List<MultiTypeItemData<*>>) {
        // Launched in the lifecycle owner's lifecycleScope, so the work is cancelled when that
        // owner is destroyed.
        lifecycleOwnerCompat.lifecycleScope.launch(Dispatchers.IO) {
            // Keeps only the four local-life item types; the class of each item's data then
            // decides which event, if any, it produces.
            val multiTypeItemData = visibleList.filter {
                (it.type == ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type) ||
                        (it.type == ResultLocalLifeSearchUIType.GROUP_COMMODITY.type) ||
                        (it.type == ResultLocalLifeSearchUIType.TAKE_AWAY_PRODUCT_CARD.type) ||
                        (it.type == ResultLocalLifeSearchUIType.TAKE_AWAY_MERCHANT_CARD.type)
            }
            // Declared with nullable elements, but only non-null pairs are added, which keeps the
            // cast at the report call valid.
            val listOfPairs = mutableListOf<Pair<String, Map<String, String>>?>()
            multiTypeItemData.forEach { item ->
                val param = LinkedHashMap<String, String>()
                var pair: Pair<String, Map<String, String>>? = null
                // Example: a RecommendTakeAwayProductDataBean with productId "p1" and merchantId
                // "m1" yields ("GOODS_LIST_PAGE", {rTraceId and gTraceId both set to its trace id,
                // restaurantId "m1", goodsId "p1"}); null fields become empty strings through
                // orEmpty.
                when (item.data) {
                    is LocalLifePostDataBean -> {
                        val max = item.data as LocalLifePostDataBean
                        param["rTraceId"] = max.recommendTraceId.orEmpty()
                        param["advertisementId"] = max.advertisementId.orEmpty()
                        param["categoryId"] = max.categoryId.orEmpty()
                        param["fineCategoryIds"] = max.fineCategoryIds.orEmpty()
                        param["rootCategoryId"] = max.rootCategoryId.orEmpty()
                        pair = Pair("LOCAL_LIFE_LIST_VIEW", param)
                    }

                    is RecommendGroupCommodityDataBean -> {
                        val max = item.data as RecommendGroupCommodityDataBean
                        param["rTraceId"] = max.recommendTraceId.orEmpty()
                        param["productId"] = max.productId.orEmpty()
                        param["merchantId"] = max.merchantId.orEmpty()
                        pair = Pair("LOCAL_LIFE_LIST_VIEW", param)
                    }

                    is RecommendTakeAwayProductDataBean -> {
                        val max = item.data as RecommendTakeAwayProductDataBean
                        param["rTraceId"] = max.recommendTraceId.orEmpty()
                        param["gTraceId"] = max.recommendTraceId.orEmpty()
                        param["restaurantId"] = max.merchantId.orEmpty()
                        param["goodsId"] = max.productId.orEmpty()
                        pair = Pair("GOODS_LIST_PAGE", param)
                    }

                    is MiniRestaurantItemBean -> {
                        val max = item.data as MiniRestaurantItemBean
                        param["restaurantId"] = max.restaurantId.orEmpty()
                        param["rTraceId"] = max.recommendTraceId.orEmpty()
                        // Shipping type is sent as its toString text, not through orEmpty like the
                        // other fields.
                        param["shippingType"] = max.currentShippingType.toString()
                        param["storeType"] = max.getExposureStoreType()
                        pair = Pair("RESTAURANT_LIST", param)
                    }

                    else -> {}
                }
                // Items whose data matches none of the four classes add no pair and are skipped.
                if (pair != null) {
                    listOfPairs.add(pair)
                }
            }
            // If nothing in the visible list mapped to an event, no tracker call is made.
            if (listOfPairs.isNotEmpty()) {
                // Switches to the main dispatcher for trackEvent, while the filtering and mapping
                // above stay on IO.
                withContext(Dispatchers.Main) {
                    FTTracker.instance.trackEvent(listOfPairs as MutableList<Pair<String, Map<String, String>>>)
                }
            }
        }
    }

    override fun queryMineInStoreInfo() {
        OB@ mineInStorePayUseCase.ktxSilentExecute2 {
            onSuccess {
                view?.loadInStorePayInfo(it?.data)
            }
            supportLogin = false
        }
    }

    override fun queryMineZipInfo() {
        // The guide flag chooses the path. If the guide has not been shown, one combined request
        // fills the wallet, VIP and in-store views from a single response. Otherwise three
        // separate queries run, and the wallet one skips logged-out users.
        val isShowed = MineInStoreGuideCacheUtil.instance.isInStoreGuideShowed()
        if (!isShowed) {
            OB@ mineZipUseCase.ktxSilentExecute2 {
                // The request here is the client secret string itself, not a
                // QueryMineWalletRequest.
                request = view?.getPaymentClientSecret()
                onSuccess {
                    val data = it?.data
                    // Each part of the combined response goes to the same view method the separate
                    // queries use; with null data, all three views receive null.
                    view?.loadWalletInfo(data?.walletInfo)
                    view?.loadVipInfo(data?.vipInfo)
                    view?.loadInStorePayInfo(data?.inStorePayInfo)
                }
                supportLogin = false
            }
        } else {
            // These three requests run independently, so their results can reach the view in any
            // order.
            queryMineVipInfo()
            queryMineWalletInfo()
            queryMineInStoreInfo()
        }
    }
}
