/*
 * Starts the member purchase flow from the restaurant page. A logged-in user gets the buy-VIP
 * dialog from the first registered FeatureUserProvider, and anyone else is sent to login. When the
 * dialog calls back, the app-rate evaluation runs first, and only its completion sends a refresh
 * for the restaurant through RestaurantSingleTaskSubscription.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.window.WindowDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext
import com.ca.jalvabex.domain.providers.FeatureOrderProvider
import com.ca.jalvabex.domain.providers.FeatureUserProvider
import com.ca.jalvabex.model.order.evaluate.AppRateSceneType
import com.ca.jalvabex.spi.ServiceRegistry

class BuyMemberDelegate(private val windowDelegate: WindowDelegate<*>) : BuyVipInterface {

    override fun requestMemberCenterData(source: String, restaurantId: String, shippingType: String) {
        // Without login no dialog is shown: this call only starts login and does not resume the
        // purchase afterwards.
        if (UserInfoHolder.getmInstance().isLogin) {
            val featureUserProvider = ServiceRegistry.findServiceLoader(FeatureUserProvider::class.java).firstOrNull()
            featureUserProvider?.showBuyVipDialog(
                windowDelegate.context,
                windowDelegate.lifecycleOwner,
                windowDelegate.fragmentManager,
                source,
                restaurantId,
                "1",
            ) {
                notifyBuyVipResult(restaurantId)
            }
        } else {
            FTLoginUnifyManager.getInstance().startLogin(windowDelegate.context)
        }
    }

    /**
     * Does nothing when the window has no activity or no FeatureOrderProvider is registered, so
     * subscribers then get no refresh.
     */
    private fun notifyBuyVipResult(restaurantId: String) {
        //首先触发评分弹窗，并观察结果
        windowDelegate.activity?. let { activity ->
            ServiceRegistry.findServiceLoader(FeatureOrderProvider::class.java).firstOrNull()?.startAppRateEvaluate(
                FragmentActivityRouteContext(activity),
                AppRateSceneType.SCENE_BUY_VIP_SUCCESS.type,
                ){
                //评分结束后告诉订阅者刷新数据
                RestaurantSingleTaskSubscription.instance.notifyReFresh(restaurantId)
            }
        }
    }


}
