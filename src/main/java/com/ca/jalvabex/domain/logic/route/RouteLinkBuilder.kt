/*
 * Builds route link strings from RouteEnums entries, attaching all parameters through one URL
 * query parameter named query. The typed builders turn nullable arguments into strings, using an
 * empty string for null so every key stays present. They then collect the values into a map.
 * Flutter pages go through buildFlutterLink, which wraps the page path, a login flag and that map
 * in FlutterLinkQueryData and attaches the serialized result to the FLUTTER route.
 */
package com.ca.jalvabex.domain.logic.route

import android.net.Uri
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.FlutterLinkQueryData
import ca.jalvabex.common.ktx.toJson
import org.json.JSONObject

object RouteLinkBuilder {
    /**
     * Keys written into the query JSON by buildThirdAppLink.
     */
    const val PARAMS_KEY_THIRD_APP_SCHEME_URL = "url"
    const val PARAMS_KEY_THIRD_APP_PACKAGE_NAME = "packageId"
    const val PARAMS_KEY_THIRD_ONLY_GOOGLE_PLAY = "isOnlyGooglePlay"
    /**
     * Name of the single URL query parameter that carries the payload these builders attach.
     */
    const val PARAMS_KEY_QUERY = "query"

    /**
     * Puts params into a JSONObject and always appends it as query, so null or empty params still
     * give query={}; Uri.Builder URL-encodes the value. For example, mapOf("a" to "1") yields
     * ?query={"a":"1"} in encoded form.
     */
    private fun buildLink(route: RouteEnums, params: Map<String, String>? = null): String {
        val uri = Uri.parse(route.fullLink()).buildUpon()
        JSONObject().apply {
            params?.forEach {
                put(it.key, it.value)
            }
        }.also {
            uri.appendQueryParameter("query", it.toString())
        }
        return uri.toString()
    }

    /**
     * Appends the already serialized query text unchanged; with a null query the result is just
     * the route's fullLink with no query parameter added.
     */
    fun buildLink(route: RouteEnums, query: String?=null): String {
        val uri = Uri.parse(route.fullLink()).buildUpon()
        query?.let {
            uri.appendQueryParameter(PARAMS_KEY_QUERY, it)
        }
        return uri.toString()
    }

    fun buildThirdAppLink(
        link: String?,
        packageName: String?,
        onlyGooglePlay: String?,
    ): String {
        // Null arguments become empty strings, so all three keys are always present in the JSON.
        return buildLink(
            RouteEnums.THIRD_APP,
            mapOf(
                PARAMS_KEY_THIRD_APP_SCHEME_URL to (link ?: ""),
                PARAMS_KEY_THIRD_APP_PACKAGE_NAME to (packageName ?: ""),
                PARAMS_KEY_THIRD_ONLY_GOOGLE_PLAY to (onlyGooglePlay ?: ""),
            )
        )
    }

    /**
     * 选择用户地址链接
     *
     * @param restaurantId 门店id
     * @param shippingType 配送类型
     * @param isPickupAvailable 是否支持自提
     * @param bulkDeliverySn 聚合单号
     * @param addressId 地址id
     * @param isConfirmOrderPage 是否是确单页面
     * @param cartId 购物车id
     * @param rTraceId 埋点id
     * @param batchCode 批次号
     */
    fun buildSelectUserAddressLink(
        restaurantId: String?,
        shippingType: Int,
        isPickupAvailable: Boolean,
        bulkDeliverySn: String?,
        addressId:Long?,
        isConfirmOrderPage:Boolean,
        cartId:String?,
        rTraceId:String?,
        batchCode:String?,
    ):String {
        // Numbers and flags are turned into text: addressId 42 becomes "42", isPickupAvailable
        // false becomes "false", and null text fields become "".
        return buildLink(
            RouteEnums.SELECT_USER_ADDRESS,
            mapOf(
                "restaurantId" to (restaurantId ?: ""),
                "shippingType" to shippingType.toString(),
                "isPickupAvailable" to isPickupAvailable.toString(),
                "bulkDeliverySn" to (bulkDeliverySn ?: ""),
                "addressId" to (addressId?.toString() ?: ""),
                "isConfirmOrderPage" to isConfirmOrderPage.toString(),
                "cartId" to (cartId ?: ""),
                "rTraceId" to (rTraceId ?: ""),
                "batchCode" to (batchCode ?: ""),
            )
        )
    }

