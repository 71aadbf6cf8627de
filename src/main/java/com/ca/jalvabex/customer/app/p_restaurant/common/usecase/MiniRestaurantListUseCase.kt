/*
 * Loads the mini restaurant list and converts it into ZhRestaurantListData for the UI. getObserver
 * maps each repository response through convertUiModel. That method keeps the server's code and
 * message and fills data only on success.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListData
import com.ca.jalvabex.customer.app.p_restaurant.common.model.convertToUiModel
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

class MiniRestaurantListUseCase constructor(
    owner: LifecycleOwner,
    private val repository: RestaurantCommonApiRepository
) : LoadingNetUseCase<RestaurantListRequestEntity, ZhRestaurantListData, ExtraData>(owner) {
    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<ZhRestaurantListData, ExtraData>> {
        return repository.queryMiniRestaurantList(request).map {
            convertUiModel(it)
        }
    }

    /**
     * A response that is not successful is returned with data left unset, so callers must check
     * the code before reading data.
     */
    private fun convertUiModel(restaurantListResponse: BaseResponse2<MiniRestaurantListBean, ExtraData>): BaseResponse2<ZhRestaurantListData, ExtraData> {
        val response = BaseResponse2<ZhRestaurantListData, ExtraData>().apply {
            code = restaurantListResponse.code
            message = restaurantListResponse.message
        }
        if (restaurantListResponse.isSuccess) {
            // convertToUiModel is called only here, so it never sees the payload of a failed
            // response.
            response.data = restaurantListResponse.data.convertToUiModel()
        }
        return response
    }
}
