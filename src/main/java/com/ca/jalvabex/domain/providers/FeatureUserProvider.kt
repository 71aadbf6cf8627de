/*
 * Defines the user-feature provider contract: opening member detail, and showing a buy-VIP dialog
 * tied to a LifecycleOwner and FragmentManager with source, restaurant and shipping identifiers
 * and a success callback.
 */
package com.ca.jalvabex.domain.providers

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ca.jalvabex.spi.IProvider

interface FeatureUserProvider : IProvider {

    /**
     * 跳转到Member Detail页面
     */
    fun skipToMemberDetailActivity(context: Context)

    /**
     * 打开购买vip的弹窗
     */
    fun showBuyVipDialog(
        context: Context,
        owner: LifecycleOwner,
        fragmentManager: FragmentManager,
        source: String, restaurantId: String,
        shippingType: String, success: () -> Unit
    )

    fun assignActivity():Class<*>

}
