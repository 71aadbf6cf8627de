/*
 * Backs order sharing: one call lists the restaurants that can be shared from an order number, and
 * the other posts a request body to obtain a sharing link. Both take the locale from the caller.
 */
package com.talmetec.talmetec.network.services

import com.talmetec.talmetec.model.socialShare.RequestBodyForShareLinkUrl
import com.talmetec.talmetec.model.socialShare.ShareLinkModel
import com.talmetec.talmetec.model.socialShare.SocialShareInfoModel
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SocialShareService {

    @GET("/api/{locale}/v4/orders/{order_number}/shareable_restaurants")
    suspend fun getShareableRestaurants(
        @Path("locale") locale: String,
        @Path("order_number") orderNumber: String
    ): JSONAPIDocument<ArrayList<SocialShareInfoModel>>

    /**
     * The body object is serialized by the Retrofit converter as the request body.
     */
    @POST("/api/{locale}/v2/sharing_links")
    suspend fun getShareLinkUrl(
        @Path("locale") locale: String,
        @Body body: RequestBodyForShareLinkUrl
    ): JSONAPIDocument<ShareLinkModel>

}
