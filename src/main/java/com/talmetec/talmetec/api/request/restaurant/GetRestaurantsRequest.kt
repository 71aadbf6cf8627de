/*
 * Loads several restaurants at once: the ids go out in a POST body and the JSON:API reply comes
 * back as a RestaurantArrayResponse. getBody builds the request payload, and getResponse turns the
 * returned collection into the wrapper, falling back to an empty list when there is none. A
 * parsing exception becomes a Volley error.
 */
package com.talmetec.talmetec.api.request.restaurant

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.restaurant.RestaurantArrayResponse
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.util.AppUtils
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class GetRestaurantsRequest(
    private val restaurantIds: MutableList<String>,
    listener: Response.Listener<RestaurantArrayResponse>?,
    errorListener: Response.ErrorListener?,
) : ApiRequest<RestaurantArrayResponse>(Request.Method.POST, UrlBuilder.getRestaurantsUrl(), RestaurantArrayResponse::class.java, listener, errorListener) {

    override fun getBody(): ByteArray? {
        val json = JSONObject()

        return try {
            // The id list is formatted into JSON text and then stored as a string value, so the
            // sent body nests it escaped, e.g. {"query":"{\"restaurant_ids\":[...]}"}.
            val query = String.format(Locale.US, "{\"restaurant_ids\":[%s]}", AppUtils.joinStrings(ArrayList(restaurantIds)))
            json.put("query", query)

            val body = json.toString()
            body.toByteArray()
        } catch (e: JSONException) {
            // On a JSONException this returns null, leaving the POST without a body.
            e.printStackTrace()
            null
        }
    }

    override fun getResponse(response: NetworkResponse?): Response<RestaurantArrayResponse> {
        return try {
            val json = getStringResponse(response)
            val converter = AppUtils.createJsonApiConverterIgnoringMaps(Restaurant::class.java)
            val document = converter.readDocumentCollection(json.toByteArray(), Restaurant::class.java)

            // A null collection is replaced by an empty list before the copy into an ArrayList.
            val list = document.get() as MutableList<Restaurant>? ?: emptyList()
            val restaurantArrayResponse = RestaurantArrayResponse(list.toCollection(ArrayList()))
            Response.success(restaurantArrayResponse, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(VolleyError(e))
        }
    }
}
