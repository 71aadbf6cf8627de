/*
 * Lets the Flutter side set the badge count on the Orders tab for the DIAN_PING or LOCAL_LIFE
 * module. executeInner first checks businessType and reports an HBEnvException for any other
 * module, with no success callback. Otherwise it reads the count from the nested changeBadges map
 * and hands it to the activity's onUpdateTabBarBadge. Success is returned even when the activity
 * is not an OnWMTabChangeListener, in which case nothing is updated.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.flutter

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager

import com.ca.jalvabex.customer.app.main.view.fragments.OnWMTabChangeListener
import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.TabEnums
import com.ca.jalvabex.model.common.findAppModuleEnums
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 更新Tab的BadgesCount
 */
@Plugin(methods = ["flutterTabbarBadgesChange"])
class FlutterTabBarBadgesChangePlugins : HBAsyncPluginImpl() {

    companion object {
        private const val KEY_PARAM_BUSINESS_TYPE = "businessType" // 参数-业务类型
        private const val KEY_CHANGE_BADGES = "changeBadges" // 参数-修改的Badges数据
        private const val KEY_DP_UNUSED_ORDERS_COUNT =
            "dianpingUnusedOrdersCount" // 参数-点评未消费订单数量字段
    }

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback
    ) {
        // 1. 解析修改BadgesTab的类型
        val businessType = findAppModuleEnums(params?.get(KEY_PARAM_BUSINESS_TYPE).toString())
        // A missing businessType reaches findAppModuleEnums as the string "null", because Kotlin's
        // toString on null gives that text. Whatever the lookup returns must be one of these two
        // modules, or the call stops here.
        if (businessType != AppModuleEnums.DIAN_PING
            && businessType != AppModuleEnums.LOCAL_LIFE
        ) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBEnvException.of(protocol, "businessType is error")
            )
            // On this path only the error callback is reached, never callback.
            return
        }

        // 2. 解析需要修改的Badges数目
        val changeBadgesMap = params?.get(KEY_CHANGE_BADGES) as? Map<*, *>
        // Going through toString and toIntOrNull accepts both numbers and numeric strings: 3 or
        // "3" gives 3. A missing value, "abc", or a Double such as 3.0 (whose text is "3.0") all
        // fall back to 0.
        val dpUnusedOrdersCount = changeBadgesMap?.get(KEY_DP_UNUSED_ORDERS_COUNT)?.toString()?.toIntOrNull() ?: 0

        //3.处理数据
        (activity  as? OnWMTabChangeListener)?.onUpdateTabBarBadge(
            businessType,
            TabEnums.Orders,
            dpUnusedOrdersCount
        )

        // 3.返回表成功标识
        callback?.callback(
            handleCallback,
            HBResultEntity.success()
        )
    }
}
