/*
 * Drives a super-coupon restaurant list page. It loads filter options, fetches the restaurant list
 * one page at a time through a shared use case, passes the results to the view and reports which
 * items were shown. requestRestaurantsList calls resetRequestInfo first and builds its request
 * from the inherited page and sessionId state. Each successful response moves that state forward
 * with updateRequestInfo, so loadMoreRestaurantList asks for the page after the last one loaded.
 * Calls specific to this page go through subView, which is null unless mView is the super-coupon
 * view type, so on any other view those calls do nothing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterUseCase
import com.ca.jalvabex.customer.app.p_restaurant.alliance.usecase.SuperCouponMiniRestaurantListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponMiniRestaurantsListFragmentIView
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter.RestaurantsListFragmentPresenter
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors

class SuperCouponMiniRestaurantListPresenter :
    RestaurantsListFragmentPresenter(),
    SuperCouponMiniRestaurantListIPresenter {

    /*** 获取筛选条件实体 */
    private val chRestaurantFilterUseCase by lazy {
        // Built on first use, so lifecycleOwnerCompat from the parent presenter is read then
        // rather than at construction.
        ChRestaurantFilterUseCase(lifecycleOwnerCompat)
    }

    //初始化API仓库
    private val restaurantCommonApiRepository by lazy {
        RestaurantCommonApiRepository()
    }

    /*** 餐厅列表相关请求 */
    private val mRestaurantListCase by lazy {
        // Shares the lazily created repository, and serves both the first-page request and the
        // load-more requests.
        SuperCouponMiniRestaurantListUseCase(lifecycleOwnerCompat, restaurantCommonApiRepository)
    }

    /**
     * 请求筛选数据
     */
    override fun requestFilter() {
        // The request is built from the view's shipping type and link, with an empty string as the
        // third argument.
        chRestaurantFilterUseCase.ktxSilentExecute2 {
            request = ChRestaurantFilterRequest(
                view?.getShippingType().toString(),
                view?.getLink(),
                ""
            )
            // A null payload is ignored here, so the filter view keeps its current state.
            onSuccess = { data ->
                data?.data?.let {
                    subView?.initFilterView(it)
                }

            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

    /**
     * 请求 餐厅列表
     */
    override fun requestRestaurantsList(isHasFilter: Boolean, isShowLoading: Boolean) {
        //这种请求属于：重新刷新的请求，重置后再请求
        resetRequestInfo()
        // Built after the reset, so the request carries the reset page and sessionId.
        val requestEntity = createRequestEntity(isHasFilter)
        // The loading flag lives on the shared use case, and loadMoreRestaurantList sets it to
        // false, so it is set again before every refresh.
        mRestaurantListCase.setShowLoading(isShowLoading)
        mRestaurantListCase.ktxExecute2 {
            request = requestEntity
            onSuccess = { data ->
                val response: MiniRestaurantListBean? = data?.data
                if (data == null || response == null) {
                    //没有数据，展示空页面
                    view?.showEmptyPage()
                } else {
                    // Both a null body and an empty list show the empty page and leave the paging
                    // state at its reset values.
                    if (response.restaurantList1.isEmpty()) {
                        view?.showEmptyPage()
                    } else {
                        //更新请求信息
                        updateRequestInfo(page + 1, response.sessionId)

                        subView?.updateRestaurantListView(response.restaurantList1)
                        // A null hasNext counts as false, so onLoadMoreEnd(true) is called.
                        // hasNext true gives onLoadMoreEnd(false), which leaves loading more
                        // enabled.
                        mView?.onLoadMoreEnd(!(response.hasNext ?: false))
                    }
                }
            }
            //如果请求的到错误，页面出现服务器错误
            businessError = { errorCode, errorMsg, data ->
                view?.showServerErrorPage()
            }
            // Business errors and API errors lead to the same server-error page. Their arguments
            // are not used.
            apiError = { errCode, msg, ex ->
                view?.showServerErrorPage()
            }
        }
    }

    /**
     * 创建请求参数
     */
    private fun createRequestEntity(isHasFilter: Boolean): RestaurantListRequestEntity {
        // Reads page and sessionId when it is called, so it reflects the latest reset or update.
        return RestaurantListRequestEntity.Builder()
            .setPage(page.toString())
            .setLink(view.getLink())
            .setSessionId(sessionId)
            .setItems(view?.getItemsList(isHasFilter))
            .setFilterV4(subView?.getFilterV4())
            .setGodCouponCond(subView?.createSuperCouponCond())
            .build()
    }

    /*** 获取餐厅列表 */
    override fun loadMoreRestaurantList() {
        //设置是否需要展示Loading框
        mRestaurantListCase.setShowLoading(false)
        mRestaurantListCase.ktxExecute2 {
            // Always asks the view for the filter items (isHasFilter true) when loading more
            // pages.
            request = createRequestEntity(true)
            onSuccess = { response ->
                val data: MiniRestaurantListBean? = response?.data
                //如果没有数据，走不更多流程
                if (response == null || data == null) {
                    // A missing body is treated as the end of the list, and the paging state is
                    // not advanced.
                    mView?.onLoadMoreEnd(true)
                } else {
                    // An empty list skips the append, but hasNext and the paging update below
                    // still apply.
                    if (data.restaurantList1.isNotEmpty()) {
                        subView?.appendRestaurantList(data.restaurantList1)
                    }
                    mView?.onLoadMoreEnd(!(data.hasNext ?: false))
                    //更新请求信息
                    updateRequestInfo(page + 1, data.sessionId)
                }
            }
            // On either error the page number stays the same, so a retry asks for the same page
            // again.
            businessError = { errorCode, errorMsg, data ->
                view?.loadMoreFailed()
            }
            apiError = { errCode, msg, ex ->
                view?.loadMoreFailed()
            }
        }
    }

    /**
     * 上报展示数据
     */
    fun convertAndReportTrackerEvent(
        visibleList: List<MiniRestaurantItemBean>,
        reportTrackerEventKey: String = "RESTAURANT_LIST_PAGE"
    ) {
        // Wraps the visible list in a single emission so that the mapping below runs on the io
        // scheduler.
        Observable.create<List<MiniRestaurantItemBean>> { emitter ->
            emitter.onNext(visibleList)
        }.map { uIModuleBeans: List<MiniRestaurantItemBean> ->
            uIModuleBeans.stream().filter { obj: MiniRestaurantItemBean? -> Objects.nonNull(obj) }
                .map { value: MiniRestaurantItemBean? ->
                    val map: MutableMap<String, String> = HashMap()
                    // Null items are already removed by the filter above. Missing ids become empty
                    // strings.
                    if (value != null) {
                        map["restaurantId"] = value.restaurantId ?: ""
                        map["rTraceId"] = value.rTraceId ?: ""
                        map["shippingType"] = value.currentShippingType.toString()
                        // The link comes from subView and is an empty string when the view is not
                        // the super-coupon view type.
                        map["link"] = subView?.getLink() ?: ""
                        map["storeType"] = value.getExposureStoreType()
                    }
                    // Each item's map is paired with reportTrackerEventKey, which defaults to
                    // RESTAURANT_LIST_PAGE.
                    map
                }
                .map { stringStringMap ->
                    return@map Pair(
                        reportTrackerEventKey,
                        stringStringMap
                    )
                }
                .collect(Collectors.toList<Pair<String, Map<String, String>>>())
        }
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<List<Pair<String, Map<String, String>>>> { pairs ->
                if (pairs.isEmpty()) {
                    // Nothing is sent to the tracker when no item was visible.
                    return@Consumer
                }
                // All visible items are reported together in one trackEvent call.
                FTTracker.instance.trackEvent(pairs)
            }) { }
            .also {
                // Registered through addSubscription along with the presenter's other
                // subscriptions. The error consumer is empty.
                addSubscription(it)
            }
    }

    /**
     * View
     */
    private val subView: SuperCouponMiniRestaurantsListFragmentIView?
        get() {
            // Casts mView only when it has the super-coupon view type, and gives null otherwise.
            return if (mView is SuperCouponMiniRestaurantsListFragmentIView) {
                (mView as SuperCouponMiniRestaurantsListFragmentIView?)
            } else null
        }

    /**
     * The reset button reloads the filters and then requests the list with isHasFilter false, so
     * the view's filter items are left out.
     */
    override fun getSearchEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.restaurant_filter_reset_v2))
            .setContentTextColor(R.color.common_color_333333)
            .isShowSureBtn(true)
            .setSureButtonStyle(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFFFFF
                ),
                R.drawable.super_coupon_restaurant_list_error_btn_shape
            )
            .setSureBtnContent(context.resources.getString(R.string.ch_screen_reset)) {
                requestFilter()
                requestRestaurantsList(false)
            }
            .build(context)
    }

    /**
     * A plain empty page with no button, used when the first page has no restaurants.
     */
    override fun getEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.ranking_list_empty_info))
            .setContentTextColor(R.color.common_color_333333)
            .build(context)
    }

    /**
     * The retry button reloads the filters and the list, and the list request again leaves out the
     * filter items.
     */
    override fun getServerErrorLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.restaurant_load_fail_v2))
            .setContentTextColor(R.color.common_color_333333)
            .setSureButtonStyle(
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
                R.drawable.super_coupon_restaurant_list_error_btn_shape
            )
            .isShowSureBtn(true)
            .setSureBtnContent(context.resources.getString(R.string.home_loadAgain)) {
                requestFilter()
                requestRestaurantsList(false)
            }
            .build(context)
    }
}
