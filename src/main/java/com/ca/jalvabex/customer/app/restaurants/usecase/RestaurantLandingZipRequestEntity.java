/*
 * Holds the two requests a combined landing load needs: one for the filter query and one for the
 * restaurant list. Both are fixed at construction and read back through getters, and either may be
 * null because the constructor does not check them.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase;

public class RestaurantLandingZipRequestEntity {
    private RestaurantFilterUseCase.Request filterRequest;
    private RestaurantLandingUseCase.Request restaurantListRequest;

    public RestaurantLandingZipRequestEntity(RestaurantFilterUseCase.Request filterRequest,
                                      RestaurantLandingUseCase.Request restaurantListRequest){

        this.filterRequest = filterRequest;
        this.restaurantListRequest = restaurantListRequest;
    }

    public RestaurantFilterUseCase.Request getFilterRequest(){
        return filterRequest;
    }

    public RestaurantLandingUseCase.Request getRestaurantListRequest(){
        return restaurantListRequest;
    }
}
