/*
 * Loads the restaurant filter options for a takeout search result screen and builds its list and
 * recommendation requests. requestFilter runs the filter use case and passes the returned filter
 * list to the view. Errors raise a toast only for the ERROR_TOAST status code. Both request
 * builders read the page and sessionId from the base presenter, and the parameter model and
 * selected items from the view, so a view must be attached. Passing isEmptyFilter as true makes
 * either request leave out the selected items.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutContact
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantsResultTakeoutBasePresenter
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import jalvabex.common.android.prompt.toast.FTToast

abstract class RestaurantsResultTakeoutPresenter<V : RestaurantsResultTakeoutContact.View> :
    RestaurantsResultTakeoutBasePresenter<V>(){




    /**
     * Created on first use, bound to lifecycleOwnerCompat, and reused for every later filter
     * request.
     */
    private val restaurantFilterUseCase by lazy { RestaurantFilterUseCase(lifecycleOwnerCompat) }


    override fun requestFilter() {
        // With no view attached there is nothing to update, so no request is sent.
        if (view == null) {
            return
        }
        restaurantFilterUseCase.setShowLoading(false)
        restaurantFilterUseCase.execute(
            createFilterRequestEntity(),
            object :
                BizResultObserver<List<RestaurantFilterBean>, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                // A null response is dropped; otherwise its data list, which may itself be null,
                // goes to the view if one is still attached.
                override fun success(result: BaseResponse2<List<RestaurantFilterBean>, ExtraData>?) {
                    result?.let {
                        view?.updateRestaurantFilter(it.data)
                    }
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                // Only the ERROR_TOAST status code reaches onErrorToast.
                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                // Shows the toast with the application context, so it does not need the view; a
                // null message shows nothing.
                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                // Both error callbacks are empty, so API and business errors never update the view
                // here.
                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {}

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<List<RestaurantFilterBean>, ExtraData>?
                ) {}

            })
    }



    /**
     * Example: page 2 with isEmptyFilter false sends "2" and the view's selected items; with
     * isEmptyFilter true, items is null.
     */
    protected fun createRestaurantListRequestEntity(isEmptyFilter: Boolean): RestaurantListRequestEntity {
        return RestaurantListRequestEntity.Builder()
            .setShippingType(view.getParamModel()?.shippingTypeValue)
            .setPage(page.toString())
            .setSessionId(sessionId)
            .setKeyword(view.getParamModel()?.keywordValue)
            .setControlSearchSource(view.getParamModel()?.keywordSourceValue)
            .setSource(view.getParamModel()?.sourceValue)
            .setThemeCode(view.getParamModel()?.themeCode)
            .setLink(view.getParamModel()?.linkValue)
            .setItems(
                if (isEmptyFilter) {
                    null
                } else {
                    view.getSelectedItems()
                }
            )
            .setrTraceId(
                view.getParamModel()?.rTraceId
            )
            .build()
    }

    /**
     * Returns the Request itself, with no build step, and unlike the list request sets no source
     * or theme code. isEmptyFilter true forces items to null and isHaveFilter to false; otherwise
     * both come from the view.
     */
    protected fun createRecommendRequestEntity(isEmptyFilter: Boolean): PickUpRecommendRestaurantsListUseCase.Request {
        return PickUpRecommendRestaurantsListUseCase.Request()
            .setKeyword(view.getParamModel()?.keywordValue)
            .setShippingType(view.getParamModel()?.shippingTypeValue)
            .setLink(view.getParamModel()?.linkValue)
            .setItems(
                if (isEmptyFilter) {
                    null
                } else {
                    view.getSelectedItems()
                }
            )
            .setControlSearchSource(view.getParamModel()?.keywordSourceValue)
            .setPage(page.toString())
            .setSessionId(sessionId)
            .setIsHaveFilter(if(isEmptyFilter){false}else{view.isHaveFilter()})
            .setRTraceId(view.getParamModel()?.rTraceId)
    }
}
