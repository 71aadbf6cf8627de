/*
 * Declares the Retrofit endpoint that fetches popular cities for a country, returned as an RxJava
 * Observable of a wrapped city list.
 */
package com.ca.jalvabex.customer.app.homev2.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.dao.cities.CityEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApiDefinition {
    String POPULAR_CITY_V2 = "/api/common/cities/hot/v2";

    /***首页热门城市***/
    @GET(POPULAR_CITY_V2)
    Observable<BaseResponse2<List<CityEntity>, ExtraData>> requestPopularCitiesV2(
            @Query("country") String country
    );

}
