/*
 * Declares the Retrofit suspend endpoints for banners, parsed as JSON:API documents. The general
 * call filters by a query string, while the pickup call is scoped by a locale path segment and
 * returns one Banner.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.model.delivery.Banner
import com.github.jasminb.jsonapi.JSONAPIDocument

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BannersApi {

    @GET("api/v2/banners")
    suspend fun getBanners(@Query("query") query: String): JSONAPIDocument<List<Banner>>

    @GET("api/{locale}/pickup/v2/banners")
    suspend fun getPickUpBanners(@Path("locale") locale: String): JSONAPIDocument<Banner>
}
