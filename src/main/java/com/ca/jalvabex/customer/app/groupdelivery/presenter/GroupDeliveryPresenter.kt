/*
 * Drives a group delivery page: it loads the detail, then the paged order list, the filter data,
 * the share info and the search config, and pushes each result to the attached view.
 * getGroupDeliveryDetail is the main entry point. On success it seeds requestListRequest with the
 * selected calendar day and sn, fills the per-category meal-time cache and shows the first list
 * page. getGroupOrderList and updateFilterData replace requestListRequest. loadMore reuses it with
 * requestPage, which the refresh host sets through pageNum. attachView must run before any list,
 * detail or filter call, because it creates the use cases those calls use.
 */
package com.ca.jalvabex.customer.app.groupdelivery.presenter

import androidx.core.os.bundleOf

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.net.observer.SilenceBizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryDetailBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryListRequest
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryMealsFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryOrderListBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryRequest
import com.ca.jalvabex.customer.app.groupdelivery.usecase.GroupDeliveryFilterDataZipUserCase
import com.ca.jalvabex.customer.app.groupdelivery.usecase.GroupDeliveryInfoUseCase
import com.ca.jalvabex.customer.app.groupdelivery.usecase.GroupDeliveryListUseCase
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigV3UseCase
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ActivityMarketingRequest
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ActivityMarketingUseCase
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.MarketingActivityType
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.widget.refresh.IRefreshOperation

import jalvabex.common.android.prompt.toast.FTToast

import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as both the contract presenter and the paging host for the refresh widget, so paging state
 * lives here rather than in the view.
 */
