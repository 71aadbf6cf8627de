/*
 * Two meal lookups: collections filtered by locale, service type and location, and meal instances
 * fetched by a form-posted query. Both return JSON:API lists.
 */
package com.talmetec.talmetec.network.services

import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.service.LocaleManager
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MealService {

    /**
     * With only defaults, this asks for "on_demand" collections in the current locale, with
     * distinction "homepage". Retrofit drops null query values, so an unset address, coordinates
     * or restaurant ids add no parameter.
     */
    @GET("/api/{locale}/{type}/v3/meal_collections")
    suspend fun getMealCollection(
        @Path("locale") locale: String = LocaleManager.getLocaleString(),
        @Path("type") type: String = "on_demand",
        @Query("address_id") address_id: String? = null,
        @Query("longitude") lng: Double? = null,
        @Query("latitude") lat: Double? = null,
        @Query("distinction") distinction: String = "homepage",
        @Query("restaurant_ids[]") restaurantIds: List<String>? = null,
    ): JSONAPIDocument<ArrayList<MealCollection>>

    @FormUrlEncoded
    @POST("/api/v2/meal_instances/fetch")
    suspend fun getMealInstance(@Field("query") mealIds: String): JSONAPIDocument<ArrayList<Meal>>

}
