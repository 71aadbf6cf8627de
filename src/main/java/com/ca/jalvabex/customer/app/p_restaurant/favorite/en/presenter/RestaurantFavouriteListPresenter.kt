/*
 * Drives the favourite-restaurant list screen: it loads the first page of favourites and removes
 * selected favourites, pushing each result to the attached view. Both use cases share one
 * repository instance. The list load sends the stored sessionId and saves the one that comes back,
 * so the next load carries the session from the last successful one. The cancel path gets the
 * reloaded list in its own response and hands it straight to the view.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.en.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.CancelRestaurantFavouriteListRequest
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.RestaurantFavouriteListRequest
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.usecase.CancelRestaurantFavouriteListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.usecase.RestaurantFavouriteListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.view.RestaurantFavouriteListContact

class RestaurantFavouriteListPresenter :
    BasePresenter<RestaurantFavouriteListContact.View>(), RestaurantFavouriteListContact.Presenter {

    private val repository = RestaurantCommonApiRepository()

    /**
     * Built on first access rather than during construction, so lifecycleOwnerCompat is read only
     * when a request is first made.
     */
    private val restaurantFavouriteListUseCase by lazy {
        RestaurantFavouriteListUseCase(
            lifecycleOwnerCompat,
            repository
        )
    }
    private val cancelRestaurantFavouriteListUseCase by lazy {
        CancelRestaurantFavouriteListUseCase(
            lifecycleOwnerCompat,
            repository
        )
    }

    /**分页的session*/
    private var sessionId: String? = null
    private var page: Int = 1

    override fun getRestaurantList() {
        // Each call restarts from the first page, but the sessionId kept from the previous load is
        // still sent with it.
        page = 1
        restaurantFavouriteListUseCase.ktxSilentExecute2 {
            request = RestaurantFavouriteListRequest(page, sessionId)
            // A null response or null data becomes an empty list, so the view never receives null.
            onSuccess = {
                sessionId = it?.data?.sessionId
                view?.showRestaurantList(it?.data?.uiList.orEmpty())
            }
            // Both error paths clear the view to an empty list instead of leaving earlier entries
            // on screen.
            businessError = { _, _, _ ->
                view?.showRestaurantList(arrayListOf())
            }
            apiError = { _, _, _ ->
                view?.showRestaurantList(arrayListOf())
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
        }
    }

    override fun cancelRestaurantFavouriteList(idList: MutableList<String>) {
        cancelRestaurantFavouriteListUseCase.ktxExecute2 {
            request = CancelRestaurantFavouriteListRequest(idList)
            // The use case has already fetched the remaining favourites, so the view gets the new
            // list without a second request from here.
            onSuccess = {
                view?.cancelSuccess(it?.data?.uiList.orEmpty())
            }
        }
    }
}
