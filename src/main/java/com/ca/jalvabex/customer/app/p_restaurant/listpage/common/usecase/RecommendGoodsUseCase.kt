/*
 * Network use case whose parameter is the shipping type and whose result is the recommended-goods
 * response from RestaurantApi, typed with InformationModuleBean data and ExtraData extras.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.common.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import io.reactivex.Observable

class RecommendGoodsUseCase(owner: LifecycleOwner?) :
    NetUseCase<String, InformationModuleBean, ExtraData>(owner) {

    /**
     * Builds the Retrofit observable for the shipping type; as with any RxJava Retrofit call, the
     * request goes out when the observable is subscribed.
     */
    override fun getObserver(
        shippingType: String
    ): Observable<BaseResponse2<InformationModuleBean, ExtraData>> {
        return FTRetrofitClientV3.getService(RestaurantApi::class.java)
            .queryRestaurantListRecommendGoods(shippingType)
    }
}
