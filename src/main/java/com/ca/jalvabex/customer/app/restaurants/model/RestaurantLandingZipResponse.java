/*
 * Bundles two separately typed responses, the landing page payload and the list of filter beans,
 * so that both can be handed on as one serializable value. The constructor stores the two
 * references as given, and the getters return them unchanged. Nothing is checked, so either one
 * may be null.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import java.io.Serializable;
import java.util.List;

public class RestaurantLandingZipResponse implements Serializable {
    private BaseResponse2<RestaurantLandingPageBean, ExtraData> restaurantLandingPageBean;
    private BaseResponse2<List<RestaurantFilterBean>, ExtraData> restaurantFilterBeans;

    /**
     * Both arguments are kept as they are, with no null check.
     */
    public RestaurantLandingZipResponse(BaseResponse2<RestaurantLandingPageBean, ExtraData> restaurantLandingPageBean,
                                        BaseResponse2<List<RestaurantFilterBean>, ExtraData> restaurantFilterBeans) {
        this.restaurantLandingPageBean = restaurantLandingPageBean;
        this.restaurantFilterBeans = restaurantFilterBeans;
    }

    public BaseResponse2<RestaurantLandingPageBean, ExtraData> getRestaurantLandingPageBean() {
        return restaurantLandingPageBean;
    }

    public BaseResponse2<List<RestaurantFilterBean>, ExtraData> getRestaurantFilterBeans() {
        return restaurantFilterBeans;
    }
}
