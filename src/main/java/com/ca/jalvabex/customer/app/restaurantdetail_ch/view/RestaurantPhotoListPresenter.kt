/*
 * Presenter for the restaurant photo list, backed by two use cases that are built lazily on the
 * page's lifecycle owner. getPhotoList resets the page counter to 1 and loads with a loading
 * indicator. loadMorePhotoList advances the same counter and loads silently, so it depends on
 * getPhotoList having run first for the same restaurant and filter. Filter options are fetched
 * separately and reach the view only on success.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoFilterListBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoListModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantPhotoListFilterRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantPhotoListFilterUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantPhotoListRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantPhotoListUseCase

class RestaurantPhotoListPresenter : BasePresenter<RestaurantPhotoListContact.View>(),
    RestaurantPhotoListContact.Presenter {

    /**
     * Page number used in the last request. getPhotoList sets it to 1 and each load-more call
     * increments it before sending, so the first load-more asks for page 2.
     */
    private var pageNum = 1

    private val photoFilterUseCase: RestaurantPhotoListFilterUseCase by lazy {
        RestaurantPhotoListFilterUseCase(lifecycleOwnerCompat)
    }

    private val photoListUseCase: RestaurantPhotoListUseCase by lazy {
        RestaurantPhotoListUseCase(lifecycleOwnerCompat)
    }

    override fun loadMorePhotoList(restaurantId: String, fileType: Int?) {
        // The counter moves forward before the request goes out, whatever the outcome of that
        // request.
        pageNum++
        photoListUseCase.setShowLoading(false)

        photoListUseCase.ktxSilentExecute2 {
            request = RestaurantPhotoListRequest(fileType, restaurantId, pageNum)
            // If the response, its data or the page result is missing, further paging is turned
            // off. Otherwise the non-null rows are appended, and hasNext decides whether more
            // pages follow, with null counting as false.
            onSuccess = {
                it?.data?.itemPageResult?.let { model ->
                    view?.loadMoreComplete(model.rows?.filterNotNull(), model.hasNext == true)
                } ?: apply {
                    view?.isCanLoadMore(false)
                }
            }
            // Business errors and API errors both only stop further paging; the code and message
            // are not used.
            businessError = { code, msg, _ ->
                view?.isCanLoadMore(false)
            }

            apiError = { code, msg, _ ->
                view?.isCanLoadMore(false)
            }
        }
    }

    override fun getPhotoList(restaurantId: String, fileType: Int?) {
        // A fresh load always starts from page 1, and later load-more calls count up from this
        // value.
        pageNum = 1
        // Unlike load-more, the first page shows the loading indicator.
        photoListUseCase.setShowLoading(true)
        photoListUseCase.ktxExecute2 {
            request = RestaurantPhotoListRequest(fileType, restaurantId, pageNum)
            // When no page result comes back, the view still gets a completion call, with a null
            // list and no further pages, instead of the error view.
            onSuccess = {
                it?.data?.itemPageResult?.let { model ->
                    view?.getPhotoListComplete(model.rows?.filterNotNull(), model.hasNext == true)
                } ?: apply {
                    view?.getPhotoListComplete(null, false)
                }
            }
            // A failed first load switches the view to its error state.
            businessError = { code, msg, _ ->
                view?.showErrorView()
            }

            apiError = { code, msg, _ ->
                view?.showErrorView()
            }
        }
    }

    override fun getPhotoFilter(restaurantId: String) {
        // A silent request with only a success handler: on failure or missing data the view gets
        // no filter call at all.
        photoFilterUseCase.ktxSilentExecute2 {
            request = RestaurantPhotoListFilterRequest(restaurantId)
            onSuccess = {
                it?.data?.let { data ->
                    view?.showFilterView(data)
                }
            }
        }
    }
}
