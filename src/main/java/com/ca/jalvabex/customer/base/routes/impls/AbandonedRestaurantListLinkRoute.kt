/*
 * Sends legacy "#/" links that contain "restaurants/type/" either to the restaurant list or to the
 * pickup map, depending on the bundle's shipping type. The converter prefers a non-blank "request"
 * query parameter. Otherwise it builds one: it cuts the type id out of the path and, if that id is
 * a non-negative integer, stores it under "characterIdList" in a map, turns the map into JSON and
 * encodes it in Base64.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.net.Uri
import android.text.TextUtils
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.app.p_restaurant.listpage.common.RestaurantListRoute
import com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickupMapRoute
import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.jalvabex.utils.Base64Utils
import java.util.LinkedHashMap

/**
 * desc   : 已废弃
 */
class AbandonedRestaurantListLinkRoute : AbandonedLinkRoute<String>() {

    override fun match(link: String) =
        link.startsWith("#/") && link.contains("restaurants/type/")

    override fun routeCaller() = object : LinkRouteCaller<String>() {
        override fun call(
            context: RouteContext<*>,
            link: String,
            bundle: RouteExternalBundle?,
            params: String?
        ) {
            val context = context.getContext()
            // Only shipping type 0 opens the pickup map. A missing bundle or any other value opens
            // the list, passing the type as text, or "1" when there is no bundle.
            if (bundle == null || bundle.shippingType != 0) {
                RestaurantListRoute.instance.startRestaurantsListActivity(
                    context,
                    bundle?.shippingType?.toString() ?: "1", params, "", false
                )
            } else {
                //自取
                PickupMapRoute.getInstance().startPickupMapPage(context, "pickup", params)
            }
        }
    }

    override fun converter() = object : LinkDataConverter<String> {
        override fun convert(
            link: String,
            bundle: RouteExternalBundle?
        ): String? {
            // Removing every "#" makes "#/restaurants/type/5?request=x" parse as a path with a
            // query. When the request value is absent or blank, the value built from the path is
            // used instead.
            return Uri.parse(link.replace("#", ""))
                .getQueryParameter("request")
                .takeIf { it.isNotNullOrEmptyOrBlank() }
                ?: getLink(getCutOutParameters(link))

        }
    }

    private fun getCutOutParameters(link: String, specialString: String = "restaurants/type/"): String {
        if (TextUtils.isEmpty(link)) {
            return ""
        }
        // For example, "#/restaurants/type/12/x|y" splits to "12/x|y" and is cut at "/" to give
        // "12", while "#/restaurants/type/7|9" gives "7". Without the marker the result is "".
        val list = link.split(specialString)
        if (list.size > 1) {
            var result = list[1].trim()
            if (TextUtils.isEmpty(result)) {
                return result
            }
            if (result.contains("/")) {
                result = result.split("/").firstOrNull()?.trim() ?: ""
            }
            if (result.contains("|")) {
                result = result.split("|").firstOrNull()?.trim() ?: ""
            }
            return result
        }
        return ""
    }

    private fun getLink(characterId: String): String {
        // An id that does not convert to a value above -1, including one that falls back to the -1
        // default, yields an empty string.
        if (Utils.convertToInt(characterId, -1) > -1) {
            val list = mutableListOf(characterId)
            val characterIdMap: MutableMap<String, Any> = LinkedHashMap()
            characterIdMap["characterIdList"] = list
            // The id is stored as a string inside a one-element list under the key
            // "characterIdList" before the JSON is encoded.
            val str = Base64Utils.encryptionBase64(JsonParseUtils.parseMapToJson(characterIdMap))
            return str.trim()
        }
        return ""
    }

}
