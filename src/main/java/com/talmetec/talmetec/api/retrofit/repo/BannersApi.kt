package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.model.delivery.Banner
import com.github.jasminb.jsonapi.JSONAPIDocument

import retrofit2.http.GET as e10
import retrofit2.http.Path as r10
import retrofit2.http.Query as s10

interface BannersApi {

    /**
     * Banners are filtered by a query string and come back as a JSON:API document holding a list.
     */
    @e10("api/v2/banners")
    suspend fun getBanners(@s10("query") query: String): JSONAPIDocument<List<Banner>>

    /**
     * Unlike getBanners, this returns a single Banner, with the locale filled into the path.
     */
    @e10("api/{locale}/pickup/v2/banners")
    suspend fun getPickUpBanners(@r10("locale") locale: String): JSONAPIDocument<Banner>
}
