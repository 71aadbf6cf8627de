/*
 * Drives a restaurant list screen that carries a coupon condition: it loads filter options in one
 * of two forms depending on the cached language, fetches the first page and later pages of
 * restaurants, and builds the blank, empty and error views. Paging state (page and sessionId)
 * comes from the parent presenter. requestRestaurantsList resets it, and each non-empty result
 * advances it through updateRequestInfo, so load-more requests continue from the last successful
 * page. List results reach the screen through subView. Visible items can also be turned into
 * tracking events on an io thread.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterUseCase
import com.ca.jalvabex.customer.app.p_restaurant.alliance.usecase.SuperCouponRestaurantListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantListFragmentIView
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter.RestaurantsListFragmentPresenter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SuperCouponRestaurantListPresenter :
    RestaurantsListFragmentPresenter(), SuperCouponRestaurantListIPresenter {

    /**
     * Both filter use cases are lazy, so only the one picked by the language check in
     * requestFilter is ever built.
     */
    private val chRestaurantFilterUseCase by lazy { ChRestaurantFilterUseCase(getLifecycleOwnerCompat()) }
    private val enRestaurantFilterUseCase by lazy { RestaurantFilterUseCase(getLifecycleOwnerCompat()) }
    private val restaurantCommonApiRepository by lazy { RestaurantCommonApiRepository() }
    /**
     * Built on first use with restaurantCommonApiRepository. The first load and load-more share
     * this single use case, so its loading flag is set again before each call.
     */
    private val mRestaurantListCase by lazy {
        SuperCouponRestaurantListUseCase(
            getLifecycleOwnerCompat(),
            restaurantCommonApiRepository
        )
    }

    /**
     * A getter, so the cast is redone on every access and follows the current mView; it yields
     * null when mView does not implement the coupon list view, and calls made through it are then
     * skipped.
     */
    private val subView get() = mView as? SuperCouponRestaurantListFragmentIView

    /**
     * The two branches hand different result types to the screen: a ChRestaurantFilterFlowBean to
     * initChFilter, or a list of RestaurantFilterBean to initEnFilter.
     */
    override fun requestFilter() {
        if (InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())) {
            requestChFilter()
        } else {
            requestEnFilter()
        }
    }

    /**
     * The request carries the shipping type as text, the link and an empty third field. Failures
     * stay quiet: login support and the automatic API error toast are turned off.
     */
    private fun requestChFilter() {
        val option = UseCaseExecuteOption<ChRestaurantFilterRequest, ChRestaurantFilterFlowBean, ExtraData>()
        option.request = ChRestaurantFilterRequest(
            view?.getShippingType().toString(),
            view?.getLink(), ""
        )
        option.onSuccess {
            subView?.initChFilter(it?.data as ChRestaurantFilterFlowBean?)
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        // Both toast callbacks return false for every code.
        option.bizCommonToast = { code -> false }
        option.errorToast = { code -> false }
        chRestaurantFilterUseCase.ktxExecute2Inner(option)
    }

    /**
     * After the null check, view is used directly; a null success wrapper is ignored rather than
     * passed on as null data.
     */
    private fun requestEnFilter() {
        if (view == null) return
        val option = UseCaseExecuteOption<RestaurantFilterUseCase.Request, List<RestaurantFilterBean>, ExtraData>()
        option.request = RestaurantFilterUseCase.Request(
            view.getLink(),
            "",
            view.getShippingType().toString()
        )
        option.onSuccess {
            it?.also {
                subView?.initEnFilter(it.data)
            }
        }
        enRestaurantFilterUseCase.ktxExecute2Inner(option)
    }

    /**
     * resetRequestInfo runs before createRestaurantsListRequest, so the request is built from the
     * reset page and sessionId.
     */
    override fun requestRestaurantsList(isHasFilter: Boolean, isShowLoading: Boolean) {
        if (view == null) return
        resetRequestInfo()
        mRestaurantListCase.setShowLoading(isShowLoading)

        val option = UseCaseExecuteOption<RestaurantListRequestEntity, InformationListBean, ExtraData>()
        option.request = createRestaurantsListRequest(isHasFilter)
        option.onSuccess {
            val result: InformationListBean? =
                it?.data as InformationListBean?
            if (null != result) {
                // A null result or an empty module list shows the empty page without advancing
                // paging.
                if (CollectionUtils.checkCollectionEmpty(result.uiModuleBeans)) {
                    view?.showEmptyPage()
                } else {
                    // Paging advances before the list is shown; for example page 1 becomes 2, and
                    // the server's sessionId is stored for the next request.
                    updateRequestInfo(page + 1, result.sessionId)
                    subView?.updateRestaurantListView(result.uiModuleBeans);
                    // The argument is true when the server reports no next page, so the view stops
                    // offering more.
                    view?.onLoadMoreEnd(!result.isHasNext)
                }
            } else {
                view?.showEmptyPage()
            }
        }
        // API errors and business errors both lead to the same server error page, whatever the
        // code or message.
        option.apiError { code, message, exception -> view?.showServerErrorPage() }
        option.businessError { code, message, exception ->
            view?.showServerErrorPage()
        }
        mRestaurantListCase.ktxExecute2Inner(option)
    }

    /**
     * Reads page and sessionId at call time, so it reflects the latest reset or advance. It
     * requires a non-null view that also implements RestaurantsListFragmentContact.View, because
     * of the direct calls and the cast; both callers return early on a null view.
     */
    private fun createRestaurantsListRequest(isHasFilter: Boolean): RestaurantListRequestEntity {
        return RestaurantListRequestEntity.Builder()
            .setLink(view.getLink())
            .setItems((view as RestaurantsListFragmentContact.View).getItemsList(isHasFilter))
            .setPage(page.toString())
            .setSessionId(sessionId)
            .setShippingType(view.getShippingType().toString())
            .setGodCouponCond(subView?.createSuperCouponCond())
            .build()
    }

    /**
     * Always builds the request with filters included and without a loading indicator.
     */
    override fun loadMoreRestaurantList() {
        if (view == null) return
        mRestaurantListCase.setShowLoading(false)
        val option = UseCaseExecuteOption<RestaurantListRequestEntity, InformationListBean, ExtraData>()
        option.request = createRestaurantsListRequest(true)
        option.onSuccess {
            val result: InformationListBean? =
                it?.data as InformationListBean?
            if (null != result) {
                // An empty next page ends paging without advancing, same as a null result.
                if (CollectionUtils.checkCollectionEmpty(result.uiModuleBeans)) {
                    view?.onLoadMoreEnd(true)
                } else {
                    // New items are appended before paging advances; both happen in the same
                    // callback.
                    subView?.appendRestaurantList(result.uiModuleBeans)
                    updateRequestInfo(page + 1, result.sessionId)
                    view?.onLoadMoreEnd(!result.isHasNext)
                }
            } else {
                view?.onLoadMoreEnd(true)
            }

        }
        // On failure paging is not advanced, so a retry asks for the same page again.
        option.apiError { code, message, exception -> view?.loadMoreFailed() }
        option.businessError { code, message, exception ->
            view?.loadMoreFailed()
        }
        mRestaurantListCase.ktxExecute2Inner(option)
    }

    /**
     * Runs the mapping on an io scheduler and registers the subscription with addSubscription;
     * nothing is returned to the caller.
     */
    fun convertAndReportTrackerEvent(
        visibleList: List<UIModuleBean>,
        reportTrackerEventKey: String = "RESTAURANT_LIST_PAGE",
    ) {
        Observable.create<List<UIModuleBean>> { emitter ->
            emitter.onNext(visibleList)
        }
            .map { uIModuleBeans ->
                uIModuleBeans.filter { uiModuleBean ->
                    uiModuleBean.normalRestaurantModuleData != null || uiModuleBean.restaurantGoodsData != null
                }.map {
                    // When a module has both kinds of data, the normal restaurant data wins; a
                    // module with only goods data contributes its goods data.
                    it.normalRestaurantModuleData ?: it.restaurantGoodsData
                }.filterNotNull().map { normalRestaurantGoodsModuleBean ->
                    hashMapOf<String, String>().apply {
                        put("restaurantId", normalRestaurantGoodsModuleBean.data.restaurantId)
                        put("rTraceId", normalRestaurantGoodsModuleBean.data.rTraceId)
                        put("shippingType", "${normalRestaurantGoodsModuleBean.data.shippingType}")
                        // The link is read from subView on the io thread; if subView is null, an
                        // empty string is stored.
                        put("link", subView?.getLink() ?: "")
                        put("storeType", normalRestaurantGoodsModuleBean.data.exposureStoreType)
                    }
                }.map {
                    // Every map gets the same key; three visible restaurant modules with the
                    // default key give three pairs sent in one trackEvent call.
                    Pair(reportTrackerEventKey, it)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                object : Consumer<List<Pair<String, MutableMap<String, String>>>> {
                    override fun accept(t: List<Pair<String, MutableMap<String, String>>>) {
                        // An empty list, such as when no visible module holds restaurant data,
                        // skips the tracker call.
                        if (t.isEmpty()) return
                        FTTracker.instance.trackEvent(t)
                    }
                },
                object : Consumer<Throwable> {
                    // Any error from the mapping lands here and is dropped.
                    override fun accept(p0: Throwable) {
                        // tracking failures are ignored
                    }
                }).also { it ->
                addSubscription(it)
            }

    }

    /**
     * Shown when a filtered search has no results; its button reloads the filter options and
     * requests the list with filters turned off.
     */
    override fun getSearchEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.restaurant_filter_reset_v2))
            .setContentTextColor(R.color.common_color_333333)
            .isShowSureBtn(true)
            .setSureButtonStyle(
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
                R.drawable.super_coupon_restaurant_list_error_btn_shape
            )
            .setSureBtnContent(
                context.resources.getString(R.string.ch_screen_reset)
            ) {
                requestFilter()
                requestRestaurantsList(false)
            }
            .build(context)
    }

    /**
     * The plain empty page has no button, so the user cannot reload from it.
     */
    override fun getEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.ranking_list_empty_info))
            .setContentTextColor(R.color.common_color_333333)
            .build(context)
    }

    /**
     * The retry button repeats the same pair of calls as the search-empty reset: the filter
     * request, then the list without filters.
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
            .setSureBtnContent(
                context.resources.getString(R.string.home_loadAgain)
            ) {
                requestFilter()
                requestRestaurantsList(false)
            }
            .build(context)
    }
}
