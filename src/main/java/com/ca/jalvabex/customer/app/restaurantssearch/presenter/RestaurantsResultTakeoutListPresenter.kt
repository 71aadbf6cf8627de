/*
 * Presenter for the takeout result list that loads search tabs with banner data and reports banner
 * events, each through its own use case run with ktxSilentExecute2. requestSearchResultTabs calls
 * the view's result callback once per outcome: with the tab and banner bean on success and with
 * null on a business or API error. The view therefore has to treat null as "no tabs".
 * reportLocalLifeBannerEvent sends its report and has an empty success handler, so nothing reaches
 * the view either way.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantSearchTabAndBannerZipBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase.ChSearchResultTabAndBannerUseCase
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutListContact
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantInStoreBannerShowReportUseCase
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantInStoreBannerShowRequest
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

class RestaurantsResultTakeoutListPresenter :
    BasePresenter<RestaurantsResultTakeoutListContact.View>(),
    RestaurantsResultTakeoutListContact.Presenter<RestaurantsResultTakeoutListContact.View> {

    /**
     * Built lazily from lifecycleOwnerCompat on first use, then reused for every later tab
     * request.
     */
    private val searchResultTabUseCase: ChSearchResultTabAndBannerUseCase by lazy {
        ChSearchResultTabAndBannerUseCase(this.lifecycleOwnerCompat)
    }

    private val searchRestaurantInStoreBannerShowUseCase: RestaurantInStoreBannerShowReportUseCase by lazy {
        RestaurantInStoreBannerShowReportUseCase(this.lifecycleOwnerCompat)
    }


    override fun requestSearchResultTabs(requestEntity: RestaurantListRequestEntity) {
        searchResultTabUseCase.ktxSilentExecute2 {
            request = requestEntity
            onSuccess = { response ->
                view?.onRequestSearchResultTabsResult(
                    response?.data as ChRestaurantSearchTabAndBannerZipBean?
                )
            }
            // Business and API errors give the same null result, so the view cannot tell a failure
            // from a missing response.
            businessError = { code, requestID, response ->
                view?.onRequestSearchResultTabsResult(null)
            }
            apiError = { apiCode, msg, errorEntity ->
                view?.onRequestSearchResultTabsResult(null)
            }
        }
    }

    override fun reportLocalLifeBannerEvent(
        sessionId: String?,
        componentType: String?,
        searchKeyword: String?,
        projectDisplayType: String?,
        actionType: String?
    ) {
        searchRestaurantInStoreBannerShowUseCase.ktxSilentExecute2 {
            // The arguments are positional and follow a different order from this method's
            // parameters (actionType second, searchKeyword last), so reordering either list
            // silently swaps fields.
            request =
                RestaurantInStoreBannerShowRequest(
                    sessionId,
                    actionType,
                    projectDisplayType,
                    componentType,
                    searchKeyword
                )
            // The success handler is empty and no error handlers are set, so the report outcome is
            // ignored.
            onSuccess = {
            }
        }
    }



}
