/*
 * Fetches, by GET, per-restaurant coupon counts for one user and wraps them in a
 * RestaurantCouponCountResponse. The reply is read as a JSON:API collection of
 * RestaurantCouponsCountModel, and any parsing failure becomes a Volley error.
 */
package com.talmetec.talmetec.api.request.restaurant

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.restaurant.RestaurantCouponCountResponse
import com.talmetec.talmetec.model.socialShare.RestaurantCouponsCountModel
import com.talmetec.talmetec.util.AppUtils

class GetRestaurantsCouponCountRequest(
    userId: String,
    listener: Response.Listener<RestaurantCouponCountResponse>?,
    errorListener: Response.ErrorListener?,
) : ApiRequest<RestaurantCouponCountResponse>(Request.Method.GET, UrlBuilder.getRestaurantCouponCountUrl(userId), RestaurantCouponCountResponse::class.java, listener, errorListener) {
    override fun getResponse(response: NetworkResponse?): Response<RestaurantCouponCountResponse> {
        return try {
            val json = getStringResponse(response)
            // Built for the element type, since the wrapper is assembled here rather than parsed
            // from the reply.
            val converter = AppUtils.createJsonApiConverterIgnoringMaps(RestaurantCouponsCountModel::class.java)
            val document = converter.readDocumentCollection(json.toByteArray(), RestaurantCouponsCountModel::class.java)

            // A missing collection becomes an empty list, so the wrapper always receives a list
            // and the listener sees zero entries instead of null.
            val list = document.get() as List<RestaurantCouponsCountModel>? ?: emptyList()
            // Copied into a new ArrayList, which is what the wrapper is constructed from.
            val restaurantCouponCountResponse = RestaurantCouponCountResponse(list.toCollection(ArrayList()))
            Response.success(restaurantCouponCountResponse, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(VolleyError(e))
        }
    }
}