    /**
     * needLogin travels as the string "1" or "0". data may be null and is handed to
     * FlutterLinkQueryData as is. The object is then serialized with toJson and attached as the
     * FLUTTER link's query.
     */
    fun buildFlutterLink(path: String, needLogin: Boolean = false, data: Map<String, String>?): String{
        val flutterRouterInfo = FlutterLinkQueryData(
            path = path,
            needLogin = if (needLogin) "1" else "0",
            data = data
        )
        return buildLink(
            RouteEnums.FLUTTER,
            flutterRouterInfo.toJson()
        )
    }

    /**
     * 地图选点页地址
     */
    fun buildAddressMapLink(
        fullAddress: String?,
        businessAddress: String?,
        detailAddress: String?,
        latitude: Double?,
        longitude: Double?,
        addressId: String?,
        isPickupAvailable: Boolean?,
        restaurantId: String?,
        cartId: String?,
        rTraceId: String?,
        batchCode: String?,
        bulkDeliverySn: String?,
        shippingType: Int = 1): String {
        // Opens the page with login required. Coordinates keep their Double.toString text, so
        // latitude 31.2 becomes "31.2"; missing values become empty strings.
        return buildFlutterLink(
            FlutterRoutePageEnums.ADDRESS_MAP.path, true,
            mutableMapOf(
                "fullAddress" to (fullAddress ?: ""),
                "businessAddress" to (businessAddress ?: ""),
                "detailAddress" to (detailAddress ?: ""),
                "lat" to (latitude?.toString() ?: ""),
                "lng" to (longitude?.toString() ?: ""),
                "addressId" to (addressId ?: ""),
                "isPickupAvailable" to (isPickupAvailable?.toString() ?: ""),
                "cartId" to (cartId ?: ""),
                "rTraceId" to (rTraceId ?: ""),
                "batchCode" to (batchCode ?: ""),
                "shippingType" to shippingType.toString(),
                "bulkDeliverySn" to (bulkDeliverySn ?: ""),
                "restaurantId" to (restaurantId ?: ""))
        )
    }

    /**
     * 校园餐下单页
     * @param institutionId 学校id
     * @param cartId 购物车id
     * @param shippingType 配送类型
     * @param addressListType 地址列表类型
     * @param placeOrderSessionId 下单会话id
     */
    fun buildSchoolMealsCreateOrderLink(
        institutionId: String?,
        cartId: String?,
        shippingType: String?,
        addressListType: String?,
        placeOrderSessionId: String?
    ): String {
        // Opens the page with login required; each parameter is nullable and falls back to an
        // empty string.
        return buildFlutterLink(
            FlutterRoutePageEnums.SCHOOL_MEALS_CREATE_ORDER.path, true,
            mutableMapOf(
                "institutionId" to (institutionId ?: ""),
                "cartId" to (cartId ?: ""),
                "shippingType" to (shippingType?.toString() ?: ""),
                "addressListType" to (addressListType ?: ""),
                "placeOrderSessionId" to (placeOrderSessionId ?: ""),
            )
        )
    }

    /**
     * 地图自提页
     * @param source 来源
     * @param shippingType 配送类型
     * @param link 链接
     * @param isHideMap 是否隐藏地图
     */
    fun buildPickupMapLink(
        source: String?,
        shippingType: String?,
        link: String?,
        isHideMap:Int,
    ): String {
        // needLogin keeps its default of false. The dianping switch is read from ApplicationMemory
        // at the moment the link is built, so a later change to that setting does not alter a link
        // already built.
        return buildFlutterLink(
            FlutterRoutePageEnums.PICKUP_MAP_PATH.path,
            data = mutableMapOf(
                "source" to (source ?: ""),
                "shippingType" to (shippingType ?: ""),
                "link" to (link ?: ""),
                "dianpingDisplaySwitch" to (if (ApplicationMemory.getInstance().isDianpingDisplaySwitch()) "1" else "0"),
                "isHideMap" to isHideMap.toString(),
            )
        )
    }

}
