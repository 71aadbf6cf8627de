/*
 * Opens Flutter-hosted address pages by building intents through FTFlutterUtil from a route path
 * and a string argument map. The pickup and errand selectors launch through an
 * ActivityResultLauncher so the caller receives the chosen address. The user address page is
 * started without a result.
 */
package com.ca.jalvabex.customer.app.address

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums

object AddressRouteDelegate {

    /**
     * 打开取餐地址列表页面
     */
    fun startPickupAddressListActivity(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        restaurantId: String?,
        pageTitleText: String?
    ) {
        // A null restaurant id or title is sent as an empty string, so the argument map never
        // holds null values.
        val intent = FTFlutterUtil.initIntent(
            context, FlutterRoutePageEnums.SELECT_PICK_UP_ADDRESS.path,
            mutableMapOf(
                "restaurantId" to (restaurantId ?: ""),
                "key_page_title" to (pageTitleText ?: "")
            )
        )
        launcher.launch(intent)
    }

    /**
     * 打开用户地址列表页面
     */
    fun startUserAddressActivity(context: Context) {
        val intent = FTFlutterUtil.initIntent(
            context, FlutterRoutePageEnums.USER_ADDRESS.path,
            null
        )
        context.startActivity(intent)
    }

    /**
     * 选择errand 地址
     */
    fun startErrandSelectUserAddress(
        context: Context,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // Differs from startUserAddressActivity only by the errandType argument and by returning a
        // result to the launcher.
        val intent = FTFlutterUtil.initIntent(
            context,
            FlutterRoutePageEnums.USER_ADDRESS.path,
            mutableMapOf<String, String>(
                "errandType" to "select",
            )
        )

        launcher.launch(intent)
    }

}
