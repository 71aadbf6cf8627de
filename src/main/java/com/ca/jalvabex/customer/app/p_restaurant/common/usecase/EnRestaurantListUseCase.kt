/*
 * Fetches the restaurant list from RestaurantCommonApiRepository and converts its
 * InformationListBean into the English home information model, copying code and message across.
 * The class is open and queryRestaurantListObserver is public, so a subclass can combine the
 * converted list with other requests. getObserver here returns the converted list alone.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModel
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.ktx.enRestaurantsListConvertData
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

open class EnRestaurantListUseCase constructor(
    owner: LifecycleOwner,
    private var repository: RestaurantCommonApiRepository
) :
    LoadingNetUseCase<RestaurantListRequestEntity, EnHomeInformationModel, ExtraData>(owner) {

    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<EnHomeInformationModel, ExtraData>> {
        return queryRestaurantListObserver(request)
    }

    /**
     * Conversion runs through enRestaurantsListConvertData on every emission, whatever the
     * response code. Errors from the repository pass through unchanged.
     */
    fun queryRestaurantListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<EnHomeInformationModel, ExtraData>> {
        return repository.queryRestaurantList(request).map { baseResponse: BaseResponse2<InformationListBean, ExtraData> ->
            BaseResponse2<EnHomeInformationModel, ExtraData>().apply {
                code = baseResponse.code
                message = baseResponse.message
                data = baseResponse.data.enRestaurantsListConvertData()
            }
        }
    }
}
