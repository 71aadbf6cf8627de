/*
 * Runs the goods landing query as the list half of the inherited zip use case. It builds its own
 * RestaurantGoodsLandingUseCase from the same lifecycle owner and passes it the list request
 * carried by the RestaurantLandingZipRequestEntity.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.SimpleRestaurantLandingZipUseCase;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;

import io.reactivex.Observable;

public class RestaurantGoodsLandingZipUseCase extends SimpleRestaurantLandingZipUseCase {

    private RestaurantGoodsLandingUseCase restaurantGoodsLandingUseCase;
    public RestaurantGoodsLandingZipUseCase(LifecycleOwner owner) {
        super(owner);
        restaurantGoodsLandingUseCase = new RestaurantGoodsLandingUseCase(owner);
    }

    @Override
    protected Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> getRestaurantListObservable(RestaurantLandingZipRequestEntity requestEntity) {
        // A failed list request becomes an empty response with the unknown-error code. Subscribers
        // then receive a response they can check by code instead of a terminating error.
        return restaurantGoodsLandingUseCase.getObserver(requestEntity.getRestaurantListRequest()).onErrorReturn(throwable -> {
            BaseResponse2<RestaurantLandingPageBean, ExtraData> data = new BaseResponse2<>();
            data.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
            return data;
        });
    }
}
