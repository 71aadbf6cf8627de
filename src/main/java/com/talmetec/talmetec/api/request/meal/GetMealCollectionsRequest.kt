/*
 * Fetches meal collections with a GET, and the constructor used decides how the URL is built: from
 * map coordinates, a saved Address, an address id or a Restaurant. getResponse then reads the
 * JSON:API body into MealCollection objects and wraps them in a GetMealCollectionsResponse with
 * the HTTP cache headers. Any parsing failure is returned as a Volley error instead of being
 * thrown.
 */
package com.talmetec.talmetec.api.request.meal

import android.text.TextUtils
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.meal.GetMealCollectionsResponse
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.util.AppUtils
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList

class GetMealCollectionsRequest : ApiRequest<GetMealCollectionsResponse> {
    constructor(coordinates: LatLng, listener: Response.Listener<GetMealCollectionsResponse>, errorListener: Response.ErrorListener) : super(
        0, // GET
        UrlBuilder.getMealCollectionsUrl(coordinates.latitude, coordinates.longitude),
        GetMealCollectionsResponse::class.java,
        listener,
        errorListener)

    constructor(address: Address, listener: Response.Listener<GetMealCollectionsResponse>, errorListener: Response.ErrorListener) : super(
        0, // GET
        mealCollectionUrl(address),
        GetMealCollectionsResponse::class.java,
        listener,
        errorListener)

    constructor(addressId: String, listener: Response.Listener<GetMealCollectionsResponse>, errorListener: Response.ErrorListener) : super(
        0, // GET
        UrlBuilder.getMealCollectionsUrl(addressId),
        GetMealCollectionsResponse::class.java,
        listener,
        errorListener)

    /**
     * A restaurant with a null id is passed on as an empty string rather than rejected.
     */
    constructor(restaurant: Restaurant, listener: Response.Listener<GetMealCollectionsResponse>, errorListener: Response.ErrorListener) : super(
        0, // GET
        UrlBuilder.getMealCollectionsUrlWithRestaurant(restaurant.id ?: ""),
        GetMealCollectionsResponse::class.java,
        listener,
        errorListener)

    override fun getResponse(networkResponse: NetworkResponse): Response<GetMealCollectionsResponse> {
        return try {
            val body = getStringResponse(networkResponse)
            val jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(MealCollection::class.java)
            val results = jsonApiConverter.readDocumentCollection(body.toByteArray(), MealCollection::class.java)
            // The unchecked cast accepts a null result and replaces it with an empty list, so the
            // response always holds a list, possibly an empty one.
            val mealCollections = results.get() as MutableList<MealCollection>? ?: mutableListOf()
            val mealCollectionResponse = GetMealCollectionsResponse(ArrayList(mealCollections))
            // Cache headers are parsed from the HTTP response, so caching follows what the server
            // sent.
            Response.success(mealCollectionResponse, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: Exception) {
            Response.error(VolleyError(e))
        }
    }

    /**
     * The URL helper lives in the companion because the super arguments of a secondary constructor
     * cannot call instance members.
     */
    companion object {
        fun mealCollectionUrl(address: Address): String {
            // TextUtils.isEmpty treats null and "" alike. An address with no id falls back to its
            // coordinates, while an address with id 42 uses the id-based URL.
            return if (TextUtils.isEmpty(address.id)) {
                UrlBuilder.getMealCollectionsUrl(address.latLng.latitude, address.latLng.longitude)
            } else {
                UrlBuilder.getMealCollectionsUrl(address.id)
            }
        }
    }
}