class GroupDeliveryPresenter :
    BasePresenter<GroupDeliveryContact.View>(),
    GroupDeliveryContact.Presenter,
    IRefreshOperation {

    /**
     * Assigned only in attachView; calling a request method before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupDeliveryDetailUseCase: GroupDeliveryInfoUseCase
    private lateinit var filterZipUseCase: GroupDeliveryFilterDataZipUserCase
    private lateinit var groupDeliveryListUseCase: GroupDeliveryListUseCase
    /**
     * The last list query. loadMore rewrites its page and resends it. It stays null until a detail
     * success, getGroupOrderList or updateFilterData, and while null loadMore sends a null
     * request.
     */
    var requestListRequest: GroupDeliveryListRequest? = null
    /**
     * Created on the first getShareInfo call, with the lifecycle owner available at that time.
     */
    private val shareInfoUserCase by lazy { ActivityMarketingUseCase(lifecycleOwnerCompat) }

    /**
     * Maps each category key to the meal-time item selected in the latest filter info.
     * initFilterCacheMap rebuilds it, and getGroupOrderList reads it when useCache is true.
     */
    val cacheFilterMap = mutableMapOf<String, GroupDeliveryMealsFilterBean>()

    /**
     * Starts at 1 and is written only through pageNum; none of the request methods here reset it.
     */
    var requestPage = 1

    /**
     * Collects only load-more subscriptions, so clearGroupListRequest cancels paging without
     * touching detail, filter or share requests.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * The base attach runs first so that lifecycleOwnerCompat refers to the new view when the use
     * cases are built.
     */
    override fun attachView(view: GroupDeliveryContact.View?) {
        super.attachView(view)
        groupDeliveryDetailUseCase = GroupDeliveryInfoUseCase(lifecycleOwnerCompat)
        filterZipUseCase = GroupDeliveryFilterDataZipUserCase(lifecycleOwnerCompat)
        groupDeliveryListUseCase = GroupDeliveryListUseCase(lifecycleOwnerCompat)
    }

    /**
     * Exposes requestPage to the refresh host, which advances it before calling loadMore.
     */
    override var pageNum: Int
        get() = requestPage
        set(value) {
            requestPage = value
        }

    /**
     * Stamps the current page onto the saved query, skipping the stamp when the query is null. It
     * suppresses the loading indicator and passes the raw list bean to the view's load-more
     * method.
     */
    override fun loadMore() {
        requestListRequest?.page = requestPage
        groupDeliveryListUseCase.setShowLoading(false)
        groupDeliveryListUseCase.execute(requestListRequest, object : BizResultObserver<GroupDeliveryOrderListBean, ExtraData>() {
            // Every throwable counts as a server error for the base observer's handling.
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            // Only the ERROR_TOAST status code routes the message to onErrorToast.
            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()
            }

            // A null message shows no toast.
            override fun onErrorToast(msg: String?) {
                msg?.apply {
                    val app = BaseApplication.getApplication()
                    FTToast.showToast(app, this)
                }
            }

            // API and business failures both end in the list error view, so a failed page does not
            // clear the list already shown.
            override fun onApiError(code: Int, msg: String?, throwable: Throwable?) {
                view?.showListErrorView()
            }

            override fun onBusinessError(
                code: Int,
                msg: String?,
                data: BaseResponse2<GroupDeliveryOrderListBean, ExtraData>?
            ) {
                view?.showListErrorView()
            }

            override fun success(result: BaseResponse2<GroupDeliveryOrderListBean, ExtraData>?) {
                view?.showLoadMoreGroupDeliveryOrderList(result?.data)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
        // Added after execute, so the disposable of the call just started is the one tracked.
        compositeDisposable.add(groupDeliveryListUseCase.disposable)
    }

    /**
     * CompositeDisposable.clear disposes the tracked load-more calls but leaves the container
     * usable for later loadMore calls.
     */
    fun clearGroupListRequest() {
        compositeDisposable.clear()
    }

    /**
     * Rebuilds the cache from scratch. If mealTime is non-empty, the item at getMealSelectedItem
     * is mapped to every non-null category that has a key. For example, with two meal items and
     * selected index 1, categories keyed A and B both map to the second item. A null meal item
     * adds no entries.
     */
    internal fun initFilterCacheMap(filterBean: GroupDeliveryFilterBean?) {
        cacheFilterMap.clear()
        filterBean?.let { filter ->
            if (!filter.mealTime.isNullOrEmpty()) {
                // getMealSelectedItem must return an index inside mealTime, or the list lookup
                // throws.
                val mealItem = filter.mealTime[filter.getMealSelectedItem()]
                filter.categories?.filterNotNull()?.forEach {
                    it.categoryKey?.let { key ->
                        cacheFilterMap[key] = mealItem ?: return@let
                    }
                }
            }
        }
    }

    /**
     * Fetches one list page for the given day, category and meal, and shows it as a fresh list
     * instead of appending it.
     */
    override fun getGroupOrderList(dayKey: String?, categoryKey: String?, mealKey: String?, sn: String?, useCache: Boolean) {
        var mealTimeKey = mealKey
        // Take the meal time cached for this category instead of the given one
        if (useCache) {
            // This yields null when categoryKey is null or has no cached entry, so the request
            // then carries no meal-time key.
            mealTimeKey = categoryKey?.let { cacheFilterMap[it]?.mealTimeKey }
        }
        // The page comes from requestPage as it currently stands; this method does not reset it to
        // 1.
        val request = GroupDeliveryListRequest().apply {
            page = requestPage
            this.sn = sn
            this.dayKey = dayKey
            this.categoryKey = categoryKey
            this.mealTimeKey = mealTimeKey
        }
        // Saved so that a later loadMore continues this same query.
        requestListRequest = request

        // Unlike loadMore, this call shows the loading indicator.
        groupDeliveryListUseCase.setShowLoading(true)
        groupDeliveryListUseCase.execute(request, object : BizResultObserver<GroupDeliveryOrderListBean, ExtraData>() {
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()
            }

            override fun onErrorToast(msg: String?) {
                msg?.apply {
                    val app = BaseApplication.getApplication()
                    FTToast.showToast(app, this)
                }
            }

            override fun onApiError(code: Int, msg: String?, throwable: Throwable?) {
                view?.showListErrorView()
            }

            override fun onBusinessError(
                code: Int,
                msg: String?,
                data: BaseResponse2<GroupDeliveryOrderListBean, ExtraData>?
            ) {
                view?.showListErrorView()
            }

            override fun success(result: BaseResponse2<GroupDeliveryOrderListBean, ExtraData>?) {
                view?.apply {
                    // Null records are dropped, and hasNext falls back to false when the response
                    // has no data.
                    showGroupDeliveryOrderList(result?.data?.records?.filterNotNull()?.toMutableList(), result?.data?.isHasNext() ?: false)
                }
            }

            override fun onComplete() {
                super.onComplete()
            }
        })
    }

    /**
     * needShowLoading selects either a loading dialog or a skeleton screen. The same flag is
     * passed to the dismiss call so that the matching one is hidden.
     */
    override fun getGroupDeliveryDetail(sn: String?, needShowLoading: Boolean) {
        showLoadingPage(needShowLoading)
        val request = GroupDeliveryRequest().apply {
            this.sn = sn
        }
        groupDeliveryDetailUseCase.execute(request, object : BizResultObserver<GroupDeliveryDetailBean, ExtraData>() {
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()
            }

            override fun onErrorToast(msg: String?) {
                msg?.apply {
                    val app = BaseApplication.getApplication()
                    FTToast.showToast(app, this)
                }
            }

            // The indicator is dismissed before the error view appears, on both failure paths.
            override fun onApiError(code: Int, msg: String?, throwable: Throwable?) {
                dismissLoadingPage(needShowLoading)
                view?.showServerErrorView()
            }

            override fun onBusinessError(
                code: Int,
                msg: String?,
                data: BaseResponse2<GroupDeliveryDetailBean, ExtraData>?
            ) {
                dismissLoadingPage(needShowLoading)
                view?.showServerErrorView()
            }

            override fun success(result: BaseResponse2<GroupDeliveryDetailBean, ExtraData>?) {
                // The block is skipped entirely when no view is attached, so neither the load-more
                // query nor the filter cache is updated.
                view?.apply {
                    dismissLoadingPage(needShowLoading)
                    getShareInfo(sn)
                    // This resets the load-more query to day and sn only, leaving category and
                    // meal empty until the user filters.
                    initLoadMoreRequest(result?.data?.getCalendarSelectedKey(), sn)
                    initTopImage(result?.data?.image)
                    initCalendarChooseDayView(result?.data?.calendarList?.toMutableList())
                    // The cache is filled before the filter view is built, so a filter change that
                    // uses the cache already has the selected meal for each category.
                    initFilterCacheMap(result?.data?.filterInfo)
                    initFilterView(result?.data?.filterInfo)
                    showGroupDeliveryOrderList(result?.data?.groupDeliveryList?.records?.filterNotNull()?.toMutableList(), result?.data?.groupDeliveryList?.isHasNext() ?: false)
                }
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }

    /**
     * True shows the blocking loading dialog; false shows the skeleton placeholder.
     */
    private fun showLoadingPage(needShowLoading: Boolean) {
        if (needShowLoading) {
            view?.showLoading()
        } else {
            view?.showSkeletonScreen()
        }
    }

    internal fun dismissLoadingPage(needShowLoading: Boolean) {
        if (needShowLoading) {
            view?.dismissLoading()
        } else {
            view?.hideSkeletonScreen()
        }
    }

    /**
     * Leaves the page unset; loadMore fills it from requestPage before sending.
     */
    internal fun initLoadMoreRequest(dayKey: String?, sn: String?) {
        requestListRequest = GroupDeliveryListRequest().apply {
            this.dayKey = dayKey
            this.sn = sn
        }
    }

    /**
     * Reloads the filter info and the first list together for a new day, without a loading
     * indicator. Failures show the server error view rather than the list error view.
     */
    override fun updateFilterData(dayKey: String?, sn: String?) {
        val request = GroupDeliveryListRequest().apply {
            this.dayKey = dayKey
            this.sn = sn
        }
        requestListRequest = request
        filterZipUseCase.execute(request, object : BizResultObserver<GroupDeliveryDetailBean, ExtraData>() {
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()
            }

            override fun onErrorToast(msg: String?) {
                msg?.apply {
                    val app = BaseApplication.getApplication()
                    FTToast.showToast(app, this)
                }
            }

            override fun onApiError(code: Int, msg: String?, throwable: Throwable?) {
                view?.showServerErrorView()
            }

            override fun onBusinessError(
                code: Int,
                msg: String?,
                data: BaseResponse2<GroupDeliveryDetailBean, ExtraData>?
            ) {
                view?.showServerErrorView()
            }

            override fun success(result: BaseResponse2<GroupDeliveryDetailBean, ExtraData>?) {
                // The cache is rebuilt before the view reads the same filter info.
                initFilterCacheMap(result?.data?.filterInfo)
                view?.initFilterView(result?.data?.filterInfo)
                view?.showGroupDeliveryOrderList(result?.data?.groupDeliveryList?.records?.filterNotNull()?.toMutableList(), result?.data?.groupDeliveryList?.isHasNext() ?: false)
            }
        })
    }

    /**
     * Fetches marketing share data of the GROUP type for this sn. Errors are swallowed, login is
     * not requested, and the view sees the share icon only on success.
     */
    override fun getShareInfo(sn: String?) {
        shareInfoUserCase.execute(
            ActivityMarketingRequest(MarketingActivityType.GROUP.type, sn),
            object : SilenceBizResultObserver<RestaurantShareEntity, ExtraData>() {
                override fun success(result: BaseResponse2<RestaurantShareEntity, ExtraData>?) {
                    view?.showShareIcon(result?.data)
                }

                override fun onApiError(code: Int, msg: String?, throwable: Throwable?) {
                }

                override fun onBusinessError(
                    code: Int,
                    msg: String?,
                    data: BaseResponse2<RestaurantShareEntity, ExtraData>?
                ) {
                }

                override fun isSupportLogin(): Boolean {
                    return false
                }

                override fun onComplete() {
                    super.onComplete()
                }
            }
        )
    }

    /**
     * Created on first use, like shareInfoUserCase.
     */
    private val searchConfigUsecase by lazy { SearchConfigV3UseCase(lifecycleOwnerCompat) }
    /**
     * Shows loading and leaves dismissal to the completer.
     */
    override fun requestSearchConfig(block: SearchConfigRequestDsl.() -> Unit) {
        view?.showLoading()
        searchConfigUsecase.ktxExecute2Inner(
            UseCaseExecuteOption<SearchConfigRequestDsl.() -> Unit, SearchConfigBeanV2, ExtraData>()
                .apply {
                    this.request = block
                    this.onSuccess = {
                        it?.data?.let { config ->
                            AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("SEARCH_CONFIG_REFRESH", bundleOf("SEARCH_CONFIG_REFRESH" to config))
                            view?.onRequestSearchConfigSuccess(config)
                        }
                    }
                    this.completer = {
                        view?.dismissLoading()
                    }
                }
        )
    }

    /**
     * Refresh does no work here; reloading goes through getGroupDeliveryDetail, getGroupOrderList
     * or updateFilterData.
     */
    override fun refresh() {
    }


}
