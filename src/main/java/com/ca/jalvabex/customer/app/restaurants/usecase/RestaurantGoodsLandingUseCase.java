/*
 * Supplies the goods-list variant of the restaurant landing query. It overrides the base use
 * case's observable hook to call queryRestaurantGoodsList on the RestaurantApi service. When the
 * response carries data, it fills the UI module list by converting the response's blocks with the
 * inherited convertUIModule.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase;
import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;

import io.reactivex.Observable;

public class RestaurantGoodsLandingUseCase extends RestaurantLandingUseCase{

    public RestaurantGoodsLandingUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> getRestaurantLandingListObservable(Request request){
        return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class)
                .queryRestaurantGoodsList(request).map(restaurantLandingPageEntityBaseResponse2 -> {
                    // A response without data passes through unchanged and keeps its status code.
                    // Only a non-null body gets converted modules.
                    if (restaurantLandingPageEntityBaseResponse2.getData()!= null){
                        restaurantLandingPageEntityBaseResponse2.getData().setUiModuleBeans(convertUIModule(restaurantLandingPageEntityBaseResponse2.getData().getBlocks()));
                    }
                    return restaurantLandingPageEntityBaseResponse2;
                });
    }
}
