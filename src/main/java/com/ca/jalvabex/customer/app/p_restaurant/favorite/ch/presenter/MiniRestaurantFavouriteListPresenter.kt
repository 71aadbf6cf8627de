/*
 * Loads the favourite mini restaurant list for the attached view and removes favourites from it.
 * Each action has its own use case, and both use cases share one repository. A load resets the
 * page to 1, sends the stored session id, keeps the session id returned on success and shows the
 * converted list. Any business or API error shows an empty list, with the error toasts switched
 * off. Cancelling sends the chosen ids and hands the view the list that the use case fetches again
 * after the removal.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantFavouriteListBean
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.CancelMiniRestaurantFavouriteListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.CancelRestaurantFavouriteListRequest
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.MiniRestaurantFavouriteListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.RestaurantFavouriteListRequest
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.view.MiniRestaurantFavouriteListContact

class MiniRestaurantFavouriteListPresenter : BasePresenter<MiniRestaurantFavouriteListContact.View>(),
    MiniRestaurantFavouriteListContact.Presenter {

    private val repository = RestaurantCommonApiRepository()

    /**
     * Reset to 1 on every load, so loads made here always ask for the first page.
     */
    private var page = 1
    /**
     * Null until a load succeeds; it then holds the session id from that response, which is sent
     * with the next load.
     */
    private var sessionId: String? = null

    /**
     * Built on first use, so lifecycleOwnerCompat is read only when a request is actually made.
     */
    private val miniRestaurantFavouriteListUseCase by lazy {
        MiniRestaurantFavouriteListUseCase(lifecycleOwnerCompat, repository)
    }

    private val cancelRestaurantFavouriteListUseCase by lazy {
        CancelMiniRestaurantFavouriteListUseCase(lifecycleOwnerCompat, repository)
    }

    override fun getMiniRestaurantList() {
        page = 1
        val option = UseCaseExecuteOption<RestaurantFavouriteListRequest, MiniRestaurantFavouriteListBean, ExtraData>().apply {
            request = RestaurantFavouriteListRequest(page, sessionId)
            onSuccess {
                // A response whose data is not a MiniRestaurantFavouriteListBean sets the session
                // id back to null.
                sessionId = (it?.data as? MiniRestaurantFavouriteListBean)?.sessionId
                view?.showRestaurantList((it?.data as? MiniRestaurantFavouriteListBean)?.uiList.orEmpty())
            }
            // Both error paths still give the view a list, an empty one, so the view is updated
            // even when the load fails.
            businessError { code, message, data ->
                view?.showRestaurantList((arrayListOf()))
            }
            apiError { code, message, throwable ->
                view?.showRestaurantList((arrayListOf()))
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
        miniRestaurantFavouriteListUseCase.ktxExecute2Inner(option)
    }

    /**
     * Only success is handled here, and the view receives the list fetched after the removal
     * through cancelSuccess.
     */
    override fun cancelRestaurantFavouriteList(idList: MutableList<String>) {
        val option = UseCaseExecuteOption<CancelRestaurantFavouriteListRequest, MiniRestaurantFavouriteListBean, ExtraData>().apply {
            request = CancelRestaurantFavouriteListRequest(idList)
            onSuccess {
                view?.cancelSuccess((it?.data as? MiniRestaurantFavouriteListBean)?.uiList.orEmpty())
            }
        }
        cancelRestaurantFavouriteListUseCase.ktxExecute2Inner(option)
    }

}
