/*
 * Handles SELECT_USER_ADDRESS links by opening the Flutter delivery-address page. The converter
 * parses the query parameters into a SelectUserAddressRouteParams. A login-check interceptor runs
 * next, and then the caller flattens those fields back into a String map for
 * FTFlutterUtil.initIntent. The converter and the map use the same companion key constants, so
 * each link parameter keeps its name in the Flutter arguments. A request code in the bundle makes
 * the caller start the page for a result instead of a plain start.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 选择用户Address
 */
class MaintainedSelectUserAddressLinkRoute :
    MaintainedLinkRoute<SelectUserAddressRouteParams>() {

    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.SELECT_USER_ADDRESS.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<SelectUserAddressRouteParams> {
        return object : LinkRouteCaller<SelectUserAddressRouteParams>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: SelectUserAddressRouteParams?
            ) {
                // With no params the route ends silently and no page is opened.
                if (params == null) return
                //  路由跳转统一调用flutter的选择收货地址页面
                startFlutterSelectedUserAddressActivity(context, params, bundle?.requestCode)
            }
        }
    }

    private fun startFlutterSelectedUserAddressActivity(
        context: RouteContext<*>,
        params: SelectUserAddressRouteParams,
        requestCode: Int?
    ) {

        // Every value must be a String. Nulls become "", booleans become "true"/"false", and
        // addressId becomes its decimal text; for example, addressId 42 becomes "42", and a
        // missing id becomes "".
        val intent = FTFlutterUtil.initIntent(
            context.getContext(),
            FlutterRoutePageEnums.SELECT_DELIVERY_ADDRESS.path,
            mutableMapOf<String, String>(
                KEY_RESTAURANT_ID to (params.restaurantId ?: ""),
                KEY_SHIPPING_TYPE to params.shippingType,
                KEY_IS_PICKUP_AVAILABLE to params.isPickupAvailable.toString(),
                KEY_BULK_DELIVERY_SN to (params.bulkDeliverySn ?: ""),
                KEY_ADDRESS_ID to (params.addressId?.toString() ?: ""),
                KEY_IS_CONFIRM_ORDER_PAGE to params.isConfirmOrderPage.toString(),
                KEY_CART_ID to (params.cartId ?: ""),
                KEY_R_TRACE_ID to (params.rTraceId ?: ""),
                KEY_BATCH_CODE to (params.batchCode ?: "")
            )
        )
        // A request code from the bundle lets the calling screen receive the chosen address
        // through its result callback.
        if (requestCode != null) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }

    }

    override fun converter(): LinkDataConverter<SelectUserAddressRouteParams> {
        return LinkDataConverter { link, _ ->
            val params = convertQueryParams(link)
            // The arguments are positional and must match the constructor order. isPickupAvailable
            // and isConfirmOrderPage are true only for the text "true" in any case; for example,
            // "1" gives false. A non-numeric addressId such as "abc" becomes null and later
            // reaches Flutter as "".
            SelectUserAddressRouteParams(
                params[KEY_RESTAURANT_ID],
                params[KEY_SHIPPING_TYPE] ?: "",
                params[KEY_IS_PICKUP_AVAILABLE]?.toBoolean() ?: false,
                params[KEY_BULK_DELIVERY_SN],
                params[KEY_ADDRESS_ID]?.toLongOrNull(),
                params[KEY_IS_CONFIRM_ORDER_PAGE]?.toBoolean() ?: false,
                params[KEY_CART_ID],
                params[KEY_R_TRACE_ID],
                params[KEY_BATCH_CODE]
            )
        }
    }


    /**
     * This interceptor is the only one, and it runs before the caller.
     */
    override fun interceptors(): List<LinkRouteInterceptor<SelectUserAddressRouteParams>> {
        return listOf(
            //登录检查
            LoginCheckNoDialogInterceptor()
        )
    }

    /**
     * These keys name both the incoming query parameters and the Flutter arguments, so renaming a
     * constant changes both sides at once.
     */
    private companion object {
        const val KEY_RESTAURANT_ID = "restaurantId"
        const val KEY_SHIPPING_TYPE = "shippingType"
        const val KEY_IS_PICKUP_AVAILABLE = "isPickupAvailable"
        const val KEY_BULK_DELIVERY_SN = "bulkDeliverySn"
        const val KEY_ADDRESS_ID = "addressId"
        const val KEY_IS_CONFIRM_ORDER_PAGE = "isConfirmOrderPage"
        const val KEY_CART_ID = "cartId"
        const val KEY_R_TRACE_ID = "rTraceId"
        const val KEY_BATCH_CODE = "batchCode"
    }
}
