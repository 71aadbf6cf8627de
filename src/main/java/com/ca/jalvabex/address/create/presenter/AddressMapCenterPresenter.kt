/*
 * Looks up addresses around a map point for the view. getLocationAndSearchAddressList first tries
 * for the device's last location, then passes the map point, that optional user position, the
 * action and the paging data to queryMapCenterAddressList. That method builds the request and
 * sends the result to one of three places: a first list or an added page, an empty view, or a
 * separate empty view for one business error code.
 */
package com.ca.jalvabex.address.create.presenter

import ca.jalvabex.android.address.R
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.address.create.contact.AddressMapCenterContact
import com.ca.jalvabex.address.create.view.activity.AddressMapLatLngAction
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.QueryAddressByLatLngUseCase
import com.ca.jalvabex.domain.adress.request.QueryAddressByLatLngRequest
import com.ca.jalvabex.model.address.AddressSearchListItemType
import com.ca.jalvabex.model.address.AddressSearchMapCenterType
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import com.jalvabex.ca.map.model.LatLngCompat

class AddressMapCenterPresenter : BasePresenter<AddressMapCenterContact.View>(),
    AddressMapCenterContact.Presenter {

    private val addressApiRepository by lazy { AddressApiRepositoryImpl() }
    /**
     * Built on first use, so lifecycleOwnerCompat is read at the first query and not when the
     * presenter is constructed.
     */
    private val queryAddressByLatLngUseCase by lazy {
        QueryAddressByLatLngUseCase(
            lifecycleOwnerCompat,
            addressApiRepository
        )
    }

    override fun getLocationAndSearchAddressList(
        latLng: LatLngCompat,
        requestAction: AddressMapLatLngAction,
        searchType: Int,
        oldData: List<MultiTypeItemData<*>>?
    ) {
        // This indicator is hidden only in the query's onFinish, so every branch below must end in
        // a query.
        view?.displaySearchLoading()
        // apply returns the delegate, so the elvis fallback runs only when the view or its
        // location delegate is null, and it queries with no user position.
        view?.getLocationDelegate()?.apply {
            // A known last location goes along as the user position; the second callback queries
            // without one.
            this.getLastLocation({ lat, lng ->
                queryMapCenterAddressList(
                    latLng,
                    LatLngCompat(lat, lng),
                    requestAction,
                    searchType,
                    oldData
                )
            }, {
                queryMapCenterAddressList(latLng, null, requestAction, searchType, oldData)
            })
        } ?: queryMapCenterAddressList(latLng, null, requestAction, searchType, oldData)
    }

    override fun queryMapCenterAddressList(
        latLng: LatLngCompat,
        userLatLng: LatLngCompat?,
        requestAction: AddressMapLatLngAction,
        searchType: Int,
        oldData: List<MultiTypeItemData<*>>?
    ) {
        // dispose() runs on the one shared use case before each execution.
        queryAddressByLatLngUseCase.apply {
            dispose()
        }.ktxExecute2 {
            request = QueryAddressByLatLngRequest(
                latLng.latitude,
                latLng.longitude,
                searchType,
                requestAction.action,
                oldData,
                userLatLng?.latitude,
                userLatLng?.longitude
            )
            // Only non-null, non-empty data reaches the view; a null response, null data or an
            // empty list falls through to the empty view with the guide.
            onSuccess = onSuccess@{
                it?.data?.let { data ->
                    data.takeIf { it1 ->
                        !it1.isNullOrEmpty()
                    }?.let { addressList ->

                        if (searchType == AddressSearchMapCenterType.POINTER.type) {
                            // POINTER searches go to onQueryAddressListSuccess; any other
                            // searchType is handled as a further page.
                            view?.onQueryAddressListSuccess(addressList)
                        } else {
                            view?.onLoadMoreAddressListSuccess(addressList)
                        }

                        // A list ending in a NOT_FOUND_ITEM_TYPE row gives loadMoreFinish(false);
                        // any other last row gives true.
                        view?.loadMoreFinish(addressList.last().type != AddressSearchListItemType.NOT_FOUND_ITEM_TYPE.type)

                        return@onSuccess
                    }
                }
                view?.showEmptyView(R.string.address_detail_search_result_empty, isShowGuideView = true)
            }
            // The common toast is off only for API_BIZ_ERROR_CODE, which businessError shows as an
            // empty view without the guide.
            bizCommonToast = { it != API_BIZ_ERROR_CODE }
            businessError = { code, _, _ ->
                if (code == API_BIZ_ERROR_CODE) {
                    view?.showEmptyView(
                        R.string.address_detail_search_result_available_area,
                        isShowGuideView = false
                    )
                }
            }
            onFinish = {
                view?.dismissSearchLoading()
            }
        }
    }

    companion object {
        // Business error code shown as the "outside available area" empty view instead of a toast
        private const val API_BIZ_ERROR_CODE = 1243
    }
}
