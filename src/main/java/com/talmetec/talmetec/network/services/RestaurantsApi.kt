/*
 * Restaurant endpoints: a form-posted lookup by query, the pickup restaurant labels, and the
 * restaurants available in a delivery group's business hours. The first two read the current
 * locale from LocaleManager unless a caller passes one. The third needs an explicit locale.
 */
package com.talmetec.talmetec.network.services

import com.talmetec.talmetec.model.restaurant.DeliveryTimeRestaurantCollectorModel
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.restaurant.RestaurantLabel
import com.talmetec.talmetec.service.LocaleManager
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RestaurantsApi {

    /**
     * The query is sent as a form field, which is why FormUrlEncoded is present. The locale
     * default is evaluated at each call.
     */
    @FormUrlEncoded
    @POST("/api/{locale}/v2/restaurants/fetch")
    suspend fun getRestaurantById(
        @Path("locale") locale: String = LocaleManager.getLocaleString(),
        @Field("query") query: String
    ): JSONAPIDocument<List<Restaurant>>

    /**
     * This POST carries no body or fields; only the locale in the path varies.
     */
    @POST("/api/{locale}/pickup/v2/restaurants/labels")
    suspend fun getRestaurantLabels(@Path("locale") locale: String = LocaleManager.getLocaleString()): JSONAPIDocument<List<RestaurantLabel>>

    /**
     * The restaurants of a delivery group open in its business hours (their ids), under the delivery groups' path.
     */
    @GET("/api/{locale}/on_demand/v2/delivery_groups/{delivery_group_id}/available_restaurants")
    suspend fun getAvailableBusinessHourRestaurant(
        @Path("locale") locale: String,
        @Path("delivery_group_id") deliveryGroupId: String
    ): JSONAPIDocument<DeliveryTimeRestaurantCollectorModel>

}
