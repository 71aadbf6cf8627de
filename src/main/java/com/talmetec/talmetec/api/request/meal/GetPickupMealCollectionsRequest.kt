/*
 * Fetches pickup meal collections for one Address with a GET and parses the JSON:API reply exactly
 * as GetMealCollectionsRequest does. Only the source of the URL differs.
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
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.util.AppUtils
import java.util.ArrayList

class GetPickupMealCollectionsRequest(
    address: Address,
    listener: Response.Listener<GetMealCollectionsResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<GetMealCollectionsResponse>(
    0, // GET
    mealCollectionUrl(address),
    GetMealCollectionsResponse::class.java,
    listener,
    errorListener
) {
    override fun getResponse(networkResponse: NetworkResponse): Response<GetMealCollectionsResponse> {
        return try {
            val body = getStringResponse(networkResponse)
            val jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(MealCollection::class.java)
            val results = jsonApiConverter.readDocumentCollection(body.toByteArray(), MealCollection::class.java)
            // A null collection result becomes an empty list, so the response never wraps a null
            // list.
            val mealCollections = results.get() as MutableList<MealCollection>? ?: mutableListOf()
            val mealCollectionResponse = GetMealCollectionsResponse(ArrayList(mealCollections))
            Response.success(mealCollectionResponse, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: Exception) {
            // Exceptions from reading or converting the body come back as an error response
            // wrapping a VolleyError.
            Response.error(VolleyError(e))
        }
    }

    /**
     * The constructor call resolves to this companion's mealCollectionUrl, not the one in
     * GetMealCollectionsRequest, so the pickup URLs are used.
     */
    companion object {
        fun mealCollectionUrl(address: Address): String {
            // The rule is the same as in GetMealCollectionsRequest: a null or empty id uses the
            // address coordinates, and any other id selects the id-based pickup URL.
            return if (TextUtils.isEmpty(address.id)) {
                UrlBuilder.getPickupMealCollectionsUrl(address.latLng.latitude, address.latLng.longitude)
            } else {
                UrlBuilder.getPickupMealCollectionsUrl(address.id)
            }
        }
    }
}
