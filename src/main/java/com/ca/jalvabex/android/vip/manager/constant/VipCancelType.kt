/*
 * Lists the kinds of subscription cancellation, pairing a string type code with a description
 * string resource.
 */
package com.ca.jalvabex.android.vip.manager.constant

import androidx.annotation.StringRes

import ca.jalvabex.android.login.R

/***
 * 取消会员订阅类型枚举
 */

enum class VipCancelType(val type: String,@StringRes val desc:Int) {
    CANCEL_RENEW("cancelRenew", R.string.vip_manager_cancel_auto_renewal);
}
