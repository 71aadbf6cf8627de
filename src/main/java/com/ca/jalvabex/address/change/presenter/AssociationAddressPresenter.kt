/*
 * Fetches keyword address suggestions and pushes them to the view. Before querying it asks the
 * view's location delegate for the last location, so the request can carry the user's coordinates
 * next to the search centre. With no view, no delegate, or a failed lookup, it sends the request
 * without them. A non-empty list is displayed, while an empty or missing list or either error kind
 * shows the empty view, and onFinish then calls onSearchFinished.
 */
package com.ca.jalvabex.address.change.presenter

import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.address.change.AssociationAddressContact
import com.ca.jalvabex.domain.adress.QueryAddressByKeyWordUseCase
import com.ca.jalvabex.model.address.request.QueryAddressByKeyWordRequest
import com.jalvabex.ca.map.model.LatLngCompat

open class AssociationAddressPresenter : SearchAddressLogicPresenter<AssociationAddressContact.View>(),
    AssociationAddressContact.Presenter {

    /**
     * Created on first query, so getLifecycleOwnerCompat and repository are read then, not at
     * construction.
     */
    private val queryAddressByKeyWordUseCase by lazy {
        QueryAddressByKeyWordUseCase(getLifecycleOwnerCompat(), repository)
    }

    override fun getLocationAndQueryAssociationAddress(
        keyword: String,
        latLngCompat: LatLngCompat,
        countryCode: String?,
        pageSource: String?,
    ) {
        // Covers a missing view as well as a missing delegate: the query goes out at once with no
        // user coordinates.
        val locationDelegate = getView()?.getLocationDelegate() ?: let {
            requestAssociationAddress(keyword, latLngCompat, countryCode, pageSource)
            return
        }

        // On success the delegate's coordinates become the user location, converted to Double,
        // while latLngCompat stays the search centre.
        locationDelegate.getLastLocation({ latitude, longitude ->
            requestAssociationAddress(keyword, latLngCompat, countryCode, pageSource,
                LatLngCompat(latitude.toDouble(), longitude.toDouble()))
        }, {
            // A failed location lookup still runs the search, only without user coordinates.
            requestAssociationAddress(keyword, latLngCompat, countryCode, pageSource)
        })
    }

    private fun requestAssociationAddress(
        keyword: String,
        latLngCompat: LatLngCompat,
        countryCode: String?,
        pageSource: String?,
        userLngCompat: LatLngCompat? = null,
    ) {
        queryAddressByKeyWordUseCase.ktxExecute2 {
            request = QueryAddressByKeyWordRequest(latLngCompat.latitude,
                latLngCompat.longitude,
                keyword,
                countryCode,
                pageSource,
                userLngCompat?.latitude,
                userLngCompat?.longitude)

            // An empty list counts as missing, so addressList = [] shows the empty view, not an
            // empty list.
            onSuccess = { response ->
                val list = response?.data?.addressList?.takeIf { it.isNotEmpty() }
                if (list != null) {
                    getView()?.displayAssociationAddressList(list)
                } else {
                    getView()?.displayEmptyView()
                }
            }

            // API and business errors both end in the empty view, so the screen never keeps an
            // earlier result after a failed search.
            apiError = { _, _, _ ->
                getView()?.displayEmptyView()
            }
            businessError = { _, _, _ ->
                getView()?.displayEmptyView()
            }
            // Hooked to onFinish, so the view can end its loading state on success and failure
            // alike.
            onFinish = {
                getView()?.onSearchFinished()
            }
        }
    }
}
