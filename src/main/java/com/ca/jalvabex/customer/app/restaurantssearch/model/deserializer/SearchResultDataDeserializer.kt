/*
 * Converts one JSON search-result item into a SearchResultBusinessInfo by reading its "type",
 * "foreign" and "data" fields. The type and the foreign flag choose which bean class the "data"
 * object is parsed into. That parsing uses a private plain Gson instance. A non-object input, a
 * missing type or data, an unmatched type, or any exception yields null instead of throwing.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model.deserializer

import com.ca.jalvabex.customer.app.p_restaurant.common.model.ChSearchResultRestaurantListBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInSearchData
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultAdvertisementData
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultBusinessInfo
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SearchResultDataDeserializer : JsonDeserializer<SearchResultBusinessInfo> {
    /**
     * Parsing data with this plain instance instead of the context means adapters registered on
     * the outer Gson are not applied to the nested beans.
     */
    private val gson: Gson = GsonBuilder().create()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SearchResultBusinessInfo? {
        try {
            if (json.isJsonObject) {
                val jsonObject = json.asJsonObject
                // A non-numeric value such as {"type":"x"} makes asInt throw, which the catch
                // below turns into null.
                val type = jsonObject.get("type")?.takeIf { !it.isJsonNull }?.asInt

                if (type == null) {
                    return null
                } else {
                    // A JSON null for "foreign" is treated as absent rather than as a failure
                    val isForeign = jsonObject.get("foreign")?.takeIf { !it.isJsonNull }?.asBoolean
                    // An array or primitive under "data" is treated the same as a missing one.
                    val data = jsonObject.get("data")?.takeIf { !it.isJsonNull && it.isJsonObject }?.asJsonObject

                    if (data == null) {
                        return null
                    } else {
                        val resultData: SearchResultBaseInfo? =
                                when (type) {
                                    // Only foreign == true selects InformationListBean; false and
                                    // absent both fall to ChSearchResultRestaurantListBean.
                                    1 ->
                                        if (isForeign == true) {
                                            gson.fromJson(data, InformationListBean::class.java)
                                        } else {
                                            gson.fromJson(data, ChSearchResultRestaurantListBean::class.java)
                                        }
                                    5 ->
                                        gson.fromJson(data, SearchResultAdvertisementData::class.java)
                                    3 ->
                                        gson.fromJson(data, NewDineInSearchData::class.java)
                                    else ->
                                        null
                                }

                        // An unmatched type such as 2 leaves resultData null, so the item becomes
                        // null; isForeign is passed on even when null.
                        return resultData?.let { originData ->
                            SearchResultBusinessInfo(isForeign, type, data = originData)
                        }
                    }
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            // Field type mismatches inside data end here too, so one bad item does not fail the
            // whole list.
            return null
        }
    }
}
