/*
 * Fetches recommended restaurants through PickUpApi and reshapes the reply into an
 * EnHomeInformationModel for the loading use case base class. The request travels along with its
 * rTraceId as a second argument. The reply's code and message are copied over unchanged. Its data
 * is read as a PickUpRestaurantsListBean, whose items are converted with the argument "1", the
 * same one the combined search use case passes for its recommendation rows.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.ktx.enRestaurantsResultConvertData
import com.ca.jalvabex.customer.app.pickupv2.api.PickUpApi
import com.ca.jalvabex.customer.app.pickupv2.model.PickUpRestaurantsListBean
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase

import io.reactivex.Observable

class EnRestaurantsRecommendUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<PickUpRecommendRestaurantsListUseCase.Request, EnHomeInformationModel, ExtraData>(
        owner) {
    override fun getObserver(request: PickUpRecommendRestaurantsListUseCase.Request): Observable<BaseResponse2<EnHomeInformationModel, ExtraData>> {
        // A Retrofit service is created from the shared client on every call; nothing is cached in
        // this class.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, PickUpApi::class.java)
            .queryRecommendRestaurantsList(request, request.rTraceId).map {
                val result =
                    BaseResponse2<EnHomeInformationModel, ExtraData>().apply {
                        // Code and message are copied first so the caller sees the server status
                        // even when data is absent.
                        code = it.code
                        message = it.message

                        // All reads tolerate null data; with null data the list is left empty,
                        // so the response code still reaches the caller.
                        data = EnHomeInformationModel(
                            (it.data as PickUpRestaurantsListBean?)?.isHasNext,
                            sessionId = (it.data as PickUpRestaurantsListBean?)?.sessionId,
                            dataList = (it.data as PickUpRestaurantsListBean?)?.restaurantItems.enRestaurantsResultConvertData(
                                "1") as MutableList<EnHomeInformationModuleBean>
                        )
                    }
                result
            }
    }

}
